package com.jallatro.touch;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.game.falling.FightManager;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.loading.AddJewelDialog;
import com.jallatro.loading.BuyJewelDialog;
import com.jallatro.loading.DialogManager;
import com.jallatro.loading.ItemBuyDialog;
import com.jallatro.loading.LoadingDialog;
import com.jallatro.loading.LoadingDialog3;
import com.jallatro.loading.MessageDialog;
import com.jallatro.loading.WeaponBuyDialog;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import java.util.Vector;

/**
 * GL surface for the game screen. Most state is static, so it is shared by every instance and
 * outlives any one view.
 */
public final class GameView extends GLSurfaceView implements
		SensorEventListener, SurfaceHolder.Callback {

	public MessageDialog controller;

	public static int particlesEliminated = -1;
	long lastTime;
	public static boolean[] flags = new boolean[10];
	public static boolean[] extraFlags = new boolean[20];

	public BuyJewelDialog menuView;
	View.OnClickListener menuListener = new MenuListener(this);
	View.OnClickListener backListener = new BackListener(this);
	public static boolean buyAmmoFlag = false;
	public static boolean syncFlag = false;
	public static boolean refreshFlag = false;
	public static boolean resetFlag = false;
	public static int consumeIndex = 0;

	public View.OnClickListener skillListener = new SkillListener(this);

	public View.OnClickListener upgradeListener = new UpgradeListener(this);

	public View.OnClickListener shopListener = new ShopListener(this);

	public View.OnClickListener repairConfirmListener = new RepairConfirmListener(this);
	public View.OnClickListener repairCancelListener = new RepairCancelListener(this);
	public WeaponBuyDialog battleView;

	public View.OnClickListener repairConfirm1Listener = new RepairConfirm1Listener(this);
	public View.OnClickListener repairCancel1Listener = new RepairCancel1Listener(this);

	public View.OnClickListener repairConfirm2Listener = new RepairConfirm2Listener(this);
	public View.OnClickListener repairCancel2Listener = new RepairCancel2Listener(this);

	public View.OnClickListener levelUpListener = new LevelUpListener(this);
	public View.OnClickListener levelUpCancelListener = new LevelUpCancelListener(this);

	public AddJewelDialog buyStaminaDialog;

	public static int stat = -1;
	public View.OnClickListener buyStaminaClickListener = new BuyStaminaClickListener(this);
	public View.OnClickListener buyJewelListener = new BuyJewelListener(this);
	public View.OnClickListener buyCancelClickListener = new BuyCancelClickListener(this);

	public View.OnClickListener unequipListener = new UnequipListener(this);
	public View.OnClickListener confirmListener = new ConfirmListener(this);
	public View.OnClickListener cancelListener = new CancelListener(this);
	public View.OnClickListener okListener = new OkListener(this);
	public View.OnClickListener closeListener = new CloseListener(this);
	public View.OnClickListener retryListener = new RetryListener(this);
	public View.OnClickListener continueListener = new ContinueListener(this);
	public View.OnClickListener skipListener = new SkipListener(this);

	public static GameProgress gameState;

	public static long lastClickTime = 0;

	public static int mode = 0;
	public static boolean battleRunning = false;

	public static boolean loaded = false;
	public static boolean soundOn = false;
	public static boolean vibrateOn = false;

	public static boolean pending = false;
	public static boolean hasUnlimitedAmmo = false;
	public static int hintCounter = -1;
	public static boolean dirty = false;

	public static float elapsedTime = -1;
	public static boolean repairFlag = false;

	public LoadingDialog3 animator;

	public static boolean[] equipOwned = { false, false, false, false };
	public static boolean[] equipActive = { false, false, false, false };
	public static int selectedEquip = -1;

	public LoadingDialog hud;

	public static int[][] levelTable = {
			{ 0, 4 }, { 0, 4 }, { 0, 4 },
			{ 236, 9 },
			{ 245, 2 }, { 245, 2 }, { 245, 2 },
			{ 271, 1 }, { 271, 1 }, { 271, 1 }, { 271, 1 }, { 271, 1 },
			{ 271, 1 }, { 271, 1 },
			{ 285, 10 }, { 285, 10 }, { 285, 10 }, { 300, 6 }, { 300, 6 },
			{ 300, 6 }, { 300, 6 }, { 300, 6 }, { 315, 5 }, { 315, 5 },
			{ 315, 5 }, { 315, 5 }, { 340, 8 }, { 340, 8 }, { 340, 8 },
			{ 340, 8 },
	};

	public static ItemBuyDialog hintDialog;
	public DialogManager equipManager;
	public static int stage = 1;
	public static boolean paused = false;
	public static float startTime = System.currentTimeMillis();

	public static byte shopReturnState = 2;
	public static byte skillReturnState = 2;
	public static byte upgradeReturnState = 2;
	public static byte settingReturnState = 2;
	public static byte rankReturnState = 2;
	public static byte helpReturnState = 2;
	public static byte aboutReturnState = 2;
	public static byte repairReturnState = 2;

	public static boolean stateChanged = false;
	public static boolean busy = false;

	public boolean ready = false;
	public boolean started = false;

	public static Vector eventQueue;

	public static Context context;

	public GameView(final Context context) {
		super(context);
		// Each new view replaces the shared context and event queue, so whatever the previous
		// instance queued is dropped.
		GameView.context = context;
		eventQueue = new Vector<>();
		// Stops the display from dimming while this view is on screen.
		this.setKeepScreenOn(true);
	}

	// Restores one point every five minutes since the last save, up to 30.
	public static void regenerateRepair() {
		// A stored time of -1 means no time was ever saved. That case falls through to a full 30
		// points.
		elapsedTime = GameState.saveData.readFloat(129);
		if (!(GameView.elapsedTime == -1.0f)) {
			// One point per whole 300000 ms (five minutes) since the saved time. For example, 12
			// minutes is 720000 / 300000 = 2.4, so 2 points are added. Math.abs also adds points
			// when the saved time is later than now.
			GameView.hintCounter
					= GameState.saveData.readInt(128) + (int) Math.abs((System.currentTimeMillis() - GameView.elapsedTime) / 300000.0f);
			// The count is capped at 30 no matter how long the gap was.
			if (GameView.hintCounter >= 30) {
				GameView.hintCounter = 30;
			}
			// The saved time is reset to now, not advanced by whole intervals, so the part of an
			// interval already waited is not carried over.
			GameView.elapsedTime = System.currentTimeMillis();
			GameState.saveData.saveInt(128, GameView.hintCounter);
			GameState.saveData.saveFloat(GameView.elapsedTime);
		} else {
			GameView.elapsedTime = System.currentTimeMillis();
			GameState.saveData.saveFloat(GameView.elapsedTime);
			GameView.hintCounter = 30;
		}
	}

	// Touches on the shop screen; the three combat suits are bought with coins,
	// then equipped, or repaired once equipped.
	private void handleTouch(final float x, final float y) {
		// All regions are in the fixed layout's coordinates. Each is a separate if, so one tap is
		// checked against every region.
		if (x > 40f && x < 140f && y > 10f && y < 90f) {
			MusicPlayer.playSound(13);
			// In state 8 this region returns early, and none of the other regions are checked.
			if (GameState.stateFlag == 8) {
				Analytics.getInstance();
				Analytics.forwardToSdk("main", "lucky", "0");
				GameRenderer.particles.preloadAssets();
				return;
			} else {
				GameState.difficulty = GameView.rankReturnState;
			}
		}

		if (x > 1180f && x < 1250f && y > 20f && y < 90f) {
			MusicPlayer.playSound(7);
			long time = System.currentTimeMillis();
			// Taps less than a second apart do not reopen the dialog. The analytics call below
			// still fires on every tap.
			if (time - lastClickTime > 1000L) {
				lastClickTime = System.currentTimeMillis();
				if (GameState.world != null) {
					FightManager.showEndDialog();
				}
			}

			Analytics.getInstance();
			Analytics.forwardToSdk("main", "buyjewel", "0");
		}

		if (x > 900 && x < 1040 && y > 0 && y < 130) {
			equipManager.showGiftPromptDialog(0);
		}

		if (x > 50 && x < 410 && y > 200 && y < 360) {
			MainActivity.paymentHelper.pay(GameState.rmbProduct02, 200, 4);
		}

		if (x > 460 && x < 820 && y > 200 && y < 360) {
			MainActivity.paymentHelper.pay(GameState.rmbProduct02, 200, 5);
		}

		if (x > (float) 860 && x < (float) 1210 && y > (float) 200 && y < (float) 360) {
			MainActivity.paymentHelper.pay(GameState.rmbProduct02, 200, 3);
		}

		if (x > 50 && x < 410 && y > 410 && y < 560) {
			// Buying sets owned to true, so the block below equips the suit in the same tap. The
			// price is 50 coins, saved under key 48.
			if (!equipOwned[0]) {
				if (GameState.lastScoreJ >= 50) {
					GameState.lastScoreJ -= 50;
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					equipOwned[0] = true;
					GameState.saveData.saveBoolean(178, equipOwned[0]);
				} else {
					if (GameState.world != null) {
						FightManager.showEndDialog();
					}
				}
			}

			// Only one suit is active at a time. All four active flags (keys 183 to 186) are
			// rewritten together, including index 3, which no region here sets.
			if (equipOwned[0]) {
				if (!equipActive[0]) {
					selectedEquip = 0;
					GameState.saveData.saveInt(182, selectedEquip);
                    Toast.makeText(context, "装备普通作战服", Toast.LENGTH_SHORT).show();

					// The flag is known to be false here, so the toggle always makes it true.
					equipActive[0] = !equipActive[0];
					equipActive[1] = false;
					equipActive[2] = false;
					equipActive[3] = false;
					GameState.saveData.saveBoolean(183, equipActive[0]);
					GameState.saveData.saveBoolean(184, equipActive[1]);
					GameState.saveData.saveBoolean(185, equipActive[2]);
					GameState.saveData.saveBoolean(186, equipActive[3]);
				} else {
					// Tapping the suit that is already equipped offers a repair instead. Full
					// durability is 40, at 40 coins per point. For example, a count of 25 restores
					// 15 points for 600 coins.
					if (GameProgress.collectedCountA < 40) {
                        battleView = new WeaponBuyDialog(context, "恢复" + (40 - GameProgress.collectedCountA) + "耐久", //
								"需要" + (40 - GameProgress.collectedCountA) * 40 + "金币", repairConfirmListener, repairCancelListener);
						battleView.show();
                        // Not cancelable, so the dialog only closes through the confirm or cancel
                        // listener passed in.
                        battleView.setCancelable(false);
					} else {
                        // A duration of 0 is the same value as Toast.LENGTH_SHORT.
                        Toast.makeText(context, "当前耐久度是满的", 0).show();
					}
				}
			}
		}
		if (x > 460 && x < 820 && y > 410 && y < 560) {
			if (!equipOwned[1]) {
				// The second suit costs 10000 coins. Its owned flag is saved under key 179.
				if (GameState.lastScoreJ >= 10000) {
					GameState.lastScoreJ -= 10000;
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					equipOwned[1] = true;
					GameState.saveData.saveBoolean(179, equipOwned[1]);
				} else {
					if (GameState.world != null) {
						FightManager.showEndDialog();
					}
				}
			}

			if (equipOwned[1]) {
				if (!equipActive[1]) {
					selectedEquip = 1;
					GameState.saveData.saveInt(182, selectedEquip);
                    Toast.makeText(context, "装备荆棘作战服", Toast.LENGTH_SHORT).show();

					equipActive[1] = !equipActive[1];
					equipActive[0] = false;
					equipActive[2] = false;
					equipActive[3] = false;
					GameState.saveData.saveBoolean(183, equipActive[0]);
					GameState.saveData.saveBoolean(184, equipActive[1]);
					GameState.saveData.saveBoolean(185, equipActive[2]);
					GameState.saveData.saveBoolean(186, equipActive[3]);
				} else {
					// Full durability for this suit is 80. For example, 50 in clip restores 30
					// points for 1200 coins.
					if (GameProgress.ammoInClip < 80) {
                        battleView = new WeaponBuyDialog(context, "恢复" + (80 - GameProgress.ammoInClip) + "耐久", //
								"需要" + (80 - GameProgress.ammoInClip) * 40 + "金币", repairConfirm1Listener, repairCancel1Listener);
						battleView.show();
                        battleView.setCancelable(false);
					} else {
                        Toast.makeText(context, "当前耐久度是满的", 0).show();
					}
				}
			}
		}
		if (x > 860 && x < 1210 && y > 410 && y < 560) {
			if (!equipOwned[2]) {
				// The third suit costs 20000 coins. Its owned flag is saved under key 180.
				if (GameState.lastScoreJ >= 20000) {
					GameState.lastScoreJ -= 20000;
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					equipOwned[2] = true;
					GameState.saveData.saveBoolean(180, equipOwned[2]);
				} else {
					if (GameState.world != null) {
						FightManager.showEndDialog();
					}
				}
			}

			if (equipOwned[2]) {
				if (!equipActive[2]) {
					selectedEquip = 2;
					GameState.saveData.saveInt(182, selectedEquip);
                    Toast.makeText(context, "装备冰冻作战服", Toast.LENGTH_SHORT).show();

					equipActive[2] = !equipActive[2];
					equipActive[0] = false;
					equipActive[1] = false;
					equipActive[3] = false;
					GameState.saveData.saveBoolean(183, equipActive[0]);
					GameState.saveData.saveBoolean(184, equipActive[1]);
					GameState.saveData.saveBoolean(185, equipActive[2]);
					GameState.saveData.saveBoolean(186, equipActive[3]);
				} else {
					// Full durability for this suit is 100. For example, a count of 90 restores 10
					// points for 400 coins.
					if (GameProgress.collectedCountC < 100) {
                        battleView = new WeaponBuyDialog(context, "恢复" + (100 - GameProgress.collectedCountC) + "耐久", //
								"需要" + (100 - GameProgress.collectedCountC) * 40 + "金币", repairConfirm2Listener, repairCancel2Listener);
						battleView.show();
                        battleView.setCancelable(false);
					} else {
                        Toast.makeText(context, "当前耐久度是满的", Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

}
