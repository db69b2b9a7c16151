/*
 * Handles the buttons of the weapon gift dialog; the action chosen at construction decides the
 * outcome. Action 0 only closes the dialog. Action 1 closes it, saves every attachment slot,
 * notifies the SDK bridge, starts background music, and derives the chapter from the level, then
 * opens the upgrade prompt or the shop. Action 2 closes it and opens a coin purchase confirmation
 * whose buy button runs BuyClickListener.
 */
package com.jallatro.loading;

import android.view.View;

import com.game.falling.WeaponData;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.touch.SdkBridge;
import com.jallatro.zombieKiller3D.qq.MainActivity;

final class ConfirmClickListener implements View.OnClickListener {
	final int action;

	ConfirmClickListener(int level) {
		this.action = level;
	}

	@Override
	public final void onClick(View view) {
		// Each branch nulls weaponGiftDialog after dismissing it, so that DialogManager can build
		// a new gift dialog later.
		if (action == 1) {
			DialogManager.weaponGiftDialog.dismiss();
			DialogManager.weaponGiftDialog = null;
			// Slot i saves its two values under keys i and i+12; for example, slot 3 uses keys 3
			// and 15.
			for (int i = 0; i < 12; i++) {
				GameState.saveData.saveInt(i,
						WeaponData.attachmentSlots[i][0]);
				GameState.saveData.saveInt(i + 12,
						WeaponData.attachmentSlots[i][1]);
			}
			SdkBridge.getInstance().forwardToSdk("fail", "exit", "0");
			SdkBridge.getInstance().forwardToSdk("qianghua", "start", "0");
			MusicPlayer.playMusic("beijing.ogg");
			// 根据关卡计算章节
			if (GameState.slotAK + 1 >= 0
					&& GameState.slotAK + 1 <= 4) {
				GameState.slotAJ = 0;
			} else if (GameState.slotAK + 1 >= 5
					&& GameState.slotAK + 1 <= 9) {
				GameState.slotAJ = 1;
			} else if (GameState.slotAK + 1 >= 10
					&& GameState.slotAK + 1 <= 14) {
				GameState.slotAJ = 2;
			} else if (GameState.slotAK + 1 >= 15
					&& GameState.slotAK + 1 <= 19) {
				GameState.slotAJ = 3;
			} else if (GameState.slotAK + 1 >= 20
					&& GameState.slotAK + 1 <= 24) {
				GameState.slotAJ = 4;
			} else if (GameState.slotAK + 1 >= 25
					&& GameState.slotAK + 1 <= 29) {
				GameState.slotAJ = 5;
			}
			// A weapon too weak for the level first shows the upgrade prompt (screen 19).
			if (GameView.weaponTooWeak()) {
				GameState.difficulty = 19;
				return;
			}
			MainActivity.glView.showShopDialog();
		} else if (action == 0) {
			DialogManager.weaponGiftDialog.dismiss();
			DialogManager.weaponGiftDialog = null;
		} else if (action == 2) {
			DialogManager.weaponGiftDialog.dismiss();
			DialogManager.weaponGiftDialog = null;
			int weaponLeveInc[] = GameView.levelTable[GameState.slotAK];
			int index = weaponLeveInc[1];

			// The confirmation uses the shared confirmListener and cancelListener, so its buy
			// button charges levelStats[0][index][8] coins for the same weapon named in the
			// message.
			DialogManager.confirmDialog = new AddJewelDialog(GameRenderer.appContext, "",
					"购买" + WeaponData.weaponNames[index] + "需要"
							+ (int) WeaponData.levelStats[0][index][8] + "金币",
					DialogManager.confirmListener, DialogManager.cancelListener);
			DialogManager.confirmDialog.show();
			// Not cancelable, so the back key cannot close it; only its buttons can.
			DialogManager.confirmDialog.setCancelable(false);
		}

	}
}
