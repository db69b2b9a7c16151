/*
 * Wears suit 2 with 60 durability and takes a 10-point hit through GameState.handlerC.consume. It
 * then reloads the progress and reads both suits' counters back.
 */
package com.jallatro.game.hud;

import static org.junit.Assert.assertEquals;

import com.brivira.jarsdk.core.UpdateGame;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.GameDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Suit durability is saved at key 188 + suit while fighting (PlayerStats.consume) and must come
 * back into the same suit's counter when the progress is loaded again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SuitDurabilityTest {
	int equip, suit2, suit3;

	@Before
	public void start() {
		UpdateGame.isNewGame = false;
		GameDriver driver = new GameDriver();
		driver.print = false;
		driver.start();
		// These are saved here and restored in @After, since the test overwrites them.
		equip = GameView.selectedEquip;
		suit2 = GameProgress.collectedCountC;
		suit3 = GameProgress.cursorB;
	}

	@After
	public void reset() {
		GameView.selectedEquip = equip;
		GameProgress.collectedCountC = suit2;
		GameProgress.cursorB = suit3;
	}

	@Test
	public void wornSuitKeepsItsDurabilityAcrossReload() {
		GameView.selectedEquip = 2;
		GameProgress.collectedCountC = 60;
		GameProgress.cursorB = 100;
		// Suit 3's key, 191 = 188 + 3, is given its current 100, so cursorB must read 100 again
		// after the reload.
		GameState.saveData.saveInt(191, 100);
		GameState.handlerC.consume(10f);
		GameProgress.loadProgress();
		// 60 - 10 = 50: the whole hit went to suit 2, and key 190 brings that value back on
		// reload.
		assertEquals(50, GameProgress.collectedCountC);
		assertEquals(100, GameProgress.cursorB);
	}
}
