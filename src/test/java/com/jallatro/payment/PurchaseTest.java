/*
 * Covers purchases in two halves. With no billing object, the revive offer and a shop pack end
 * unpaid with nothing granted. Then paid() feeds a successful answer through
 * PurchaseCallback.payResult, and the test checks coins, charges, unlocks, save keys and the mode
 * the fail-screen gifts lead to. @After restores every static and clears Payment's private
 * singleton.
 */
package com.jallatro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.brivira.jarsdk.core.UpdateGame;
import com.jallatro.loading.DialogManager;
import com.jallatro.pay.Payment;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.GameDriver;
import com.jallatro.zombieKiller3D.qq.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import player.PlayerStats;

/** Purchases: with no billing object every purchase answers unpaid; a paid answer (the test's own call) grants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class PurchaseTest {
	GameDriver driver;
	int coins, grenades, freeze, scarecrows, lucky, mode;
	boolean[] unlocks;
	boolean gift;
	float health;

	@Before
	public void start() {
		UpdateGame.isNewGame = false;
		// start() returns the driver, so the call is chained.
		driver = new GameDriver().start();
		driver.print = false;
		coins = GameState.lastScoreJ;
		grenades = GameState.rankB;
		freeze = GameState.rankC;
		scarecrows = GameView.stage;
		lucky = GameState.selectedMode;
		unlocks = GameState.defaultUnlocks.clone();
		gift = GameView.giftPurchased;
		health = PlayerStats.health;
		mode = GameState.difficulty;
	}

	@After
	public void reset() throws Exception {
		GameState.lastScoreJ = coins;
		GameState.rankB = grenades;
		GameState.rankC = freeze;
		GameView.stage = scarecrows;
		GameState.selectedMode = lucky;
		GameState.defaultUnlocks = unlocks;
		GameView.giftPurchased = gift;
		PlayerStats.health = health;
		// The cast shows that difficulty is a byte field, while mode holds an int copy of it.
		GameState.difficulty = (byte) mode;
		GameState.gamePaused = false;
		MainActivity.reviveDialog = null;
		DialogManager.weaponGiftDialog = null;
		DialogManager.giftPromptDialog = null;
		UpdateGame.isNewGame = false;
		// Payment's private static instance is set to null by reflection, so no payment object
		// carries over into the next test.
		java.lang.reflect.Field instance = Payment.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	@Test
	public void purchaseFromTheGameEndsUnpaidAndGrantsNothing() {
		// A death in a fight brings up the revive offer; its "get" button starts the purchase.
		PlayerStats.health = 0;
		// Message 6 on MainActivity.handler, with health at 0, raises the revive offer once a
		// frame has run.
		MainActivity.handler.sendEmptyMessage(6);
		driver.frames(1);
		driver.click("tehui_get");
		assertFalse(MainActivity.paymentManager.isPaying());
		// The purchase ends unpaid: health stays at 0, and the offer stays up with the game
		// paused.
		assertEquals(0f, PlayerStats.health, 0f);
		assertTrue(MainActivity.reviveDialog.isShowing());
		assertTrue(GameState.gamePaused);
		// An item pack from the shop: unpaid, nothing granted, the game goes on.
		MainActivity.paymentManager.pay(GameState.rmbProduct02, 200, 3);
		assertFalse(MainActivity.paymentManager.isPaying());
		// The unpaid shop purchase still unpauses the game.
		assertFalse(GameState.gamePaused);
		assertEquals(coins, GameState.lastScoreJ);
		assertEquals(grenades, GameState.rankB);
	}

	private void paid(String product, int param) {
		// paying is set as a live purchase would leave it. payResult with code 0 grants the
		// product, and a frame passes before isPaying must be false again.
		MainActivity.paymentManager.paying = true;
		new PurchaseCallback(MainActivity.paymentManager, product, param).payResult(0, 0, "支付成功");
		driver.frames(1);
		assertFalse(MainActivity.paymentManager.isPaying());
	}

	@Test
	public void paidAnswerGrantsWhatProductAndParamMean() {
		paid(GameState.rmbProduct01, 0);
		paid(GameState.rmbProduct15, 0);
		paid(GameState.rmbProductGold4, 0);
		// The three coin products together add 25000 coins, and the new total is saved under key
		// 48.
		assertEquals(coins + 2000 + 21000 + 2000, GameState.lastScoreJ);
		assertEquals(GameState.lastScoreJ, GameState.saveData.readInt(48));

		// Item packs: SDK_RMB_2's coins plus the pack the param names.
		paid(GameState.rmbProduct02, 3);
		paid(GameState.rmbProduct02, 4);
		paid(GameState.rmbProduct02, 5);
		// Each pack adds 4000 coins; between them, the packs add 5 grenade charges, 5 freeze
		// charges and 3 scarecrows.
		assertEquals(coins + 25000 + 3 * 4000, GameState.lastScoreJ);
		assertEquals(grenades + 5, GameState.rankB);
		assertEquals(freeze + 5, GameState.rankC);
		assertEquals(scarecrows + 3, GameView.stage);

		// Lucky bullets, prop pack, weapon pack.
		paid(GameState.rmbProduct04, 1);
		paid(GameState.rmbProduct10, 0);
		paid(GameState.rmbProduct20, 0);
		// Together these add 32 lucky bullets, saved under key 252, and 10 more grenades, taking
		// grenades to 15 above the start.
		assertEquals(lucky + 24 + 8, GameState.selectedMode);
		assertEquals(lucky + 24 + 8, GameState.saveData.readInt(252));
		assertEquals(grenades + 15, GameState.rankB);
		assertTrue(GameState.defaultUnlocks[1] && GameState.defaultUnlocks[10]);
		// After these purchases, unlocks 1 and 10 are set, and unlock 4 is as it was.
		assertEquals(unlocks[4], GameState.defaultUnlocks[4]);
		assertTrue(GameView.giftPurchased);

		// Revive: full health, the offer closes and the fight goes on.
		MainActivity.handler.sendEmptyMessage(6);
		driver.frames(1);
		PlayerStats.health = 0;
		paid(GameState.rmbProduct02Fh, 6);
		assertEquals(100f, PlayerStats.health, 0f);
		assertFalse(MainActivity.reviveDialog.isShowing());
		assertFalse(GameState.gamePaused);

		// The fail screen's gift packs close and go on to loading (mode 32).
		DialogManager.showWeaponGiftDialog(1);
		paid(GameState.rmbProduct20, 7);
		assertNull(DialogManager.weaponGiftDialog);
		assertEquals(32, GameState.difficulty);
		// The mode is put back to 14, so the second move to 32 comes from the second gift alone.
		GameState.difficulty = 14;
		DialogManager.showGiftPromptDialog(1);
		paid(GameState.rmbProduct10, 8);
		assertNull(DialogManager.giftPromptDialog);
		assertEquals(32, GameState.difficulty);
	}
}
