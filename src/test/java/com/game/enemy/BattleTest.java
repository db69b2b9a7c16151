/*
 * Plays level 0 through the driver. Mode 31 loads the level, the renderer moves
 * GameState.difficulty to 30, and the test follows the world thread's sprite list through each
 * wave until every wave is killed and the mode becomes 13.
 */
package com.game.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.zombieKiller3D.qq.GameDriver;
import com.threed.jpct.SimpleVector;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import player.PlayerStats;

/**
 * Level 0 (StageFour) as the program plays it: the renderer loads it in state 31, EnemyManager's
 * thread spawns each wave of its pathData, monsters walk their paths and attack. One test, since
 * EnemyManager's thread outlives its game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BattleTest {
	private GameDriver driver;

	/**
	 * This runs even after a failed assertion, so the enemy thread is parked whatever happens.
	 */
	@After
	public void leaveBattle() {
		GameState.difficulty = 2; // parks EnemyManager's thread
	}

	private MonsterActor waitForWave() {
		// Polls up to 100 times at 20 ms each, about 2 s; if the list is still empty, get(0)
		// throws and fails the test.
		for (int i = 0; i < 100 && GameRenderer.worldThread.sprites.isEmpty(); i++)
			driver.waitMs(20);
		return (MonsterActor) GameRenderer.worldThread.sprites.get(0);
	}

	@Test
	public void enemiesWalkAttackAndClearedWavesWinTheLevel() {
		driver = new GameDriver();
		driver.print = false;
		driver.start();
		GameState.pendingAction = 6; // tutorial done
		GameState.slotAK = 0;
		GameState.difficulty = 31;
		driver.frames(2);
		assertEquals(30, GameState.difficulty);

		// wave 0 is one type-3 monster on path 1: it walks to the end and hits the player
		MonsterActor monster = waitForWave();
		assertEquals(3, monster.getType());
		SimpleVector start = monster.body.getTransformedCenter();
		driver.frames(20);
		// Moving more than 10 units in 20 frames shows the monster has started along its path.
		assertTrue(monster.body.getTransformedCenter().distance(start) > 10f);
		driver.frames(300);
		driver.waitMs(2600); // it attacks every 2.5 s
		// 95 is a full 100 less one hit of 5, which is type 3's damage in
		// GameData2.monsterStats[3][0].
		assertEquals(95, PlayerStats.getHealth());

		// each cleared wave brings the next one, and the last one wins the level
		int waves = GameState.renderC.getPathData().length;
		for (int wave = 1; wave <= waves; wave++) {
			waitForWave();
			driver.waitMs(700); // monsters take damage 0.5 s after spawning
			// The counter already points past the live wave: while pathData[wave - 1] is on
			// screen, it reads wave.
			assertEquals(wave, GameState.renderC.getCounter());
			assertEquals(GameState.renderC.getPathData()[wave - 1].length, GameRenderer.worldThread.sprites.size());
			GameRenderer.worldThread.damageInRange(GameState.originVector, 1e6f, 1000000);
			// Waits up to 1 s for the counter to move on or, after the last wave, for the mode to
			// leave 30.
			for (int i = 0; i < 50 && GameState.renderC.getCounter() == wave && GameState.difficulty == 30; i++)
				driver.waitMs(20);
		}
		assertEquals(13, GameState.difficulty);
		assertTrue(GameState.defaultAchievements[1]); // level 1 unlocked
	}
}
