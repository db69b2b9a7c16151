/*
 * Drives real dialogs under Robolectric. Loading screens are shown and the main looper is advanced
 * frame by frame until they close themselves. Button dialogs get a recording listener and have
 * their buttons clicked by resource name. Three dialogs are checked to close through their own
 * listeners, and @After restores the statics they change.
 */
package com.jallatro.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.zombieKiller3D.qq.GameDriver;
import com.jallatro.zombieKiller3D.qq.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dialogs open on their layouts and their buttons reach their listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class DialogsTest {
	private GameDriver driver;
	private final List<String> clicks = new ArrayList<String>();
	/**
	 * Logs each clicked view's resource entry name, so clickAll can compare the clicks with the
	 * ids it pressed.
	 */
	private final View.OnClickListener record = v -> clicks.add(v.getResources().getResourceEntryName(v.getId()));

	@Before
	public void start() {
		driver = new GameDriver();
		driver.print = false;
	}

	@After
	public void reset() {
		// Puts back, after every test, the statics that the dialogs and the driver change.
		MainActivity.masterActivity = null;
		MainActivity.firstRun = true;
		LogoDialog.sPendingNotify = true;
		GameRenderer.firstLaunch = true;
		GameState.tickCount = 0;
		GameState.difficulty = 1;
		GameState.gamePaused = false;
		GameState.flagBM = false;
	}

	private void clickAll(Dialog dialog, String... ids) {
		clicks.clear();
		dialog.show();
		for (String id : ids)
			dialog.findViewById(driver.activity.getResources().getIdentifier(id, "id", driver.activity.getPackageName())).performClick();
		// List equality checks that every button fired exactly once, in the order pressed.
		assertEquals(Arrays.asList(ids), clicks);
	}

	@Test
	public void loadingDialogsCloseAtFullProgress() {
		MainActivity a = driver.activity;
		for (Dialog dialog : new Dialog[] { new LogoDialog(a), new LoadingDialog2(a), new LoadingDialog(a), new LoadingDialog3(a) }) {
			// the logo waits for the renderer's count, the loading screens advance it from 90
			GameState.tickCount = dialog instanceof LogoDialog ? 100 : 95;
			dialog.show();
			assertTrue(dialog.isShowing());
			for (int i = 0; i < 40; i++) // 2 s in display frames, as the driver's frames pass
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameDriver.FRAME_MS));
			assertFalse(dialog.isShowing());
			if (dialog instanceof LoadingDialog2) // no tick left queued once it has closed
				assertFalse(((LoadingDialog2) dialog).handler.hasCallbacks(((LoadingDialog2) dialog).tickTask));
		}
		// a fresh save leaves the first loading screen for the pre-start screen
		assertEquals(7, GameState.difficulty);
	}

	@Test
	public void buttonDialogsReachTheirListeners() {
		MainActivity a = driver.activity;
		// Both buttons of every dialog get record, so the recorded names show which buttons
		// reached a listener.
		clickAll(new MessageDialog(a, "t", "m", "ok", record, "no", record), "l_alert_dialog_button_left", "l_alert_dialog_button_right");
		clickAll(new ReviveDialog(a, record, record), "tehui_get", "tehui_exit");
		clickAll(new WeaponGiftDialog(a, record, record), "tehui_get", "tehui_exit");
		clickAll(new PropGiftDialog(a, record, record), "tehui_get", "tehui_exit");
		clickAll(new AddJewelDialog(a, "s", "n", record, record), "i_alert_main_buy", "i_alert_main_quxiao5");
		clickAll(new WeaponBuyDialog(a, "t", "m", record, record), "i_alert_main_buy", "i_alert_main_quxiao");
		BuyJewelDialog level = new BuyJewelDialog(a);
		// These two dialogs take their listeners through public fields, which are assigned before
		// clickAll shows them.
		level.buyListener = level.cancelListener = record;
		clickAll(level, "i_alert_main_buy", "i_alert_main_quxiao");
		ItemBuyDialog buy = new ItemBuyDialog(a);
		buy.buyListener = buy.cancelListener = record;
		clickAll(buy, "i_alert_main_buy", "i_alert_main_quxiao");
	}

	@Test
	public void ownListenersCloseTheirDialogs() {
		// showExitDialog leaves its dialog in MainActivity.exitDialog, whose right button carries
		// MainActivity's own listener.
		MainActivity.showExitDialog();
		MainActivity.exitDialog.findViewById(com.jallatro.zombieKiller3D.qq.R.id.l_alert_dialog_button_right).performClick();
		assertFalse(MainActivity.exitDialog.isShowing());

		JewelActionDialog jewel = new JewelActionDialog(driver.activity, 1);
		jewel.show();
		jewel.setMode(1);
		// The cancel button must both close the dialog and undo this pause.
		GameState.gamePaused = true;
		jewel.findViewById(com.jallatro.zombieKiller3D.qq.R.id.i_alert_main_quxiao2).performClick();
		assertFalse(jewel.isShowing());
		assertFalse(GameState.gamePaused);

		// The lucky dialog is taken from GameState.currentScene rather than built here;
		// setExitListener wires the exit button that the click then reaches.
		LuckyDialog lucky = GameState.currentScene;
		lucky.showWithAnimation();
		lucky.setExitListener();
		lucky.findViewById(com.jallatro.zombieKiller3D.qq.R.id.tehui_exit).performClick();
		assertFalse(lucky.isShowing());
	}
}
