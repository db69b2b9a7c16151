/*
 * Supplies the fixed data for one level by filling the fields that SceneLayout's init hooks set: a
 * camera start point, rows of path points with groups of parameter triples, a table of seven-float
 * camera waypoint rows, one id, and the shared floor and wall texture name lists. Path points sit
 * at y -217.669, 50 units above the start and waypoint height of -267.669, and several path rows
 * end on a waypoint's x and z. No extra position is set.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class RouteOne extends SceneLayout {

	@Override
	protected final void initStart() {
		startPosition = new SimpleVector(-1140.304D, -267.669D, -410.169D);

	}

	@Override
	protected final void initExtra() {
		extraPosition = null;
	}

	/**
	 * The first row's last point is derived from startPosition raised 50 units, so initStart has
	 * to run before this hook. Rows 1 and 2 share their end point, as do rows 3 to 5 and rows 6 to
	 * 9.
	 */
	@Override
	protected final void initPath() {
		pathPoints = new SimpleVector[][] {

		{
				new SimpleVector(-1544.354D, -217.669D, -434.348D),
				new SimpleVector(startPosition.x, startPosition.y + 50.0F,
						startPosition.z) },

		{ new SimpleVector(-1522.168D, -217.669D, -64.672D),
				new SimpleVector(-1502.0260009765625D, -217.669D, -424.76300048828125D) },

		{ new SimpleVector(-1366.524D, -217.669D, -18.276D),
				new SimpleVector(-1483.046D, -217.669D, -69.645D),
				new SimpleVector(-1502.0260009765625D, -217.669D, -424.76300048828125D) },

		{ new SimpleVector(-1043.929D, -217.669000D, 128.909000D),
				new SimpleVector(-1483.046F, -217.669F, -69.495F) },

		{ new SimpleVector(-956.337D, -217.669000D, 28.027000D),
				new SimpleVector(-1483.046F, -217.669F, -69.495F) },

		{ new SimpleVector(-1089.831D, -217.669D, -176.937D),
				new SimpleVector(-1123.2100D, -217.669D, -50.4830D),
				new SimpleVector(-1483.046F, -217.669F, -69.495F) },

		{ new SimpleVector(-1089.831D, -217.669D, -176.937D),
				new SimpleVector(-1123.2100D, -217.669D, -50.4830D),
				new SimpleVector(-1264.3F, -217.669F, 100.891F) },

		{ new SimpleVector(-911.232D, -217.669D, -172.020D),
				new SimpleVector(-997.477D, -217.669D, 2.3690D),
				new SimpleVector(-1264.3F, -217.669F, 100.891F) },

		{ new SimpleVector(-911.232D, -217.669D, -172.020D),
				new SimpleVector(-943.29700D, -217.669D, 34.66800D),
				new SimpleVector(-1264.3F, -217.669F, 100.891F) },

		{ new SimpleVector(-495.262D, -217.669D, 10.184D),
				new SimpleVector(-573.597D, -217.669D, 141.821D),
				new SimpleVector(-1264.3F, -217.669F, 100.891F) } };
	}

	/**
	 * Eight groups of triples; the middle value runs over 0 to 9, the same range as the row
	 * indices of pathPoints, and the last value grows within each group. Groups 2 to 4 are
	 * identical, as are groups 5 to 7.
	 */
	@Override
	protected final void initData() {
		pathData = new float[][][] {

		{ { 7.0F, 0.0F, 2.5F } },

		{ { 7.0F, 1.0F, 0.5F }, { 7.0F, 2.0F, 1.5F } },

		{ { 7.0F, 3.0F, 0.5F }, { 7.0F, 4.0F, 1.5F }, { 7.0F, 5.0F, 2.5F } },

		{ { 7.0F, 3.0F, 0.5F }, { 7.0F, 4.0F, 1.5F }, { 7.0F, 5.0F, 2.5F } },

		{ { 7.0F, 3.0F, 0.5F }, { 7.0F, 4.0F, 1.5F }, { 7.0F, 5.0F, 2.5F } },

		{ { 7.0F, 6.0F, 0.5F }, { 7.0F, 7.0F, 1.0F }, { 7.0F, 8.0F, 1.5F },
				{ 7.0F, 9.0F, 2.0F } },

		{ { 7.0F, 6.0F, 0.5F }, { 7.0F, 7.0F, 1.0F }, { 7.0F, 8.0F, 1.5F },
				{ 7.0F, 9.0F, 2.0F } },

		{ { 7.0F, 6.0F, 0.5F }, { 7.0F, 7.0F, 1.0F }, { 7.0F, 8.0F, 1.5F },
				{ 7.0F, 9.0F, 2.0F } }

		};
	}

	/**
	 * Columns follow the layout noted in CameraController.loadNextStep: x, y, z, action, look-at
	 * row, move flag, turn direction. Rows 1, 6, 7, 10 and 11 have zero x and z with action 1, so
	 * loadNextStep forces their turn to zero and the chain waits there. Row 2 has move flag 1,
	 * sending the camera to (-1502.026, -267.669, -424.763); row 3 then turns toward its point
	 * over 50 frames, its direction value 1 flipping the turn's sign.
	 */
	@Override
	protected final void initSegments() {
		segmentData = new float[][] {

		{ -1462.335F, -267.669F, -426.912F, 0.0F, -1.0F, 0.0F, 0.0F },

		{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F },
				
				{ -1502.026F, -267.669F, -424.763F, 0.0F, -1.0F, 1.0F, 0.0F },
		{ -1502.026F, -267.669F, -224.763F, 1.0F, -1.0F, 0.0F, 1.0F },
				
		{ -1483.046F, -267.669F, -69.495F, 0.0F, -1.0F, 1.0F, 0.0F },
	{ -1366.524F, -267.669F, -82.417F, 1.0F, -1.0F, 0.0F, 1.0F },

		{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F },
				{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F },
				
				{ -1264.3F, -267.669F, 100.891F, 0.0F, -1.0F, 1.0F, 0.0F },
		{ -956.337F, -267.669F, -28.027F, 1.0F, -1.0F, 0.0F, 1.0F },

		{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F },
				{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F } };
	}

	@Override
	protected final void initIds() {
		segmentIds = new int[] { 7 };
	}

	/**
	 * Both texture hooks take the shared name arrays from SceneLayout instead of per-level lists.
	 */
	@Override
	protected final void initFloorTextures() {
		floorTextures = SceneLayout.floorTextureNames;
	}

	@Override
	protected final void initWallTextures() {
		wallTextures = SceneLayout.wallTextureNames;
	}

}
