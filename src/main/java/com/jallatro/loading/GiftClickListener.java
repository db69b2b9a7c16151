/*
 * Starts a payment for rmbProduct20 with amount 2000 when the gift dialog's get button is pressed.
 * Levels 0 and 2 pass 0 as the last argument, level 1 passes 7, and any other level does nothing.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;

final class GiftClickListener implements View.OnClickListener {
	final int level;

	GiftClickListener(int level) {
		this.level = level;
	}

	@Override
	public final void onClick(View view) {
		if (level == 0) {
			MainActivity.paymentManager.pay(GameState.rmbProduct20, 2000, 0);
		} else if (level == 1) {
			MainActivity.paymentManager.pay(GameState.rmbProduct20, 2000, 7);
		} else if (level == 2) {
			MainActivity.paymentManager.pay(GameState.rmbProduct20, 2000, 0);

		}

	}
}
