/*
 * Drives the shop screens with GameDriver taps in 1280x720 layout coordinates and checks the save
 * values each purchase writes. Every test starts from a saved game with the tutorial done, plus
 * the pairs it gives, and begins on the main menu (mode 2). From there it reaches the arsenal
 * (mode 4), the briefing (mode 7) or the suit shop (mode 12). arsenal() and suitShop() close the
 * gift offer those screens may open. The asserts pair save key 48 with coins, 49 with jewels and
 * 128 with stamina, as the prices show.
 */
package com.jallatro.zombieKiller3D.qq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.falling.WeaponData;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12-17, 21, 22: arsenal (mode 4), pre-start max-upgrade (mode 7), suits (mode 12), stamina. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class ArsenalJobsTest {
	private GameDriver d;

	/** Tutorial-finished save, signed in today (stays on the main menu); then pairs key, value. */
	private void start(Object... keyValues) {
		// The pairs are written before start(), so the start restores them.
		d = new GameDriver().savedGame(keyValues);
		d.start();
		assertEquals(2, GameState.difficulty);
	}

	/** Main menu weapon button -> arsenal, closing the weapon-gift offer it opens. */
	private void arsenal() {
		d.tap(635, 675);
		assertEquals(4, GameState.difficulty);
		// The offer does not have to appear, so it is closed only when a dialog is showing.
		if (GameDriver.dialog() != null)
			d.click("tehui_exit");
	}

	private static int key(int k) {
		return GameState.saveData.readInt(k);
	}

	@Test
	public void job12UnlockWeaponWithCoinsOrJewels() {
		start(48, 25000, 49, 30);
		arsenal();
		d.tap(540, 650); // bottom cell 1: display 6, DSR, 20000 coins
		d.tap(1145, 390);
		// Unlocking sets both the in-memory flag for display 6 and save key 55; 25000 - 20000
		// leaves 5000 coins.
		assertTrue(GameState.defaultUnlocks[6] && GameState.saveData.readBoolean(55, false));
		assertEquals(5000, key(48));
		d.tap(290, 650); // bottom cell 0: display 5, UZI, 20 jewels
		d.tap(1145, 390);
		assertTrue(GameState.defaultUnlocks[5] && GameState.saveData.readBoolean(54, false));
		// 30 - 20 leaves 10 jewels, with key 54 now set for the UZI.
		assertEquals(10, key(49));
	}

	@Test
	public void job13UpgradeWeapon() {
		start(48, 1000);
		arsenal();
		d.tap(290, 515); // top cell 0: USP, level 1 costs 525 coins
		d.tap(1145, 390);
		assertEquals(1, WeaponData.attachmentSlots[0][0]);
		assertEquals(1, key(0));
		// 1000 - 525 = 475, and key 0 holds the same level 1 as the USP's slot.
		assertEquals(475, key(48));
		assertEquals("强化成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void job14MaxUpgradeRifleFromPreStart() {
		start(48, 1000, 121, 0, 123, 5); // M4 at level 0: levels 1-5 cost 17+19+22+27+29
		d.tap(1120, 675);
		d.tap(1115, 675); // level select: last played level
		assertEquals(7, GameState.difficulty);
		d.tap(655, 635);
		d.click("i_alert_main_buy");
		assertEquals(6, key(5)); // first level with no upgrade price: same stats as level 5
		// 1000 minus the five level prices, 17+19+22+27+29 = 114, leaves 886.
		assertEquals(886, key(48));
		d.frames(1);
		assertTrue(GameState.weaponFullyUpgraded);
	}

	@Test
	public void maxUpgradeOfWeaponWithoutPriceGapEndsAtTopLevel() {
		start(48, 1000, 121, 0, 123, 7, 7, 5); // golden AK level 5: level 6 costs 34
		d.tap(1120, 675);
		d.tap(1115, 675);
		d.tap(655, 635);
		d.click("i_alert_main_buy");
		assertEquals(6, key(7));
		// One level for 34 coins: 1000 - 34 = 966, and the weapon stops at level 6.
		assertEquals(966, key(48));
	}

	@Test
	public void job15BuyAmmoInArsenal() {
		start(48, 1000);
		arsenal();
		d.tap(290, 515); // USP: one clip of 8 for 10 coins
		int reserve = WeaponData.attachmentSlots[0][1];
		d.tap(1155, 300);
		// Key 12 holds the USP's reserve: one clip of 8 added, 10 coins taken, 990 left.
		assertEquals(reserve + 8, key(12));
		assertEquals(990, key(48));
		d.tap(545, 515); // top cell 1 holds weapon 9, the desert eagle: a clip costs 280, not cell 1's 120
		d.tap(1155, 300);
		// 990 - 280 = 710: the clip price follows the weapon shown, not the cell.
		assertEquals(710, key(48));
	}

	@Test
	public void job16EquipMeleeAndRifle() {
		start(54, true); // UZI owned
		arsenal();
		d.tap(545, 515); // top cell 1: desert eagle (weapon 9)
		d.tap(1147, 142);
		assertEquals(9, key(121));
		// Equipping each weapon also sets its entry in GameState.keyReleasedArray, 2 for the
		// desert eagle and 6 for the UZI.
		assertTrue(GameState.keyReleasedArray[2]);
		d.tap(290, 650); // UZI (weapon 3)
		d.tap(1147, 142);
		assertEquals(3, key(123));
		assertTrue(GameState.keyReleasedArray[6]);
	}

	private void suitShop() {
		d.tap(395, 675);
		assertEquals(12, GameState.difficulty);
		if (GameDriver.dialog() != null)
			d.click("tehui_exit");
	}

	@Test
	public void job17BuyEquipRepairSuit() {
		start(48, 1000, 178, false, 188, 30);
		suitShop();
		d.tap(230, 485); // normal suit: 50 coins, equipped at once
		assertTrue(GameState.saveData.readBoolean(178, false) && GameState.saveData.readBoolean(183, false));
		assertEquals(0, key(182));
		assertEquals(950, key(48));
		d.tap(230, 485); // equipped: repair 10 points at 40 coins
		d.click("i_alert_main_buy");
		// The repair lifts key 188 from 30 to 40. Ten points at 40 coins each is 400, so 950 - 400
		// = 550.
		assertEquals(40, key(188));
		assertEquals(550, key(48));
	}

	@Test
	public void frostSuitRepairFillsItsOwnDurability() {
		start(48, 2000, 180, true, 182, 2, 185, true, 190, 60, 191, 100);
		suitShop();
		d.tap(1035, 485); // equipped frost suit: repair 40 points at 40 coins
		d.click("i_alert_main_buy");
		// Key 190 rises from 60 to its cap in key 191, 100, which is 40 points. At 40 coins each
		// that is 1600, so 2000 - 1600 = 400.
		assertEquals(100, key(190));
		assertEquals(400, key(48));
	}

	@Test
	public void job21BuyStaminaWithCoins() {
		// Saving the current time in key 129 means no regeneration adds stamina first. The
		// purchase takes stamina from 10 to 20 for 500 coins.
		start(48, 1000, 128, 10, 129, (float) System.currentTimeMillis());
		d.tap(635, 45);
		d.click("i_alert_main_buy");
		assertEquals(20, GameView.hintCounter);
		assertEquals(20, key(128));
		assertEquals(500, key(48));
	}

	@Test
	public void job22StaminaRegeneratesFromSavedTime() {
		float saved = System.currentTimeMillis() - 990000f; // 3.3 periods of 300 s ago
		start(128, 10, 129, saved);
		// Three whole periods add 3 to the saved 10, and the stored time moves past the one saved.
		assertEquals(13, GameView.hintCounter);
		assertEquals(13, key(128));
		assertTrue(GameState.saveData.readFloat(129) > saved);
	}
}
