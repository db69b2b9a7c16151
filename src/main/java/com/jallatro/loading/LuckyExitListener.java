/*
 * Exit button handler; it clears GameState.soundOn and then stops the lucky dialog's blinking and
 * hides the current scene.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.tools.GameState;

final class LuckyExitListener implements View.OnClickListener {
	final LuckyDialog dialog;

	LuckyExitListener(LuckyDialog shopDialog) {
		dialog = shopDialog;
	}

	@Override
	public final void onClick(View view) {
		if (GameState.soundOn) {
			GameState.soundOn = false;
		}
		dialog.stopAnimationAndHide();
	}
}
