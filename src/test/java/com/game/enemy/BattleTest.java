package com.game.enemy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.zombieKiller3D.qq.GameDriver;
import com.threed.jpct.SimpleVector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import player.PlayerStats;

/**
 * Level 0 (StageFour) as the program plays it: the renderer loads it in state 31, EnemyManager's
 * thread spawns each wave of its pathData, monsters walk their paths and attack.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BattleTest {
	private GameDriver driver;

	@Before
	public void startLevel0() {
		driver = new GameDriver();
		driver.print = false;
		driver.frames(3);
		GameState.pendingAction = 6; // tutorial done
		GameState.slotAK = 0;
		GameState.difficulty = 31;
		driver.frames(2);
		assertEquals(30, GameState.difficulty);
	}

	@After
	public void leaveBattle() {
		GameState.difficulty = 2; // parks EnemyManager's thread
	}

	private MonsterActor waitForWave() {
		for (int i = 0; i < 100 && GameRenderer.worldThread.sprites.isEmpty(); i++)
			driver.waitMs(50);
		return (MonsterActor) GameRenderer.worldThread.sprites.get(0);
	}

	@Test
	public void enemyWalksItsPathAndHurtsThePlayer() {
		MonsterActor monster = waitForWave();
		// wave 0 is one type-3 monster on path 1
		assertEquals(3, monster.getType());
		assertEquals(1, GameState.renderC.getCounter());
		SimpleVector start = monster.body.getTransformedCenter();
		driver.frames(20);
		assertTrue(monster.body.getTransformedCenter().distance(start) > 10f);
		driver.frames(1000); // reaches the end of its path
		driver.waitMs(3000); // attacks every 2.5 s
		assertTrue(PlayerStats.getHealth() < 100);
	}

	@Test
	public void clearingEveryWaveWinsTheLevel() {
		int waves = GameState.renderC.getPathData().length;
		for (int wave = 1; wave <= waves && GameState.difficulty == 30; wave++) {
			waitForWave();
			assertEquals(wave, GameState.renderC.getCounter());
			assertEquals(GameState.renderC.getPathData()[wave - 1].length, GameRenderer.worldThread.sprites.size());
			driver.waitMs(600); // monsters take damage once 0.5 s after spawning
			GameRenderer.worldThread.damageInRange(GameState.originVector, 1e6f, 1000000);
			for (int i = 0; i < 40 && !GameRenderer.worldThread.sprites.isEmpty(); i++)
				driver.waitMs(50);
		}
		driver.waitMs(200);
		assertEquals(13, GameState.difficulty);
		assertTrue(GameState.defaultAchievements[1]); // level 1 unlocked
	}
}
