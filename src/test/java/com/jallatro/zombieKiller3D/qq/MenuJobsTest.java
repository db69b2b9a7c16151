/*
 * Drives the game under Robolectric through a GameDriver that taps screen coordinates, presses
 * keys and advances frames, then checks static fields of GameState, GameView, FightManager and
 * others, plus values saved under numeric keys in GameState.saveData. Each test launches from a
 * save built by start(...) or from a fresh GameDriver, walks one menu flow, and asserts the screen
 * mode held in GameState.difficulty after each step (2 for the main menu, 10 for level select, 7
 * before a level starts, 30 in battle, as the tests assert). The statics are shared by every test
 * in the process, so tests that unlock, select or toggle something put those fields back before
 * they finish. Every coordinate assumes the 1280x720 landscape qualifier.
 */
package com.jallatro.zombieKiller3D.qq;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.loading.MessageDialog;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.brivira.jarsdk.core.UpdateGame;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Jobs 1-3, 28-33: start, tutorial, level select, records, settings, help/about, save/load, exit, leaving a battle. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class MenuJobsTest {
	/**
	 * Driver of the running test, assigned by start() or directly by tests that need a different
	 * launch.
	 */
	private GameDriver d;

	/** Tutorial-finished save, signed in today (stays on the main menu); then pairs key, value. */
	private void start(Object... keyValues) {
		// savedGame takes alternating key and value pairs, so start(48, 4321, 49, 77) saves 4321
		// under key 48 and 77 under key 49 before launch, and job01 reads them back as lastScoreJ
		// and lastScoreI.
		d = new GameDriver().savedGame(keyValues);
		d.start();
		// Every caller relies on launching into mode 2, because the coordinates tapped next belong
		// to the main menu.
		assertEquals(2, GameState.difficulty);
	}

	private static int key(int k) {
		// Reads the persisted copy of a value, as opposed to the in-memory static it is loaded
		// into.
		return GameState.saveData.readInt(k);
	}

	/** Frames until the level has loaded (mode 31 -> 30, loading dialog gone). */
	private void untilBattle() {
		// At most 200 frames; the loop ends once the mode is 30 and no dialog is left, so a level
		// that never finishes loading fails at the assert below instead of hanging.
		for (int i = 0; i < 200 && (GameState.difficulty != 30 || GameDriver.dialog() != null); i++)
			d.frames(1);
		assertEquals(30, GameState.difficulty);
	}

	@Test
	public void job01LaunchRestoresSaveToMainMenu() {
		start(48, 4321, 49, 77);
		assertEquals(105, GameState.tickCount);
		assertEquals(4321, GameState.lastScoreJ);
		assertEquals(77, GameState.lastScoreI);
		assertNull(GameDriver.dialog());
	}

	@Test
	public void job02TutorialFirstLevel() {
		d = new GameDriver();
		d.start(); // fresh save: the tutorial's pre-start screen
		// A fresh save opens the screen before the tutorial level (mode 7) rather than the main
		// menu, which is why this test cannot use start().
		assertEquals(7, GameState.difficulty);
		assertEquals(0, GameState.pendingAction);
		d.tap(940, 250);
		// The start tap records tutorial step 2 under key 131 before the level has loaded.
		assertEquals(2, key(131));
		untilBattle();
		d.tap(640, 500); // the first guide step moves on with a touch in the middle
		assertEquals(2, FightManager.sceneIndex);
		d.frames(30);
		// With no further input, the guide advances sceneIndex from 2 to 5 within 30 frames.
		assertEquals(5, FightManager.sceneIndex);
		d.tap(70, 65); // pause is refused while the tutorial runs
		assertEquals(30, GameState.difficulty);
		// The toast is the only visible sign that the pause tap was refused.
		assertEquals("新手引导请不要退出", ShadowToast.getTextOfLatestToast());
	}

	/** Steps 3 -> 4 -> 5: after level 0 the guide gives a suit, has the UZI bought, equipped and upgraded, then level 1 teaches the scarecrow. */
	@Test
	public void job02TutorialAfterFirstLevel() {
		d = new GameDriver();
		// Key 131 set to 3 marks level 0 as won, so launch opens level select (mode 10) instead of
		// the tutorial screen.
		GameState.saveData.saveInt(131, 3); // level 0 won
		d.start();
		assertEquals(10, GameState.difficulty);
		d.tap(640, 500); // each touch in the middle moves the guide on
		d.frames(20);
		// Real time passes between the two guide touches; the second touch is the one that grants
		// the suit flag under key 178.
		d.waitMs(1100);
		d.tap(640, 500);
		assertTrue(GameState.saveData.readBoolean(178, false)); // suit given
		d.tap(570, 655); // pulsing weapon button
		assertEquals(4, GameState.difficulty);
		d.tap(1145, 390); // UZI for 5 jewels
		assertTrue(GameState.defaultUnlocks[5]);
		// The 5-jewel UZI spends all the jewels (lastScoreI) this fresh save starts with, leaving
		// 0.
		assertEquals(0, GameState.lastScoreI);
		d.tap(1150, 140); // equip
		assertEquals(3, GameState.colorBuffer[2]);
		d.tap(1145, 390); // upgrade
		// The upgrade tap ends the shop part of the guide and moves to the pre-start screen of the
		// next level.
		assertEquals(7, GameState.difficulty);
		d.tap(940, 250);
		assertEquals(1, GameState.slotAK);
		untilBattle();
		// Key 131 reaches 4 once level 1 has loaded, and 5 after the scarecrow is used.
		assertEquals(4, key(131));
		d.tap(640, 500);
		d.tap(514, 644); // scarecrow
		assertEquals(5, key(131));
		// Both statics survive into later tests in the same process, so the UZI unlock and the
		// selected level are undone here.
		GameState.slotAK = 0;
		GameState.defaultUnlocks[5] = false;
	}

	@Test
	public void job03LevelSelectBrowsesAreas() {
		// Key 62 set true unlocks level 1, leaving level 5 in the next area locked.
		start(62, true); // level 1 unlocked
		d.tap(1100, 675);
		assertEquals(10, GameState.difficulty);
		d.tap(855, 170); // next area
		// slotAJ holds the area page currently shown; the arrow at 425,170 steps it back to 0.
		assertEquals(1, GameState.slotAJ);
		d.tap(215, 380); // level 5: locked
		// A locked level keeps the player on level select and only shows the toast checked next.
		assertEquals(10, GameState.difficulty);
		assertEquals("请解锁啊亲！！！！", ShadowToast.getTextOfLatestToast());
		d.tap(425, 170);
		assertEquals(0, GameState.slotAJ);
		d.tap(425, 380); // level 1
		assertEquals(7, GameState.difficulty);
		assertEquals(1, GameState.slotAK);
		// This flow changed both fields, so they go back to their defaults for the tests that
		// follow.
		GameState.slotAK = 0;
		GameState.defaultAchievements[1] = false;
	}

	@Test
	public void job28RecordsAndRanking() {
		start(187, 4000, 138, 30);
		d.tap(155, 675);
		assertEquals(6, GameState.difficulty);
		assertEquals(800, GameProgress.minDelay);
		assertEquals(990, GameProgress.delayE);
		d.tap(85, 45);
		// The top-left back button on the records screen returns to the main menu.
		assertEquals(2, GameState.difficulty);
	}

	@Test
	public void job29SettingsTogglesAndSensitivity() throws Exception {
		// Key 264 seeded to 100 gives the sensitivity slider a known start, so the drag below can
		// be shown to raise it.
		start(264, 100);
		d.tap(190, 50);
		assertEquals(3, GameState.difficulty);
		// mediaPlayer is private and static in MusicPlayer, so reflection reads it to check real
		// playback.
		Field f = MusicPlayer.class.getDeclaredField("mediaPlayer");
		f.setAccessible(true);
		MediaPlayer music = (MediaPlayer) f.get(null);
		assertTrue(music.isPlaying());
		try {
			d.tap(495, 285); // music off: the drawn check and playMusic read optionFlag
			assertFalse(MainActivity.optionFlag);
			assertFalse(music.isPlaying());
			assertTrue(MainActivity.musicFlag); // sound effects still play
			d.tap(495, 285);
			// A second tap on the same box turns music back on and restarts playback.
			assertTrue(MainActivity.optionFlag && music.isPlaying());
			d.tap(725, 285);
			assertFalse(MainActivity.effectFlag);
		} finally {
			// Runs even when an assertion fails, so music and sound effects are not left off for
			// later tests.
			MainActivity.optionFlag = MainActivity.effectFlag = true;
		}
		// A 100 px drag to the right on the slider raises lastIndexS above 100, and the new value
		// is saved under key 264.
		d.drag(600, 420, 700, 420);
		assertTrue(GameState.lastIndexS > 100);
		assertEquals(GameState.lastIndexS, key(264));
		d.tap(925, 200);
		assertEquals(2, GameState.difficulty);
		// "重温剧情" plays the story: the intro (101), the reply (102), then the main menu
		d.tap(190, 50);
		d.tap(725, 350);
		assertEquals(101, GameState.difficulty);
		d.tap(1100, 650);
		assertEquals(102, GameState.difficulty);
		d.tap(50, 40);
		assertEquals(2, GameState.difficulty);
	}

	/** The update check at launch finds a newer version on the server: its prompt shows, and cancel closes it. */
	@Test
	public void job01UpdatePromptCanBeCancelled() throws Exception {
		// Port 0 lets the OS choose a free port; the server.address property points the game's
		// client at it.
		HttpServer server = StandInServer.start(0);
		System.setProperty("server.address", "127.0.0.1:" + server.getAddress().getPort());
		// This property tells the server to report version 2, the newer version the prompt is
		// about.
		System.setProperty("standin.update.version", "2");
		UpdateGame.isNewGame = false; // the check runs once a process
		try {
			start();
			// The check answers from outside the test thread, so the test polls up to 100 times at
			// 50 ms for the AlertDialog.
			for (int i = 0; i < 100 && !(GameDriver.dialog() instanceof AlertDialog); i++)
				d.waitMs(50);
			Dialog prompt = GameDriver.dialog();
			assertTrue(prompt instanceof AlertDialog);
			// button2 is the AlertDialog's negative button, the cancel choice.
			d.click("button2");
			assertFalse(prompt.isShowing());
			assertEquals(2, GameState.difficulty);
		} finally {
			System.clearProperty("server.address");
			System.clearProperty("standin.update.version");
			server.stop(0);
			UpdateGame.isNewGame = false;
		}
	}

	@Test
	public void job30HelpAndAbout() {
		start();
		d.tap(190, 50);
		d.tap(525, 515);
		// Help opens as mode 16 and leaves with the top-left button; About (mode 17) leaves with
		// the back key.
		assertEquals(16, GameState.difficulty);
		d.tap(50, 40);
		assertEquals(2, GameState.difficulty);
		d.tap(190, 50);
		d.tap(805, 515);
		assertEquals(17, GameState.difficulty);
		d.key(KeyEvent.KEYCODE_BACK);
		assertEquals(2, GameState.difficulty);
	}

	@Test
	public void job31SaveAndLoad() {
		start(48, 1000);
		d.tap(635, 675); // arsenal
		// A dialog may open on entering the arsenal; it is closed only when present so the taps
		// below reach the screen.
		if (GameDriver.dialog() != null)
			d.click("tehui_exit");
		d.tap(290, 515); // USP
		d.tap(1155, 300); // one clip for 10 coins
		SharedPreferences prefs = d.activity.getPreferences(0);
		// 1000 coins minus the 10-coin clip leaves 990, written at once to the activity's private
		// preferences.
		assertEquals(990, prefs.getInt("usrDatamoney", -1));
		int reserve = prefs.getInt("gunDatagun0bullet", -1);
		assertEquals(WeaponData.attachmentSlots[0][1], reserve);
		// Zeroing the in-memory values before loadProgress proves that both come back from the
		// saved preferences, not from memory.
		GameState.lastScoreJ = 0;
		WeaponData.attachmentSlots[0][1] = 0;
		GameProgress.loadProgress();
		assertEquals(990, GameState.lastScoreJ);
		assertEquals(reserve, WeaponData.attachmentSlots[0][1]);
	}

	@Test
	public void job32ExitDialog() {
		start();
		d.key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameDriver.dialog() instanceof MessageDialog);
		// Set beforehand so the test can show that the right-hand cancel button clears the pause
		// flag.
		GameState.gamePaused = true;
		d.click("l_alert_dialog_button_right");
		assertNull(GameDriver.dialog());
		assertFalse(GameState.gamePaused);
		d.key(KeyEvent.KEYCODE_BACK);
		final int[] exit = { -1 };
		// checkExit records the status and throws, so the exit call ends in the catch below
		// instead of stopping the test JVM; the empty checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exit[0] = status;
				throw new SecurityException("exit");
			}
		});
		try {
			d.click("l_alert_dialog_button_left");
			// Reached only if the left button returned without trying to exit.
			fail("exit not called");
		} catch (SecurityException e) {
			assertEquals(0, exit[0]);
		} finally {
			// Removed in finally so no other test runs under this manager.
			System.setSecurityManager(null);
		}
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void job33LeaveBattleWithBackKey() {
		// Key 128 holds the stamina (20); key 129 is saved as a float of the current time.
		start(128, 20, 129, (float) System.currentTimeMillis());
		d.tap(1100, 675);
		d.tap(215, 380);
		d.tap(940, 250);
		untilBattle();
		d.key(KeyEvent.KEYCODE_BACK); // ignored while fighting
		assertNull(GameDriver.dialog());
		d.tap(70, 65); // pause
		assertEquals(15, GameState.difficulty);
		int stamina = GameView.hintCounter;
		d.key(KeyEvent.KEYCODE_BACK);
		assertTrue(GameDriver.dialog() instanceof MessageDialog);
		// Opening the leave dialog from the pause screen costs 2 stamina, taken from both
		// hintCounter and the saved key 128.
		assertEquals(stamina - 2, GameView.hintCounter);
		assertEquals(stamina - 2, key(128));
		d.click("l_alert_dialog_button_right"); // cancel
		// Cancel unpauses the game, yet the mode stays at the pause screen (15).
		assertFalse(GameState.gamePaused);
		assertEquals(15, GameState.difficulty);
		d.key(KeyEvent.KEYCODE_BACK);
		d.click("l_alert_dialog_button_left"); // leave: mode 32 (one frame) back to level select
		assertEquals(10, GameState.difficulty);
	}
}
