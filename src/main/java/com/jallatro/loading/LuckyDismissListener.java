/*
 * Dismiss button handler; it stops the lucky dialog's blinking and hides the current scene.
 */
package com.jallatro.loading;

import android.view.View;

final class LuckyDismissListener implements View.OnClickListener {
	final LuckyDialog dialog;

	LuckyDismissListener(LuckyDialog shopDialog) {
		dialog = shopDialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.stopAnimationAndHide();
	}
}
