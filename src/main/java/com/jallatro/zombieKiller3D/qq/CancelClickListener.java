/*
 * Handles the exit dialog's cancel button: it resumes the game and closes the dialog.
 */
package com.jallatro.zombieKiller3D.qq;

import android.view.View;

import com.jallatro.tools.GameState;

final class CancelClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v) {
		GameState.gamePaused=false;
		MainActivity.exitDialog.dismiss();

	}

}
