/*
 * Handles the buy button of the weapon purchase confirmation. It looks up the weapon for the
 * current level, and if the coin balance covers its price it deducts and saves the coins. It then
 * unlocks and saves the weapon and makes it the only flagged weapon in its group. If the balance
 * is too low, it resets the battle view instead.
 */
package com.jallatro.loading;

import android.view.View;

import com.game.falling.WeaponData;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.MainActivity;

final class BuyClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		DialogManager.confirmDialog.dismiss();
		// Row slotAK of levelTable is the current level's entry, and element 1 of that row is the
		// weapon index used for every lookup below.
		int[] weaponLeveInc =GameView.levelTable[GameState.slotAK];
		int index = weaponLeveInc[1];
		int pos = WeaponData.indexOfSlot(index);
		// Element 8 of the weapon's first-level stats is the price; a balance equal to the price
		// is enough.
		if (GameState.lastScoreJ >= WeaponData.levelStats[0][index][8]) {
			GameState.lastScoreJ = (int) (GameState.lastScoreJ - WeaponData.levelStats[0][index][8]);
			GameState.saveData.saveInt(48, GameState.lastScoreJ);
			GameState.defaultUnlocks[pos] = true;
			GameState.saveData.saveBoolean(pos + 49, GameState.defaultUnlocks[pos]);
			
			// Positions 0–4 keep their flags in keyReleasedArray[1..5], and positions 5–13 keep
			// theirs in [6..14]. For example, pos 7 clears 6..14 and then sets only 8.
			if (pos >= 5) {
				for (int i = 5; i < 14; i++) {
					GameState.keyReleasedArray[i + 1] = false;
				}
				GameState.colorBuffer[2] = index;
				GameState.keyReleasedArray[pos + 1] = true;
				GameState.saveData.saveInt(123, GameState.colorBuffer[2]);
			} else {
				for (int i = 0; i < 5; i++) {
					GameState.keyReleasedArray[i + 1] = false;
				}
				GameState.colorBuffer[0] = index;
				GameState.keyReleasedArray[pos + 1] = true;
				GameState.saveData.saveInt(121, GameState.colorBuffer[0]);
			}
		} else {// 金币不够
			GameView gameView = MainActivity.glView;
			gameView.resetBattle();
		}
	}
}
