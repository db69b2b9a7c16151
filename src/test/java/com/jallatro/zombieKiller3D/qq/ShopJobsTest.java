/*
 * Checks that every money purchase reaches the payment layer without changing any goods, and walks
 * the daily sign-in, lucky draw, free gift and redeem-code flows. orders() reads PaymentManager's
 * order counter and goods() snapshots everything a purchase could change; assertUnpaid compares
 * both with values taken before the taps. mainMenu() and luckyRange() bring a GameDriver to the
 * screens these flows start from, and @After resets two statics the flows move.
 */
package com.jallatro.zombieKiller3D.qq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.jallatro.payment.PaymentManager;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import standin.StandInServer;

/** Jobs 18-20 and 23-27 of jobs.md §7: purchases (all end unpaid), sign-in, lucky draw, free gift, redeem code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ShopJobsTest {
	/** Orders handed to the payment layer so far (PaymentManager.orderSeq). */
	static int orders() throws Exception {
		// orderSeq is private, so reflection reads it from the single PaymentManager held by
		// MainActivity.
		Field f = PaymentManager.class.getDeclaredField("orderSeq");
		f.setAccessible(true);
		return f.getInt(MainActivity.paymentManager);
	}

	/** Goods a purchase would change, in play and saved: coins, jewels, grenades, freeze, scarecrows, lucky bullets, unlocks, gift flags. */
	static String goods() {
		// Builds one string from in-memory values, saved ints under keys 48, 49, 125, 126, 130 and
		// 252, a U or - for each boolean key 50 to 60, then keys 267 and 268, so a change to any
		// one of them, such as a single extra bullet under key 252, changes the string.
		StringBuilder sb = new StringBuilder(Arrays.toString(new int[] { GameState.lastScoreJ, GameState.lastScoreI,
				GameState.rankB, GameState.rankC, GameView.stage, GameState.selectedMode }));
		sb.append(Arrays.toString(GameState.defaultUnlocks)).append(GameView.giftBought).append(GameView.giftPurchased);
		for (int k : new int[] { 48, 49, 125, 126, 130, 252 })
			sb.append(GameState.saveData.readInt(k)).append(',');
		for (int k = 50; k <= 60; k++)
			sb.append(GameState.saveData.readBoolean(k, false) ? 'U' : '-');
		return sb.append(GameState.saveData.readBoolean(267, false)).append(GameState.saveData.readBoolean(268, false)).toString();
	}

	/** Saved game with the tutorial done, started, the day's sign-in screen closed: main menu. */
	static GameDriver mainMenu() {
		GameDriver d = new GameDriver();
		// Key 131 set to 6 marks the tutorial as done, so launch goes to the day's sign-in screen
		// instead of the guide.
		GameState.saveData.saveInt(131, 6);
		d.start();
		// Closes the sign-in screen (mode 20) that the first launch of a day opens.
		d.tap(925, 165);
		assertEquals(2, GameState.difficulty);
		return d;
	}

	static void assertUnpaid(int ordersBefore, int started, String goodsBefore) throws Exception {
		// Exactly the expected number of new orders, none still paying, and not one good changed.
		assertEquals(ordersBefore + started, orders());
		assertFalse(MainActivity.paymentManager.isPaying());
		assertEquals(goodsBefore, goods());
	}

	/** Sign-in screen's "参加" starts the lucky range; its help dialog shows on the first entry of a run. */
	static void luckyRange(GameDriver d) {
		// Main menu to the sign-in screen, then its join button into the lucky range (mode 8).
		d.tap(875, 675);
		d.tap(820, 525);
		assertEquals(8, GameState.difficulty);
		if (GameDriver.dialog() != null)
			d.click("tehui_exit");
	}

	/** Statics the jobs below move, back to their values at a fresh start. */
	@After
	public void resetStatics() {
		// Values these statics hold at a fresh start; the lucky-range and gift flows change them.
		GameView.luckyReturnState = 2;
		GameState.flagBM = false;
	}

	@Test
	public void itemPacksForMoneyEndUnpaid() throws Exception { // job 18
		GameDriver d = mainMenu();
		d.tap(395, 675);
		assertEquals(12, GameState.difficulty);
		d.click("tehui_exit");
		int before = orders();
		String goods = goods();
		// Three pack buttons, one order each, and the shop stays open at mode 12.
		d.tap(230, 280);
		d.tap(640, 280);
		d.tap(1000, 280);
		assertUnpaid(before, 3, goods);
		assertEquals(12, GameState.difficulty);
	}

	@Test
	public void coinsForMoneyEndUnpaid() throws Exception { // job 19
		GameDriver d = mainMenu();
		d.tap(1215, 55);
		assertNotNull(GameDriver.dialog());
		int before = orders();
		String goods = goods();
		d.click("i_alert_main_jewel_small");
		// Choosing a size closes the coin dialog, so it is opened again for the second choice.
		assertNull(GameDriver.dialog());
		d.tap(1215, 55);
		d.click("i_alert_main_jewel_big");
		assertUnpaid(before, 2, goods);
	}

	@Test
	public void giftPacksAndOffersEndUnpaid() throws Exception { // job 20
		GameDriver d = mainMenu();
		int before = orders();
		String goods = goods();
		d.tap(1175, 515);
		assertEquals(21, GameState.difficulty);
		d.tap(345, 600);
		d.tap(645, 600);
		d.tap(955, 600);
		d.tap(1050, 115);
		d.tap(635, 675);
		assertEquals(4, GameState.difficulty);
		d.click("tehui_get");
		assertNotNull("the gift dialog stays open", GameDriver.dialog());
		d.click("tehui_exit");
		d.tap(85, 45);
		d.tap(395, 675);
		d.click("tehui_get");
		// Five orders: the three packs at y 600, the arsenal offer, and the offer opened from the
		// item shop.
		assertUnpaid(before, 5, goods);
	}

	@Test
	public void dailySignInGivesLuckyBulletsOncePerDay() { // job 23
		GameDriver d = new GameDriver();
		GameState.saveData.saveInt(131, 6);
		d.start();
		Calendar now = Calendar.getInstance();
		assertEquals(20, GameState.difficulty);
		// The day's first sign-in gives 4 lucky bullets under key 252, and keys 256 to 258 record
		// the day, Calendar's zero-based month and 1.
		assertEquals(4, GameState.saveData.readInt(252));
		assertEquals(Arrays.asList(now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH), 1), Arrays.asList(
				GameState.saveData.readInt(256), GameState.saveData.readInt(257), GameState.saveData.readInt(258)));
		d.tap(925, 165);
		d.tap(875, 675);
		assertEquals(20, GameState.difficulty);
		// Coming back to sign-in on the same day leaves the bullet count at 4.
		assertEquals(4, GameState.saveData.readInt(252));
	}

	@Test
	public void luckyDrawRoundCostsFourBulletsAndGivesThePrize() { // job 24
		GameDriver d = mainMenu();
		luckyRange(d);
		int coins = GameState.lastScoreJ;
		// The fire button; each shot spends one bullet and 45 frames let it land.
		d.tap(1128, 568);
		d.frames(45);
		// target 1 shows below the crosshair: aim down at it, and shoot as it sways back across
		d.drag(300, 300, 300, 376);
		d.frames(88);
		for (int i = 0; i < 3; i++) {
			d.tap(1128, 568);
			d.frames(45);
		}
		// Four shots use all 4 bullets from the sign-in, which is the cost of one round.
		assertEquals(0, GameState.saveData.readInt(252));
		d.tap(658, 525);
		int prize = GameState.lastScoreJ - coins;
		assertTrue(prize > 0); // 100 coins a ring
		assertEquals("奖励金币" + prize, ShadowToast.getTextOfLatestToast());
		// The prize is saved at once, so the saved coins under key 48 equal the in-memory
		// lastScoreJ.
		assertEquals(GameState.lastScoreJ, GameState.saveData.readInt(48));
		d.waitMs(1100);
		d.tap(100, 70);
		assertEquals(2, GameState.difficulty);
	}

	@Test
	public void luckyBulletsForMoneyEndUnpaid() throws Exception { // job 25
		GameDriver d = mainMenu();
		luckyRange(d);
		int before = orders();
		String goods = goods();
		d.tap(1190, 130);
		// A single tap on the bullet pack starts exactly one order.
		assertUnpaid(before, 1, goods); // one order a tap
		assertEquals(8, GameState.difficulty);
	}

	@Test
	public void freeLuckyGiftAfterMilestoneLevel() { // job 26
		GameDriver d = mainMenu();
		d.tap(1100, 675);
		d.tap(215, 380);
		d.tap(940, 250);
		for (int i = 0; i < 100 && GameState.difficulty != 30; i++)
			d.frames(1);
		assertEquals(30, GameState.difficulty);
		// what EnemyManager leaves on the first clear of a milestone level
		GameView.pauseHeld = true;
		GameState.difficulty = 13;
		int bullets = GameState.saveData.readInt(252);
		d.tap(665, 565);
		// Frames run until mode 32, the one-frame leaving step, has passed.
		for (int i = 0; i < 100 && GameState.difficulty == 32; i++)
			d.frames(1);
		assertEquals(22, GameState.difficulty);
		// The free gift adds 8 lucky bullets to key 252; its button then opens the lucky range.
		assertEquals(bullets + 8, GameState.saveData.readInt(252));
		d.tap(620, 520);
		assertEquals(8, GameState.difficulty);
	}

	@Test
	public void redeemCodeRefusedGrantsNothing() throws Exception { // job 27
		HttpServer server = StandInServer.start(0);
		System.setProperty("server.address", "127.0.0.1:" + server.getAddress().getPort());
		try {
			GameDriver d = mainMenu();
			String goods = goods();
			d.tap(850, 50);
			AlertDialog dialog = (AlertDialog) GameDriver.dialog();
			((EditText) shadowOf(dialog).getView()).setText("GIFT2000");
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			// The server's answer arrives away from the test thread, so the toast is polled for up
			// to about 5 s.
			for (int i = 0; i < 100 && !"兑换码无效！".equals(ShadowToast.getTextOfLatestToast()); i++)
				d.waitMs(50);
			assertEquals("兑换码无效！", ShadowToast.getTextOfLatestToast());
			assertEquals(goods, goods());
		} finally {
			System.clearProperty("server.address");
			server.stop(0);
		}
	}
}
