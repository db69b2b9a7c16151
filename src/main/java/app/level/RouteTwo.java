/*
 * Supplies the fixed data for a second level through the same SceneLayout hooks: a start point,
 * seventeen path rows referenced by six groups of triples, a fourteen-row camera waypoint table,
 * nine ids and the shared texture name lists. Path points sit at y -157.8, 50 above the start and
 * most waypoints at -207.8; two waypoints drop to -277.3. Every value here is a literal, so no
 * hook reads a field set by another.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class RouteTwo extends SceneLayout {

	@Override
	protected final void initStart() {
		startPosition = new SimpleVector(-637.712D, -207.8D, 562.1D);

	}

	@Override
	protected final void initExtra() {
		extraPosition = null;
	}

	/**
	 * Rows 0 and 1 end 50 units above the start point, written as literals rather than derived
	 * from startPosition. Rows 2 to 5 share first and last points and differ in their middle two.
	 * In x and z, rows 2 to 5 end at (-764.829, 849.2), rows 6 to 8 at (-1124.972, 867.1), rows 9
	 * to 11 at (-1101.402, 591.2) and rows 12 to 16 at (-1036.599, 420.8), each matching a point
	 * in the segment table.
	 */
	@Override
	protected final void initPath() {
		pathPoints = new SimpleVector[][] {

		{ new SimpleVector(-559.55D, -157.8000030517578D, 840.7D),
				new SimpleVector(-637.712D, -157.8D, 562.1D) },

		{ new SimpleVector(-669.299D, -157.8000030517578D, 863.7D),
				new SimpleVector(-637.712D, -157.8D, 562.1D) },

		{ new SimpleVector(-1130.702D, -157.8000030517578D, 700.0D),
				new SimpleVector(-1052.088D, -157.8000030517578D, 881.1D),
				new SimpleVector(-817.879D, -157.8000030517578D, 905.4D),
				new SimpleVector(-764.8289794921875D, -157.8000030517578D, 849.2D) },

		{ new SimpleVector(-1130.702D, -157.8000030517578D, 700.0D),
				new SimpleVector(-1120.178D, -157.8000030517578D, 860.6D),
				new SimpleVector(-829.576D, -157.8000030517578D, 875.7D),
				new SimpleVector(-764.8289794921875D, -157.8000030517578D, 849.2D) },

		{ new SimpleVector(-1130.702D, -157.8000030517578D, 700.0D),
				new SimpleVector(-1064.567D, -157.8000030517578D, 822.6D),
				new SimpleVector(-831.898D, -157.8000030517578D, 843.6D),
				new SimpleVector(-764.8289794921875D, -157.8000030517578D, 849.2D) },

		{ new SimpleVector(-1130.702D, -157.8000030517578D, 700.0D),
				new SimpleVector(-1064.567D, -157.8000030517578D, 822.6D),
				new SimpleVector(-814.223D, -157.8000030517578D, 813.1D),
				new SimpleVector(-764.8289794921875D, -157.8000030517578D, 849.2D) },

		{ new SimpleVector(-1173.972D, -157.8000030517578D, 373.7D),
				new SimpleVector(-1173.531D, -157.8000030517578D, 816.9D),
				new SimpleVector(-1124.972D, -157.8000030517578D, 867.1D) },

		{ new SimpleVector(-1120.797D, -157.8000030517578D, 511.1D),
				new SimpleVector(-1124.972D, -157.8000030517578D, 867.1D) },

		{ new SimpleVector(-989.777D, -157.8000030517578D, 358.1D),
				new SimpleVector(-1080.488D, -157.8000030517578D, 582.4D),
				new SimpleVector(-1113.222D, -157.8000030517578D, 681.9D),
				new SimpleVector(-1088.889D, -157.8000030517578D, 748.1D),
				new SimpleVector(-1124.972D, -157.8000030517578D, 867.1D) },

		{ new SimpleVector(-957.279D, -157.8000030517578D, 521.2D),
				new SimpleVector(-1065.845D, -157.8000030517578D, 530.5D),
				new SimpleVector(-1101.402F, -157.8000F, 591.2F) },

		{ new SimpleVector(-957.279D, -157.8000030517578D, 521.2D),
				new SimpleVector(-1128.644D, -157.8000030517578D, 515.4D),
				new SimpleVector(-1101.402F, -157.8000F, 591.2F) },

		{ new SimpleVector(-988.430D, -157.8000030517578D, 223.9D),
				new SimpleVector(-983.552D, -157.8000030517578D, 336.9D),
				new SimpleVector(-1083.942D, -157.8000030517578D, 412.2D),
				new SimpleVector(-1101.402F, -157.8000F, 591.2F) },

		{ new SimpleVector(-740.649D, -157.8000030517578D, 235.412D),
				new SimpleVector(-1008.575D, -157.8000030517578D, 353.1D),
				new SimpleVector(-1036.599F, -157.8000F, 420.8F) },

		{ new SimpleVector(-570.052D, -157.8000030517578D, 290.0D),
				new SimpleVector(-976.429D, -157.8000030517578D, 366.9D),
				new SimpleVector(-1036.599F, -157.8000F, 420.8F) },

		{ new SimpleVector(-748.143D, -157.8000030517578D, 395.0D),
				new SimpleVector(-956.515D, -157.8000030517578D, 395.0D),
				new SimpleVector(-1036.599F, -157.8000F, 420.8F) },

		{ new SimpleVector(-645.489D, -157.8000030517578D, 439.2D),
				new SimpleVector(-956.720D, -157.8000030517578D, 421.9D),
				new SimpleVector(-1036.599F, -157.8000F, 420.8F) },

		{ new SimpleVector(-720.927D, -157.8000030517578D, 501.5D),
				new SimpleVector(-956.720D, -157.8000030517578D, 448.8D),
				new SimpleVector(-1036.599F, -157.8000F, 420.8F) }

		};
	}

	/**
	 * Middle values cover every path row from 0 to 16. Groups 1 and 2 both refer to rows 2 to 5
	 * with the same last values and differ only in their first values, which here range from 0 to
	 * 12 where RouteOne uses 7 throughout.
	 */
	@Override
	protected final void initData() {
		pathData = new float[][][] { { { 5.0F, 0.0F, 1.5F }, { 12.0F, 1.0F, 3.0F } },

		{ { 4.0F, 2.0F, 0.0F }, { 0.0F, 3.0F, 0.0F }, { 2.0F, 4.0F, 3.0F },
				{ 1.0F, 5.0F, 5.0F } },

		{ { 1.0F, 2.0F, 0.0F }, { 3.0F, 3.0F, 0.0F }, { 4.0F, 4.0F, 3.0F },
				{ 1.0F, 5.0F, 5.0F } },

		{ { 8.0F, 6.0F, 0.0F }, { 5.0F, 7.0F, 0.0F }, { 8.0F, 8.0F, 0.0F } },

		{ { 4.0F, 9.0F, 0.0F }, { 1.0F, 10.0F, 3.0F }, { 2.0F, 11.0F, 3.0F }, },

		{ { 2.0F, 12.0F, 0.0F }, { 3.0F, 13.0F, 0.0F }, { 2.0F, 14.0F, 0.5F },
				{ 9.0F, 15.0F, 1.0F }, { 0.0F, 16.0F, 2.0F } }

		};
	}

	/**
	 * Same seven-column layout as RouteOne's table, with no look-at rows and no turn-direction
	 * flags. Traced through loadNextStep from row 1: row 1 repeats row 0's point with action 1;
	 * row 2 has move flag 1, so the camera travels at cameraSpeed to (-619.553, -207.8, 904.0) and
	 * stops within 3 units, and its action 0 lets update load row 3 once that step's rotation
	 * ends. Row 5 has zero x and z, so its turn is forced to zero and, with action 1, the chain
	 * waits there.
	 */
	@Override
	protected final void initSegments() {
		segmentData = new float[][] {

		{ -634.437F, -207.8F, 903.951F, 0.0F, -1.0F, 0.0F, 0.0F },

		{ -634.437F, -207.8F, 903.951F, 1.0F, -1.0F, 0.0F, 0.0F },

		{ -619.553F, -207.8F, 904.0F, 0.0F, -1.0F, 1.0F, 0.0F },
		{ -764.829F, -207.8F, 849.2F, 0.0F, -1.0F, 1.0F, 0.0F },

		{ -1102.970F, -207.8F, 888.4F, 1.0F, -1.0F, 0.0F, 0.0F },
		{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F },

		{ -997.85F, -207.8F, 906.9F, 0.0F, -1.0F, 1.0F, 0.0F },

		{ -1130.297F, -277.3F, 647.6F, 0.0F, -1.0F, 0.0F, 0.0F },
		{ -1124.972F, -207.8F, 867.1F, 0.0F, -1.0F, 1.0F, 0.0F },

		{ -1150.297F, -277.3F, 447.6F, 1.0F, -1.0F, 0.0F, 0.0F },
		{ -1101.402F, -207.8F, 591.2F, 0.0F, -1.0F, 1.0F, 0.0F },

		{ -1036.599F, -207.8F, 420.8F, 1.0F, -1.0F, 0.0F, 0.0F },
		{ -1036.599F, -207.8F, 420.8F, 0.0F, -1.0F, 1.0F, 0.0F },

		{ -835.922F, -207.8F, 373.6F, 1.0F, -1.0F, 0.0F, 0.0F },
		};
	}

	@Override
	protected final void initIds() {
		segmentIds = new int[] { 0, 1, 2, 3, 4, 5, 8, 9, 12 };
	}

	@Override
	protected final void initFloorTextures() {
		floorTextures = SceneLayout.floorTextureNames;
	}

	@Override
	protected final void initWallTextures() {
		wallTextures = SceneLayout.wallTextureNames;
	}

}
