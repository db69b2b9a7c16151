/*
 * Close button handler; it stops the lucky dialog's blinking and hides the current scene.
 */
package com.jallatro.loading;

import android.view.View;

final class LuckyCloseListener implements View.OnClickListener {
	final LuckyDialog dialog;

	LuckyCloseListener(LuckyDialog shopDialog) {
		dialog = shopDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.stopAnimationAndHide();
	}
}
