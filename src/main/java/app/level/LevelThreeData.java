/*
 * Supplies the fixed layout for level three through the same SceneLayout fields as the other
 * levels, with one override assigning each field from literals. Unlike those levels, routes here
 * lead to several separate meeting points. Each of these points reappears as an x and z pair in
 * segmentData.
 */
package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Represents level three environment assets.
 *
 */
public final class LevelThreeData extends SceneLayout {

	@Override
	protected final void initStart() {

		// The x and z equal the last point of pathPoints rows 0 to 2. The y of -56.4 is 50 less
		// than the -6.4 those points use, the same offset level one keeps between -50 and 0.
		startPosition = new SimpleVector(23.072, -56.4, -362.4);

	}

	@Override
	protected final void initExtra() {

		// Level three defines no extra position, so extraPosition is left null.
		extraPosition = null;

	}

	@Override
	protected final void initPath() {

		// Points here have y -6.4 or -6.0 rather than 0. Routes end on points that match
		// segmentData x and z: rows 3 and 4 end at row 2's (41.97, -239.7), rows 5 to 7 at row
		// 4's, rows 8 to 12 at row 6's, rows 13 to 17 at row 8's, and rows 18 and 19 at row 10's.
		// Route row 3 also starts at segment row 3's point.
		pathPoints = new SimpleVector[][] { { new SimpleVector(41.513, -6.4, -137.800), new SimpleVector(70.093, -6.4, -314.300), new SimpleVector(23.072, -6.4, -362.400) }, //0
				{ new SimpleVector(-10.613, -6.4, -178.000), new SimpleVector(37.194, -6.4, -287.200), new SimpleVector(23.072, -6.4, -362.400) }, //1
				{ new SimpleVector(-71.436, -6.4, -365.400), new SimpleVector(16.702, -6.4, -301.600), new SimpleVector(-6.695, -6.4, -302.100), new SimpleVector(23.072, -6.4, -362.400) }, //2
				{ new SimpleVector(230.617, -6.4, -99.700), new SimpleVector(101.212, -6.4, -152.700), new SimpleVector(98.822, -6.4, -146.236), new SimpleVector(41.97, -6.4, -239.700) }, //3
				{ new SimpleVector(273.797, -6.4, -135.200), new SimpleVector(122.493, -6.4, -169.300), new SimpleVector(41.970, -6.4, -239.700) }, //4
				{ new SimpleVector(413.449, -6.0, -110.700), new SimpleVector(232.799, -6.0, -115.570), new SimpleVector(165.109, -6.4, -142.600) }, //5
				{ new SimpleVector(480.326, -6.0, -210.900), new SimpleVector(246.364, -6.0, -149.600), new SimpleVector(165.109, -6.4, -142.600) }, //6
				{ new SimpleVector(564.194, -6.0, -148.900), new SimpleVector(235.845, -6.0, -191.300), new SimpleVector(165.109, -6.4, -142.600) }, //7
				{ new SimpleVector(546.472, -6.4, -24.100), new SimpleVector(492.495, -6.4, 64.900), new SimpleVector(470.454, -6.4, 13.100) }, //8
				{ new SimpleVector(537.007, -6.0, 179.300), new SimpleVector(540.300, -6.0, 61.367), new SimpleVector(470.454, -6.4, 13.100) }, //9
				{ new SimpleVector(503.970, -6.0, 278.700), new SimpleVector(504.100, -6.0, 78.700), new SimpleVector(470.454, -6.4, 13.100) }, //10
				{ new SimpleVector(460.899, -6.0, 412.700), new SimpleVector(464.760, -6.0, 84.600), new SimpleVector(470.454, -6.4, 13.100) }, //11
				{ new SimpleVector(351.649, -6.0, 338.000), new SimpleVector(445.319, -6.0, 219.300), new SimpleVector(425.682, -6.0, 81.000), new SimpleVector(470.454, -6.4, 13.100) }, //12
				{ new SimpleVector(223.973, -6.0, 311.600), new SimpleVector(412.361, -6.0, 311.700), new SimpleVector(413.746, -6.0, 229.100), new SimpleVector(478.103, -6.4, 178.700) }, //13
				{ new SimpleVector(211.827, -6.0, 364.200), new SimpleVector(413.016, -6.0, 349.000), new SimpleVector(442.393, -6.0, 243.200), new SimpleVector(478.103, -6.4, 178.700) }, //14
				{ new SimpleVector(223.973, -6.0, 391.200), new SimpleVector(364.895, -6.0, 402.100), new SimpleVector(445.804, -6.0, 344.300), new SimpleVector(472.316, -6.0, 256.600), new SimpleVector(478.103, -6.4, 178.700) }, //15
				{ new SimpleVector(640.634, -6.0, 591.700), new SimpleVector(451.477, -6.0, 515.900), new SimpleVector(507.818, -6.0, 251.600), new SimpleVector(478.103, -6.4, 178.700) }, //16
				{ new SimpleVector(640.634, -6.0, 591.700), new SimpleVector(509.989, -6.0, 502.800), new SimpleVector(537.654, -6.0, 229.400), new SimpleVector(478.103, -6.4, 178.700) }, //17
				{ new SimpleVector(83.604, -6.0, 349.100), new SimpleVector(200.604, -6.0, 349.100), new SimpleVector(359.042, -6.4, 296.0) }, //18
				{ new SimpleVector(61.461, -6.0, 293.400), new SimpleVector(200.461, -6.0, 293.400), new SimpleVector(359.042, -6.4, 296.0) } //19
		};

	}

	@Override
	protected final void initData() {

		// There are six groups of triples. The second values run 0 to 7 and 9 to 19, numbers that
		// match pathPoints rows, so keep both tables aligned. First values include 3 and 9, which
		// level one never uses; third values range from 0 to 3.
		pathData = new float[][][] { { { 0f, 0f, 0.5f }, { 2f, 1f, 0.5f }, { 4f, 2f, 3.0f } },
				{ { 4f, 3f, 0f }, { 2f, 4f, 0f } },
				{ { 0f, 5f, 0f }, { 2f, 6f, 0f }, { 3f, 7f, 0f } },
				{ { 2f, 9f, 1f }, { 4f, 10f, 0f }, { 4f, 11f, 1f }, { 1f, 12f, 2f } },
				{ { 4f, 13f, 0f }, { 2f, 14f, 2f }, { 1f, 15f, 3f }, { 1f, 16f, 0f }, { 4f, 17f, 0f } },
				{ { 9f, 18f, 0f }, { 2f, 19f, 0f } }
		};

	}

	@Override
	protected final void initSegments() {

		// From row 2 on, even rows have 0 in the fourth column and 1 in the sixth, and odd rows
		// have the reverse. Rows 3 and 5 are the only rows with 1 in the last column. Rows sit
		// close in pairs: row 4 at x 165.109 and row 5 at x 170.109 share y and z and are 5 apart,
		// while rows 6 and 7 differ by 7 in z.
		segmentData = new float[][] { { 23.072f, -56.4f, -300.4f, 0f, -1f, 0f, 0f }, //segment-id:0
				{ 0, 0, 0, 1f, -1f, 0f, 0f }, //segment-id:1
				{ 41.970f, -56.4f, -239.700f, 0, -1f, 1f, 0f }, //segment-id:2
				{ 230.617f, -56.4f, -99.700f, 1f, -1f, 0f, 1f }, //segment-id:3
				{ 165.109f, -56.4f, -142.600f, 0f, -1f, 1f, 0f }, //segment-id:4
				{ 170.109f, -56.4f, -142.600f, 1f, -1f, 0f, 1f }, //segment-id:5
				{ 470.454f, -56.4f, 13.100f, 0f, -1f, 1f, 0f }, //segment-id:6
				{ 470.454f, -56.4f, 20.100f, 1f, -1f, 0f, 0f }, //segment-id:7
				{ 478.103f, -56.4f, 178.700f, 0f, -1f, 1f, 0f }, //segment-id:8
				{ 478.103f, -56.4f, 190.700f, 1f, -1f, 0f, 0f }, //segment-id:9
				{ 359.042f, -56.4f, 296.000f, 0f, -1f, 1f, 0f }, //segment-id:10
				{ 200.042f, -56.4f, 296.000f, 1f, -1f, 0f, 0f }, //segment-id:11
		};

	}

	@Override
	protected final void initIds() {

		// The six ids skip 5 to 8 and end at 9, unlike level one's list of 0 to 4.
		segmentIds = new int[] { 0, 1, 2, 3, 4, 9 };

	}

	@Override
	protected final void initFloorTextures() {

		// Reuses the inherited floorTextureNames for the floor.
		floorTextures = floorTextureNames;

	}

	@Override
	protected final void initWallTextures() {

		// Reuses the inherited wallTextureNames for the walls.
		wallTextures = wallTextureNames;

	}

}
