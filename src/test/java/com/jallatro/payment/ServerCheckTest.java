/*
 * Runs the update check and the redeem-code dialog under Robolectric against a local HTTP server
 * on a loopback port, whose address reaches the code through the server.address system property.
 * start() and stop() bracket each test. They set and clear that property and
 * standin.update.version, the version the server answers with. They also reset
 * UpdateGame.isNewGame and null Payment's static instance by reflection. The update test waits on
 * the UpdateGame.sPupdate preferences that the check fills in another thread, then drains the main
 * looper to run what that thread posted, such as the upgrade prompt.
 */
package com.jallatro.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.brivira.jarsdk.MainJava;
import com.brivira.jarsdk.core.UpdateGame;
import com.jallatro.pay.Payment;
import com.jallatro.tools.GameState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The update check and redeem codes against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ServerCheckTest {
	HttpServer server;
	Activity activity;

	@Before
	public void start() throws Exception {
		// Port 0 lets the system choose a free port; the line below passes on the port actually
		// bound.
		server = StandInServer.start(0);
		System.setProperty("server.address", "127.0.0.1:" + server.getAddress().getPort());
		UpdateGame.isNewGame = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stop() throws Exception {
		server.stop(0);
		System.clearProperty("server.address");
		System.clearProperty("standin.update.version");
		UpdateGame.isNewGame = false;
		// Payment keeps a static instance; clearing it means a later test builds its own rather
		// than reusing the one made here.
		java.lang.reflect.Field instance = Payment.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/** Waits until the update thread has stored the whole answer, then runs what it posted. */
	private static void awaitAnswer() throws InterruptedException {
		// Polls up to 200 times at 50 ms (about 10 s) for the ctalipay key, which this waits on as
		// the mark of the whole answer. The extra 200 ms covers anything the thread still writes
		// after it.
		for (int i = 0; i < 200 && !UpdateGame.sPupdate.contains("ctalipay"); i++)
			Thread.sleep(50);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void updateCheckStoresAnswerAndPromptsOnlyForNewerVersion() throws Exception {
		System.setProperty("standin.update.version", "1"); // the app's own versionCode
		new MainJava(activity);
		awaitAnswer();
		assertEquals("no", UpdateGame.getStringValue("isupdate", ""));
		assertEquals("", UpdateGame.getStringValue("update", ""));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// Clearing the stored answer and isNewGame lets the second MainJava run the check again.
		// Without the clear, awaitAnswer would return at once on the old ctalipay key.
		UpdateGame.sPupdate.edit().clear().commit();
		UpdateGame.isNewGame = false;
		System.setProperty("standin.update.version", "2");
		new MainJava(activity);
		awaitAnswer();
		assertEquals("y", UpdateGame.getStringValue("update", ""));
		assertEquals(2, UpdateGame.getIntValue("upversion", 0));
		assertTrue(UpdateGame.getStringValue("upurl", "").endsWith("/androidads/download/2"));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("升级提醒", shadowOf(prompt).getTitle().toString());
	}

	@Test
	public void redeemCodeIsRefusedAndGrantsNothing() throws Exception {
		// These GameState values are read before redeeming, so the asserts below can show that the
		// refused code changed none of them.
		int coins = GameState.lastScoreJ, grenades = GameState.rankB, lucky = GameState.selectedMode;
		new PaymentManager(activity);
		PaymentManager.redeemCodeManager.open(activity, "");
		AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(input).getView()).setText("GIFT2000");
		input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Up to 10 s of polling, idling the main looper each round so that whatever the redeem
		// request posts back gets to run and show its toast.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("兑换码无效！", ShadowToast.getTextOfLatestToast());
		assertEquals(coins, GameState.lastScoreJ);
		assertEquals(grenades, GameState.rankB);
		assertEquals(lucky, GameState.selectedMode);
	}
}
