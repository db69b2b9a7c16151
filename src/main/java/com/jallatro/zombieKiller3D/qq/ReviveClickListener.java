/*
 * Accepts revival: it reports the revive request to the SDK bridge, then starts a payment for the
 * revive product with the arguments 200 and 6.
 */
package com.jallatro.zombieKiller3D.qq;

import android.view.View;

import com.jallatro.touch.SdkBridge;
import com.jallatro.tools.GameState;

final class ReviveClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(final View v) {
		SdkBridge.getInstance();
		SdkBridge.forwardToSdk("fuhuo","times","0");
		MainActivity.paymentManager.pay(GameState.rmbProduct02Fh, 200,6);
		
	}
}
