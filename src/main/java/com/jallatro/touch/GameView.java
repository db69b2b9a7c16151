/*
 * Turns touches and key releases on the game's drawing surface into moves through a menu state
 * machine whose current screen number lives in GameState.difficulty. A press or drag goes to
 * handlePress, which maps the point onto a 1280x720 layout and only raises highlight flags for the
 * button under the finger. A release clears those flags and applies the scroll offsets gathered
 * during the drag. It then runs the branch for the current screen, either inline or in
 * handleStartTouch, handleResultTouch, handleWeaponTouch or handleRankTouch. Buying, upgrading and
 * equipping change shared static fields of GameState, WeaponData and GameProgress and write each
 * change to GameState.saveData under fixed integer keys, while many screen openers first store the
 * current screen in a ...ReturnState field that the new screen's back button reads.
 */
package com.jallatro.touch;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.loading.AddJewelDialog;
import com.jallatro.loading.BuyJewelDialog;
import com.jallatro.loading.DialogManager;
import com.jallatro.loading.ItemBuyDialog;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.loading.LoadingDialog;
import com.jallatro.loading.LoadingDialog3;
import com.jallatro.loading.MessageDialog;
import com.jallatro.loading.WeaponBuyDialog;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.payment.PaymentManager;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import com.jallatro.zombieKiller3D.qq.TouchHandler;
import java.util.Date;
import java.util.Vector;

/**
 * Nearly every field is static, so the flags, counters and return screens below are shared with
 * the other classes that read them and with any second instance. Only most dialogs, the listeners
 * and a few once-only flags belong to one view.
 */
public final class GameView extends GLSurfaceView implements
		SensorEventListener, SurfaceHolder.Callback {

	/**
	 * Quit-confirmation dialog built by onKeyUp when back is pressed on screens 13, 14 or 15; its
	 * two buttons run menuListener and backListener.
	 */
	public static MessageDialog controller;

	public static int particlesEliminated = -1;
	long lastTime;
	/**
	 * Time of the last accepted tap in the pendingAction 3 box of onTouchEvent. Taps within 1000
	 * ms of it are ignored, so one tap cannot call TouchHandler.updateGameState twice. It starts
	 * at 0, so the first such tap passes.
	 */
	long lastPurchaseTime;
	/**
	 * Highlight flags for the six grid buttons of screen 12, indexes 0 to 5, set by handlePress
	 * and cleared on every release; indexes 6 to 9 are not written in this class.
	 */
	public static boolean[] menuButtons = new boolean[10];
	/**
	 * Highlight flags for the small dialog screens. handlePress writes 0, 1 and 2 on screen 19, 5
	 * on screen 20, 10 to 13 on screen 21, and 11 and 12 on screen 22, so entries 11 and 12 stand
	 * for different buttons depending on the screen. Every release resets all twenty.
	 */
	public static boolean[] keyDown = new boolean[20];

	public BuyJewelDialog menuView;
	/**
	 * Each listener gets this view so it can reach its dialogs and fields. menuListener and
	 * backListener are the confirm and cancel actions of the quit dialog that onKeyUp builds.
	 */
	View.OnClickListener menuListener = new ConfirmResetListener(this);
	View.OnClickListener backListener = new CancelResetListener(this);
	public static boolean buyAmmoFlag = false;
	public static boolean syncFlag = false;
	public static boolean refreshFlag = false;
	public static boolean resetFlag = false;
	public static int consumeIndex = 0;

	public View.OnClickListener skillListener = new BuyBasicItemsListener(this);

	public View.OnClickListener upgradeListener = new UpgradeWeaponListener(this);

	public View.OnClickListener shopListener = new BuyPremiumItemsListener(this);

	/**
	 * Confirm and cancel actions for the repair dialog of the first suit in handleRankTouch; the 1
	 * and 2 pairs below serve the second and third suits.
	 */
	public View.OnClickListener repairConfirmListener = new BuyBonusUpgradeListener(this);
	public View.OnClickListener repairCancelListener = new CancelBonusUpgradeListener(this);
	/**
	 * Repair dialog of the suit boxes; each repair tap replaces it with a new dialog, so only the
	 * latest one stays referenced.
	 */
	public WeaponBuyDialog battleView;

	public View.OnClickListener repairConfirm1Listener = new BuyAmmoUpgradeListener(this);
	public View.OnClickListener repairCancel1Listener = new CancelAmmoUpgradeListener(this);

	public View.OnClickListener repairConfirm2Listener = new BuyAttackUpgradeListener(this);
	public View.OnClickListener repairCancel2Listener = new CancelAttackUpgradeListener(this);

	public View.OnClickListener levelUpListener = new BuyDefenseUpgradeListener(this);
	public View.OnClickListener levelUpCancelListener = new CancelDefenseUpgradeListener(this);

	/**
	 * Shared by two dialogs: the stamina purchase from buyStamina or from a refused start, and the
	 * full-upgrade offer in handleResultTouch. Each creation replaces the previous reference.
	 */
	public AddJewelDialog buyStaminaDialog;

	public static int stat = -1;
	/**
	 * Confirm action of the stamina purchase dialog; buyJewelListener confirms the full-upgrade
	 * dialog, and buyCancelClickListener closes either one.
	 */
	public View.OnClickListener buyStaminaClickListener = new RaiseTimerLevelListener(this);
	public View.OnClickListener buyJewelListener = new PurchaseSlotListener(this);
	public View.OnClickListener buyCancelClickListener = new CloseBuyStaminaDialogListener(this);

	public View.OnClickListener unequipListener = new DismissMenuViewListener(this);
	public View.OnClickListener confirmListener = new UnlockWeaponCostListener(this);
	public View.OnClickListener cancelListener = new CloseHintDialogListener(this);
	public View.OnClickListener okListener = new UnlockWeaponListener(this);
	public View.OnClickListener closeListener = new DismissHintDialogListener(this);
	public View.OnClickListener retryListener = new BuyStageBonusListener(this);
	public View.OnClickListener continueListener = new CloseMenuViewListener(this);
	public View.OnClickListener skipListener = new DismissBuyStaminaDialogListener(this);

	/**
	 * Read on every touch release (scrolling, scrollSpeed), so it must be non-null before the
	 * first release. Fields such as animTimer reached through it are the same static GameProgress
	 * fields that other methods name through the class.
	 */
	public static GameProgress gameState;

	/**
	 * Shared one-second throttle for the pay and stamina buttons on several screens. On the jewel
	 * buttons only the dialog is throttled; the forwardToSdk call after it runs on every tap.
	 */
	public static long lastClickTime = 0;

	/**
	 * Result of updateStreak: 0 when the streak was already counted today, otherwise the streak
	 * length 1 to 3 that picks the bonus.
	 */
	public static int mode = 0;
	/**
	 * Month (0 to 11, from Date.getMonth) of the last counted login, loaded from key 257 by
	 * updateStreak.
	 */
	public static int savedMonth = -1;
	/**
	 * Consecutive-day streak length, loaded from and saved to key 258; updateStreak keeps it
	 * between 1 and 3.
	 */
	public static int pageIndex = 0;
	/**
	 * Day of the month (1 to 31) of the last counted login, key 256.
	 */
	public static int lastIndex = -1;
	public static boolean battleRunning = false;

	public static boolean loaded = false;
	public static boolean soundOn = false;
	public static boolean vibrateOn = false;

	/**
	 * When set, stamina is neither needed nor charged: starts pass the check in handleResultTouch,
	 * the three leave paths skip their 2-point charge, and buyStamina only shows a toast.
	 */
	public static boolean pending = false;
	/**
	 * When set, the ammo box of the weapon page shows a toast instead of selling rounds.
	 */
	public static boolean hasUnlimitedAmmo = false;
	/**
	 * Once set, the weapon gift is no longer offered. The weapon page shows a toast instead,
	 * screen 14 sends handler message 1 instead of 0, and the special-offer box for it refuses a
	 * second payment.
	 */
	public static boolean giftPurchased = false;
	/**
	 * Guards the first box of special-offer screen 21; its payment starts only while this is
	 * false.
	 */
	public static boolean giftBought = false;
	// 引导中已装备 5 号武器
	public static boolean guideEquipped = false;
	/**
	 * Set by the upgrade and close boxes of screen 19 and cleared by the quit box of pause screen
	 * 15.
	 */
	public static boolean pauseHeld = false;
	/**
	 * Stamina points, kept between 0 and 30 and saved under key 128; -1 until regenerateRepair
	 * runs. A start needs at least 2 unless pending is set, and the quit dialog, the pause
	 * screen's quit box and screen 19's continue box each subtract 2.
	 */
	public static int hintCounter = -1;
	public static boolean dirty = false;

	/**
	 * Time in milliseconds of the last stamina update, kept as a float and saved through
	 * saveFloat; -1 in the save means none was recorded.
	 */
	public static float elapsedTime = -1;
	public static boolean repairFlag = false;

	/**
	 * Loading dialog shown by showResultDialog for screen 31; the reference is dropped and rebuilt
	 * on each call.
	 */
	public LoadingDialog3 animator;

	/**
	 * Ownership of the suits sold by handleRankTouch. Indexes 0 to 2 are saved under keys 178 to
	 * 180, and index 3 is not bought there.
	 */
	public static boolean[] equipOwned = { false, false, false, false };
	/**
	 * Which suit is worn. Equipping one sets it and clears the other three, so at most one entry
	 * is true after any equip, and all four are saved under keys 183 to 186.
	 */
	public static boolean[] equipActive = { false, false, false, false };
	/**
	 * Index of the last equipped suit, saved under key 182; -1 before any.
	 */
	public static int selectedEquip = -1;

	/**
	 * Loading dialog shown by showShopDialog for screen 32, rebuilt on each call.
	 */
	public LoadingDialog hud;

	/**
	 * One row per stage, indexed by GameState.slotAK from 0 to 29. Column 0 is the weapon power
	 * the stage expects and column 1 the id of the weapon recommended for it. Example: stage 15
	 * gives {285, 10}, so a weapon below 285 power brings the warning and weapon 10 is
	 * recommended.
	 */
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

	/**
	 * Column 0 of the level's row is the power its equipment needs: the equipped rifle's power at
	 * its level (levelStats column 6) below it brings the warnings of screens 18 and 19. Levels
	 * 0-2 need 0, so they never show them.
	 */
	public static boolean weaponTooWeak() {
		// colorBuffer[2] holds the weapon equipped from the lower row of the weapon page, and
		// attachmentSlots[id][0] is its upgrade level, which picks the row of levelStats. Example:
		// stage 3 needs 236, so a power of 220 at the current level returns true, while stages 0
		// to 2 return false at the first test.
		int weaponId = GameState.colorBuffer[2];
		return levelTable[GameState.slotAK][0] > 0
				&& WeaponData.levelStats[WeaponData.attachmentSlots[weaponId][0]][weaponId][6] < levelTable[GameState.slotAK][0];
	}

	public ItemBuyDialog hintDialog;
	/**
	 * showGiftPromptDialog and showWeaponGiftDialog are also called through the class name, so
	 * they are static, and the calls made through this field do not depend on its value.
	 */
	public DialogManager equipManager;
	/**
	 * Starts at 1 and is raised once per battle started from screen 7 while pendingAction is 0.
	 */
	public static int stage = 1;
	public static boolean paused = false;
	public static float startTime = System.currentTimeMillis();

	/**
	 * Screen that each page returns to when its back or close button is used. Each opener stores
	 * GameState.difficulty here before switching, and 2 (the main menu) is the starting value.
	 */
	public static byte shopReturnState = 2;
	public static byte skillReturnState = 2;
	public static byte upgradeReturnState = 2;
	public static byte settingReturnState = 2;
	public static byte rankReturnState = 2;
	public static byte helpReturnState = 2;
	public static byte aboutReturnState = 2;
	public static byte repairReturnState = 2;
	public static byte weaponReturnState = 2;
	public static byte startReturnState = 2;
	public static byte luckyReturnState = 2;
	/**
	 * Screen to return to from the close box of settings screen 3.
	 */
	public static byte previousState = 2;

	public static boolean stateChanged = false;
	public static boolean busy = false;

	public boolean ready = false;
	public boolean started = false;
	/**
	 * Used as a once-only flag: after the weapon gift dialog has been offered on entering the
	 * weapon page it is set, so the offer appears once per view.
	 */
	public boolean surfaceReady = false;
	/**
	 * Set after the first gift prompt on entering screen 12, so that prompt appears once per view.
	 */
	public boolean rankSent = false;

	public static Vector eventQueue;

	/**
	 * Static copy of the view's context, used for every toast and dialog here, including those
	 * from static methods. Constructing another GameView replaces it for all of them.
	 */
	public static Context context;

	public GameView(final Context context) {
		super(context);
		GameView.context = context;
		eventQueue = new Vector<>();
		// Keeps the display on for as long as this view is visible.
		this.setKeepScreenOn(true);
	}

	// Restores one point every five minutes since the last save, up to 30.
	public static void regenerateRepair() {
		// Key 129 holds the time of the last update as a float; -1 means it was never written.
		elapsedTime = GameState.saveData.readFloat(129);
		if (!(GameView.elapsedTime == -1.0f)) {
			// Adds one point per whole 300000 ms (five minutes) passed. Example: 10 saved points
			// and 23 minutes give 10 + 4 = 14, and the 3 extra minutes are lost because the time
			// is reset below. Math.abs makes a clock set backwards add points too.
			GameView.hintCounter
					= GameState.saveData.readInt(128) + (int) Math.abs((System.currentTimeMillis() - GameView.elapsedTime) / 300000.0f);
			// Capped at 30 before saving, so a long absence cannot store more than a full bar.
			if (GameView.hintCounter >= 30) {
				GameView.hintCounter = 30;
			}
			// Both the new count and the current time are saved, so the next call measures only
			// the time from now on.
			GameView.elapsedTime = System.currentTimeMillis();
			GameState.saveData.saveInt(128, GameView.hintCounter);
			GameState.saveData.saveFloat(GameView.elapsedTime);
		} else {
			// First run: the time is recorded and stamina starts full at 30; the count is not
			// written to key 128 here.
			GameView.elapsedTime = System.currentTimeMillis();
			GameState.saveData.saveFloat(GameView.elapsedTime);
			GameView.hintCounter = 30;
		}
	}

	// Touches on the shop screen; the three combat suits are bought with coins,
	// then equipped, or repaired once equipped.
	private void handleRankTouch(final float x, final float y) {
		// Top-left back box. With stateFlag 8 it starts the lucky draw and returns before any
		// other box is tested; otherwise it returns to rankReturnState and the tests below still
		// run on the same point.
		if (x > 40f && x < 140f && y > 10f && y < 90f) {
			MusicPlayer.playSound(13);
			if (GameState.stateFlag == 8) {
				SdkBridge.getInstance();
				SdkBridge.forwardToSdk("main", "lucky", "0");
				GameRenderer.particles.startGame();
				return;
			} else {
				GameState.difficulty = GameView.rankReturnState;
			}
		}

		// Jewel box: the pay dialog opens at most once per second through the shared
		// lastClickTime, but the event is forwarded on every tap.
		if (x > 1180f && x < 1250f && y > 20f && y < 90f) {
			MusicPlayer.playSound(7);
			long time = System.currentTimeMillis();
			if (time - lastClickTime > 1000L) {
				lastClickTime = System.currentTimeMillis();
				if (GameState.world != null) {
					FightManager.showPayDialog();
				}
			}

			SdkBridge.getInstance();
			SdkBridge.forwardToSdk("main", "buyjewel", "0");
		}

		// Gift box.
		if (x > 900 && x < 1040 && y > 0 && y < 130) {
			equipManager.showGiftPromptDialog(0);
		}

		// Three paid boxes, all for the same product and amount; only the last argument of pay
		// differs (4, 5, 3).
		if (x > 50 && x < 410 && y > 200 && y < 360) {
			MainActivity.paymentManager.pay(GameState.rmbProduct02, 200, 4);
		}

		if (x > 460 && x < 820 && y > 200 && y < 360) {
			MainActivity.paymentManager.pay(GameState.rmbProduct02, 200, 5);
		}

		if (x > (float) 860 && x < (float) 1210 && y > (float) 200 && y < (float) 360) {
			MainActivity.paymentManager.pay(GameState.rmbProduct02, 200, 3);
		}

		// First suit. A tap on a suit not yet owned tries to buy it for 50 coins (lastScoreJ, key
		// 48); short of coins, the pay dialog opens if a world exists. The second test then runs
		// in the same tap, so a successful purchase also equips the suit at once.
		if (x > 50 && x < 410 && y > 410 && y < 560) {
			if (!equipOwned[0]) {
				if (GameState.lastScoreJ >= 50) {
					GameState.lastScoreJ -= 50;
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					equipOwned[0] = true;
					GameState.saveData.saveBoolean(178, equipOwned[0]);
				} else {
					if (GameState.world != null) {
						FightManager.showPayDialog();
					}
				}
			}

			if (equipOwned[0]) {
				// Wearing: the flag is true after the toggle, since this branch runs only when it
				// was false; the other suits are cleared and all four flags saved.
				if (!equipActive[0]) {
					selectedEquip = 0;
					GameState.saveData.saveInt(182, selectedEquip);
                    Toast.makeText(context, "装备普通作战服", Toast.LENGTH_SHORT).show();

					equipActive[0] = !equipActive[0];
					equipActive[1] = false;
					equipActive[2] = false;
					equipActive[3] = false;
					GameState.saveData.saveBoolean(183, equipActive[0]);
					GameState.saveData.saveBoolean(184, equipActive[1]);
					GameState.saveData.saveBoolean(185, equipActive[2]);
					GameState.saveData.saveBoolean(186, equipActive[3]);
				} else {
					// Tapping the worn suit offers to restore its durability up to 40, at 40 coins
					// per point. Example: durability 25 gives a 15-point repair for 600 coins. At
					// 40 or more only a toast shows.
					if (GameProgress.collectedCountA < 40) {
                        battleView = new WeaponBuyDialog(context, "恢复" + (40 - GameProgress.collectedCountA) + "耐久", //
								"需要" + (40 - GameProgress.collectedCountA) * 40 + "金币", repairConfirmListener, repairCancelListener);
						battleView.show();
                        // Not cancelable, so back presses and outside taps do not close the
                        // dialog; only its own buttons do.
                        battleView.setCancelable(false);
					} else {
                        Toast.makeText(context, "当前耐久度是满的", 0).show();
					}
				}
			}
		}
		// Second suit: same flow at 10000 coins, with durability in GameProgress.ammoInClip up to
		// 80 and the 1 listener pair. Example: 60 durability gives 20 points for 800 coins.
		if (x > 460 && x < 820 && y > 410 && y < 560) {
			if (!equipOwned[1]) {
				if (GameState.lastScoreJ >= 10000) {
					GameState.lastScoreJ -= 10000;
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					equipOwned[1] = true;
					GameState.saveData.saveBoolean(179, equipOwned[1]);
				} else {
					if (GameState.world != null) {
						FightManager.showPayDialog();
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
		// Third suit: same flow at 20000 coins, with durability in collectedCountC up to 100 and
		// the 2 listener pair. Example: 70 durability gives 30 points for 1200 coins.
		if (x > 860 && x < 1210 && y > 410 && y < 560) {
			if (!equipOwned[2]) {
				if (GameState.lastScoreJ >= 20000) {
					GameState.lastScoreJ -= 20000;
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					equipOwned[2] = true;
					GameState.saveData.saveBoolean(180, equipOwned[2]);
				} else {
					if (GameState.world != null) {
						FightManager.showPayDialog();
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

	// Maps the touch point onto the 1280x720 layout and flags the button under it for the current screen.
	private static void handlePress(float rawX, float rawY, boolean grabMode) {
		// Touches arrive in screen pixels; scaling by 1280/width and 720/height lets every
		// rectangle below use fixed layout units. Example: on a 1920x1080 screen, raw (960, 540)
		// becomes (640, 360).
		float MENU_SIZEX = 1280;
		float MENU_SIZEY = 720;
		float menuPosX = (MENU_SIZEX * rawX) / MainActivity.screenWidth;
		float menuPosY = (MENU_SIZEY * rawY) / MainActivity.screenHeight;
		// Set on every press and move, whatever the screen.
		GameState.coinCount = 1;
		// In each case every button's flag is written on both sides of its test, so dragging off a
		// button clears its highlight. The release code in onTouchEvent acts on coordinates rather
		// than on these flags, and it clears most of them.
		switch (GameState.difficulty) {
		default:
			break;
		case 2:
			if (menuPosX > 800 && menuPosX < 900 && menuPosY > 0 && menuPosY < 100) {
				GameState.achievementFlags[15] = true;
			} else {
				GameState.achievementFlags[15] = false;
			}
			if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
				GameState.achievementFlags[12] = true;
			} else {
				GameState.achievementFlags[12] = false;
			}
			// Flags 14 and 11 (below) use the same rectangle, so both rise together.
			if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
				GameState.achievementFlags[14] = true;
			} else {
				GameState.achievementFlags[14] = false;
			}

			if (menuPosX > 150 && menuPosX < 230 && menuPosY > 0 && menuPosY < 100) {
				GameState.achievementFlags[0] = true;
			} else {
				GameState.achievementFlags[0] = false;
			}

			// Bottom bar: five boxes side by side between y 630 and 720.
			if (menuPosX > 520 && menuPosX < 750 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[1] = true;
			} else {
				GameState.achievementFlags[1] = false;
			}
			if (menuPosX > 760 && menuPosX < 990 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[2] = true;
			} else {
				GameState.achievementFlags[2] = false;
			}
			if (menuPosX > 280 && menuPosX < 510 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[3] = true;
			} else {
				GameState.achievementFlags[3] = false;
			}
			if (menuPosX > 1000 && menuPosX < 1240 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[4] = true;
			} else {
				GameState.achievementFlags[4] = false;
			}

			if (menuPosX > 40 && menuPosX < 270 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[5] = true;
			} else {
				GameState.achievementFlags[5] = false;
			}
			if (menuPosX > 40 && menuPosX < 130 && menuPosY > 0 && menuPosY < 90) {
				GameState.achievementFlags[6] = true;
			} else {
				GameState.achievementFlags[6] = false;
			}

			if (menuPosX > 320 && menuPosX < 500 && menuPosY > 300 && menuPosY < 360) {
				GameState.achievementFlags[8] = true;
			} else {
				GameState.achievementFlags[8] = false;
			}
			if (menuPosX > 320 && menuPosX < 500 && menuPosY > 550 && menuPosY < 620) {
				GameState.achievementFlags[9] = true;
			} else {
				GameState.achievementFlags[9] = false;
			}
			if (menuPosY > 20 && menuPosY < 90 && menuPosX > 1180 && menuPosX < 1250) {
				GameState.achievementFlags[11] = true;
			} else {
				GameState.achievementFlags[11] = false;
			}
			if (menuPosX > 600 && menuPosX < 700 && menuPosY > 10 && menuPosY < 70) {
				GameState.achievementFlags[13] = true;
			} else {
				GameState.achievementFlags[13] = false;
			}

			break;

		case 3:
			if (menuPosX > 425 && menuPosX < 625 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedTracks[0] = true;
			} else {
				GameState.unlockedTracks[0] = false;
			}
			if (menuPosX > 705 && menuPosX < 905 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedTracks[1] = true;
			} else {
				GameState.unlockedTracks[1] = false;
			}
			if (menuPosX > 890 && menuPosX < 920 && menuPosY > 180 && menuPosY < 220) {
				GameState.unlockedTracks[2] = true;
			} else {
				GameState.unlockedTracks[2] = false;
			}
			break;
		case 6:
			if (menuPosX > 150 && menuPosX < 230 && menuPosY > 0 && menuPosY < 100) {
				GameState.hintFlags[0] = true;
			} else {
				GameState.hintFlags[0] = false;
			}
			// The bottom bar is tested only inside its height; outside it, flags 1 to 4 and 6 keep
			// their previous values until the release clears them.
			if (menuPosY > 630 && menuPosY < 720) {
				if (menuPosX > 520 && menuPosX < 750) {
					GameState.hintFlags[1] = true;
				} else {
					GameState.hintFlags[1] = false;
				}
				if (menuPosX > 760 && menuPosX < 990) {
					GameState.hintFlags[2] = true;
				} else {
					GameState.hintFlags[2] = false;
				}
				if (menuPosX > 40 && menuPosX < 270) {
					GameState.hintFlags[3] = true;
				} else {
					GameState.hintFlags[3] = false;
				}
				if (menuPosX > 1000 && menuPosX < 1240) {
					GameState.hintFlags[4] = true;
				} else {
					GameState.hintFlags[4] = false;
				}
				if (menuPosX > 280 && menuPosX < 510) {
					GameState.hintFlags[6] = true;
				} else {
					GameState.hintFlags[6] = false;
				}
			}

			if (menuPosX > 40 && menuPosX < 130 && menuPosY > 0 && menuPosY < 90) {
				GameState.hintFlags[5] = true;
			} else {
				GameState.hintFlags[5] = false;
			}
			if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
				GameState.hintFlags[7] = true;
			} else {
				GameState.hintFlags[7] = false;
			}
			if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
				GameState.hintFlags[8] = true;
			} else {
				GameState.hintFlags[8] = false;
			}
			break;
		case 18:
			// Screen 18's close box and its two large boxes.
			if (menuPosX > 900 && menuPosX < 950 && menuPosY > 170 && menuPosY < 230) {
				GameState.tutorialFlags[2] = true;
			} else {
				GameState.tutorialFlags[2] = false;
			}
			if (menuPosX > 380 && menuPosX < 580 && menuPosY > 490 && menuPosY < 650) {
				GameState.tutorialFlags[0] = true;
			} else {
				GameState.tutorialFlags[0] = false;
			}
			if (menuPosX > 690 && menuPosX < 900 && menuPosY > 490 && menuPosY < 650) {
				GameState.tutorialFlags[1] = true;
			} else {
				GameState.tutorialFlags[1] = false;
			}
			break;
		case 16:
			// Screens 16 and 17 share trophyFlagsA[5] for their back box.
			if (menuPosX > 10 && menuPosX < 90 && menuPosY > 10 && menuPosY < 90) {
				GameState.trophyFlagsA[5] = true;
			} else {
				GameState.trophyFlagsA[5] = false;
			}
			break;

		case 17:
			if (menuPosX > 10 && menuPosX < 90 && menuPosY > 10 && menuPosY < 90) {
				GameState.trophyFlagsA[5] = true;
			} else {
				GameState.trophyFlagsA[5] = false;
			}
			break;

		case 20:
			if (menuPosX > 720 && menuPosX < 920 && menuPosY > 490 && menuPosY < 560) {
				keyDown[5] = true;
			} else {
				keyDown[5] = false;
			}
			break;

		case 19:
			if (menuPosX > 370 && menuPosX < 560 && menuPosY > 480 && menuPosY < 560) {
				keyDown[0] = true;
			} else {
				keyDown[0] = false;
			}
			if (menuPosX > 690 && menuPosX < 890 && menuPosY > 480 && menuPosY < 560) {
				keyDown[1] = true;
			} else {
				keyDown[1] = false;
			}
			if (menuPosX > 900 && menuPosX < 950 && menuPosY > 140 && menuPosY < 190) {
				keyDown[2] = true;
			} else {
				keyDown[2] = false;
			}

			break;

		case 22:
			if (menuPosX > 900 && menuPosX < 950 && menuPosY > 140 && menuPosY < 190) {
				keyDown[12] = true;
			} else {
				keyDown[12] = false;
			}
			if (menuPosX > 520 && menuPosX < 720 && menuPosY > 480 && menuPosY < 560) {
				keyDown[11] = true;
			} else {
				keyDown[11] = false;
			}
			break;

		case 21:
			if (menuPosX > 1000 && menuPosX < 1100 && menuPosY > 80 && menuPosY < 150) {
				keyDown[10] = true;
			} else {
				keyDown[10] = false;
			}
			if (menuPosX > 230 && menuPosX < 460 && menuPosY > 560 && menuPosY < 640) {
				keyDown[11] = true;
			} else {
				keyDown[11] = false;
			}
			if (menuPosX > 530 && menuPosX < 760 && menuPosY > 560 && menuPosY < 640) {
				keyDown[12] = true;
			} else {
				keyDown[12] = false;
			}
			if (menuPosX > 840 && menuPosX < 1070 && menuPosY > 560 && menuPosY < 640) {
				keyDown[13] = true;
			} else {
				keyDown[13] = false;
			}

			break;

		case 10:
			// The stage grid highlights nothing while pendingAction is below 6.
			if (GameState.pendingAction >= 6) {
				if (menuPosY > 630 && menuPosY < 720) {
					if (menuPosX > 75 && menuPosX < 155) {
						GameState.trophyFlagsA[0] = true;
					} else {
						GameState.trophyFlagsA[0] = false;
					}
					if (menuPosX > 520 && menuPosX < 750) {
						GameState.trophyFlagsA[1] = true;
					} else {
						GameState.trophyFlagsA[1] = false;
					}
					if (menuPosX > 760 && menuPosX < 990) {
						GameState.trophyFlagsA[2] = true;
					} else {
						GameState.trophyFlagsA[2] = false;
					}
					if (menuPosX > 40 && menuPosX < 270) {
						GameState.trophyFlagsA[3] = true;
					} else {
						GameState.trophyFlagsA[3] = false;
					}
					if (menuPosX > 1000 && menuPosX < 1240) {
						GameState.trophyFlagsA[4] = true;
					} else {
						GameState.trophyFlagsA[4] = false;
					}
					if (menuPosX > 280 && menuPosX < 510) {
						GameState.trophyFlagsA[6] = true;
					} else {
						GameState.trophyFlagsA[6] = false;
					}
				}
				if (menuPosX > 40 && menuPosX < 130 && menuPosY > 0 && menuPosY < 90) {
					GameState.trophyFlagsA[5] = true;
				} else {
					GameState.trophyFlagsA[5] = false;
				}
				if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsA[7] = true;
				} else {
					GameState.trophyFlagsA[7] = false;
				}
				if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsA[8] = true;
				} else {
					GameState.trophyFlagsA[8] = false;
				}
				if (menuPosY > 130 && menuPosY < 210) {
					if (menuPosX > 430 && menuPosX < 480) {
						GameState.unlockedExtras[0] = true;
					} else {
						GameState.unlockedExtras[0] = false;
					}
					if (menuPosX > 810 && menuPosX < 870) {
						GameState.unlockedExtras[1] = true;
					} else {
						GameState.unlockedExtras[1] = false;
					}
				}

				// Only the pass with i equal to the shown chapter slotAJ tests the five columns,
				// and column c of chapter i maps to replayFlags[i * 5 + c]. Example: chapter 2,
				// third column gives index 12.
				for (int i = 0; i < 6; i++) {
					if (GameState.slotAJ == i) {
						if (menuPosY > 315 && menuPosY < 445) {
							if (menuPosX > 135 && menuPosX < 295) {
								// Entering a column clears every replay flag first, so at most one
								// stage stays marked; the else branches clear only their own
								// entry. These flags survive the release reset and are cleared by
								// screens 7, 14, 15 and 19.
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 0] = true;
							} else {
								GameState.replayFlags[i * 5 + 0] = false;
							}
							if (menuPosX > 350 && menuPosX < 510) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 1] = true;
							} else {
								GameState.replayFlags[i * 5 + 1] = false;
							}
							if (menuPosX > 560 && menuPosX < 720) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 2] = true;
							} else {
								GameState.replayFlags[i * 5 + 2] = false;
							}
							if (menuPosX > 770 && menuPosX < 930) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 3] = true;
							} else {
								GameState.replayFlags[i * 5 + 3] = false;
							}
							if (menuPosX > 980 && menuPosX < 1140) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 4] = true;
							} else {
								GameState.replayFlags[i * 5 + 4] = false;
							}

						}
					}
				}
			}
			break;
		case 7:

			if (GameState.pendingAction >= 6) {
				if (menuPosY > 10 && menuPosY < 80) {
					if (menuPosX > 10 && menuPosX < 90) {
						GameState.missionFlags[0] = true;
					} else {
						GameState.missionFlags[0] = false;
					}
				}
				if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
					GameState.missionFlags[2] = true;
				} else {
					GameState.missionFlags[2] = false;
				}
				if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
					GameState.missionFlags[1] = true;
				} else {
					GameState.missionFlags[1] = false;
				}
				if (menuPosX > 940 && menuPosX < 1220 && menuPosY > 480 && menuPosY < 670) {
					GameState.missionFlags[3] = true;
				} else {
					GameState.missionFlags[3] = false;
				}
				if (menuPosX > 598 && menuPosX < 700 && menuPosY > 439 && menuPosY < 500) {
					GameState.missionFlags[5] = true;
				} else {
					GameState.missionFlags[5] = false;
				}
				if (menuPosX > 598 && menuPosX < 700 && menuPosY > 265 && menuPosY < 320) {
					GameState.missionFlags[6] = true;
				} else {
					GameState.missionFlags[6] = false;
				}
				if (menuPosX > 598 && menuPosX < 700 && menuPosY > 610 && menuPosY < 680) {
					GameState.missionFlags[7] = true;
				} else {
					GameState.missionFlags[7] = false;
				}
				if (menuPosX > 168 && menuPosX < 268 && menuPosY > 610 && menuPosY < 680) {
					GameState.missionFlags[8] = true;
				} else {
					GameState.missionFlags[8] = false;
				}
				if (menuPosX > 168 && menuPosX < 268 && menuPosY > 265 && menuPosY < 320) {
					GameState.missionFlags[9] = true;
				} else {
					GameState.missionFlags[9] = false;
				}
				if (menuPosX > 168 && menuPosX < 268 && menuPosY > 439 && menuPosY < 500) {
					GameState.missionFlags[10] = true;
				} else {
					GameState.missionFlags[10] = false;
				}
			}

			break;
		case 12:
			if (menuPosY > 10 && menuPosY < 90) {
				if (menuPosX > 40 && menuPosX < 140) {
					GameState.trophyFlagsD[0] = true;
				} else {
					GameState.trophyFlagsD[0] = false;
				}
			}
			if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
				GameState.trophyFlagsD[2] = true;
			} else {
				GameState.trophyFlagsD[2] = false;
			}
			if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
				GameState.trophyFlagsD[1] = true;
			} else {
				GameState.trophyFlagsD[1] = false;
			}
			if (menuPosX > 390 && menuPosX < 600 && menuPosY > 20 && menuPosY < 110) {
				GameState.trophyFlagsD[3] = true;
			} else {
				GameState.trophyFlagsD[3] = false;
			}
			// The three tabs of screen 12 have no else branch, and trophyFlagsE is not in the
			// release reset, so the chosen tab stays set after the finger leaves.
			if (menuPosX > 60 && menuPosX < 310 && menuPosY > 210 && menuPosY < 330) {
				for (int i = 0; i < GameState.trophyFlagsE.length; i++) {
					GameState.trophyFlagsE[i] = false;
				}
				GameState.trophyFlagsE[0] = true;
			}
			if (menuPosX > 60 && menuPosX < 310 && menuPosY > 355 && menuPosY < 475) {
				for (int i = 0; i < GameState.trophyFlagsE.length; i++) {
					GameState.trophyFlagsE[i] = false;
				}
				GameState.trophyFlagsE[1] = true;
			}
			if (menuPosX > 60 && menuPosX < 310 && menuPosY > 500 && menuPosY < 620) {
				for (int i = 0; i < GameState.trophyFlagsE.length; i++) {
					GameState.trophyFlagsE[i] = false;
				}
				GameState.trophyFlagsE[2] = true;
			}

			if (menuPosX > 300 && menuPosX < 410 && menuPosY > 300 && menuPosY < 360) {
				menuButtons[0] = true;
			} else {
				menuButtons[0] = false;
			}
			if (menuPosX > 700 && menuPosX < 810 && menuPosY > 300 && menuPosY < 360) {
				menuButtons[1] = true;
			} else {
				menuButtons[1] = false;
			}
			if (menuPosX > 1100 && menuPosX < 1210 && menuPosY > 300 && menuPosY < 360) {
				menuButtons[2] = true;
			} else {
				menuButtons[2] = false;
			}
			if (menuPosX > 300 && menuPosX < 410 && menuPosY > 500 && menuPosY < 560) {
				menuButtons[3] = true;
			} else {
				menuButtons[3] = false;
			}
			if (menuPosX > 700 && menuPosX < 810 && menuPosY > 500 && menuPosY < 560) {
				menuButtons[4] = true;
			} else {
				menuButtons[4] = false;
			}
			if (menuPosX > 1100 && menuPosX < 1210 && menuPosY > 500 && menuPosY < 560) {
				menuButtons[5] = true;
			} else {
				menuButtons[5] = false;
			}
			break;
		// Both branches set gamePaused, so any press or drag on screen 15 leaves it true; only
		// that screen's resume and quit boxes clear it.
		case 15:
			if (menuPosX > 425 && menuPosX < 625 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedCars[0] = true;
				GameState.gamePaused = true;
			} else {
				GameState.unlockedCars[0] = false;
				GameState.gamePaused = true;
			}
			if (menuPosX > 705 && menuPosX < 905 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedCars[1] = true;
				GameState.gamePaused = true;
			} else {
				GameState.unlockedCars[1] = false;
				GameState.gamePaused = true;
			}
			break;
		case 13:
			if (menuPosX > 550 && menuPosX < 740 && menuPosY > 505 && menuPosY < 590) {
				GameState.unlockedModes[0] = true;

			} else {
				GameState.unlockedModes[0] = false;
			}
			break;

		case 14:
			if (menuPosX > 540 && menuPosX < 740 && menuPosY > 520 && menuPosY < 640) {
				GameState.unlockedSkins[0] = true;
			} else {
				GameState.unlockedSkins[0] = false;
			}
			if (menuPosX > 680 && menuPosX < 900 && menuPosY > 520 && menuPosY < 640) {
				GameState.unlockedSkins[1] = true;
			} else {
				GameState.unlockedSkins[1] = false;
			}
			if (menuPosX > 800 && menuPosX < 920 && menuPosY > 270 && menuPosY < 350) {
				GameState.unlockedSkins[2] = true;
			} else {
				GameState.unlockedSkins[2] = false;
			}

			break;

		case 4:
			// grabMode is true for moves, so the weapon page highlights only on the initial press,
			// and not at all while pendingAction is below 6.
			if (!grabMode && GameState.pendingAction >= 6) {
				if (menuPosY > 10 && menuPosY < 90) {
					if (menuPosX > 40 && menuPosX < 140) {
						GameState.trophyFlagsB[0] = true;
					} else {
						GameState.trophyFlagsB[0] = false;
					}
				}
				if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsB[2] = true;
				} else {
					GameState.trophyFlagsB[2] = false;
				}
				if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsB[1] = true;
				} else {
					GameState.trophyFlagsB[1] = false;
				}
				if (menuPosX > 645 && menuPosX < 870 && menuPosY > 25 && menuPosY < 100) {
					GameState.trophyFlagsB[3] = true;
				} else {
					GameState.trophyFlagsB[3] = false;
				}

				// Across the twelve slots, flag 8 is written only when some slot is still locked,
				// and flags 13, 6 and 7 only when some slot is unlocked; flags 7 and 8 share one
				// rectangle.
				for (int i = 0; i < 12; i++) {
					if (!GameState.defaultUnlocks[i]) {
						if (menuPosX > 1050 && menuPosX < 1240 && menuPosY > 350 && menuPosY < 430) {
							GameState.trophyFlagsB[8] = true;
						} else {
							GameState.trophyFlagsB[8] = false;
						}
					}
				}

				for (int i = 0; i < 12; i++) {
					if (GameState.defaultUnlocks[i]) {
						if (menuPosX > 1060 && menuPosX < 1250 && menuPosY > 100 && menuPosY < 210) {
							GameState.trophyFlagsB[13] = true;
						} else {
							GameState.trophyFlagsB[13] = false;
						}
						if (menuPosX > 1060 && menuPosX < 1250 && menuPosY > 260 && menuPosY < 340) {
							GameState.trophyFlagsB[6] = true;
						} else {
							GameState.trophyFlagsB[6] = false;
						}
						if (menuPosX > 1050 && menuPosX < 1240 && menuPosY > 350 && menuPosY < 430) {
							GameState.trophyFlagsB[7] = true;
						} else {
							GameState.trophyFlagsB[7] = false;
						}
					}
				}
				// The four arrow boxes use inclusive bounds, matching the arrows in
				// handleWeaponTouch.
				if (menuPosX >= 80 && menuPosX <= 150 && menuPosY >= 460 && menuPosY <= 565) {
					GameState.trophyFlagsB[9] = true;
				} else {
					GameState.trophyFlagsB[9] = false;
				}
				if (menuPosX >= 1190 && menuPosX <= 1250 && menuPosY >= 460 && menuPosY <= 565) {
					GameState.trophyFlagsB[10] = true;
				} else {
					GameState.trophyFlagsB[10] = false;
				}
				if (menuPosX >= 80 && menuPosX <= 150 && menuPosY >= 590 && menuPosY <= 700) {
					GameState.trophyFlagsB[11] = true;
				} else {
					GameState.trophyFlagsB[11] = false;
				}
				if (menuPosX >= 1190 && menuPosX <= 1250 && menuPosY >= 590 && menuPosY <= 700) {
					GameState.trophyFlagsB[12] = true;
				} else {
					GameState.trophyFlagsB[12] = false;
				}
			}
			break;
		}

	}

// Tracks consecutive daily logins (capped at 3) and grants a bonus that grows with the streak.
public static void updateStreak(){

new java.util.Date(System.currentTimeMillis());
	java.util.Date date=new java.util.Date(System.currentTimeMillis());

	// Local day of the month (1 to 31) and month (0 to 11) from the deprecated Date getters.
	int today = date.getDate();
	int currentMonth=date.getMonth();
// Streak length, month and day of the last counted login come from keys 258, 257 and 256; -1 means
// never saved.
pageIndex=GameState.saveData.readInt(258);
savedMonth=GameState.saveData.readInt(257);
lastIndex=GameState.saveData.readInt(256);

// Missing or broken data starts a new streak of 1 and records today.
if(pageIndex<=0 || lastIndex==-1 || savedMonth==-1){
	pageIndex=1;
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=1;
}
else if(savedMonth!=currentMonth){
	// A new month restarts the streak even on consecutive days, because only day numbers are
	// compared. Example: a login on the 31st and then on the 1st gives 1.
	pageIndex=1;
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=1;
}
else if(lastIndex==today){
	// A second visit on the same day gives no bonus and writes nothing.
	mode=0;
}
else if(today-lastIndex==1){
	// Exactly the next day extends the streak, capped at 3. Example: streak 1 becomes 2 and gives
	// mode 2; streak 3 stays 3 and gives mode 3.
	pageIndex++;
	if(pageIndex>3){
		pageIndex=3;
	}
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=pageIndex;
}else{
	// Any other gap, or a day number below the saved one, restarts the streak at 1.
	pageIndex=1;
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=1;
}

// The bonus adds 4, 8 or 12 to the value at key 252 for streaks 1, 2 and 3, treating -1 as 0, and
// opens screen 20. Example: 6 saved and a 2-day streak store 14. Mode 0 leaves both the value and
// the screen untouched.
if(mode==1){
	GameState.selectedMode=GameState.saveData.readInt(252);
	if(GameState.selectedMode==-1){
		GameState.selectedMode=0;
	}
	GameState.selectedMode+=4;
	GameState.saveData.saveInt(252,GameState.selectedMode);
	GameState.difficulty=20;
}else if(mode==2){
	GameState.selectedMode=GameState.saveData.readInt(252);
	if(GameState.selectedMode==-1){
		GameState.selectedMode=0;
	}
	GameState.selectedMode+=8;
	GameState.saveData.saveInt(252,GameState.selectedMode);
	GameState.difficulty=20;
}else if(mode>=3){
	GameState.selectedMode=GameState.saveData.readInt(252);
	if(GameState.selectedMode==-1){
		GameState.selectedMode=0;
	}
	GameState.selectedMode+=12;
	GameState.saveData.saveInt(252,GameState.selectedMode);
	GameState.difficulty=20;
}

}

    // ============================================================
    // 主界面触摸: 按坐标判断点中的按钮.
    // pendingAction==3 时只处理 (445,615,700,695) 一个按钮.
    // ------------------------------------------------------------
    private void handleStartTouch(float x, float y) {
        // A set missionFlags[3] stops the release reset of all missionFlags in onTouchEvent;
        // clearing it here lets the next release clear the rest.
        GameState.missionFlags[3] = false;

        // With pendingAction 3 only one box at the bottom responds, and only in scene 20. It moves
        // FightManager to scene 21 and opens the weapon page on the first lower-row entry
        // (animTimer 5).
        if (GameState.pendingAction == 3) {
            if (FightManager.sceneIndex != 19 && x > 445.0f && x <= 700.0f && y > 615.0f && y < 695.0f) {
                MusicPlayer.playSound(7);
                if (GameState.pendingAction == 3 && FightManager.sceneIndex == 20) {
                    GameState.stepFlag = false;
                    FightManager.sceneIndex = 21;
                    FightManager.resetHealth = 0;
                    GameProgress.animTimer  = 5;
                    GameProgress.bottomSelected = 0;
                    GameProgress.tickCounter = -1;
                    weaponReturnState = GameState.difficulty; // 返回状态
                    GameState.difficulty = 4; // 武器页
                }
            }
        } else {

            // Help box; derived stats are recalculated before screen 6 opens.
            if (x > 40.0f && x < 270.0f && y > 630.0f && y < 720.0f) {
                MusicPlayer.playSound(7);
                GameProgress.recalcDerivedStats();
                helpReturnState = GameState.difficulty;
                GameState.difficulty = 6;
            }

            // 左上角返回按钮: (40,10,140,90)
            if (x > 40.0f && x < 140.0f && y > 10.0f && y < 90.0f) {
                MusicPlayer.playSound(13);
                // Goes back to startReturnState, which onTouchEvent writes when it opens this screen.
                GameState.difficulty = startReturnState; // 返回到上个状态
            }

            // 顶部按钮: (600,10,670,80)
            if (x > 600.0f && x < 670.0f && y > 10.0f && y < 80.0f) {
                // Stamina box; buyStamina decides between a toast and the purchase dialog.
                MusicPlayer.playSound(7);
                // 时间节流 1s
                if (System.currentTimeMillis() - lastClickTime > 1000L) {
                    lastClickTime = System.currentTimeMillis();
                    buyStamina();
                }
            }

            // ranklist 按钮: (280,630,510,720)
            if (x > 280.0f && x < 510.0f && y > 630.0f && y < 720.0f) {
                // Rank box: the return screen is saved first, the gift prompt shows only on the
                // first visit of this view, and the event is forwarded every time.
                MusicPlayer.playSound(7);
                rankReturnState = GameState.difficulty; // 返回状态
                GameState.difficulty = 12;
                if (!rankSent) {
                    DialogManager.showGiftPromptDialog(0);
                    rankSent = true;
                }
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "ranklist", "0");
            }

            // 底部按钮: (760,630,990,720)
            if (x > 760.0f && x < 990.0f && y > 630.0f && y < 720.0f) {
                // Lucky box: updateStreak grants the daily bonus before screen 20 opens.
                MusicPlayer.playSound(7);
                updateStreak();
                luckyReturnState = GameState.difficulty;
                GameState.difficulty = 20;
            }

            // 武器: (520,630,750,720)
            if (x > 520.0f && x < 750.0f && y > 630.0f && y < 720.0f) {
                // Weapon box opens the lower row. List index 5 to 8 shows the first window with
                // column index - 5, while 9, 10 and 11 scroll the window (animStep 1 to 3) and put
                // the weapon in the last column. Example: index 10 gives animStep 2 and column 3,
                // and animStep + column + 5 gives back 10.
                MusicPlayer.playSound(7);
                FightManager.setWeaponMode(1);

                // colorBuffer[2] 展示当前选中武器
                if (GameState.colorBuffer[2] != -1) {
                    GameProgress.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
                    if (GameProgress.animTimer < 9) {
                        GameProgress.animStep = 0;
                        GameProgress.bottomSelected = WeaponData.indexOfSlot(GameState.colorBuffer[2]) - 5;
                    } else if (GameProgress.animTimer == 9) {
                        GameProgress.animStep = 1;
                        GameProgress.bottomSelected = 3;
                    } else if (GameProgress.animTimer == 10) {
                        GameProgress.animStep = 2;
                        GameProgress.bottomSelected = 3;
                    } else if (GameProgress.animTimer == 11) {
                        GameProgress.animStep = 3;
                        GameProgress.bottomSelected = 3;
                    }
                    GameProgress.tickCounter = -1;
                }

                weaponReturnState = GameState.difficulty;
                GameState.difficulty = 4; // 武器页
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "weapon", "0");
                // Offers the weapon gift once per view while it has not been bought.
                if (!giftPurchased && !surfaceReady) {
                    DialogManager.showWeaponGiftDialog(0);
                    surfaceReady = true;
                }
            }

            // 开始 (990,630,1240,720)
            if (x > 990.0f && x < 1240.0f && y > 630.0f && y < 720.0f) {
                MusicPlayer.playSound(7);
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "start", "0");
                // Slot 171 of the save data is used as a stage index. Anything outside 0..29 falls
                // back to stage 0, so a damaged value opens the first stage instead of indexing
                // past the table.
                GameProgress.nextLevel = GameState.saveData.readInt(171);
                // 合法性检查
                if (GameProgress.nextLevel > 29 || GameProgress.nextLevel < 0) {
                    GameProgress.nextLevel = 0;
                }
                // Indexes up to 29 reach this lookup, so defaultAchievements must hold at least 30
                // entries. A locked stage keeps the menu open and only shows the toast.
                if (GameState.defaultAchievements[GameProgress.nextLevel]) {
                    GameState.slotAK = GameProgress.nextLevel;
                    shopReturnState = GameState.difficulty;
                    GameState.difficulty = 7;
                } else {
                    Toast.makeText(context, "\u8bf7\u9009\u62e9\u5df2\u89e3\u9501\u7684\u5173\u5361", 0).show();
                }
            }

            // 购买宝石按钮: (1180,20,1250,90)
            if (x > 1180.0f && x < 1250.0f && y > 20.0f && y < 90.0f) {
                // Jewel box: the dialog is throttled to once per second, and the event is
                // forwarded on every tap.
                MusicPlayer.playSound(7);
                if (System.currentTimeMillis() - lastClickTime > 1000L) {
                    lastClickTime = System.currentTimeMillis();
                    if (GameState.world != null) {
                        FightManager.showPayDialog();
                    }
                }
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "buyjewel", "0");
            }

            // ---- 关卡选择 (slotAJ=0, y=315..445) ----
            if (GameState.slotAJ == 0 && y > 315.0f && y < 445.0f) {
                // Stage grid. Chapter slotAJ shows five stages in columns x 140-290, 350-500,
                // 560-720, 770-930 and 980-1140, and column c selects stage slotAJ * 5 + c.
                // Example: chapter 3, third column gives stage 17. An unlocked stage marks its
                // replay flag and opens screen 7 with this screen as shopReturnState, except stage
                // 0, which has no unlock check and sets no flag.
                if (x > 140.0f && x < 290.0f) {
                    GameState.slotAK = 0;
                    shopReturnState = GameState.difficulty;
                    GameState.difficulty = 7;
                }
                if (x > 350.0f && x < 500.0f) {
                    // slotAK is written even when the stage is locked; only replayFlags and
                    // the screen change depend on the unlock flag.
                    GameState.slotAK = 1;
                    if (GameState.defaultAchievements[1]) {
                        GameState.replayFlags[1] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[1] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.slotAK = 2;
                    if (GameState.defaultAchievements[2]) {
                        GameState.replayFlags[2] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[2] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.slotAK = 3;
                    if (GameState.defaultAchievements[3]) {
                        GameState.replayFlags[3] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[3] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.slotAK = 4;
                    if (GameState.defaultAchievements[4]) {
                        GameState.replayFlags[4] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[4] = false;
                    }
                }
            }

            // ---- 关卡选择 (slotAJ=1, y=315..445) ----
            if (GameState.slotAJ == 1 && y > 315.0f && y < 445.0f) {
                // Chapter 1, stages 5 to 9; here and in later chapters every column checks
                // defaultAchievements.
                if (x > 140.0f && x < 290.0f) {
                    GameState.slotAK = 5;
                    if (GameState.defaultAchievements[5]) {
                        GameState.replayFlags[5] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[5] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.slotAK = 6;
                    if (GameState.defaultAchievements[6]) {
                        GameState.replayFlags[6] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[6] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.slotAK = 7;
                    if (GameState.defaultAchievements[7]) {
                        GameState.replayFlags[7] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[7] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.slotAK = 8;
                    if (GameState.defaultAchievements[8]) {
                        GameState.replayFlags[8] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[8] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.slotAK = 9;
                    if (GameState.defaultAchievements[9]) {
                        GameState.replayFlags[9] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[9] = false;
                    }
                }
            }

            // ---- 关卡选择 (slotAJ=2, y=315..445) ----
            if (GameState.slotAJ == 2 && y > 315.0f && y < 445.0f) {
                // Chapter 2, stages 10 to 14.
                if (x > 140.0f && x < 290.0f) {
                    GameState.slotAK = 10;
                    if (GameState.defaultAchievements[10]) {
                        GameState.replayFlags[10] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[10] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.slotAK = 11;
                    if (GameState.defaultAchievements[11]) {
                        GameState.replayFlags[11] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[11] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.slotAK = 12;
                    if (GameState.defaultAchievements[12]) {
                        GameState.replayFlags[12] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[12] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.slotAK = 13;
                    if (GameState.defaultAchievements[13]) {
                        GameState.replayFlags[13] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[13] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.slotAK = 14;
                    if (GameState.defaultAchievements[14]) {
                        GameState.replayFlags[14] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[14] = false;
                    }
                }
            }

            // ---- 关卡选择 (slotAJ=3, y=315..445) ----
            if (GameState.slotAJ == 3 && y > 315.0f && y < 445.0f) {
                // Chapter 3, stages 15 to 19.
                if (x > 140.0f && x < 290.0f) {
                    GameState.slotAK = 15;
                    if (GameState.defaultAchievements[15]) {
                        GameState.replayFlags[15] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[15] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.slotAK = 16;
                    if (GameState.defaultAchievements[16]) {
                        GameState.replayFlags[16] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[16] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.slotAK = 17;
                    if (GameState.defaultAchievements[17]) {
                        GameState.replayFlags[17] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[17] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.slotAK = 18;
                    if (GameState.defaultAchievements[18]) {
                        GameState.replayFlags[18] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[18] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.slotAK = 19;
                    if (GameState.defaultAchievements[19]) {
                        GameState.replayFlags[19] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[19] = false;
                    }
                }
            }

            // ---- 关卡选择 (slotAJ=4, y=315..445) ----
            if (GameState.slotAJ == 4 && y > 315.0f && y < 445.0f) {
                // Chapter 4, stages 20 to 24.
                if (x > 140.0f && x < 290.0f) {
                    GameState.slotAK = 20;
                    if (GameState.defaultAchievements[20]) {
                        GameState.replayFlags[20] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[20] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.slotAK = 21;
                    if (GameState.defaultAchievements[21]) {
                        GameState.replayFlags[21] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[21] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.slotAK = 22;
                    if (GameState.defaultAchievements[22]) {
                        GameState.replayFlags[22] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[22] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.slotAK = 23;
                    if (GameState.defaultAchievements[23]) {
                        GameState.replayFlags[23] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[23] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.slotAK = 24;
                    if (GameState.defaultAchievements[24]) {
                        GameState.replayFlags[24] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[24] = false;
                    }
                }
            }

            // ---- 关卡选择 (slotAJ=5, y=315..445) ----
            if (GameState.slotAJ == 5 && y > 315.0f && y < 445.0f) {
                // Chapter 5, stages 25 to 29.
                if (x > 140.0f && x < 290.0f) {
                    GameState.slotAK = 25;
                    if (GameState.defaultAchievements[25]) {
                        GameState.replayFlags[25] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[25] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.slotAK = 26;
                    if (GameState.defaultAchievements[26]) {
                        GameState.replayFlags[26] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[26] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.slotAK = 27;
                    if (GameState.defaultAchievements[27]) {
                        GameState.replayFlags[27] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[27] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.slotAK = 28;
                    if (GameState.defaultAchievements[28]) {
                        GameState.replayFlags[28] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[28] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.slotAK = 29;
                    if (GameState.defaultAchievements[29]) {
                        GameState.replayFlags[29] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[29] = false;
                    }
                }
            }

            // 切换左箭头: (370,130,480,210)
            if (x > 370.0f && x < 480.0f && y > 130.0f && y < 210.0f) {
                // Left arrow: chapter down, not below 0.
                GameState.slotAJ--;
                if (GameState.slotAJ <= 0) GameState.slotAJ = 0;
            }
            // 切换右箭头: (810,130,900,210)
            if (x > 810.0f && x < 900.0f && y > 130.0f && y < 210.0f) {
                // Right arrow: chapter up, not above 5, the last of six chapters of five stages
                // that match the 30 rows of levelTable.
                GameState.slotAJ++;
                if (GameState.slotAJ > 5) GameState.slotAJ = 5;
            }
        }
    }

    /**
     * 世界对象存在时调用其结束处理
     */
    public static void resetBattle() {
        // Same pay dialog as the jewel boxes, without the one-second throttle.
        if (GameState.world != null) {
            FightManager.showPayDialog();
        }
    }

    /**
     * 战斗结束后的结算：保存数据并更新本关记录
     */
    public static void settleBattle() {
        // Remembers the battle screen; handleRankTouch checks stateFlag 8 to send its back box to
        // the lucky draw.
        GameState.stateFlag = GameState.difficulty;
        // Keys 133 and 262 hold the ammo count and the last stage.
        GameState.saveData.saveInt(133, GameProgress.ammo);
        GameState.saveData.saveInt(262, GameProgress.lastStage);

        // Level from the two battle counters, ten per unit of each. Example: count 12 and peak 5
        // give 170.
        GameState.handlerC.setLevel(GameState.handlerC.getCount() * 10 + GameState.handlerC.getPeak() * 10);

        // 刷新本关的最高记录
        if (GameProgress.achieved[GameState.slotAK]) {
            // Records are kept only for an achieved stage, and >= lets a tie rewrite the same
            // value. Keys 192 + stage and 222 + stage span 192 to 251 for stages 0 to 29, so
            // slotAK must stay in that range to keep clear of key 252.
            if (GameState.handlerC.getCount() >= GameProgress.slotStats[GameState.slotAK][0]) {
                GameProgress.slotStats[GameState.slotAK][0] = GameState.handlerC.getCount();
                GameState.saveData.saveInt(192 + GameState.slotAK, GameProgress.slotStats[GameState.slotAK][0]);
            }
            if (GameState.handlerC.getPeak() >= GameProgress.slotStats[GameState.slotAK][1]) {
                GameProgress.slotStats[GameState.slotAK][1] = GameState.handlerC.getPeak();
                GameState.saveData.saveInt(222 + GameState.slotAK, GameProgress.slotStats[GameState.slotAK][1]);
            }
        }

        // Switches to pendingAction 3 and saves it under key 131, the same key handleResultTouch
        // writes.
        if (FightManager.sceneIndex == 18) {
            // Also resets the health counter when switching.
            GameState.pendingAction = 3;
            FightManager.resetHealth = 0;
            GameState.saveData.saveInt(131, GameState.pendingAction);
        }

        // Result screen 14 follows in every case.
        GameState.difficulty = 14;

        SdkBridge.getInstance();
        SdkBridge.forwardToSdk("fail", "start", "0");
    }

    /**
     * Touches on screen 7, the page opened after a stage is chosen. pendingAction 0 and 3 give a
     * reduced page with one start box; other values give the full page with close, start,
     * recommended-weapon, full-upgrade and gift boxes.
     */
    private void handleResultTouch(float x, float y) {
        // pendingAction 0: the start box begins a battle and moves pendingAction to 2, saved under
        // key 131.
        if (GameState.pendingAction == 0) {
            if (x > 825.0f && x < 1060.0f && y > 200.0f && y < 300.0f) {
                stage++;

                GameState.playCount++;
                GameState.sessionPlayCount++;
                GameState.pendingAction = 2;

                GameState.saveData.saveInt(131, GameState.pendingAction);

                // Even stages use one battle track and odd stages the other; the same rule appears
                // below.
                if (GameState.slotAK % 2 == 0) {
                    MusicPlayer.playMusic("zhandoubeijing.ogg");
                } else {
                    MusicPlayer.playMusic("zhandoubeijing1.ogg");
                }
                // Clears battleRunning before showResultDialog moves to loading screen 31.
                battleRunning = false;
                showResultDialog();

            }
        } else if (GameState.pendingAction == 3) {
            // In state 3 the start region responds only when FightManager.sceneIndex is 23.
            if (FightManager.sceneIndex == 23 && x > 825.0f && x < 1060.0f && y > 200.0f && y < 300.0f) {
                MusicPlayer.playSound(1);
                // Moves pendingAction to 4 and fixes the stage at 1; unlike the step from 0, the
                // new value is not saved here.
                GameState.pendingAction = 4;
                GameState.slotAK = 1;

                MusicPlayer.playMusic("zhandoubeijing1.ogg");
                showResultDialog();


            }
        } else {
            // 右上角关闭按钮
            if (x > 1200.0f && x < 1280.0f && y > 0.0f && y < 100.0f) {
                // Close box: returns to the screen that opened this one and clears the 30 replay
                // flags set by the stage grid.
                MusicPlayer.playSound(13);
                GameState.difficulty = shopReturnState;
                for (int index = 0; index < 30; index++) {
                    GameState.replayFlags[index] = false;
                }
            }
            // 开始按钮
            if (x > 825.0f && x < 1060.0f && y > 200.0f && y < 300.0f) {
                MusicPlayer.playSound(1);

                SdkBridge.getInstance();
                SdkBridge.forwardToSdk("main", "start", "0");

                // A start needs pending or at least 2 stamina; no points are subtracted here.
                if (pending || hintCounter >= 2) {

                    // Round score and bonus are reset before the possible detour to screen 18, so
                    // its continue box also starts from zero.
                    GameState.roundScore = 0;
                    GameState.roundBonus = 0;
                    // A weapon too weak for the level first shows the warning (screen 18), whose
                    // continue box starts the battle.
                    if (weaponTooWeak()) {
                        GameState.difficulty = 18;
                        return;
                    }


                    if (GameState.slotAK % 2 == 0) {
                        MusicPlayer.playMusic("zhandoubeijing.ogg");
                    } else {
                        MusicPlayer.playMusic("zhandoubeijing1.ogg");
                    }


                    showResultDialog();
                } else {
                    // Short of stamina: the purchase dialog opens instead of a start.
                    buyStaminaDialog = new AddJewelDialog(context, "您的体力值不足，是否点击购买", "500金币=10体力", buyStaminaClickListener, buyCancelClickListener);
                    buyStaminaDialog.show();
                    buyStaminaDialog.setCancelable(false);

                }
            }
            // 推荐武器按钮
            if (!GameState.hasLevelWeapon && x > 150.0f && x < 340.0f && y > 600.0f && y < 670.0f) {
                // Recommended-weapon box, active only while GameState.hasLevelWeapon is false.
                // levelTable column 1 gives the weapon id for slotAK, and indexOfSlot its list
                // index.
                MusicPlayer.playSound(7);

                SdkBridge.getInstance();
                SdkBridge.forwardToSdk("tuijian", "goon", "0");
                int weaponId = levelTable[GameState.slotAK][1];
                int slot = WeaponData.indexOfSlot(weaponId);
                // A locked weapon brings the gift dialog; one already in either equipped slot
                // brings a toast.
                if (!GameState.defaultUnlocks[slot]) {
                    DialogManager.showWeaponGiftDialog(2);
                } else if (GameState.colorBuffer[0] == weaponId || GameState.colorBuffer[2] == weaponId) {
                    Toast.makeText(context, "已经装备该枪", 0).show();
                } else if (slot >= 5) {
                    for (int index = 5; index < 14; index++) {
                        GameState.keyReleasedArray[index + 1] = false;
                    }
                    GameState.colorBuffer[2] = weaponId;
                    GameState.keyReleasedArray[slot + 1] = true;
                    GameState.saveData.saveInt(123, GameState.colorBuffer[2]);
                } else {
                    for (int index = 0; index < 5; index++) {
                        GameState.keyReleasedArray[index + 1] = false;
                    }
                    GameState.colorBuffer[0] = weaponId;
                    GameState.keyReleasedArray[slot + 1] = true;
                    GameState.saveData.saveInt(121, GameState.colorBuffer[0]);
                }
            }
            // 一键强满按钮
            if (!GameState.weaponFullyUpgraded && x > 560.0f && x < 750.0f && y > 600.0f && y < 670.0f) {
                // Full-upgrade box for the weapon in colorBuffer[2], active while
                // weaponFullyUpgraded is false.
                int weaponId = GameState.colorBuffer[2];
                int level = WeaponData.attachmentSlots[weaponId][0];
                // A zero price type (column 7) at the next level means the weapon is already at
                // its top level.
                if ((int) WeaponData.levelStats[level + 1][weaponId][7] == 0) {
                    Toast.makeText(context, "该枪已经是最高等级", 0).show();
                } else {
                    GameState.upgradeCost = 0;
                    int totalCost = 0;
                    // Column 8 holds each level's price, and level 0's is the purchase price. The
                    // first loop sums prices up to the first level with price type 0 (at most
                    // levels 0 to 6); the second sums those already paid. Example: prices 100,
                    // 200, 300, 400 for levels 0 to 3 with nonzero types, type 0 at level 4, and
                    // current level 1 give 1000 - 300 = 700.
                    for (int lvl = 0; lvl < 7 && WeaponData.levelStats[lvl][weaponId][7] != 0.0f; lvl++) {
                        totalCost = (int) WeaponData.levelStats[lvl][weaponId][8] + totalCost;
                    }
                    int spentCost = 0;
                    for (int lvl = 0; lvl < level + 1; lvl++) {
                        spentCost += (int) WeaponData.levelStats[lvl][weaponId][8];
                    }
                    GameState.upgradeCost = totalCost - spentCost;
                    // The offer shows only when a world exists and is not paused, and it pauses
                    // that world, so a second tap cannot stack another dialog. With no world the
                    // cost is computed but nothing shows.
                    if (GameState.world != null && !GameState.world.pauseGame) {
                        GameState.world.pauseGame = true;
                        buyStaminaDialog = new AddJewelDialog(context, "", "强满" + WeaponData.weaponNames[weaponId] + "需要" + GameState.upgradeCost + "金币", buyJewelListener, buyCancelClickListener);
                        buyStaminaDialog.show();
                        buyStaminaDialog.setCancelable(false);
                    }
                }
            }
            // Gift box.
            if (x > 935.0f && x < 1120.0f && y > 600.0f && y < 670.0f) {
                DialogManager.showGiftPromptDialog(0);
            }
        }
    }

	/**
	 * Touches on the weapon page. The upper row shows list indexes 0 to 4 in four columns,
	 * scrolled by animFrame (0 or 1); the lower row shows 5 to 11, scrolled by animStep (0 to 3).
	 * GameProgress.animTimer is the selected list index, tickCounter the selected upper column and
	 * bottomSelected the selected lower column, with -1 for the row not in use. The pendingAction
	 * 3 steps are handled first and return before the normal page.
	 */
	private void handleWeaponTouch(float touchX, float touchY) {
		// pendingAction 为 3 时：解锁 5 号武器
		if (GameState.pendingAction == 3) {
			// pendingAction 3 before scene 22: any touch forces scene 21 and returns. The buy box
			// hands over the entry at index 5 for 5 of lastScoreI, without a save, and moves to
			// scene 22.
			if (FightManager.sceneIndex != 22) {
				FightManager.sceneIndex = 21;
				if (touchX > 1050 && touchX < 1050 + 190 && touchY > 350 && touchY < 350 + 80) {
					MusicPlayer.playSound(7);
					if (!GameState.defaultUnlocks[5]) {
						// An empty list entry at animTimer stops this step with a toast.
						if (WeaponData.slotAt(GameProgress.animTimer) == -1) {
							Toast.makeText(context, "此枪不在库中", 0).show();
							return;
						}
						GameState.defaultUnlocks[5] = true;
						GameState.lastScoreI -= 5;
						FightManager.sceneIndex = 22;
						return;
					}
					FightManager.sceneIndex = 22;
				}
				return;
			}
		}

		// pendingAction 为 3 时：装备并强化 5 号武器
		if (GameState.pendingAction == 3 && FightManager.sceneIndex == 22 && GameState.defaultUnlocks[5]) {
			// Scene 22: the equip box works once, setting lower weapon id 3 and mark 6 (list index
			// 5).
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
				// The upgrade box works only after that equip and with the selected entry
				// unlocked. It moves to scene 23, upgrades, waits 300 ms on this thread and opens
				// screen 7; the unlock of list index 1 is then cleared and saved under key 50 (49
				// + 1). Every other touch in scene 22 returns without reaching the normal page.
				if (guideEquipped && GameState.defaultUnlocks[GameProgress.animTimer]) {
					FightManager.sceneIndex = 23;
					strengthenWeapon();
					try {
						Thread.sleep(300L);
						GameProgress.animStep = 1;
						GameProgress.animating = false;
						shopReturnState = GameState.difficulty;
						GameState.difficulty = 7;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					GameState.defaultUnlocks[1] = false;
					GameState.saveData.saveBoolean(50, GameState.defaultUnlocks[1]);
					return;
				}
				return;
			}
			return;
		}

		// 选择要用的武器
		for (int i = 0; i < 4; i++) {
			// Column i spans x 170 + 255i to 245 units further, inclusive. Example: i 2 covers 680
			// to 925. A tap in the upper band selects list index animFrame + i and clears the
			// lower selection.
			if (touchX >= (float) (170 + i * 255) && touchX <= (float) (170 + i * 255 + 245) 
					&& touchY >= 460.0f && touchY <= 575.0f) {
				GameProgress.tickCounter = i;
				if (GameProgress.tickCounter == i) {
					GameProgress.bottomSelected = -1;
				}
				GameProgress.hostKills = GameProgress.animFrame + i;
				GameProgress.animTimer = GameProgress.animFrame + i;
			}

			// A tap in the lower band selects list index animStep + i + 5 and clears the upper
			// selection. Example: animStep 1, column 2 gives 8.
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
			// Upper-left arrow. Coming from the lower row, the selection first jumps to the upper
			// row's last column (animFrame + 4, column 4), so the step below lands on column 3.
			// Otherwise it moves one column left, and at column 0 the window scrolls back instead,
			// not below 0. Example: animFrame 1, column 0, index 1 becomes index 0 with animFrame
			// 0.
			if (GameProgress.animTimer >= 5) {
				GameProgress.animTimer = GameProgress.animFrame + 4;
				GameProgress.bottomSelected = -1;
				GameProgress.tickCounter = 4;
			}
			GameProgress.animTimer--;
			if (GameProgress.animTimer < 0) {
				GameProgress.animTimer = 0;
			}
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
			// Upper-right arrow, the mirror case. From the lower row it lands on column 0 of the
			// window; otherwise it moves right, capped at index 4, and at column 3 the window
			// scrolls forward, capped at 1. Example: animFrame 0, column 3 (index 3) becomes index
			// 4 with animFrame 1 and column 3.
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
			// Lower-left arrow: from the upper row it lands on the window's last column; otherwise
			// it moves left, not below index 5, and scrolls animStep back when at column 0.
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
			// Lower-right arrow: from the upper row it lands on column 0 of the window; otherwise
			// it moves right up to index 11 and scrolls animStep forward, up to 3, when at column
			// 3, so 3 + 3 + 5 reaches 11.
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
			// Back: returns to the opener's screen and stops the upgrade animation flag.
			GameState.difficulty = weaponReturnState;
			GameProgress.animating = false;
		}

		// 点击礼包
		if (touchX > 900.0f && touchX < 1040.0f && touchY > 0.0f && touchY < 0.0f + 130.0f) {
			// Gift box: offered until bought, then only a toast.
			if (!giftPurchased) {
				equipManager.showWeaponGiftDialog(0);
			} else {
				Toast.makeText(context, "您已经购买过武器大礼包", 0).show();
			}
		}

		// 点击宝石加号
		if (touchX > 1180.0f && touchX < 1250.0f && touchY > 20.0f && touchY < 90.0f) {
			MusicPlayer.playSound(7);

			// Jewel box: dialog throttled to once per second, event forwarded on every tap.
			if (System.currentTimeMillis() - lastClickTime > 1000L) {
				lastClickTime = System.currentTimeMillis();
				if (GameState.world != null) {
					FightManager.showPayDialog();
				}
			}

			SdkBridge.getInstance();
			SdkBridge.forwardToSdk("main", "buyjewel", "0");
		}

		// 选择的武器槽位
		int currentSlot = WeaponData.slotAt(GameProgress.animTimer);

		// ---------------- 强化购买开始 ----------------
		if (currentSlot != -1) {
			// currentSlot is -1 for an empty list entry, which skips all buying, upgrading, ammo
			// and equip handling below. maxLevel is the last level before the first one with price
			// type 0, or the last row if none has type 0. Example: nonzero types for levels 1 to 4
			// and 0 at level 5 give 4.
			int maxLevel = 0;

			// Find max upgrade level
			for (int i = 1; i < WeaponData.levelStats.length; i++) {
				if (WeaponData.levelStats[i][currentSlot][7] == 0.0f) {
					maxLevel = i - 1;
					break;
				}
				maxLevel = i;
			}

			// 购买/强化按钮
			if (touchX > 1050.0f && touchX < 1050.0f + 190.0f && touchY > 350.0f && touchY < 350.0f + 80.0f) {
				// Buy box on a locked entry: list indexes 4 and 11 start the lucky draw instead of
				// a sale.
				if (!GameState.defaultUnlocks[GameProgress.animTimer]) {
					MusicPlayer.playSound(7);
					if (GameProgress.animTimer == 4 || GameProgress.animTimer == 11) {
						SdkBridge.getInstance();
						SdkBridge.forwardToSdk("main", "lucky", "0");
						GameRenderer.particles.startGame();
					} else {
						int slot = WeaponData.slotAt(GameProgress.animTimer);

						if (slot != -1) {
							// 价格类型：1 用 lastScoreJ 支付，2 用 lastScoreI 支付
							int equipmentLevel = (int) WeaponData.levelStats[WeaponData.attachmentSlots[slot][0]][slot][7];
							// Price type 1 charges lastScoreJ (key 48) and type 2 charges
							// lastScoreI (key 49). The type is read at the weapon's current level,
							// while the price is level 0's column 8. A successful buy saves the
							// unlock under key 49 + list index.
							if (equipmentLevel == 1) {
								if (GameState.lastScoreJ >= (int) WeaponData.levelStats[0][slot][8]) {
									GameState.lastScoreJ -= (int) WeaponData.levelStats[0][slot][8];
									GameState.saveData.saveInt(48, GameState.lastScoreJ);
									GameState.defaultUnlocks[GameProgress.animTimer] = true;
									GameState.saveData.saveBoolean(49 + GameProgress.animTimer, GameState.defaultUnlocks[GameProgress.animTimer]);
								} else if (GameState.world != null) {
									FightManager.showPayDialog();
								}
							} else if (equipmentLevel == 2) {
								if (GameState.lastScoreI >= (int) WeaponData.levelStats[0][slot][8]) {
									GameState.lastScoreI -= (int) WeaponData.levelStats[0][slot][8];
									GameState.saveData.saveInt(49, GameState.lastScoreI);
									GameState.defaultUnlocks[GameProgress.animTimer] = true;
									GameState.saveData.saveBoolean(49 + GameProgress.animTimer, GameState.defaultUnlocks[GameProgress.animTimer]);
								} else if (!GameState.flagBM) {
									GameState.flagBM = true;
									JewelActionDialog buyDialog = new JewelActionDialog(context, (int) WeaponData.levelStats[0][slot][8]);
									buyDialog.show();
									buyDialog.setMode(1);
									buyDialog.setCancelable(false);
								}
							}
						}
					}
				} else if (WeaponData.attachmentSlots[currentSlot][0] < maxLevel) {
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
					// Ammo box, for owned entries only. One pack costs attachmentSlots[slot][2] of
					// lastScoreJ and adds levelStats[level][slot][9] rounds to
					// attachmentSlots[slot][1], saved under key 12 + slot.
					SdkBridge.getInstance();
					SdkBridge.forwardToSdk("weapon", "buybullet", "0");
					MusicPlayer.playSound(7);
					if (!hasUnlimitedAmmo) {
						if (GameState.lastScoreJ >= WeaponData.attachmentSlots[currentSlot][2]) {
							// A count already at 999 or more is set to 999 and no pack is sold.
							if (WeaponData.attachmentSlots[currentSlot][1] < 999) {
								int level = WeaponData.attachmentSlots[currentSlot][0];
								GameState.lastScoreJ -= WeaponData.attachmentSlots[currentSlot][2];
								WeaponData.attachmentSlots[currentSlot][1] = (int) (WeaponData.attachmentSlots[currentSlot][1] + WeaponData.levelStats[level][currentSlot][9]);
								GameState.saveData.saveInt(48, GameState.lastScoreJ);
								GameState.saveData.saveInt(12 + currentSlot, WeaponData.attachmentSlots[currentSlot][1]);
							} else {
								WeaponData.attachmentSlots[currentSlot][1] = 999;
								GameState.saveData.saveInt(12 + currentSlot, WeaponData.attachmentSlots[currentSlot][1]);
								Toast.makeText(context, "已经达到子弹最大上限", 0).show();
							}
						} else if (System.currentTimeMillis() - lastClickTime > 1000L) {
							lastClickTime = System.currentTimeMillis();
							if (GameState.world != null) {
								FightManager.showPayDialog();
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

					// Equip box. Tapping the weapon already equipped in its row only shows a
					// toast, so an equipped weapon cannot be taken off here.
					if (GameState.keyReleasedArray[1 + GameProgress.animTimer]) {
						if (GameProgress.animTimer < 5) {
							Toast.makeText(context, "您再卸载就没近程武器了~", 0).show();
						} else {
							Toast.makeText(context, "您再卸载就没远程武器了~", 0).show();
						}
					} else if (GameProgress.animTimer < 5) {
						// Upper row: clears marks 1 to 5, marks this entry and saves the slot
						// under key 121.
						for (int i = 0; i < 5; i++) {
							GameState.keyReleasedArray[i + 1] = false;
						}

						GameState.colorBuffer[0] = currentSlot;
						GameState.keyReleasedArray[1 + GameProgress.animTimer] = true;
						GameState.saveData.saveInt(121, GameState.colorBuffer[0]);
					} else {
						// Lower row: clears marks 6 to 14, marks this entry and saves the slot
						// under key 123.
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

    /**
     * Stamina button handler. With pending set only a toast shows; below 30 points the purchase
     * dialog opens, and at 30 a toast shows instead. The event is forwarded first in every case.
     */
    private void buyStamina()
    {
        SdkBridge.getInstance();
        SdkBridge.forwardToSdk("main", "buytili", "0");
        if(pending)
        {
                Toast.makeText(context, "\u60A8\u5DF2\u7ECF\u8D2D\u4E70\u8FC7\u65E0\u9650\u4F53\u529B\uFF0C\u65E0\u987B\u8D2D\u4E70\u4F53\u529B\uFF01", 0).show();
            } else
        	{

                if(hintCounter < 30){
                	buyStaminaDialog = new com.jallatro.loading.AddJewelDialog(context, "\u60A8\u7684\u4F53\u529B\u503C\u4E0D\u8DB3\uFF0C\u662F\u5426\u70B9\u51FB\u8D2D\u4E70", "500\u91D1\u5E01=10\u4F53\u529B", buyStaminaClickListener, buyCancelClickListener);
                	buyStaminaDialog.show();
                	buyStaminaDialog.setCancelable(false);
                }else 
                	if (hintCounter >= 30){
                	Toast.makeText(context, "\u4F60\u5F53\u524D\u7684\u4F53\u529B\u662F\u6EE1\u7684", 0).show();
                }
        }
        
    }

    /**
     * Upgrades the entry at list index animTimer by one level, paying the next level's column 8
     * price in the currency set by its column 7: 0 means top level, 1 lastScoreJ, 2 lastScoreI. It
     * is static, uses the static context for toasts, and is called from handleWeaponTouch only for
     * an owned entry.
     */
    private static void strengthenWeapon()
    {
        int weaponId = com.game.falling.WeaponData.slotAt(com.jallatro.game.hud.GameProgress.animTimer);
        if(weaponId == -1)
        {
            return;
        }
        // Next level number, used only to name the forwarded event; a level past the table is sent
        // unchanged. Example: weapon 3 at level 2 sends the names weapon3 and qianghua3.
        int slotIndex = com.game.falling.WeaponData.attachmentSlots[weaponId][0] > com.game.falling.WeaponData.levelStats.length - 1 ? com.game.falling.WeaponData.attachmentSlots[weaponId][0] : com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1;
        SdkBridge.getInstance();
        SdkBridge.forwardToSdk((new StringBuilder()).append("weapon").append(weaponId).toString(), (new StringBuilder()).append("qianghua").append(slotIndex).toString(), "0");
        // Nothing is charged for a locked entry; only the event above goes out.
        if(com.jallatro.tools.GameState.defaultUnlocks[com.jallatro.game.hud.GameProgress.animTimer])
        {
            int strengthenType = (int)com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][7];
            if(strengthenType == 0)
            {
                Toast.makeText(context, "\u5DF2\u7ECF\u5F3A\u5316\u5230\u6700\u9AD8\u7B49\u7EA7", 0).show();
            	com.jallatro.audio.MusicPlayer.playSound(7);
            }
            if(strengthenType == 1)
            {
                // lastScoreJ path. Example: 1000 and a next-level price of 300 leave 700 and raise
                // the level by one.
                if(com.jallatro.tools.GameState.lastScoreJ >= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8])
                {
                	com.jallatro.tools.GameState.lastScoreJ -= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8];
                    com.game.falling.WeaponData.attachmentSlots[weaponId][0]++;
                    com.jallatro.game.hud.GameProgress.animating = true;
                    com.jallatro.audio.MusicPlayer.playSound(6);
                    Toast.makeText(context, "\u5F3A\u5316\u6210\u529F", 0).show();
                    // lastScoreJ and the new level are saved only when pendingAction is 4 or more,
                    // so during the pendingAction 3 steps this upgrade lives in memory only.
                    if(com.jallatro.tools.GameState.pendingAction >= 4)
                    {
                    	com.jallatro.tools.GameState.saveData.saveInt(48, com.jallatro.tools.GameState.lastScoreJ);
                    	com.jallatro.tools.GameState.saveData.saveInt(weaponId, com.game.falling.WeaponData.attachmentSlots[weaponId][0]);
                    }
                } else
                {
                	com.jallatro.audio.MusicPlayer.playSound(7);
                    if(com.jallatro.tools.GameState.world != null)
                    {
                    	com.game.falling.FightManager.showPayDialog();
                    }
                }
            }
            if(strengthenType == 2)
            {
                // lastScoreI path: the balance (key 49) and the weapon's level key are saved at
                // once.
                if(com.jallatro.tools.GameState.lastScoreI >= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8])
                {
                	com.jallatro.tools.GameState.lastScoreI -= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8];
                	com.jallatro.tools.GameState.saveData.saveInt(49, com.jallatro.tools.GameState.lastScoreI);
                    com.game.falling.WeaponData.attachmentSlots[weaponId][0]++;
                    com.jallatro.game.hud.GameProgress.animating = true;
                    com.jallatro.tools.GameState.saveData.saveInt(weaponId, com.game.falling.WeaponData.attachmentSlots[weaponId][0]);
                    com.jallatro.audio.MusicPlayer.playSound(6);
                    Toast.makeText(context, "\u5F3A\u5316\u6210\u529F", 0).show();
                } else
                {
                	com.jallatro.audio.MusicPlayer.playSound(7);
                    // Short of lastScoreI: one dialog in mode 3, gated by flagBM like the purchase
                    // dialog.
                    if(!com.jallatro.tools.GameState.flagBM)
                    {
                    	com.jallatro.tools.GameState.flagBM = true;
                        com.jallatro.loading.JewelActionDialog alertView = new com.jallatro.loading.JewelActionDialog(context, (int)com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8]);
                        alertView.show();
                        alertView.setMode(3);
                        alertView.setCancelable(false);
                    }
                }
            }
            // Levels are kept within 0 to 6, matching the seven rows the full-upgrade sum reads.
            if(com.game.falling.WeaponData.attachmentSlots[weaponId][0] > 6)
            {
            	com.game.falling.WeaponData.attachmentSlots[weaponId][0] = 6;
            }
        }
    }

    /**
     * Switches to loading screen 31 and shows the loading dialog over it. The 200 ms sleep runs on
     * the calling thread before anything changes, and if it is interrupted the screen is left as
     * it was.
     */
    public final void showResultDialog()
    {
        try
        {
            Thread.sleep(200L);
            animator = null;
            // Resets the tick count and GameRenderer.lastState before the screen change.
            com.jallatro.tools.GameState.tickCount = 0;
            GameRenderer.lastState = 0;
            com.jallatro.tools.GameState.difficulty = 31;
            try
            {
                // Any exception while building or showing the dialog is dropped, so screen 31 is
                // set even when no dialog appears.
                animator = new com.jallatro.loading.LoadingDialog3(context);
                animator.show();
                animator.setCancelable(false);
            }
            catch(Exception e) { }
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same steps as showResultDialog, but for loading screen 32 with the other loading dialog;
     * here the screen number is set before the counters are reset.
     */
    public final void showShopDialog()
    {
        try
        {
            Thread.sleep(200L);
            com.jallatro.tools.GameState.difficulty = 32;
            hud = null;
            com.jallatro.tools.GameState.tickCount = 0;
            GameRenderer.lastState = 0;
            try
            {
                hud = new com.jallatro.loading.LoadingDialog(context);
                hud.show();
                hud.setCancelable(false);
            }
            catch(Exception e) { }
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // No key press is handled or consumed here; keys act on release in onKeyUp.
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Keys are ignored on screens 30 and 19 and while pendingAction is 5 or less.
        if(com.jallatro.tools.GameState.difficulty == 30 || com.jallatro.tools.GameState.difficulty == 19)
        {
            return false;
        }
        if(com.jallatro.tools.GameState.pendingAction <= 5)
        {
            return false;
        }
        switch(keyCode)
        {
        default:
            break;

        // Back key. On the main menu it opens MainActivity's exit dialog, on screens 13, 14 and 15
        // it shows the quit confirmation, and on any other screen it returns to the main menu.
        case KeyEvent.KEYCODE_BACK:
            if(com.jallatro.tools.GameState.difficulty != 2)
            {
            	if(com.jallatro.tools.GameState.difficulty == 30 || com.jallatro.tools.GameState.difficulty == 15 || com.jallatro.tools.GameState.difficulty == 13 || com.jallatro.tools.GameState.difficulty == 14)
                {
                    controller = new MessageDialog(context, "\u9000\u51FA\u6E38\u620F\uFF1F", "\u50F5\u5C38\u8FD8\u5728\u8086\u8650\uFF0C\u5C31\u8FD9\u4E48\u79BB\u5F00\u4E86\uFF1F", " ", menuListener, "", backListener);
                    controller.show();
                    controller.setCancelable(false);
                    com.jallatro.tools.GameState.gamePaused = true;
                    // Opening the quit confirmation costs 2 stamina unless pending is set, clamped
                    // at 0 and saved together with the stored time.
                    if(!pending)
                    {
                        hintCounter -= 2;
                        if(hintCounter < 0)
                        {
                            hintCounter = 0;
                        }
                        com.jallatro.tools.GameState.saveData.saveInt(128, hintCounter);
                        com.jallatro.tools.GameState.saveData.saveFloat(elapsedTime);
                    }
                    break;
                }
                com.jallatro.game.hud.GameProgress.animating = false;
                com.jallatro.tools.GameState.difficulty = 2;
            }
            else
            {
            	MainActivity.showExitDialog();
            }
            break;
        }
        // Returns false in every case, leaving the event to the platform's default handling.
        return false;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        // Readings are ignored unless volumeLevel is 1.
        if(com.jallatro.tools.GameState.volumeLevel != 1)
        {
            return;
        }
        synchronized(this)
        {
            // The readings are fetched but not used.
            float[] first = event.values;
            float[] second = event.values;
            float[] third = event.values;
        }
        return;
    }

    /**
     * Press and drag only update highlights through handlePress, with grabMode true for drags; all
     * actions happen on release. Other actions, such as cancel, do nothing, and false is returned
     * for every event.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == 0) {
            // ACTION_DOWN
            handlePress(event.getX(), event.getY(), false);
        } else if (action == 2) {
            // ACTION_MOVE
            handlePress(event.getX(), event.getY(), true);
        } else if (action == 1) {
            float x1 = event.getX();
            float y1 = event.getY();

            // Touch position mapped onto the 1280x720 layout
            float scaledX = 1280.0f * x1 / MainActivity.screenWidth;
            float scaledY = 720.0f * y1 / MainActivity.screenHeight;

            // Both release flags are raised for every release before any screen logic.
            GameState.touchReleased = true;
            GameState.menuTouchReleased = true;

            // With pendingAction 3, a release inside the box from (250, 325) to (1062, 725) calls
            // TouchHandler.updateGameState at most once per second. This test scales raw pixels by
            // scaleX and scaleY instead of using the 1280x720 mapping.
            if (GameState.pendingAction == 3
                    && x1 > 250.0f * GameState.scaleX
                    && x1 < 1062.0f * GameState.scaleX
                    && y1 > 325.0f * GameState.scaleY
                    && y1 < 725.0f * GameState.scaleY
                    && System.currentTimeMillis() - lastPurchaseTime > 1000L) {

                lastPurchaseTime = System.currentTimeMillis();
                TouchHandler.updateGameState();
            }

            // Reset touch state
            gameState.scrolling = true;
            // The vertical drag becomes whole steps of 100 scaled pixels added to canTouch, and
            // the int cast truncates toward zero. Example: canTouch 3, scrollSpeed 250 and scaleY 1
            // give 3 + 2.5 = 5.5, stored as 5.
            GameState.canTouch = (int)(GameState.canTouch - gameState.scrollSpeed / (-100.0f * GameState.scaleY));

            // Clamped to 0 to 8, with any value above 7 becoming 8.
            if (GameState.canTouch > 7) {
                GameState.canTouch = 8;
            }
            if (GameState.canTouch < 0) {
                GameState.canTouch = 0;
            }

            // Same step rule with 120 per step for x8, x9 and x10. Example: y5 240 and scaleY 1
            // add 2.
            GameState.x8 = (int)(GameState.x8 - GameState.y5 / (-120.0f * GameState.scaleY));
            GameState.x9 = (int)(GameState.x9 - GameState.y5 / (-120.0f * GameState.scaleY));
            GameState.x10 = (int)(GameState.x10 - GameState.y5 / (-120.0f * GameState.scaleY));

            // Drag totals are zeroed so the next gesture starts from nothing.
            GameState.y5 = 0;
            gameState.scrollSpeed = 0;

            // x8 ends in 0 to 1, while x9 and x10 are clamped on both sides to 0 and so end at 0.
            if (GameState.x8 > 1) {
                GameState.x8 = 1;
            }
            if (GameState.x8 < 0) {
                GameState.x8 = 0;
            }
            if (GameState.x9 > 0) {
                GameState.x9 = 0;
            }
            if (GameState.x9 < 0) {
                GameState.x9 = 0;
            }
            if (GameState.x10 > 0) {
                GameState.x10 = 0;
            }
            if (GameState.x10 < 0) {
                GameState.x10 = 0;
            }

            // Every highlight array written by handlePress is cleared here except trophyFlagsE,
            // replayFlags, and missionFlags while missionFlags[3] is set; the screen code below
            // works from the coordinates.
            for (int i = 0; i < GameState.unlockedCars.length; i++) {
                GameState.unlockedCars[i] = false;
            }
            for (int i = 0; i < GameState.missionFlags.length; i++) {
                // While missionFlags[3] is set, nothing in missionFlags is cleared; otherwise every
                // entry is.
                if (!GameState.missionFlags[3]) {
                    GameState.missionFlags[i] = false;
                }
            }
            for (int i = 0; i < GameState.unlockedTracks.length; i++) {
                GameState.unlockedTracks[i] = false;
            }
            for (int i = 0; i < GameState.unlockedModes.length; i++) {
                GameState.unlockedModes[i] = false;
            }
            for (int i = 0; i < GameState.unlockedSkins.length; i++) {
                GameState.unlockedSkins[i] = false;
            }
            for (int i = 0; i < GameState.unlockedExtras.length; i++) {
                GameState.unlockedExtras[i] = false;
            }
            for (int i = 0; i < GameState.achievementFlags.length; i++) {
                GameState.achievementFlags[i] = false;
            }
            for (int i = 0; i < GameState.trophyFlagsA.length; i++) {
                GameState.trophyFlagsA[i] = false;
            }
            for (int i = 0; i < GameState.trophyFlagsB.length; i++) {
                GameState.trophyFlagsB[i] = false;
            }
            for (int i = 0; i < GameState.trophyFlagsD.length; i++) {
                GameState.trophyFlagsD[i] = false;
            }
            for (int i = 0; i < GameState.hintFlags.length; i++) {
                GameState.hintFlags[i] = false;
            }
            for (int i = 0; i < menuButtons.length; i++) {
                menuButtons[i] = false;
            }
            for (int i = 0; i < GameState.tutorialFlags.length; i++) {
                GameState.tutorialFlags[i] = false;
            }
            for (int i = 0; i < keyDown.length; i++) {
                keyDown[i] = false;
            }

            // State machine based on current state
            switch (GameState.difficulty) {
                case 2: // Main menu
                    if (scaledX > 800.0f && scaledX < 900.0f && scaledY > 0.0f && scaledY < 100.0f) {
                        // Top box opens the redeem-code dialog with an empty code.
                        PaymentManager.redeemCodeManager.open(context, "");
                    }
                    // Top-left box asks to exit.
                    if (scaledX > 40.0f && scaledX < 130.0f && scaledY > 0.0f && scaledY < 90.0f) {
                        MainActivity.showExitDialog();
                    }
                    if (scaledX > 40.0f && scaledX < 270.0f && scaledY > 630.0f && scaledY < 720.0f) {
                        MusicPlayer.playSound(7);
                        gameState.recalcDerivedStats();
                        helpReturnState = GameState.difficulty;
                        GameState.difficulty = 6;
                    }
                    // Special-offer box: picks today's offer index from key 255 and opens screen
                    // 21. The index advances by one on a later day of the same month and wraps
                    // after 2, so 2 becomes 0; a first visit, a new month or a missing day or
                    // month resets it to 0. Example: index 1 saved yesterday gives 2 today, and a
                    // second visit today keeps 2.
                    if (scaledX > 1100.0f && scaledX < 1250.0f && scaledY > 430.0f && scaledY < 600.0f) {
                        MusicPlayer.playSound(7);
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tehui", "start", "0");

                        int value = GameState.saveData.readInt(255);
                        Date today = new Date(System.currentTimeMillis());
                        int day = today.getDate();
                        int month = today.getMonth();

                        if (value == -1) {
                            GameState.saveData.saveInt(255, 0);
                            GameState.saveData.saveInt(253, day);
                            GameState.saveData.saveInt(254, month);
                            value = 0;
                        } else {
                            int savedDay = GameState.saveData.readInt(253);
                            // A local variable, so the static savedMonth used by updateStreak is
                            // not touched.
                            int savedMonth = GameState.saveData.readInt(254);
                            if (savedDay == -1 || savedMonth == -1 || savedMonth != month) {
                                GameState.saveData.saveInt(255, 0);
                                GameState.saveData.saveInt(253, day);
                                GameState.saveData.saveInt(254, month);
                                value = 0;
                            } else if (day - savedDay > 0) {
                                value++;
                                if (value > 2) value = 0;
                                GameState.saveData.saveInt(255, value);
                                GameState.saveData.saveInt(253, day);
                                GameState.saveData.saveInt(254, month);
                            }
                        }
                        // Stores the offer index in animCount before screen 21 opens.
                        gameState.animCount = value;
                        GameState.difficulty = 21;
                    }
                    // Settings box: stores this screen as previousState for the close box of
                    // screen 3.
                    if (scaledX > 150.0f && scaledX < 230.0f && scaledY > 0.0f && scaledY < 100.0f) {
                        MusicPlayer.playSound(7);
                        previousState = GameState.difficulty;
                        GameState.difficulty = 3;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "control", "0");
                    }
                    // Bottom bar, tested only within its height; its boxes match the bottom boxes
                    // of handleStartTouch.
                    if (scaledY > 630.0f && scaledY < 720.0f) {
                        if (scaledX > 280.0f && scaledX < 510.0f) {
                            MusicPlayer.playSound(7);
                            rankReturnState = GameState.difficulty;
                            GameState.difficulty = 12;
                            if (!rankSent) {
                                DialogManager.showGiftPromptDialog(0);
                                rankSent = true;
                            }
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "ranklist", "0");
                        }
                        if (scaledX > 760.0f && scaledX < 990.0f) {
                            MusicPlayer.playSound(7);
                            updateStreak();
                            luckyReturnState = GameState.difficulty;
                            GameState.difficulty = 20;
                        }
                        // Weapon box: same lower-row positioning as in handleStartTouch.
                        if (scaledX > 520.0f && scaledX < 750.0f) {
                            MusicPlayer.playSound(7);
                            FightManager.setWeaponMode(1);
                            if (GameState.colorBuffer[2] != -1) {
                                gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
                                if (gameState.animTimer < 9) {
                                    gameState.animStep = 0;
                                    gameState.bottomSelected = WeaponData.indexOfSlot(GameState.colorBuffer[2]) - 5;
                                } else if (gameState.animTimer == 9) {
                                    gameState.animStep = 1;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 10) {
                                    gameState.animStep = 2;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 11) {
                                    gameState.animStep = 3;
                                    gameState.bottomSelected = 3;
                                }
                                gameState.tickCounter = -1;
                            }
                            weaponReturnState = GameState.difficulty;
                            GameState.difficulty = 4;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "weapon", "0");
                            if (!giftPurchased && !surfaceReady) {
                                DialogManager.showWeaponGiftDialog(0);
                                surfaceReady = true;
                            }
                        }
                        // Start box: opens the stage grid, screen 10, with the chapter and replay
                        // flag of nextLevel preset.
                        if (scaledX > 1000.0f && scaledX < 1240.0f) {
                            MusicPlayer.playSound(7);
                            // Each chapter covers five nextLevel values, from 0-4 as chapter 0 to
                            // 25-29 as chapter 5. Example: 12 gives chapter 2. Outside 0..29
                            // slotAJ keeps its old value.
                            if (gameState.nextLevel >= 0 && gameState.nextLevel <= 4) {
                                GameState.slotAJ = 0;
                            } else if (gameState.nextLevel >= 5 && gameState.nextLevel <= 9) {
                                GameState.slotAJ = 1;
                            } else if (gameState.nextLevel >= 10 && gameState.nextLevel <= 14) {
                                GameState.slotAJ = 2;
                            } else if (gameState.nextLevel >= 15 && gameState.nextLevel <= 19) {
                                GameState.slotAJ = 3;
                            } else if (gameState.nextLevel >= 20 && gameState.nextLevel <= 24) {
                                GameState.slotAJ = 4;
                            } else if (gameState.nextLevel >= 25 && gameState.nextLevel <= 29) {
                                GameState.slotAJ = 5;
                            }
                            // nextLevel also indexes replayFlags, which other screens clear over
                            // indices 0..29.
                            GameState.replayFlags[gameState.nextLevel] = true;
                            startReturnState = GameState.difficulty;
                            GameState.difficulty = 10;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "start", "0");
                        }
                    }
                    // Stamina box, throttled to one dialog per second.
                    if (scaledX > 600.0f && scaledX < 670.0f && scaledY > 10.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(7);
                        if (System.currentTimeMillis() - lastClickTime > 1000L) {
                            lastClickTime = System.currentTimeMillis();
                            buyStamina();
                        }
                    }
                    // Jewel box; unlike on the other screens, the pay dialog is not throttled
                    // here.
                    if (scaledX > 1180.0f && scaledX < 1250.0f && scaledY > 20.0f && scaledY < 90.0f) {
                        MusicPlayer.playSound(7);
                        if (GameState.world != null) {
                            FightManager.showPayDialog();
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "buyjewel", "0");
                    }
                    // Upper weapon box: opens the weapon page on the upper row (setWeaponMode 0)
                    // with the equipped upper weapon selected. Index 4 needs the scrolled window,
                    // so animFrame 1 and column 3; indexes 0 to 3 use window 0 with the column
                    // equal to the index.
                    if (scaledX > 320.0f && scaledX < 500.0f && scaledY > 300.0f && scaledY < 350.0f) {
                        MusicPlayer.playSound(7);
                        FightManager.setWeaponMode(0);
                        if (GameState.colorBuffer[0] != -1) {
                            gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[0]);
                            if (gameState.animTimer == 4) {
                                gameState.animFrame = 1;
                                gameState.tickCounter = 3;
                            } else {
                                gameState.tickCounter = WeaponData.indexOfSlot(GameState.colorBuffer[0]);
                                gameState.animFrame = 0;
                            }
                            gameState.bottomSelected = -1;
                        }
                        weaponReturnState = GameState.difficulty;
                        GameState.difficulty = 4;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "level", "0");
                    }
                    // Lower weapon box: same positioning as the weapon box in the bottom bar, but
                    // it forwards the level event and makes no gift offer.
                    if (scaledX > 320.0f && scaledX < 500.0f && scaledY > 550.0f && scaledY < 620.0f) {
                        MusicPlayer.playSound(7);
                        FightManager.setWeaponMode(1);
                        if (GameState.colorBuffer[2] != -1) {
                            gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
                            if (gameState.animTimer < 9) {
                                gameState.animStep = 0;
                                gameState.bottomSelected = WeaponData.indexOfSlot(GameState.colorBuffer[2]) - 5;
                            } else if (gameState.animTimer == 9) {
                                gameState.animStep = 1;
                                gameState.bottomSelected = 3;
                            } else if (gameState.animTimer == 10) {
                                gameState.animStep = 2;
                                gameState.bottomSelected = 3;
                            } else if (gameState.animTimer == 11) {
                                gameState.animStep = 3;
                                gameState.bottomSelected = 3;
                            }
                            gameState.tickCounter = -1;
                        }
                        weaponReturnState = GameState.difficulty;
                        GameState.difficulty = 4;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "level", "0");
                    }
                    break;

                case 3: // Settings
                    // Opens screen 16; the next box opens 17. Both return to the main menu through
                    // their top-left box.
                    if (scaledX > 425.0f && scaledX < 625.0f && scaledY > 480.0f && scaledY < 550.0f) {
                        MusicPlayer.playSound(7);
                        GameState.difficulty = 16;
                    }
                    if (scaledX > 705.0f && scaledX < 905.0f && scaledY > 480.0f && scaledY < 550.0f) {
                        MusicPlayer.playSound(7);
                        GameState.difficulty = 17;
                    }
                    // Close: back to previousState.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 170.0f && scaledY < 230.0f) {
                        MusicPlayer.playSound(13);
                        GameState.difficulty = previousState;
                    }
                    // Music toggle: pauses or resumes playback to match the new
                    // MainActivity.optionFlag.
                    if (scaledX > 450.0f && scaledX < 540.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.optionFlag = !MainActivity.optionFlag;
                        if (!MainActivity.optionFlag) {
                            MusicPlayer.pauseMusic();
                        } else {
                            MusicPlayer.resumeMusic();
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "music", "0");
                    }
                    if (scaledX > 680.0f && scaledX < 770.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.effectFlag = !MainActivity.effectFlag;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "effect", "0");
                    }
                    // Toggles softKeyArray[3] and forwards the change.
                    if (scaledX > 450.0f && scaledX < 540.0f && scaledY > 300.0f && scaledY < 400.0f) {
                        MusicPlayer.playSound(7);
                        GameState.softKeyArray[3] = !GameState.softKeyArray[3];
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "reword", "0");
                    }
                    if (scaledX > 680.0f && scaledX < 770.0f && scaledY > 300.0f && scaledY < 400.0f) {
                        MusicPlayer.playSound(7);
                        GameState.softKeyArray[4] = !GameState.softKeyArray[4];
                        // "重温剧情" plays the story again: screens 101, 102, then the main menu.
                        GameState.difficulty = 101;
                    }
                    break;

                case 4:
                    handleWeaponTouch(scaledX, scaledY);
                    break;

                // Help screen: the bottom bar acts like the main menu's, except that the first box
                // only plays a sound.
                case 6:
                    if (scaledY > 630.0f && scaledY < 720.0f) {
                        if (scaledX > 520.0f && scaledX < 750.0f) {
                            MusicPlayer.playSound(7);
                            FightManager.setWeaponMode(1);
                            if (GameState.colorBuffer[2] != -1) {
                                gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
                                if (gameState.animTimer < 9) {
                                    gameState.animStep = 0;
                                    gameState.bottomSelected = WeaponData.indexOfSlot(GameState.colorBuffer[2]) - 5;
                                } else if (gameState.animTimer == 9) {
                                    gameState.animStep = 1;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 10) {
                                    gameState.animStep = 2;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 11) {
                                    gameState.animStep = 3;
                                    gameState.bottomSelected = 3;
                                }
                                gameState.tickCounter = -1;
                            }
                            weaponReturnState = GameState.difficulty;
                            GameState.difficulty = 4;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "weapon", "0");
                            if (!giftPurchased && !surfaceReady) {
                                DialogManager.showWeaponGiftDialog(0);
                                surfaceReady = true;
                            }
                        }
                        if (scaledX > 760.0f && scaledX < 990.0f) {
                            MusicPlayer.playSound(7);
                            updateStreak();
                            luckyReturnState = GameState.difficulty;
                            GameState.difficulty = 20;
                        }
                        if (scaledX > 40.0f && scaledX < 270.0f) {
                            MusicPlayer.playSound(7);
                        }
                        if (scaledX > 280.0f && scaledX < 510.0f) {
                            MusicPlayer.playSound(7);
                            rankReturnState = GameState.difficulty;
                            GameState.difficulty = 12;
                            if (!rankSent) {
                                DialogManager.showGiftPromptDialog(0);
                                rankSent = true;
                            }
                        }
                        // Unlike the main menu's start button, this sets neither slotAJ nor
                        // replayFlags.
                        if (scaledX > 1000.0f && scaledX < 1240.0f) {
                            MusicPlayer.playSound(7);
                            startReturnState = GameState.difficulty;
                            GameState.difficulty = 10;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "start", "0");
                        }
                    }
                    if (scaledX > 40.0f && scaledX < 130.0f && scaledY > 0.0f && scaledY < 90.0f) {
                        MusicPlayer.playSound(13);
                        // Back: a help screen opened from the stage grid returns to the main menu
                        // instead.
                        if (helpReturnState == 10) {
                            helpReturnState = 2;
                        }
                        GameState.difficulty = helpReturnState;
                    }
                    if (scaledX > 600.0f && scaledX < 670.0f && scaledY > 10.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(7);
                        if (System.currentTimeMillis() - lastClickTime > 1000L) {
                            lastClickTime = System.currentTimeMillis();
                            buyStamina();
                        }
                    }
                    // Jewel box, throttled as on the other screens.
                    if (scaledX > 1180.0f && scaledX < 1250.0f && scaledY > 20.0f && scaledY < 90.0f) {
                        MusicPlayer.playSound(7);
                        if (System.currentTimeMillis() - lastClickTime > 1000L) {
                            lastClickTime = System.currentTimeMillis();
                            if (GameState.world != null) {
                                FightManager.showPayDialog();
                            }
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "buyjewel", "0");
                    }
                    break;

                case 7:
                    handleResultTouch(scaledX, scaledY);
                    break;

                // Screens 9 and 11 return to the main menu from the top-left box without a sound.
                case 9:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        GameState.difficulty = 2;
                    }
                    break;

                case 10:
                    handleStartTouch(scaledX, scaledY);
                    break;

                case 11:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        GameState.difficulty = 2;
                    }
                    break;

                case 12: // Rank list
                    handleRankTouch(scaledX, scaledY);
                    break;

                // Screen 13's box saves the level (keys 0 to 11) and ammo (keys 12 to 23) of all
                // twelve weapons, then shows loading screen 32.
                case 13:
                    if (scaledX > 570.0f && scaledX < 760.0f && scaledY > 510.0f && scaledY < 620.0f) {
                        for (int i = 0; i < 12; i++) {
                            GameState.saveData.saveInt(i, WeaponData.attachmentSlots[i][0]);
                            GameState.saveData.saveInt(i + 12, WeaponData.attachmentSlots[i][1]);
                        }
                        MusicPlayer.playSound(7);
                        MusicPlayer.playMusic("beijing.ogg");
                        showShopDialog();
                    }
                    break;

                // Screen 14 clears the 30 replay flags on every release, before testing its box.
                case 14:
                    for (int i = 0; i < 30; i++) {
                        GameState.replayFlags[i] = false;
                    }
                    if (scaledX > 520.0f && scaledX < 720.0f && scaledY > 530.0f && scaledY < 650.0f) {
                        MusicPlayer.playSound(7);
                        // The box sends MainActivity's handler message 0 while the weapon gift is
                        // unbought and 1 after.
                        if (!giftPurchased) {
                            MainActivity.handler.sendEmptyMessage(0);
                        } else {
                            MainActivity.handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 15: // Pause menu
                    // Pause screen quit box: unpauses, clears the replay flags, moves the stage
                    // grid to the chapter of slotAK + 1, charges 2 stamina unless pending is set,
                    // and shows loading screen 32.
                    if (scaledX > 425.0f && scaledX < 625.0f && scaledY > 475.0f && scaledY < 545.0f) {
                        MusicPlayer.playSound(13);
                        pauseHeld = false;
                        GameState.gamePaused = false;
                        for (int i = 0; i < 30; i++) {
                            GameState.replayFlags[i] = false;
                        }
                        // The chapter comes from slotAK + 1, five levels per chapter. Example:
                        // slotAK 4 gives 5, which is chapter 1. Outside 0..29 slotAJ
                        // keeps its value.
                        if (GameState.slotAK + 1 >= 0 && GameState.slotAK + 1 <= 4) {
                            GameState.slotAJ = 0;
                        } else if (GameState.slotAK + 1 >= 5 && GameState.slotAK + 1 <= 9) {
                            GameState.slotAJ = 1;
                        } else if (GameState.slotAK + 1 >= 10 && GameState.slotAK + 1 <= 14) {
                            GameState.slotAJ = 2;
                        } else if (GameState.slotAK + 1 >= 15 && GameState.slotAK + 1 <= 19) {
                            GameState.slotAJ = 3;
                        } else if (GameState.slotAK + 1 >= 20 && GameState.slotAK + 1 <= 24) {
                            GameState.slotAJ = 4;
                        } else if (GameState.slotAK + 1 >= 25 && GameState.slotAK + 1 <= 29) {
                            GameState.slotAJ = 5;
                        }
                        if (!pending) {
                            hintCounter -= 2;
                            if (hintCounter < 0) hintCounter = 0;
                            GameState.saveData.saveInt(128, hintCounter);
                            GameState.saveData.saveFloat(elapsedTime);
                        }
                        showShopDialog();
                    }
                    // Resume box: unpauses and sets screen 30.
                    if (scaledX > 705.0f && scaledX < 905.0f && scaledY > 475.0f && scaledY < 545.0f) {
                        MusicPlayer.playSound(7);
                        GameState.gamePaused = false;
                        GameState.difficulty = 30;
                    }
                    // Music and effect toggles, as on the settings screen but with smaller boxes.
                    if (scaledX > 470.0f && scaledX < 520.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.optionFlag = !MainActivity.optionFlag;
                        if (!MainActivity.optionFlag) {
                            MusicPlayer.pauseMusic();
                        } else {
                            MusicPlayer.resumeMusic();
                        }
                    }
                    if (scaledX > 700.0f && scaledX < 750.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.effectFlag = !MainActivity.effectFlag;
                    }
                    // These two boxes toggle menuKeyArray entries 3 and 4.
                    if (scaledX > 470.0f && scaledX < 520.0f && scaledY > 330.0f && scaledY < 380.0f) {
                        MusicPlayer.playSound(7);
                        GameState.menuKeyArray[3] = !GameState.menuKeyArray[3];
                    }
                    if (scaledX > 700.0f && scaledX < 750.0f && scaledY > 330.0f && scaledY < 380.0f) {
                        MusicPlayer.playSound(7);
                        GameState.menuKeyArray[4] = !GameState.menuKeyArray[4];
                    }
                    break;

                // Screens 16 and 17: back to the main menu.
                case 16:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(13);
                        GameState.difficulty = 2;
                    }
                    break;

                case 17:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(13);
                        GameState.difficulty = 2;
                    }
                    break;

                case 18: // Recommended weapon
                    // Close goes straight to screen 7, without a return field.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 170.0f && scaledY < 230.0f) {
                        MusicPlayer.playSound(13);
                        GameState.difficulty = 7;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tuijian", "exit", "0");
                    }
                    // Recommended-weapon box. An unlocked weapon passes the first test unless its
                    // id sits in both equipped slots, and opens the weapon page on it with screen
                    // 7 as the return screen. Otherwise it is bought with lastScoreI when there is
                    // enough and equipped in its row, or one dialog opens.
                    if (scaledX > 690.0f && scaledX < 900.0f && scaledY > 490.0f && scaledY < 650.0f) {
                        MusicPlayer.playSound(7);
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tuijian", "goon", "0");

                        int weaponId = levelTable[GameState.slotAK][1];
                        int slot = WeaponData.indexOfSlot(weaponId);

                        if (GameState.defaultUnlocks[slot]
                                && (GameState.colorBuffer[0] != weaponId
                                    || GameState.colorBuffer[2] != weaponId)) {
                            gameState.animTimer = slot;

                            // Lower-row entries are positioned as the weapon box does; in the
                            // upper row index 4 uses window 1 and column 3, and lower indexes use
                            // window 0.
                            if (gameState.animTimer >= 5) {
                                if (gameState.animTimer < 9) {
                                    gameState.animStep = 0;
                                    gameState.bottomSelected = WeaponData.indexOfSlot(levelTable[GameState.slotAK][1]) - 5;
                                } else if (gameState.animTimer == 9) {
                                    gameState.animStep = 1;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 10) {
                                    gameState.animStep = 2;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 11) {
                                    gameState.animStep = 3;
                                    gameState.bottomSelected = 3;
                                }
                                gameState.tickCounter = -1;
                            } else {
                                if (gameState.animTimer == 4) {
                                    gameState.animFrame = 1;
                                    gameState.tickCounter = 3;
                                } else if (gameState.animTimer < 4) {
                                    gameState.tickCounter = WeaponData.indexOfSlot(levelTable[GameState.slotAK][1]);
                                    gameState.animFrame = 0;
                                }
                                gameState.bottomSelected = -1;
                            }
                            weaponReturnState = 7;
                            GameState.difficulty = 4;
                        } else if (GameState.lastScoreI >= (int)WeaponData.levelStats[0][weaponId][8]) {
                            GameState.lastScoreI -= (int)WeaponData.levelStats[0][weaponId][8];
                            GameState.saveData.saveInt(49, GameState.lastScoreI);

                            GameState.defaultUnlocks[slot] = true;
                            GameState.saveData.saveBoolean(slot + 49, GameState.defaultUnlocks[slot]);

                            // Equips it in its row: marks 6 to 14 and key 123 for list index 5 and
                            // up, marks 1 to 5 and key 121 below that.
                            if (slot >= 5) {
                                GameState.colorBuffer[2] = weaponId;
                                for (int i = 5; i < 14; i++) {
                                    GameState.keyReleasedArray[i + 1] = false;
                                }
                                GameState.keyReleasedArray[slot + 1] = true;
                                GameState.saveData.saveInt(123, GameState.colorBuffer[2]);
                            } else {
                                for (int i = 0; i < 5; i++) {
                                    GameState.keyReleasedArray[i + 1] = false;
                                }
                                GameState.colorBuffer[0] = weaponId;
                                GameState.keyReleasedArray[slot + 1] = true;
                                GameState.saveData.saveInt(121, GameState.colorBuffer[0]);
                            }

                            Toast.makeText(context, "已经购买指定推荐枪械", Toast.LENGTH_SHORT).show();

                            // After the purchase above the weapon sits in one of the equipped
                            // slots, so this second toast follows the first.
                            if ((GameState.colorBuffer[0] == weaponId
                                    || GameState.colorBuffer[2] == weaponId)
                                    && GameState.defaultUnlocks[slot]) {
                                Toast.makeText(context, "您已经装备推荐枪械", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!GameState.flagBM) {
                            GameState.flagBM = true;
                            JewelActionDialog dialog = new JewelActionDialog(context,
                                    (int)WeaponData.levelStats[0][weaponId][8]);
                            dialog.show();
                            dialog.setMode(3);
                            dialog.setCancelable(false);
                        }
                    }
                    // Continue box: starts battle music and loading screen 31 for the stage in
                    // slotAK.
                    if (scaledX > 380.0f && scaledX < 580.0f && scaledY > 490.0f && scaledY < 650.0f) {
                        MusicPlayer.playSound(7);
                        MusicPlayer.playMusic("zhandoubeijing.ogg");
                        showResultDialog();
                    }
                    break;

                case 19: // Upgrade prompt
                    // Screen 19 clears the replay flags on every release.
                    for (int i = 0; i < 30; i++) {
                        GameState.replayFlags[i] = false;
                    }
                    // Upgrade box: sets pauseHeld, moves the stage grid to the chapter of slotAK +
                    // 1 and shows loading screen 32.
                    if (scaledX > 370.0f && scaledX < 560.0f && scaledY > 480.0f && scaledY < 560.0f) {
                        MusicPlayer.playSound(7);
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("qianghua", "qianghua", "0");
                        pauseHeld = true;
                        MusicPlayer.playMusic("beijing.ogg");
                        if (GameState.slotAK + 1 >= 0 && GameState.slotAK + 1 <= 4) {
                            GameState.slotAJ = 0;
                        } else if (GameState.slotAK + 1 >= 5 && GameState.slotAK + 1 <= 9) {
                            GameState.slotAJ = 1;
                        } else if (GameState.slotAK + 1 >= 10 && GameState.slotAK + 1 <= 14) {
                            GameState.slotAJ = 2;
                        } else if (GameState.slotAK + 1 >= 15 && GameState.slotAK + 1 <= 19) {
                            GameState.slotAJ = 3;
                        } else if (GameState.slotAK + 1 >= 20 && GameState.slotAK + 1 <= 24) {
                            GameState.slotAJ = 4;
                        } else if (GameState.slotAK + 1 >= 25 && GameState.slotAK + 1 <= 29) {
                            GameState.slotAJ = 5;
                        }
                        showShopDialog();
                    }
                    // Continue box: restarts through screen 31 with GameRenderer.pendingRestart,
                    // charging 2 stamina unless pending is set.
                    if (scaledX > 690.0f && scaledX < 890.0f && scaledY > 480.0f && scaledY < 560.0f) {
                        MusicPlayer.playMusic("beijing.ogg");
                        GameState.difficulty = 31;
                        GameRenderer.pendingRestart = true;
                        if (!pending) {
                            hintCounter -= 2;
                            if (hintCounter < 0) hintCounter = 0;
                            GameState.saveData.saveInt(128, hintCounter);
                            GameState.saveData.saveFloat(elapsedTime);
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("qianghua", "goon", "0");
                        MusicPlayer.playSound(7);
                    }
                    // Close box: same as the upgrade box, but forwards the exit event.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 140.0f && scaledY < 190.0f) {
                        MusicPlayer.playSound(7);
                        pauseHeld = true;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("qianghua", "exit", "0");
                        if (GameState.slotAK + 1 >= 0 && GameState.slotAK + 1 <= 4) {
                            GameState.slotAJ = 0;
                        } else if (GameState.slotAK + 1 >= 5 && GameState.slotAK + 1 <= 9) {
                            GameState.slotAJ = 1;
                        } else if (GameState.slotAK + 1 >= 10 && GameState.slotAK + 1 <= 14) {
                            GameState.slotAJ = 2;
                        } else if (GameState.slotAK + 1 >= 15 && GameState.slotAK + 1 <= 19) {
                            GameState.slotAJ = 3;
                        } else if (GameState.slotAK + 1 >= 20 && GameState.slotAK + 1 <= 24) {
                            GameState.slotAJ = 4;
                        } else if (GameState.slotAK + 1 >= 25 && GameState.slotAK + 1 <= 29) {
                            GameState.slotAJ = 5;
                        }
                        MusicPlayer.playMusic("beijing.ogg");
                        showShopDialog();
                    }
                    break;

                case 20: // Lucky draw
                    // Lucky draw screen: close returns to the opener, and the draw box also
                    // returns before starting the draw.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 140.0f && scaledY < 190.0f) {
                        MusicPlayer.playSound(13);
                        GameState.difficulty = luckyReturnState;
                    }
                    if (scaledX > 720.0f && scaledX < 920.0f && scaledY > 490.0f && scaledY < 560.0f) {
                        MusicPlayer.playSound(7);
                        GameState.difficulty = luckyReturnState;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "lucky", "0");
                        GameRenderer.particles.startGame();
                    }
                    break;

                case 21: // Special offers
                    if (scaledX > 1000.0f && scaledX < 1100.0f && scaledY > 80.0f && scaledY < 150.0f) {
                        MusicPlayer.playSound(7);
                        GameState.difficulty = 2;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tehui", "exit", "0");
                    }
                    // First offer box: one payment for rmbProduct01, 100 when touchedButton is 3
                    // and 10 otherwise, refused once giftBought is set.
                    if (scaledX > 230.0f && scaledX < 460.0f && scaledY > 560.0f && scaledY < 640.0f) {
                        MusicPlayer.playSound(7);
                        if (GameState.touchedButton == 3) {
                            if (!giftBought) {
                                MainActivity.paymentManager.pay(GameState.rmbProduct01, 100, 0);
                            } else {
                                Toast.makeText(context, "您已经购买过特惠礼包", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!giftBought) {
                                MainActivity.paymentManager.pay(GameState.rmbProduct01, 10, 0);
                            } else {
                                Toast.makeText(context, "您已经购买过特惠礼包", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Weapon gift box: one payment of 2000, refused once giftPurchased is set.
                    if (scaledX > 530.0f && scaledX < 760.0f && scaledY > 560.0f && scaledY < 640.0f) {
                        MusicPlayer.playSound(7);
                        if (!giftPurchased) {
                            MainActivity.paymentManager.pay(GameState.rmbProduct20, 2000, 0);
                        } else {
                            Toast.makeText(context, "您已经购买过武器大礼包", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // This box pays on every tap, with no bought flag.
                    if (scaledX > 840.0f && scaledX < 1070.0f && scaledY > 560.0f && scaledY < 640.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.paymentManager.pay(GameState.rmbProduct10, 1000, 0);
                    }
                    break;

                case 22: // Lucky draw
                    // Screen 22: close returns to the stage grid, and the other box starts the
                    // lucky draw.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 140.0f && scaledY < 190.0f) {
                        GameState.difficulty = 10;
                    }
                    if (scaledX > 520.0f && scaledX < 720.0f && scaledY > 480.0f && scaledY < 560.0f) {
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "lucky", "0");
                        GameRenderer.particles.startGame();
                    }
                    break;

                case 101:
                    if (scaledX > 990.0f && scaledX < 1240.0f && scaledY > 615.0f && scaledY < 695.0f) {
                        MusicPlayer.playSound(13);
                        GameState.difficulty = 102;
                    }
                    break;

                case 102:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(13);
                        GameState.difficulty = 2;
                    }
                    break;

                default:
                    break;
            }

            // touchState is reset after the screen code on every release.
            GameState.touchState = 0;
        }
        return false;
    }

}
