/*
 * Turns a payment result into game changes. It always clears the manager's paying flag. On success
 * it grants the purchase by id, adds the item counts or restores health chosen by param, saves the
 * counts, unpauses, and closes the matching dialog through the main handler.
 */
package com.jallatro.payment;

import com.brivira.jarsdk.MainJava;
import com.jallatro.loading.DialogManager;
import com.jallatro.pay.PayCallback;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.MainActivity;

import player.PlayerStats;

/**
 * 支付结果回调：0 成功才发放商品，1 取消、2 失败不发放。
 * param：0 只发放商品；1 幸运子弹；3 手雷包、4 冰冻包、5 稻草人包（与金币/钻石商店同样的包：
 * 手雷5个、冰冻5个、稻草人3个）；6 复活；7 武器礼包、8 道具礼包（失败界面弹出的礼包，购买后进入游戏）。
 */
final class PurchaseCallback implements PayCallback {

	final PaymentManager manager;
	final String paymentId;
	final int param;

	PurchaseCallback(PaymentManager manager, String paymentId, int param) {
		this.manager = manager;
		this.paymentId = paymentId;
		this.param = param;
	}

	@Override
	public void payResult(int payNumber, int resultCode, String message) {
		manager.paying = false;
		if (resultCode != 0) {
			// 取消或失败：不发放。复活对话框仍然显示，游戏保持暂停
			if (param != 6) {
				GameState.gamePaused = false;
			}
			return;
		}
		PaymentManager.applyPurchase(paymentId);
		switch (param) {
		case 3:
			GameState.rankB += 5;
			// For example, with rankB at 2 a purchase makes it 7, and 7 is saved under key 125.
			GameState.saveData.saveInt(125, GameState.rankB);
			break;
		case 4:
			GameState.rankC += 5;
			GameState.saveData.saveInt(126, GameState.rankC);
			break;
		case 5:
			GameView.stage += 3;
			GameState.saveData.saveInt(130, GameView.stage);
			break;
		case 6:
			// Revive sets health to 100 and saves nothing.
			PlayerStats.health = 100.0f;
			break;
		}
		GameState.gamePaused = false;
		// 对话框在主线程关闭
		if (param == 6 || param == 7 || param == 8) {
			MainJava.mHandler.post(new Runnable() {
				public void run() {
					if (param == 6) {
						MainActivity.reviveDialog.dismiss();
					} else if (param == 7) {
						DialogManager.weaponGiftDialog.dismiss();
						// The field is set to null after dismissing, unlike reviveDialog in the
						// first branch.
						DialogManager.weaponGiftDialog = null;
						PaymentManager.enterGame();
					} else {
						DialogManager.giftPromptDialog.dismiss();
						DialogManager.giftPromptDialog = null;
						PaymentManager.enterGame();
					}
				}
			});
		}
	}
}
