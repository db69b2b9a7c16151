/*
 * Supplies level two's layout through the same SceneLayout fields, with three routes into the
 * start point and two segment rows.
 */
package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Represents level two environment assets.
 *
 */
public final class LevelTwoData extends SceneLayout {

	@Override
	protected final void initStart() {

		startPosition = new SimpleVector(-64.570, -50, 1147.300);

	}

	@Override
	protected final void initExtra() {

		extraPosition = null;

	}

	@Override
	protected final void initPath() {

		// All three routes end at the start point's x and z (-64.57, 1147.3). Row 0 begins at
		// segmentData row 0's point (421.1, 1178.1).
		pathPoints = new SimpleVector[][] { { new SimpleVector(421.100, 0, 1178.100), new SimpleVector(271.800, 0, 1183.100), new SimpleVector(166.000, 0, 1116.900), new SimpleVector(57.0762, 0, 1207.600), new SimpleVector(-64.570, 0, 1147.300) }, //0
				{ new SimpleVector(412.454, 0, 979.800), new SimpleVector(362.100, 0, 1068.800), new SimpleVector(259.700, 0, 1098.100), new SimpleVector(-64.570, 0, 1147.300) }, //1
				{ new SimpleVector(402.200, 0, 1427.100), new SimpleVector(393.300, 0, 1288.900), new SimpleVector(322.200, 0, 1239.100), new SimpleVector(-64.570, 0, 1147.300) } //2
		};

	}

	@Override
	protected final void initData() {

		// The first group holds one triple naming row 0, and the second holds two triples naming
		// rows 1 and 2. Third values here reach 10, higher than any used in levels one or three.
		pathData = new float[][][] { { { 11f, 0f, 0f } }, { { 1f, 1f, 6f }, { 4f, 2f, 10f } } };

	}

	@Override
	protected final void initSegments() {

		segmentData = new float[][] { { 421.100f, -50f, 1178.100f, 0f, -1f, 0f, 0f }, //0
				{ -0f, -50f, 0f, 1f, -1f, 0f, 0f } };

	}

	@Override
	protected final void initIds() {

		segmentIds = new int[] { 1, 4, 11 };

	}

	@Override
	protected final void initFloorTextures() {

		floorTextures = floorTextureNames;

	}

	@Override
	protected final void initWallTextures() {

		wallTextures = wallTextureNames;

	}

}
