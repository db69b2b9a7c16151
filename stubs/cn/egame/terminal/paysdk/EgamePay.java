/*
 * Stand-in for cn.egame.terminal.paysdk.EgamePay, the China Telecom (爱游戏) billing SDK, which no
 * registry serves. Only the members the game calls; every purchase answers "failed" (unpaid).
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {
	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		// Always fails here; the real SDK bills first.
		listener.payFailed(params, -1);
	}
}
