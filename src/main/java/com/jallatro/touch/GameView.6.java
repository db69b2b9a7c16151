package com.jallatro.touch;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.widget.Toast;

import com.game.logic.WeaponTable;
import com.game.logic.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.loading.BuyJewelDialog;
import com.jallatro.loading.DialogManager;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.loading.LoadingDialog;
import com.jallatro.loading.MessageDialog;
import com.jallatro.tools.GameState;

public final class GameView extends GLSurfaceView implements SensorEventListener, SurfaceHolder.Callback {
	public static LoadingDialog hud;
	public static GameProgress progress;
	public static Context context;
	public static long lastClickTime = 0L;
	public static boolean hasUnlimitedAmmo = false;
	// 引导中已装备 5 号武器
	public static boolean guideEquipped = false;
	public static byte weaponReturnState = 2;
	public static byte savedDifficulty = 2;
	public static boolean giftPurchased = false;
	public MessageDialog controller;
	public BuyJewelDialog menuView;
	public DialogManager equipManager;

	private void handleWeaponShopTouch(float touchX, float touchY) {
		// pendingAction 为 3 时：解锁 5 号武器
		if (GameState.pendingAction == 3) {
			// Until stage 22, every tap forces stage 21 and returns here, so no other shop button
			// responds.
			if (World.stage != 22) {
				GameState.world.stage = 21;
				if (touchX > 1050 && touchX < 1050 + 190 && touchY > 350 && touchY < 350 + 80) {
					MusicPlayer.playSound(7);
					if (!GameState.defaultUnlocks[5]) {
						// Checking the slot first means no currency is taken for a weapon that has
						// no slot.
						if (WeaponTable.slotAt(GameProgress.animTimer) == -1) {
							Toast.makeText(context, "此枪不在库中", 0).show();
							return;
						}
						GameState.defaultUnlocks[5] = true;
						GameState.lastScoreI -= 5;
						GameState.world.stage = 22;
						return;
					}
					GameState.world.stage = 22;
				}
				return;
			}
		}

		// pendingAction 为 3 时：装备并强化 5 号武器
		if (GameState.pendingAction == 3 && GameState.world.stage == 22 && GameState.defaultUnlocks[5]) {
			// guideEquipped lets this guide equip happen only once.
			if (touchX > 1060 && touchX < 1060 + 190 && touchY > 100 && touchY < 100 + 80 && !guideEquipped) {
				guideEquipped = true;
				MusicPlayer.playSound(7);
				if (GameState.pendingAction == 3) {
					GameState.colorBuffer[2] = 3;
				}
				GameState.keyReleasedArray[6] = true;
			}

			// 拥有此枪支就可以强化
			if (touchX > 1050 && touchX < 1050 + 190 && touchY > 350 && touchY < 350 + 80) {
				// Strengthening is accepted only after the guide equip.
				if (guideEquipped && GameState.defaultUnlocks[GameProgress.animTimer]) {
					GameState.world.stage = 23;
					strengthenWeapon();
					try {
						Thread.sleep(300L);
						GameState.animStep = 1;
						GameProgress.animating = false;
						// The previous difficulty is kept so it can be restored after difficulty
						// 7.
						savedDifficulty = GameState.difficulty;
						GameState.difficulty = 7;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					GameState.defaultUnlocks[1] = false;
					// Key 50 is 49 + 1, following the unlock-flag key pattern.
					GameState.saveData.saveBoolean(50, GameState.defaultUnlocks[1]);
					return;
				}
				return;
			}
			return;
		}

		// 选择要用的武器
		for (int i = 0; i < 4; i++) {
			// Each cell is 245 wide on a 255 pitch. For example, i = 3 spans x 935..1180.
			if (touchX >= (float) (170 + i * 255) && touchX <= (float) (170 + i * 255 + 245) 
					&& touchY >= 460.0f && touchY <= 575.0f) {
				GameProgress.tickCounter = i;
				if (GameProgress.tickCounter == i) {
					GameProgress.bottomSelected = -1;
				}
				// Top-row cells map to indices 0..4 (animFrame 0..1 plus i 0..3) and bottom-row
				// cells to 5..11 (animStep 0..3 plus i plus 5). So animTimer below 5 always means
				// the top row, which the equip toasts treat as close-range weapons.
				GameProgress.hostKills = GameProgress.animFrame + i;
				GameProgress.animTimer = GameProgress.animFrame + i;
			}

			if (touchX >= (float) (170 + i * 255) && touchX <= (float) (170 + i * 255 + 245) 
					&& touchY >= 590.0f && touchY <= 710.0f) {
				GameProgress.bottomSelected = i;

				if (GameProgress.bottomSelected == i) {
					GameProgress.tickCounter = -1;
				}

				GameProgress.hostDeaths = GameProgress.animStep + i;
				GameProgress.animTimer = GameProgress.animStep + i + 5;
			}
		}

		// 上排左翻页
		if (touchX >= 80.0f && touchX <= 150.0f 
				&& touchY >= 460.0f && touchY <= 565.0f) {
			MusicPlayer.playSound(7);
			// If the cursor is on the bottom row, it jumps to the top row's last cell. For
			// example, with animFrame 1, animTimer becomes 5, then 4 after the decrement, and
			// tickCounter goes from 4 to 3.
			if (GameProgress.animTimer >= 5) {
				GameProgress.animTimer = GameProgress.animFrame + 4;
				GameProgress.bottomSelected = -1;
				GameProgress.tickCounter = 4;
			}
			GameProgress.animTimer--;
			if (GameProgress.animTimer < 0) {
				GameProgress.animTimer = 0;
			}
			// At the left edge the page scrolls instead of the cursor moving, and animFrame stays
			// at 0 or above.
			if (GameProgress.tickCounter != 0) {
				GameProgress.tickCounter--;
			} else {
				GameProgress.animFrame--;
				if (GameProgress.animFrame < 0) {
					GameProgress.animFrame = 0;
				}
			}
		}

		// 上排右翻页
		if (touchX >= 1190.0f && touchX <= 1250.0f 
				&& touchY >= 460.0f && touchY <= 565.0f) {
			MusicPlayer.playSound(7);
			// If the cursor is on the bottom row, it lands on the top row's first cell, so
			// animTimer becomes animFrame and tickCounter becomes 0.
			if (GameProgress.animTimer >= 5) {
				GameProgress.animTimer = GameProgress.animFrame - 1;
				GameProgress.bottomSelected = -1;
				GameProgress.tickCounter = -1;
			}
			GameProgress.animTimer++;
			if (GameProgress.animTimer > 4) {
				GameProgress.animTimer = 4;
			}
			if (GameProgress.tickCounter != 3) {
				GameProgress.tickCounter++;
			} else {
				GameProgress.animFrame++;
				if (GameProgress.animFrame > 1) {
					GameProgress.animFrame = 1;
				}
			}
		}

		// 下排左翻页
		if (touchX >= 80.0f && touchX <= 150.0f 
				&& touchY >= 590.0f && touchY <= 700.0f) {
			MusicPlayer.playSound(7);
			// If the cursor is on the top row, it lands on the bottom row's last cell, animStep +
			// 8, with bottomSelected set to 3.
			if (GameProgress.animTimer < 5) {
				GameProgress.animTimer = GameProgress.animStep + 9;
				GameProgress.bottomSelected = 4;
				GameProgress.tickCounter = -1;
			}
			GameProgress.animTimer--;
			if (GameProgress.animTimer < 5) {
				GameProgress.animTimer = 5;
			}
			if (GameProgress.bottomSelected != 0) {
				GameProgress.bottomSelected--;
			} else {
				GameProgress.animStep--;
				if (GameProgress.animStep < 0) {
					GameProgress.animStep = 0;
				}
			}
		}

		// 下排右翻页
		if (touchX >= 1190.0f && touchX <= 1250.0f 
				&& touchY >= 590.0f && touchY <= 700.0f) {
			MusicPlayer.playSound(7);
			// If the cursor is on the top row, it lands on the bottom row's first cell, animStep +
			// 5, with bottomSelected set to 0.
			if (GameProgress.animTimer < 5) {
				GameProgress.animTimer = GameProgress.animStep + 4;
				GameProgress.bottomSelected = -1;
				GameProgress.tickCounter = -1;
			}
			GameProgress.animTimer++;
			if (GameProgress.animTimer > 11) {
				GameProgress.animTimer = 11;
			}
			if (GameProgress.bottomSelected != 3) {
				GameProgress.bottomSelected++;
			} else {
				GameProgress.animStep++;
				if (GameProgress.animStep > 3) {
					GameProgress.animStep = 3;
				}
			}
		}

		// 返回按钮
		if (touchX > 40.0f && touchX < 130.0f && touchY > 0.0f && touchY < 0.0f + 90.0f) {
			MusicPlayer.playSound(13);
			GameState.difficulty = weaponReturnState;
			GameProgress.animating = false;
		}

		// 点击礼包
		if (touchX > 900.0f && touchX < 1040.0f && touchY > 0.0f && touchY < 0.0f + 130.0f) {
			if (!giftPurchased) {
				equipManager.showWeaponGiftDialog(0);
			} else {
				Toast.makeText(context, "您已经购买过武器大礼包", 0).show();
			}
		}

		// 点击宝石加号
		if (touchX > 1180.0f && touchX < 1250.0f && touchY > 20.0f && touchY < 90.0f) {
			MusicPlayer.playSound(7);

			// lastClickTime is shared with the bullet purchase, so both use one 1-second debounce.
			// The SDK call below runs whether or not the debounce passes.
			if (System.currentTimeMillis() - lastClickTime > 1000L) {
				lastClickTime = System.currentTimeMillis();
				if (GameState.world != null) {
					GameState.world.showEndDialog();
				}
			}

			SdkBridge.getInstance();
			SdkBridge.forwardToSdk("main", "buyjewel", "0");
		}

		// 选择的武器槽位
		int currentSlot = WeaponTable.slotAt(GameProgress.animTimer);

		// ---------------- 强化购买开始 ----------------
		if (currentSlot != -1) {
			// maxLevel is the last level, counting from 1, whose column 7 is non-zero. It is 0 if
			// level 1 is already zero, and length - 1 if no level is zero.
			int maxLevel = 0;

			// Find max upgrade level
			for (int i = 1; i < WeaponTable.levelStats.length; i++) {
				if (WeaponTable.levelStats[i][currentSlot][7] == 0.0f) {
					maxLevel = i - 1;
					break;
				}
				maxLevel = i;
			}

			// 购买/强化按钮
			if (touchX > 1050.0f && touchX < 1050.0f + 190.0f && touchY > 350.0f && touchY < 350.0f + 80.0f) {
				if (!GameState.defaultUnlocks[GameProgress.animTimer]) {
					MusicPlayer.playSound(7);
					// The last cell of each row is never bought with currency here. It goes
					// through the "lucky" path instead.
					if (GameProgress.animTimer == 4 || GameProgress.animTimer == 11) {
						SdkBridge.getInstance();
						SdkBridge.forwardToSdk("main", "lucky", "0");
						GameRenderer.particles.preloadAssets();
					} else {
						int slot = WeaponTable.slotAt(GameProgress.animTimer);

						if (slot != -1) {
							// 价格类型：1 用 lastScoreJ 支付，2 用 lastScoreI 支付
							int equipmentLevel = (int) WeaponTable.levelStats[WeaponTable.slotInfo[slot][0]][slot][7];
							if (equipmentLevel == 1) {
								if (GameState.lastScoreJ >= (int) WeaponTable.levelStats[0][slot][8]) {
									GameState.lastScoreJ -= (int) WeaponTable.levelStats[0][slot][8];
									GameState.saveData.saveInt(48, GameState.lastScoreJ);
									GameState.defaultUnlocks[GameProgress.animTimer] = true;
									// Unlock flags are stored under key 49 + animTimer.
									GameState.saveData.saveBoolean(49 + GameProgress.animTimer, GameState.defaultUnlocks[GameProgress.animTimer]);
								} else if (GameState.world != null) {
									GameState.world.showEndDialog();
								}
							} else if (equipmentLevel == 2) {
								if (GameState.lastScoreI >= (int) WeaponTable.levelStats[0][slot][8]) {
									GameState.lastScoreI -= (int) WeaponTable.levelStats[0][slot][8];
									GameState.saveData.saveInt(49, GameState.lastScoreI);
									GameState.defaultUnlocks[GameProgress.animTimer] = true;
									GameState.saveData.saveBoolean(49 + GameProgress.animTimer, GameState.defaultUnlocks[GameProgress.animTimer]);
								} else if (!GameState.flagBM) {
									GameState.flagBM = true;
									JewelActionDialog buyDialog = new JewelActionDialog(context, (int) WeaponTable.levelStats[0][slot][8]);
									buyDialog.show();
									buyDialog.setMode(1);
									buyDialog.setCancelable(false);
								}
							}
						}
					}
				} else if (WeaponTable.slotInfo[currentSlot][0] < maxLevel) {
					strengthenWeapon();
				} else {
					Toast.makeText(context, "已经强化到最高等级", 0).show();
				}
			}
			// ---------------- 强化购买结束 ----------------

			// 已经拥有该武器
			if (GameState.defaultUnlocks[GameProgress.animTimer]) {
				// 购买子弹按钮
				if (touchX > 1060.0f && touchX < 1060.0f + 190.0f && touchY > 260.0f && touchY < 260.0f + 80.0f) {
					SdkBridge.getInstance();
					SdkBridge.forwardToSdk("weapon", "buybullet", "0");
					MusicPlayer.playSound(7);
					if (!hasUnlimitedAmmo) {
						if (GameState.lastScoreJ >= WeaponTable.slotInfo[GameProgress.animTimer][2]) {
							// Ammo is added only while it is below 999. Otherwise it is reset to
							// 999.
							if (WeaponTable.slotInfo[currentSlot][1] < 999) {
								int level = WeaponTable.slotInfo[currentSlot][0];
								GameState.lastScoreJ -= WeaponTable.slotInfo[GameProgress.animTimer][2];
								WeaponTable.slotInfo[currentSlot][1] = (int) (WeaponTable.slotInfo[currentSlot][1] + WeaponTable.levelStats[level][currentSlot][9]);
								GameState.saveData.saveInt(48, GameState.lastScoreJ);
								GameState.saveData.saveInt(12 + currentSlot, WeaponTable.slotInfo[currentSlot][1]);
							} else {
								WeaponTable.slotInfo[currentSlot][1] = 999;
								GameState.saveData.saveInt(12 + currentSlot, WeaponTable.slotInfo[currentSlot][1]);
								Toast.makeText(context, "已经达到子弹最大上限", 0).show();
							}
						} else if (System.currentTimeMillis() - lastClickTime > 1000L) {
							lastClickTime = System.currentTimeMillis();
							if (GameState.world != null) {
								GameState.world.showEndDialog();
							}
						}
					} else {
						Toast.makeText(context, "您已经购买过无限弹药，无须购买子弹！", 0).show();
					}
				}

				// 装备按钮
				if (touchX > 1045.0f && touchX < 1045.0f + 205.0f && touchY > 105.0f && touchY < 105.0f + 75.0f) {
					MusicPlayer.playSound(7);
					SdkBridge.getInstance();
					SdkBridge.forwardToSdk("weapon", "zhuangbei", "0");

					// Tapping an already equipped weapon never unequips it, so each row always
					// keeps one weapon.
					if (GameState.keyReleasedArray[1 + GameProgress.animTimer]) {
						if (GameProgress.animTimer < 5) {
							Toast.makeText(context, "您再卸载就没近程武器了~", 0).show();
						} else {
							Toast.makeText(context, "您再卸载就没远程武器了~", 0).show();
						}
					} else if (GameProgress.animTimer < 5) {
						for (int i = 0; i < 5; i++) {
							GameState.keyReleasedArray[i + 1] = false;
						}

						GameState.colorBuffer[0] = currentSlot;
						GameState.keyReleasedArray[1 + GameProgress.animTimer] = true;
						GameState.saveData.saveInt(121, GameState.colorBuffer[0]);
					} else {
						for (int i = 5; i < 14; i++) {
							GameState.keyReleasedArray[i + 1] = false;
						}

						GameState.colorBuffer[2] = currentSlot;
						GameState.keyReleasedArray[1 + GameProgress.animTimer] = true;
						GameState.saveData.saveInt(123, GameState.colorBuffer[2]);
					}
				}
			}
		}
	}
}
