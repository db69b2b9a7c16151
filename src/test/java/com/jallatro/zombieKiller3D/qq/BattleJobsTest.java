/*
 * Plays level battles end to end with GameDriver. Each test saves a game, goes from the main menu
 * through level select to a briefing (mode 7) and starts the fight (mode 31, then 30). It then
 * drives shooting, items, purchases, death, pause and victory with taps in 1280x720 layout
 * coordinates. The game's enemy thread and timers run on the wall clock, so until() keeps
 * rendering frames with short real sleeps until a condition holds or a timeout passes. reset()
 * stops that thread and clears the statics a level leaves behind. payments() counts started
 * payments through PaymentManager's private orderSeq.
 */
package com.jallatro.zombieKiller3D.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import android.view.MotionEvent;

import com.game.enemy.MonsterActor;
import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.loading.ReviveDialog;
import com.jallatro.payment.PaymentManager;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.threed.jpct.SimpleVector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import player.PlayerStats;

/** Battle jobs (jobs.md §7, 4-11), each from the start through level select into level 0. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BattleJobsTest {
	GameDriver d;

	@After
	public void reset() {
		if (GameRenderer.worldThread != null)
			GameRenderer.worldThread.stop(); // the level's enemy thread would go on into the next test
		// Achievements, pause, freeze and the revive dialog are static and would otherwise carry
		// over into the next test.
		java.util.Arrays.fill(GameProgress.achieved, false);
		GameState.gamePaused = false;
		GameState.freezeActive = false;
		MainActivity.reviveDialog = null;
	}

	/** Frames go on while the game's own thread and clocks (wall time) run, until the condition holds. */
	void until(BooleanSupplier condition, long ms) {
		// Returns silently on timeout; callers that need the condition assert it afterwards.
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			d.frames(1);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	void touch(int action, float x, float y) {
		// Layout coordinates are scaled to screen pixels. Unlike GameDriver.tap, no frame runs
		// after the event, so callers can see a mode before the next frame changes it.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x * GameState.scaleX, y * GameState.scaleY, 0);
		d.activity.onTouchEvent(event);
		event.recycle();
	}

	/** Saved game with the tutorial done (signed in today); main menu -> level select -> level 0 briefing -> start. */
	void intoBattle() {
		intoBattleWithCoins(-1);
	}

	void intoBattleWithCoins(int coins) {
		// A negative amount keeps whatever coins the saved game holds; otherwise key 48 gets the
		// amount given.
		if (coins >= 0)
			briefing(0, 48, coins);
		else
			briefing(0);
		// Down and up with no frame between them, so mode 31 can be seen before the one frame that
		// turns it into 30.
		touch(MotionEvent.ACTION_DOWN, 900, 250); // start
		touch(MotionEvent.ACTION_UP, 900, 250);
		assertEquals(31, GameState.difficulty);
		d.frames(1);
		assertEquals(30, GameState.difficulty);
		until(() -> GameDriver.dialog() == null, 20000); // the level's loading dialog closes
	}

	/** Saved game as above plus the given keys and values; main menu -> level select -> the level's briefing. */
	void briefing(int level, Object... keyValues) {
		d = new GameDriver();
		d.print = false;
		d.savedGame(121, 0, 123, 3); // pistol and the tutorial's UZI equipped
		// The caller's pairs are written after the two above, so they can override them.
		d.savedGame(keyValues);
		d.start();
		// Waits for at least 105 ticks and no dialog, so the start's logo, loading and offer
		// dialogs are gone before main_start is tapped.
		until(() -> GameState.tickCount >= 105 && GameDriver.dialog() == null, 20000);
		d.tap(1100, 670); // main_start
		assertEquals(10, GameState.difficulty);
		// x positions of the five level buttons, indexed by level, all at y 380.
		d.tap(new int[] { 215, 425, 640, 850, 1060 }[level], 380);
		assertEquals(7, GameState.difficulty);
	}

	void idleCamera() {
		// Waits until handlerA reports idle and the enemy thread holds sprites, so aiming and taps
		// act on a camera that is not being moved.
		until(() -> GameState.handlerA.isIdle() && GameRenderer.worldThread.sprites.size() > 0, 20000);
		assertTrue(GameState.handlerA.isIdle());
	}

	static int payments() {
		try {
			// Read by reflection on the activity's PaymentManager; assertUnpaid relies on it
			// growing by one for each payment started.
			java.lang.reflect.Field seq = PaymentManager.class.getDeclaredField("orderSeq");
			seq.setAccessible(true);
			return seq.getInt(MainActivity.paymentManager);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	void assertUnpaid(int paymentsBefore) {
		// Exactly one more payment was started, and none is still in progress.
		assertEquals(paymentsBefore + 1, payments());
		assertFalse(MainActivity.paymentManager.isPaying());
	}

	@Test
	public void job4StartLevelAndFight() {
		intoBattle();
		until(() -> GameRenderer.worldThread.sprites.size() > 0, 20000);
		assertTrue(GameRenderer.worldThread.sprites.size() > 0);
		assertTrue(GameState.renderC.getCounter() >= 1);
		assertEquals(0, GameState.slotAK);
	}

	@Test
	public void job5ShootReloadSwitchGun() {
		intoBattle();
		idleCamera();
		// spriteInfo[15][3] is the count that GameDriver reports as clip.
		int clip = FightManager.spriteInfo[15][3];
		d.tap(1128, 568); // shoot
		d.frames(2);
		assertEquals(clip - 1, FightManager.spriteInfo[15][3]);
		d.tap(940, 630); // reload
		// Reloading refills the clip over wall-clock time, hence the wait instead of a fixed frame
		// count.
		until(() -> FightManager.spriteInfo[15][3] == clip, 10000);
		assertEquals(clip, FightManager.spriteInfo[15][3]);
		int gun = GameState.hudState;
		d.tap(1194, 390); // switch gun: the UZI
		assertTrue(gun != GameState.hudState);
		// Aimed at an enemy by where the screen shows it, the held UZI fires round after round and kills it.
		MonsterActor enemy = (MonsterActor) GameRenderer.worldThread.sprites.get(0);
		int rounds = FightManager.spriteInfo[15][3];
		for (int i = 0; i < 8 && enemy.hp > 0f; i++) {
			// The enemy's offset from the crosshair is measured afresh each round before the drag
			// turns the view toward it.
			SimpleVector at = GameDriver.fromCrosshair(enemy.animGroup.get(0));
			d.drag(300, 300, 300 + at.x / 2.3f, 300 + at.y / 1.5f);
			d.hold(1128, 568, 20);
			// On the first round the clip must have dropped by at least two, showing that a held
			// trigger keeps firing.
			assertTrue(i > 0 || FightManager.spriteInfo[15][3] < rounds - 1);
		}
		assertTrue(enemy.hp <= 0f);
	}

	/** Past level 2, a rifle too weak for the level brings the warning (18) before the battle. */
	@Test
	public void job4WeakWeaponWarningBeforeLevel() {
		briefing(3, 64, true); // level 3 open; the UZI is far below its 236
		d.tap(940, 250); // start
		assertEquals(18, GameState.difficulty);
		d.tap(925, 200); // close
		assertEquals(7, GameState.difficulty);
		d.tap(940, 250);
		assertEquals(18, GameState.difficulty);
		d.tap(795, 570); // the level's recommended weapon (9), owned: the arsenal opens on it
		assertEquals(4, GameState.difficulty);
		// GameProgress.animTimer holds the arsenal cell opened, which must be weapon 9's slot.
		assertEquals(WeaponData.indexOfSlot(9), GameProgress.animTimer);
		d.tap(85, 45); // back to the briefing
		assertEquals(7, GameState.difficulty);
		d.tap(940, 250);
		assertEquals(18, GameState.difficulty);
		d.tap(480, 570); // continue: the battle starts
		until(() -> GameState.difficulty == 30, 5000);
		assertEquals(30, GameState.difficulty);
		// slotAK is the level played, 3, as in GameDriver's level value.
		assertEquals(3, GameState.slotAK);
	}

	@Test
	public void job6BattleItems() throws Exception {
		intoBattle();
		idleCamera();
		int grenades = GameState.rankB, freeze = GameState.rankC;
		assertEquals(1, grenades); // what a new save holds
		assertEquals(1, freeze);
		d.tap(696, 644); // time freeze
		assertTrue(GameState.freezeActive);
		assertEquals(freeze - 1, GameState.rankC);
		assertEquals(freeze - 1, GameState.saveData.readInt(126));
		Thread.sleep(350); // the buttons share one debounce time
		d.tap(354, 630); // grenade
		d.frames(2);
		assertEquals(grenades - 1, GameState.rankB);
		assertEquals(grenades - 1, GameState.saveData.readInt(125));
		idleCamera(); // the blast may clear the wave and send the camera on
		// None left: each button starts a payment that ends unpaid with nothing granted.
		int paid = payments(), scarecrows = GameView.stage;
		Thread.sleep(350);
		d.tap(354, 630);
		assertUnpaid(paid);
		Thread.sleep(350);
		d.tap(696, 644);
		assertUnpaid(paid + 1);
		// The scarecrow button is tried only when none is held. Math.max counts a negative value
		// as zero in the comparison below.
		if (scarecrows <= 0) {
			Thread.sleep(350);
			d.tap(514, 644);
			assertUnpaid(paid + 2);
		}
		assertEquals(0, GameState.rankB);
		assertEquals(0, GameState.rankC);
		assertEquals(Math.max(scarecrows, 0), Math.max(GameView.stage, 0));
		assertFalse(GameState.gamePaused);
	}

	@Test
	public void job7BuyAmmoInBattle() throws Exception {
		int price = WeaponData.attachmentSlots[WeaponData.indexOfSlot(0)][2];
		// One and a half clip prices pay for one clip but not two. For a price of 10 that is 15
		// coins, leaving 5, so the second tap below falls short.
		intoBattleWithCoins(price + price / 2); // enough for one clip of the pistol
		int w = GameState.hudState, reserve = WeaponData.attachmentSlots[w][1], coins = GameState.lastScoreJ;
		assertEquals(0, w);
		int level = Math.max(WeaponData.attachmentSlots[w][0], 0);
		// The clip size comes from levelStats at the weapon's level, with a negative level read as
		// 0.
		int clip = (int) WeaponData.levelStats[level][w][9];
		d.tap(1148, 143); // gun panel: buy one clip
		assertEquals(reserve + clip, WeaponData.attachmentSlots[w][1]);
		assertEquals(reserve + clip, GameState.saveData.readInt(12 + w));
		assertEquals(coins - price, GameState.lastScoreJ);
		assertEquals(coins - price, GameState.saveData.readInt(48));
		// Coins short of a clip: the coin dialog opens instead.
		int left = GameState.lastScoreJ, stock = WeaponData.attachmentSlots[w][1];
		// Waits past the gun panel's debounce so the second tap counts.
		Thread.sleep(310);
		d.tap(1148, 143);
		assertTrue(GameDriver.dialog() instanceof JewelActionDialog);
		assertEquals(left, GameState.lastScoreJ);
		assertEquals(stock, WeaponData.attachmentSlots[w][1]);
	}

	@Test
	public void job8WinLevel() {
		intoBattle();
		int coins = GameState.lastScoreJ, stamina = GameView.hintCounter;
		// Every wave is killed through the game's own area damage (the explosion path).
		long end = System.currentTimeMillis() + 120000;
		while (GameState.difficulty == 30 && System.currentTimeMillis() < end) {
			until(() -> GameState.difficulty != 30, 200);
			if (GameState.difficulty == 30)
				GameRenderer.worldThread.damageInRange(GameRenderer.camera.getPosition(), 1e9f, 100000);
		}
		assertEquals(13, GameState.difficulty);
		// the enemy thread goes on with the results just after it sets mode 13
		until(() -> GameView.hintCounter == Math.max(stamina - 2, 0), 2000);
		assertTrue(GameState.saveData.readBoolean(62, false));
		assertTrue(GameState.saveData.readInt(91) >= 1);
		assertEquals(1, GameState.saveData.readInt(171));
		assertTrue(GameState.saveData.readBoolean(141, false));
		assertTrue(GameState.lastScoreJ > coins);
		// Coins rose and are saved under key 48, and stamina went down by 2, floored at 0.
		assertEquals(GameState.lastScoreJ, GameState.saveData.readInt(48));
		assertEquals(Math.max(stamina - 2, 0), GameView.hintCounter);
		touch(MotionEvent.ACTION_DOWN, 665, 565); // success_queren
		touch(MotionEvent.ACTION_UP, 665, 565);
		assertEquals(32, GameState.difficulty);
		d.frames(1);
		assertEquals(10, GameState.difficulty);
	}

	/** Health runs out through PlayerStats' own damage path; the revive offer shows. */
	void die() {
		// The expected count starts from Math.max(deaths, 0), so a value read below zero counts as
		// no deaths.
		int deaths = GameState.saveData.readInt(136);
		// 150 points through handlerC's consume path exceed the full health of 100 that a level
		// starts with.
		GameState.handlerC.consume(150f);
		d.frames(1);
		assertEquals(0, PlayerStats.getHealth());
		assertEquals(Math.max(deaths, 0) + 1, GameState.saveData.readInt(136));
		assertTrue(GameDriver.dialog() instanceof ReviveDialog);
		assertTrue(GameState.gamePaused);
	}

	@Test
	public void job9LoseReviveUnpaidThenGiveUp() {
		intoBattle();
		idleCamera();
		die();
		int paid = payments(), stamina = GameView.hintCounter;
		d.click("tehui_get"); // revive: payment, ends unpaid, offer stays
		assertUnpaid(paid);
		assertEquals(0, PlayerStats.getHealth());
		assertTrue(GameDriver.dialog() instanceof ReviveDialog);
		d.click("tehui_exit"); // give up
		assertEquals(14, GameState.difficulty);
		assertNull(GameDriver.dialog());
		// Giving up stores stamina minus 2, floored at 0, under key 128.
		assertEquals(Math.max(stamina - 2, 0), GameState.saveData.readInt(128));
	}

	@Test
	public void job10PauseResumeQuit() throws Exception {
		intoBattle();
		int stamina = GameView.hintCounter;
		d.tap(60, 60); // pause
		assertEquals(15, GameState.difficulty);
		assertTrue(GameState.gamePaused);
		d.tap(805, 510); // continue
		assertEquals(30, GameState.difficulty);
		Thread.sleep(1100);
		d.tap(60, 60);
		assertEquals(15, GameState.difficulty);
		// Same unframed touch as at the start, so mode 32 can be seen before the frame that
		// returns to level select (10).
		touch(MotionEvent.ACTION_DOWN, 525, 510); // quit
		touch(MotionEvent.ACTION_UP, 525, 510);
		assertEquals(32, GameState.difficulty);
		d.frames(1);
		assertEquals(10, GameState.difficulty);
		assertEquals(Math.max(stamina - 2, 0), GameView.hintCounter);
		assertEquals(GameView.hintCounter, GameState.saveData.readInt(128));
	}

	/** Lost with a rifle too weak for the level: the upgrade prompt (19), whose continue restarts the same level. */
	@Test
	public void job11RestartAfterFailing() {
		briefing(3, 64, true);
		d.tap(940, 250);
		d.tap(480, 570); // past the warning (18)
		until(() -> GameState.difficulty == 30 && GameDriver.dialog() == null, 20000);
		idleCamera();
		die();
		d.click("tehui_exit");
		assertEquals(14, GameState.difficulty);
		d.tap(620, 590); // failed_fanhui: gift offer
		d.click("tehui_exit"); // close it
		assertEquals(19, GameState.difficulty);
		int stamina = GameView.hintCounter;
		d.tap(790, 520); // continue
		assertEquals(30, GameState.difficulty);
		assertEquals(3, GameState.slotAK);
		assertEquals(100, PlayerStats.getHealth());
		// The restart charges stamina again and brings health back to 100 on level 3.
		assertEquals(Math.max(stamina - 2, 0), GameView.hintCounter);
	}
}
