/*
 * Stand-in for com.unicom.dcLoader.Utils, the China Unicom (沃商店) billing SDK, which no registry
 * serves. Only the members the game calls; every purchase answers flag 2 (failed, unpaid).
 */
package com.unicom.dcLoader;

import android.content.Context;

public class Utils {
	private static Utils instance;

	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, String error);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void init(Context context, String appid, String cpCode, String cpId, String company, String phone,
			String gameName, String uid, UnipayPayResultListener listener) {
	}

	public void setBaseInfo(Context context, boolean otherPays, boolean landscape, String url) {
	}

	public void pay(Context context, String code, String vacCode, String name, String money, String orderId,
			UnipayPayResultListener listener) {
		listener.PayResult(code, 2, "unpaid");
	}
}
