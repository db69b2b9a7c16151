/*
 * Starts a payment for rmbProduct10 with amount 1000 from the prop gift dialog. Mode 0 passes 0 as
 * the last argument, mode 1 passes 8, and any other mode does nothing.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;

final class PowerGiftClickListener implements View.OnClickListener {
	final int mode;

	PowerGiftClickListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(View view) {
		if (mode == 0) {
			MainActivity.paymentManager.pay(GameState.rmbProduct10, 1000, 0);
		} else if (mode == 1) {
			MainActivity.paymentManager.pay(GameState.rmbProduct10, 1000, 8);
		}
	}
	
}
