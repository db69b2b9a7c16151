/*
 * Checks the 30 layouts against the shared enemy table: each builds by reflection, and its waves
 * may only name loaded types, existing paths and table rows. TrackPath then exercises the wave
 * counter, and the static maps are pinned to fixed values.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import player.GameData2;

/** The level scripts a battle plays: wave table, wave counter, level-type maps, the 30 layouts. */
public class LevelLayoutTest {

	/** The layouts GameRenderer creates for levels 0-29 (state 31), in level order. */
	static final Class<?>[] LEVELS = { StageFour.class, ZoneOne.class, ZoneTwo.class, ZoneThree.class,
			ZoneFour.class, LevelPartOne.class, LevelPartTwo.class, LevelPartThree.class, StageThree.class,
			RouteOne.class, TrackOne.class, TrackTwo.class, TrackThree.class, LevelOneData.class,
			LevelTwoData.class, LevelThreeData.class, Level1Layout.class, Level2Layout.class, StageTwo.class,
			StageOne.class, Level3Layout.class, MapZoneOne.class, MapZoneTwo.class, MapZoneThree.class,
			TrackPath.class, RouteTwo.class, TunnelSectionA.class, TunnelSectionB.class,
			TunnelSectionC.class, TunnelSectionD.class };

	@Test
	public void everyLevelBuildsAPlayableLayout() throws Exception {
		assertEquals(30, LEVELS.length);
		for (Class<?> c : LEVELS) {
			// Each layout needs a public no-argument constructor; a class that is not a
			// SceneLayout fails on the cast.
			SceneLayout l = (SceneLayout) c.getDeclaredConstructor().newInstance();
			String name = c.getSimpleName();
			assertNotNull(name, l.getStartPosition());
			assertTrue(name, l.getFloorTextures().length > 0 && l.getWallTextures().length > 0);
			// A camera step row of any length other than 7 fails with the level's name in the
			// message.
			for (float[] step : l.getSegmentData())
				assertEquals(name + " camera step", 7, step.length);
			// every monster of every wave has its model loaded (segmentIds), a path and an enemy table row
			for (float[][] wave : l.getPathData()) {
				for (float[] slot : wave) {
					// slot[0] is the monster type and slot[1] the path index, both truncated from
					// float, so 3.0 becomes type 3.
					int type = (int) slot[0];
					assertTrue(name + " type " + type, Arrays.stream(l.getSegmentIds()).anyMatch(t -> t == type));
					assertTrue(name + " path " + slot[1], (int) slot[1] < l.getPathPoints().length);
					// The table has 13 rows, so a type above 12 fails here with an index error
					// rather than an assertion.
					assertEquals(30, GameData2.monsterHp[type].length);
					assertNotNull(GameData2.enemyAssets[type][0]);
				}
			}
		}
	}

	@Test
	public void waveCounterWalksTheWaveTable() {
		// level 24: wave 0 = the female boss on path 0, wave 1 = types 0 and 3 on path 1
		SceneLayout l = new TrackPath();
		assertEquals(3, l.countSegments());
		assertEquals(0, l.getCounter());
		// True on wave 0 because its only type, 11, maps to group 10 (asserted below); false on
		// wave 1 because at least one of types 0 and 3 maps to group 0.
		assertTrue(l.currentGroupHasNoGroupZeroType());
		l.incrementCounter();
		assertEquals(1, l.getCounter());
		assertFalse(l.currentGroupHasNoGroupZeroType());
		l.resetCounter();
		assertEquals(0, l.getCounter());
	}

	@Test
	public void waveAnnouncementFollowsTheTypeGroups() {
		// the wave sound (23 or 25) uses the same type list as mapSegmentGroup
		for (int type = 0; type <= 12; type++) {
			final float t = type;
			SceneLayout l = new TrackPath();
			// A single wave holding one monster makes the result depend on that one type alone.
			l.pathData = new float[][][] { { { t, 0, 0 } } };
			assertEquals("type " + type, SceneLayout.mapSegmentGroup(type) != 0, l.currentGroupHasNoGroupZeroType());
		}
		assertEquals(10, SceneLayout.mapSegmentGroup(11));
		assertEquals(0, SceneLayout.mapSegmentGroup(12));
	}

	@Test
	public void levelTypeSelectsSkyAndLight() {
		int[] expected = { 0, 2, 1, 5, 3, 6, 6, 6, 0, 0, 2, 2, 1, 1, 5, 0, 0, 1, 1, 4, 6, 6, 6, 6, 6, 2, 1, 0, 5, 2 };
		for (int level = 0; level < 30; level++)
			assertEquals("level " + level, expected[level], SceneLayout.mapSegmentType(level));
		// Levels beyond 29 still map to a type: 37 gives 1 and 30 gives 0.
		assertEquals(1, SceneLayout.mapSegmentType(37));
		assertEquals(0, SceneLayout.mapSegmentType(30));
	}
}
