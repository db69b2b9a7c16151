/*
 * Declines revival: it closes the revive dialog, settles the battle and takes away two hints.
 */
package com.jallatro.zombieKiller3D.qq;

import android.view.View;

import com.jallatro.touch.GameView;
import com.jallatro.tools.GameState;

final class DismissClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(final View v) {
		MainActivity.reviveDialog.dismiss();
		GameView.settleBattle();
		GameView.hintCounter -= 2;
		// The count is clamped at zero, so 1 becomes -1 and then 0 before it is saved under key
		// 128.
		if (GameView.hintCounter < 0)
			GameView.hintCounter = 0;
		GameState.saveData.saveInt(128, GameView.hintCounter);
	
}
}
