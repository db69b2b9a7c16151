package com.game.falling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.a.bullet.Bullet;
import com.a.bullet.WeaponManager;
import com.brivira.jarsdk.core.UpdateGame;
import com.game.enemy.MonsterActor;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.AssetStreams;
import com.jallatro.zombieKiller3D.qq.GameDriver;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.TextureManager;

import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.level.Level1Layout;
import game.sprite.Collectible;
import player.GameData2;
import player.PlayerStats;
import raft.jpct.bones.BonesIO;

/**
 * The fight's rules on the menu-loaded program: FightManager's buttons and per-frame step drive
 * the Shooter, WeaponManager and EnemyManager the renderer built (mode stays out of 30, so the
 * enemy thread spawns nothing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class BattleRulesTest {
	GameDriver driver;
	FightManager fight;
	int coins, grenades, freeze, scarecrows, pending;
	float health;
	int[][] slots;
	float[] dealRow;

	@Before
	public void start() throws Exception {
		UpdateGame.isNewGame = false;
		driver = new GameDriver();
		driver.print = false;
		driver.start();
		coins = GameState.lastScoreJ;
		grenades = GameState.rankB;
		freeze = GameState.rankC;
		scarecrows = GameView.stage;
		pending = GameState.pendingAction;
		health = PlayerStats.health;
		slots = new int[12][];
		for (int w = 0; w < 12; w++)
			slots[w] = WeaponData.attachmentSlots[w].clone();
		dealRow = WeaponData.levelStats[1][9].clone();
		// What the level load (renderer state 31) sets up, with the tutorial finished.
		GameState.pendingAction = 6;
		GameState.renderC = new Level1Layout();
		GameState.weaponManager = new WeaponManager(GameRenderer.world, GameRenderer.camera);
		GameState.weaponManager.loadModels(100, 101, 102);
		GameState.gameView.loadModels();
		GameState.gameView.loadProps();
		fight = GameState.world;
		// The sounds are not under test.
		MainActivity.musicFlag = false;
		if (!TextureManager.getInstance().containsTexture("BTS_res_Ebar_solid"))
			TextureManager.getInstance().addTexture("BTS_res_Ebar_solid", new Texture((InputStream) null));
	}

	@After
	public void reset() {
		MainActivity.musicFlag = true;
		GameState.lastScoreJ = coins;
		GameState.rankB = grenades;
		GameState.rankC = freeze;
		GameView.stage = scarecrows;
		GameState.pendingAction = pending;
		PlayerStats.health = health;
		FightManager.spriteInfo[19][7] = 0;
		GameState.freezeActive = false;
		GameState.weaponManager = null;
		GameState.renderC = null;
		for (int w = 0; w < 12; w++)
			WeaponData.attachmentSlots[w] = slots[w];
		WeaponData.levelStats[1][9] = dealRow;
		GameRenderer.worldThread.sprites.clear();
		fight.unloadActors();
	}

	/** One frame of the fight as the renderer runs it. */
	private void frames(int n) {
		for (int i = 0; i < n; i++)
			fight.showHints();
	}

	private void touch(float x, float y) {
		fight.lastActionTime = 0L;
		fight.onTouch(x * GameState.scaleX, y * GameState.scaleY, false);
	}

	@Test
	public void damageFollowsWeaponLevelDistanceBandAndHeadOrBody() {
		WeaponData.levelStats[1][9] = new float[] {11, 12, 13, 14, 15, 16, 0, 0, 0, 7};
		WeaponData.attachmentSlots[9][0] = 1;
		Bullet bullet = new Bullet(Primitives.getSphere(1f));
		bullet.slotAt(9);
		assertEquals(11f, bullet.computeDamage(100f, true), 0f);
		assertEquals(12f, bullet.computeDamage(100f, false), 0f);
		assertEquals(13f, bullet.computeDamage(150f, true), 0f);
		assertEquals(14f, bullet.computeDamage(299f, false), 0f);
		assertEquals(15f, bullet.computeDamage(300f, true), 0f);
		assertEquals(16f, bullet.computeDamage(900f, false), 0f);
		// Level 0 reads its own row.
		WeaponData.attachmentSlots[9][0] = 0;
		assertEquals(WeaponData.levelStats[0][9][0], bullet.computeDamage(100f, true), 0f);
		// The arrow's damage is not banded: it deals none through this rule.
		bullet.slotAt(100);
		assertEquals(0f, bullet.computeDamage(100f, true), 0f);
	}

	@Test
	public void clipEmptiesThenReloadsFromTheReserve() {
		int clip = (int) WeaponData.levelStats[0][10][9];
		WeaponData.attachmentSlots[10] = new int[] {0, clip + 2, 100, 20};
		fight.loadActors(10);
		for (int shot = 0; shot < clip; shot++) {
			touch(1100, 550);
			frames(20);
		}
		assertEquals(0, FightManager.spriteInfo[15][3]);
		// Each frame steps the reload timer twice; range[7] steps refill the clip.
		frames((int) WeaponData.weaponStats[10][7] / 2 + 2);
		assertEquals(clip, FightManager.spriteInfo[15][3]);
		assertEquals(2, WeaponData.attachmentSlots[10][1]);
	}

	@Test
	public void emptyGunBuysAClipAtItsShopPrice() {
		int clip = (int) WeaponData.levelStats[0][10][9];
		// The crossbow's clip price sits at its shop position (3), not at row 10.
		WeaponData.attachmentSlots[10] = new int[] {0, 0, 900, 20};
		WeaponData.attachmentSlots[3][2] = 100;
		GameState.lastScoreJ = 150;
		fight.loadActors(10);
		touch(1100, 550);
		assertEquals(50, GameState.lastScoreJ);
		assertEquals(50, GameState.saveData.readInt(48));
		assertEquals(clip, GameState.saveData.readInt(22));
		frames((int) WeaponData.weaponStats[10][7] / 2 + 2);
		assertEquals(clip, FightManager.spriteInfo[15][3]);
		assertEquals(0, WeaponData.attachmentSlots[10][1]);
	}

	@Test
	public void buyingAmmoAddsAClipForCoins() {
		WeaponData.attachmentSlots[10] = new int[] {0, 5, 900, 20};
		WeaponData.attachmentSlots[3][2] = 100;
		GameState.lastScoreJ = 1000;
		fight.loadActors(10);
		touch(1100, 100);
		assertEquals(5 + (int) WeaponData.levelStats[0][10][9], WeaponData.attachmentSlots[10][1]);
		assertEquals(900, GameState.lastScoreJ);
		assertEquals(900, GameState.saveData.readInt(48));
	}

	@Test
	public void battleItemsSpendTheirCharges() throws Exception {
		fight.loadActors(0);
		// Grenade: thrown on the gun's next frame, one charge saved under key 125.
		GameState.rankB = 2;
		touch(350, 620);
		frames(1);
		assertEquals(1, GameState.rankB);
		assertEquals(1, GameState.saveData.readInt(125));
		// Time freeze: one charge, the freeze overlay and the slow-down flag.
		GameState.rankC = 2;
		touch(690, 640);
		assertEquals(1, GameState.rankC);
		assertTrue(GameState.freezeActive);
		assertEquals(1, FightManager.spriteInfo[19][7]);
		// A freeze already running keeps the charge.
		touch(690, 640);
		assertEquals(1, GameState.rankC);
		// Scarecrow: turns a zombie near the player into one, one charge.
		MonsterActor zombie = new MonsterActor(BonesIO.loadGroup(AssetStreams.openAsset("Ai/" + GameData2.enemyAssets[0][0] + ".group.bones")), 0);
		GameRenderer.worldThread.sprites.add(zombie);
		GameRenderer.camera.setPosition(zombie.animGroup.get(0).getTransformedCenter());
		GameView.stage = 3;
		touch(500, 640);
		assertEquals(2, GameView.stage);
		assertTrue(zombie.removed);
		Collectible scarecrow = (Collectible) GameRenderer.entities.objects.get(0);
		assertEquals(4, scarecrow.getKind());
		// Shooting it kills the zombie it holds, not the zombie listed last.
		MonsterActor other = new MonsterActor(BonesIO.loadGroup(AssetStreams.openAsset("Ai/" + GameData2.enemyAssets[0][0] + ".group.bones")), 0);
		other.animGroup.getRoot().translate(500f, 0f, 0f);
		GameRenderer.worldThread.sprites.add(other);
		zombie.hp = other.hp = 100f;
		zombie.visible = other.visible = false; // past their first 0.5 s
		SimpleVector eye = scarecrow.getTransformedCenter();
		eye.z -= 100f;
		assertFalse(GameRenderer.worldThread.rayHit(eye, new SimpleVector(0f, 0f, 1f), 0));
		assertTrue(zombie.hp <= 0f);
		assertEquals(100f, other.hp, 0f);
	}

	@Test
	public void medkitPickupRestoresHealth() {
		PlayerStats.health = 50f;
		Collectible medkit = new Collectible(Primitives.getSphere(1f), 5);
		medkit.onHit();
		assertEquals(80f, PlayerStats.health, 0f);
		assertFalse(medkit.getVisibility());
		medkit.onHit();
		medkit.onHit();
		assertEquals(100f, PlayerStats.health, 0f);
	}
}
