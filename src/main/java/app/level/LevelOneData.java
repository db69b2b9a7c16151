/*
 * Supplies the fixed layout for level one by filling the fields inherited from SceneLayout: a
 * start position, route polylines, grouped route entries, segment rows, a segment id list and the
 * texture name sets. Each override assigns one field from literal values and does nothing else.
 * The tables agree with each other only through repeated coordinates and matching numbers, so
 * editing one table can mean editing another.
 */
package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Represents level one environment assets.
 *
 */
public final class LevelOneData extends SceneLayout {

	@Override
	protected final void initStart() {

		// The x and z equal the final point of pathPoints rows 0 to 8. The y of -50 is 50 less
		// than the 0 that every path point uses; levels two and three keep the same 50 offset.
		startPosition = new SimpleVector(18.676, -50, 332.8);

	}

	@Override
	protected final void initExtra() {

		// Level one defines no extra position, so extraPosition is left null.
		extraPosition = null;

	}

	@Override
	protected final void initPath() {

		// Each row is a route of two to six points, all with y 0. Routes share end points: rows 0
		// to 8 end at the start point (18.676, 332.8), rows 9 to 17 end nearby at (22.8, about
		// 327.5), and rows 18 to 26 end at (488.1, 327.3), which is the x and z of segmentData row
		// 6.
		pathPoints = new SimpleVector[][] { { new SimpleVector(-263.215, 0, 506.9), new SimpleVector(-244.081, 0, 410.9), new SimpleVector(-31.631, 0, 385.4), new SimpleVector(18.676, 0, 332.8) }, //0
				{ new SimpleVector(-399.715, 0, 637.3), new SimpleVector(-306.511, 0, 374.9), new SimpleVector(-52.975, 0, 357.7), new SimpleVector(18.676, 0, 332.8) }, //1
				{ new SimpleVector(-355.893, 0, 329.8), new SimpleVector(-57.556, 0, 331.6), new SimpleVector(18.676, 0, 332.8) }, //2
				{ new SimpleVector(-432.978, 0, 187.7), new SimpleVector(-430.573, 0, 288.2), new SimpleVector(-45.439, 0, 305.6), new SimpleVector(18.676, 0, 332.8) }, //3
				{ new SimpleVector(-159.066, 0, 214.0), new SimpleVector(-161.470, 0, 264.7), new SimpleVector(-79.498, 0, 280.1), new SimpleVector(18.676, 0, 332.8) }, //4
				{ new SimpleVector(-168.234, 0, 214.3), new SimpleVector(-149.140, 0, 279.6), new SimpleVector(-79.498, 0, 280.1), new SimpleVector(18.676, 0, 332.8) }, //5
				{ new SimpleVector(-422.081, 0, 192.5), new SimpleVector(-388.067, 0, 289.5), new SimpleVector(-52.975, 0, 357.7), new SimpleVector(18.676, 0, 332.8) }, //6
				{ new SimpleVector(-303.105, 0, 608.1), new SimpleVector(-248.590, 0, 404.5), new SimpleVector(-67.556, 0, 331.6), new SimpleVector(18.676, 0, 332.8) }, //7
				{ new SimpleVector(-303.105, 0, 608.1), new SimpleVector(-318.917, 0, 420.9), new SimpleVector(-31.631, 0, 385.4), new SimpleVector(18.676, 0, 332.8) }, //8
				{ new SimpleVector(-54.762, 0, 21.6), new SimpleVector(-37.694, 0, 276.6), new SimpleVector(22.800, 0, 327.5) }, //9
				{ new SimpleVector(-5.834, 0, -114.8), new SimpleVector(-7.622, 0, 258.0), new SimpleVector(22.800, 0, 327.4) }, //10
				{ new SimpleVector(66.964, 0, -320.6), new SimpleVector(25.572, 0, 249.3), new SimpleVector(22.800, 0, 327.5) }, //11
				{ new SimpleVector(190.626, 0, -183.5), new SimpleVector(55.641, 0, 253.7), new SimpleVector(22.800, 0, 327.5) }, //12
				{ new SimpleVector(239.705, 0, -132.4), new SimpleVector(120.626, 0, -11.4), new SimpleVector(80.261, 0, 272.2), new SimpleVector(22.800, 0, 327.5) }, //13
				{ new SimpleVector(466.400, 0, 279.5), new SimpleVector(89.658, 0, 278.5), new SimpleVector(22.800, 0, 327.5) }, //14
				{ new SimpleVector(507.100, 0, 346.3), new SimpleVector(95.277, 0, 310.34), new SimpleVector(22.800, 0, 327.4) }, //15
				{ new SimpleVector(405.100, 0, 393.3), new SimpleVector(97.904, 0, 342.5), new SimpleVector(22.800, 0, 327.4) }, //16
				{ new SimpleVector(448.200, 0, 482.7), new SimpleVector(434.700, 0, 433.5), new SimpleVector(402.600, 0, 394.7), new SimpleVector(348.600, 0, 357.5), new SimpleVector(81.938, 0, 375.960), new SimpleVector(22.800, 0, 327.5) }, //17
				{ new SimpleVector(416.300, 0, 751.6), new SimpleVector(488.100, 0, 327.3) }, //18
				{ new SimpleVector(462.900, 0, 799.1), new SimpleVector(488.100, 0, 327.3) }, //19
				{ new SimpleVector(507.300, 0, 810.9), new SimpleVector(488.100, 0, 327.3) }, //20
				{ new SimpleVector(489.800, 0, 749.2), new SimpleVector(488.100, 0, 327.3) }, //21
				{ new SimpleVector(431.085, 0, 2.134), new SimpleVector(426.828, 0, 273.800), new SimpleVector(488.100, 0, 327.300) }, //22
				{ new SimpleVector(252.569, 0, -102.100), new SimpleVector(474.188, 0, 8.959), new SimpleVector(456.899, 0, 255.300), new SimpleVector(488.100, 0, 327.300) }, //23
				{ new SimpleVector(502.877, 0, -179.400), new SimpleVector(490.093, 0, 246.600), new SimpleVector(488.100, 0, 327.300) }, //24
				{ new SimpleVector(651.357, 0, -213.500), new SimpleVector(451.782, 0, -100.100), new SimpleVector(520.162, 0, 251.000), new SimpleVector(488.100, 0, 327.300) }, //25
				{ new SimpleVector(550.898, 0, -9.900), new SimpleVector(544.782, 0, 269.500), new SimpleVector(488.100, 0, 327.300) } //26
		};

	}

	@Override
	protected final void initData() {

		// There are five groups of triples. The second value of each triple runs 0 to 17 and then
		// 22 to 26, the same numbers as pathPoints row indices, so keep the two tables aligned
		// when editing either. The first value is always 0, 1, 2 or 4, and the third lies between
		// 0 and 3 in steps of 0.5.
		pathData = new float[][][] { { { 2f, 0f, 0.5f }, { 4f, 1f, 0.5f }, { 1f, 2f, 1.5f }, { 2f, 3f, 1.5f }, { 4f, 4f, 2f } },
				{ { 2f, 5f, 0f }, { 1f, 6f, 0f }, { 4f, 7f, 1.5f }, { 1f, 8f, 3f } },
				{ { 2f, 9f, 0f }, { 0f, 10f, 0f }, { 4f, 11f, 0f }, { 1f, 12f, 0f }, { 4f, 13f, 0f } },
				{ { 1f, 14f, 0f }, { 2f, 15f, 0f }, { 4f, 16f, 0f }, { 1f, 17f, 0f } },
				{ { 4f, 22f, 0.5f }, { 1f, 23f, 0f }, { 2f, 24f, 0f }, { 1f, 25f, 0f }, { 4f, 26f, 0.5f } },
		};

	}

	@Override
	protected final void initSegments() {

		// Each row holds seven floats, and all of them have y -50 like the start position. The
		// fifth value is -1 in every row except row 6, which has 5. Row 6 is also the only row
		// with 1 in the sixth column. Rows 1 and 2 are identical, with x and z both zero.
		segmentData = new float[][] { { -283.5f, -50f, 342.7f, 0, -1f, 0f, 0f }, // segment-id:0   
				{ -0f, -50f, 0f, 1f, -1f, 0f, 0f }, //segment-id:1
				{ -0f, -50f, 0f, 1f, -1f, 0f, 0f }, //segment-id:2
				{ 2.2f, -50f, 5.4f, 1f, -1f, 0f, 0f }, //segment-id:3   
				{ 283.9f, -50f, 336.5f, 1f, -1f, 0f, 0f }, //segment-id:4
				{ 488.1f, -50f, 200.3f, 0f, -1f, 0f, 0f }, //segment-id:5   
				{ 488.1f, -50f, 327.3f, 1f, 5f, 1f, 0f }, //segment-id:6

		};

	}

	@Override
	protected final void initIds() {

		// The five ids run 0 through 4 in order. Levels two and three list different ids, so this
		// list belongs to this level alone.
		segmentIds = new int[] { 0, 1, 2, 3, 4 };

	}

	@Override
	protected final void initFloorTextures() {

		// Uses the inherited floorTextureNames as the floor set; levels two and three do the same.
		floorTextures = floorTextureNames;

	}

	@Override
	protected final void initWallTextures() {

		// Uses the inherited wallTextureNames as the wall set, matching the other levels.
		wallTextures = wallTextureNames;

	}

}
