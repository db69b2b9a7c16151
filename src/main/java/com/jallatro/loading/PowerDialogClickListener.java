/*
 * Handles the exit button of the prop gift dialog. Mode 0 only closes the dialog and clears
 * DialogManager.giftPromptDialog. Mode 1 also saves all twelve attachment slots, notifies the SDK
 * bridge, starts background music, and sets the chapter from the level. It then shows either the
 * upgrade prompt or the shop. Any other mode leaves the dialog open.
 */
package com.jallatro.loading;

import android.view.View;

import com.game.falling.WeaponData;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.jallatro.touch.SdkBridge;
import com.jallatro.zombieKiller3D.qq.MainActivity;

final class PowerDialogClickListener implements View.OnClickListener {
	final int mode;

	PowerDialogClickListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(View view) {
		if (mode == 0) {
			DialogManager.giftPromptDialog.dismiss();
			DialogManager.giftPromptDialog = null;
		} else if (mode == 1) {
			DialogManager.giftPromptDialog.dismiss();
			DialogManager.giftPromptDialog = null;
			// Slot i saves its two values under keys i and i+12, which fills keys 0 through 23.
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
		}
	}

}
