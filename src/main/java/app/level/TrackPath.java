/*
 * Supplies one fixed level layout to SceneLayout by filling its protected fields in the init
 * hooks. It sets a start position, two five-point paths, data entries for each path, one segment,
 * an id list, and the floor and wall texture name arrays; this level has no extra position.
 */
package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Both paths end at x 219.953, z 880.5, the start position's x and z, with y 50 higher than the
 * start (-106.767 against -156.767).
 */
public final class TrackPath extends SceneLayout {
	@Override
	protected final void initStart() {
		// The last point of each path in initPath repeats this x and z by value, so moving the
		// start means editing those two points as well.
		startPosition = new SimpleVector(219.953, -156.767, 880.5);
	}

	@Override
	protected final void initExtra() {
		extraPosition = null;
	}

	@Override
	protected final void initPath() {
		pathPoints = new SimpleVector[][] { { new SimpleVector(265.192, -54.869, 474.2), new SimpleVector(165.575, -65.627, 529.2),
				new SimpleVector(262.244, -92.87, 635.8), new SimpleVector(149.087, -103.904, 753.4), new SimpleVector(219.953, -106.767, 880.5) },
				{ new SimpleVector(67.615, -51.014, 366.8), new SimpleVector(206.151, -51.014, 437.2), new SimpleVector(206.151, -51.014, 437.2),
						new SimpleVector(212.051, -103.949, 709.2), new SimpleVector(219.953, -106.767, 880.5) } };
	}

	@Override
	protected final void initData() {
		// Holds one entry list per path in pathPoints: one triple for the first path and two for
		// the second.
		pathData = new float[][][] { { { 11, 0, 0 } }, { { 0, 1, 0 }, { 3, 1, 8 } } };
	}

	@Override
	protected final void initSegments() {
		// This segment sits at x 212.051, z 709.2, the fourth point of the second path, 50 lower
		// in y (-153.949 against -103.949).
		segmentData = new float[][] { { 212.051f, -153.949f, 709.2f, 1.f, -1.f, 0.f, 0.f } };
	}

	@Override
	protected final void initIds() {
		segmentIds = new int[] { 0, 3, 11 };
	}

	@Override
	protected final void initFloorTextures() {
		// Array assignment shares the one array, so a change to an entry through either field
		// shows in both; the same holds for wallTextures below.
		floorTextures = operaNames;
	}

	@Override
	protected final void initWallTextures() {
		wallTextures = pngNames;
	}
}
