/*
 * Supplies one tunnel level to SceneLayout as fixed data: each overridden init hook fills one
 * inherited field and does nothing else. The tables are linked only through their numbers.
 * pathPoints rows end in groups at shared points, and startPosition and the segmentData positions
 * repeat some of those end points with y moved by -50. pathData's second values stay inside the
 * pathPoints row range, and segmentIds equals the set of pathData's first values. Editing one
 * table therefore means checking the others for matching values.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class TunnelSectionA extends SceneLayout
{

	@Override
	protected final void initStart()
	{
		// Same x and z as the shared end point of pathPoints rows 0-3, with y at -277 instead of
		// -227, the same -50 offset that segmentData uses.
		this.startPosition = new SimpleVector(-1187.506D, -277D, -402.6D);

	}

	@Override
	protected final void initExtra()
	{
		// No extra point here; nothing in this class reads extraPosition, so the null is never
		// dereferenced within it.
		this.extraPosition = null;
	}
	
	@Override
	protected final void initPath()
	{
		// 27 rows (indices 0-26), all at y -227 except rows 21, 22 and 26, which start at y -160
		// or -169.1 and end at -227. Rows share end points in groups: 0-3, 4-6, 8-11, 13-16,
		// 17-20, 21-22 and 23-26. The shared ends are separate SimpleVector objects with equal
		// values, so moving one means editing every row of its group.
		this.pathPoints = new SimpleVector[][]
		{
				{ 
					new SimpleVector(-762.727F, -227F, -242.7F), 
					new SimpleVector(-1133.863D, -227D, -437.5D), 
					new SimpleVector(-1187.506D, -227D, -402.6D)}, 

				{ 
					new SimpleVector(-762.073F, -227F, -326F), 
					new SimpleVector(-1126.945D, -227D, -378.5D), 
					new SimpleVector(-1187.506D, -227D, -402.6D)}, 

				{ 
					new SimpleVector(-802.104980468750D, -227D, -382.1D), 
					new SimpleVector(-1119.197D, -227D, -409.3D),
					new SimpleVector(-1187.506D, -227D, -402.6D)},

				{ 
					new SimpleVector(-910.764D, -227D, -283.3D),
					new SimpleVector(-1187.506D, -227D, -402.6D)},

				{ 
					new SimpleVector(-913.409D, -227D, -134.5D), 
					new SimpleVector(-1029.865D, -227D, -409.3D), 
					new SimpleVector(-1095.811D, -227D, -428.100006103515630D)}, 

				{ 
					new SimpleVector(-1010.761D, -227D, -70.3D), 
					new SimpleVector(-973.443D, -227D, -255.9D), 
					new SimpleVector(-1046.932D, -227D, -379.6D),
					new SimpleVector(-1095.811D, -227D, -428.100006103515630D)},

				{
					new SimpleVector(-1111.835D, -227D, -263.1D),
					new SimpleVector(-1077.861D, -227D, -359D),
					new SimpleVector(-1095.811D, -227D, -428.100006103515630D)}, 

				{ 
					new SimpleVector(-903.787D, -227D, -202.6D), 
					new SimpleVector(-1032.811F, -227F, -428.100006103515630F)}, 

				{ 
					new SimpleVector(-1191.505D, -227D, 117D), 
					new SimpleVector(-814.061D, -227D, -202.8D),
					new SimpleVector(-872.631D, -227D, -315.5D), 
					new SimpleVector(-930.943D, -227D, -375.7D) },

				{ 
					new SimpleVector(-1077.861D, -227D, 98.1D),
					new SimpleVector(-955.581D, -227D, -20D),
					new SimpleVector(-906.204D, -227D, -303.3D),
					new SimpleVector(-930.943D, -227D, -375.7D)},

				{ 
					new SimpleVector(-795.772D, -227D, 124.4D), 
					new SimpleVector(-901.660D, -227D, 79.550D),
					new SimpleVector(-945.183D, -227D, -303.550D), 
					new SimpleVector(-930.943D, -227D, -375.7D)},

				{ 
					new SimpleVector(-1086.127D, -227D, 35.5D),
					new SimpleVector(-1097.507D, -227D, -243.6D),
					new SimpleVector(-978.756D, -227D, -331.9D),
					new SimpleVector(-930.943D, -227D, -375.7D)},

					{
						new SimpleVector(-1128.967D, -227D, -55.4D), 
						new SimpleVector(-1128.967D, -227D, -55.4D)
					},

					{ 
						new SimpleVector(-1429.029D, -227D, -26.5D),
						new SimpleVector(-1006.227D, -227D, -0.079D),
						new SimpleVector(-937.068D, -227D, 21D)},

					{
						new SimpleVector(-1496.794D, -227D, 34.2D), 
						new SimpleVector(-1021.587D, -227D, 32.160D), 
						new SimpleVector(-937.068D, -227D, 21D)},

					{ 
						new SimpleVector(-1426.179D, -227D, 80.2D), 
						new SimpleVector(-998.474D, -227D, 60.6D), 
						new SimpleVector(-937.068D, -227D, 21D)},

					{ 
						new SimpleVector(-1343.971D, -227D, 137.2D), 
						new SimpleVector(-978.756D, -227D, 82.4D), 
						new SimpleVector(-937.068D, -227D, 21D) }, 

					{
						new SimpleVector(-1081.515D, -227D, -255.7D), 
						new SimpleVector(-1099.755D, -227D, -58.3D), 
						new SimpleVector(-1230.033D, -227D, 62.1D), 
						new SimpleVector(-1276.336D, -227D, 124.8D) },

					{
						new SimpleVector(-940.438D, -227D, -202.8D), 
						new SimpleVector(-953.544D, -227D, -29.2D), 
						new SimpleVector(-1197.294D, -227D, 88.1D), 
						new SimpleVector(-1276.336D, -227D, 124.8D)},

					{ 
						new SimpleVector(-782.296D, -227D, 73.9D), 
						new SimpleVector(-1201.448D, -227D, 117.5D),
						new SimpleVector(-1276.336D, -227D, 124.8D) }, 

					{
						new SimpleVector(
						-829.823D, -227D, 141.8D), 
						new SimpleVector(-1215.588D, -227D, 145.960D), 
						new SimpleVector(-1276.336D, -227D, 124.8D)},

					{
						new SimpleVector(-836.571D, -160D, 498.1D), 
						new SimpleVector(-850.590D, -227D, 181.1D)},

					{
						new SimpleVector(-867.075D, -160D, 474.7D), 
						new SimpleVector(-850.590D, -227D, 181.1D)},

					{
						new SimpleVector(-394.024D, -227D, -75.4D), 
						new SimpleVector(-503.321D, -227D, 57.2D),
						new SimpleVector(-549.230D, -227D, 114.9D) }, 

					{
						new SimpleVector(-121.168D, -227D, -203.6D), 
						new SimpleVector(-226.828D, -227D, 43.6D),
						new SimpleVector(-476.086D, -227D, 78.65D), 
						new SimpleVector(-549.230D, -227D, 114.9D)},

					{
						new SimpleVector(-163.016D, -227D, -233.6D),
						new SimpleVector(-163.016D, -227D, 102.1D), 
						new SimpleVector(-486.040D, -227D, 105.3D),
						new SimpleVector(-549.230D, -227D, 114.9D)},

				{
						new SimpleVector(-380.6F, -169.1F, 227.8F), 
						new SimpleVector(-351.213F, -169.1F, 186F),
						new SimpleVector(-278.858F, -210.4F, 190.18F), 
						new SimpleVector(-277.628F, -227F, 155.8F),
						new SimpleVector(-549.230D, -227D, 114.9D)}

		};

	}

	@Override
	protected final void initData()
	{
		// Eight groups of triples. Every second value lies in 0-26, the pathPoints row range, and
		// 7 is the only index in that range never used. The groups marked Path 3 and Path 4 both
		// use 8 to 11 in the same order and differ only in their first and third values.
		this.pathData = new float[][][]
		{
				{ { 2.0F, 0.0F, 0.5F }, { 1.0F, 1.0F, 2.5F },
						{ 0.0F, 2.0F, 0.5F }, { 5.0F, 3.0F, 3.5F } }, // Path 1

				{ { 3.0F, 4.0F, 0.0F }, { 2.0F, 5.0F, 0.0F },
						{ 0.0F, 6.0F, 0.0F } }, // Path 2

				{ { 4.0F, 8.0F, 0.0F }, { 1.0F, 9.0F, 0.0F }, { 1.0F, 10.0F, 2.5F }, { 8.0F, 11.0F, 3.4F } }, // Path 3

				{ { 1.0F, 8.0F, 0.0F }, { 1.0F, 9.0F, 0.0F }, { 8.0F, 10.0F, 2.8F }, { 1.0F, 11.0F, 3.6F } }, // Path 4
				{ { 8.0F, 12.0F, 3.0F }, { 1.0F, 13.0F, 2.0F }, { 4.0F, 14.0F, 1.0F }, { 4.0F, 15.0F, 4.0F }, { 9.0F, 16.0F, 0.0F } }, // Path 5

				{ { 2.0F, 17.0F, 0.0F }, { 4.0F, 18.0F, 0.0F }, { 1.0F, 19.0F, 0.0F }, { 1.0F, 20.0F, 0.0F } }, // Path 6
				{ { 5.0F, 21.0F, 0.0F }, { 5.0F, 22.0F, 2.0F } }, // Path 7

				{ { 2.0F, 23.0F, 3.0F }, { 1.0F, 24.0F, 0.3F }, { 4.0F, 25.0F, 0.5F }, { 8.0F, 26.0F, 0f } }, // Path 8

		};
	}

	@Override
	protected final void initSegments()
	{
		// Seven floats per row, with every position at y -277. Rows 0-1 repeat the end of
		// pathPoints row 7, and rows 2, 4, 7, 9, 11 and 14 repeat the shared ends of rows 4-6,
		// 8-11, 13-16, 17-20, 21-22 and 23-26, each with y moved by -50. The fifth value is -1 in
		// every row, and the sixth is 1 exactly in the rows whose fourth is 0, except row 0.
		this.segmentData = new float[][] 
		{
				{-1032.811F,-277F,-428.100006103515620F,0F,-1F,0F,0F}, // 0
				{ -1032.811F, -277F, -428.100006103515620F, 1F, -1F, 0F, 0F }, // 1
				{ -1095.811F, -277F, -428.100006103515620F, 0F, -1F, 1F, 1F }, // 2
				{ -1047.045F, -277F, -243.700F, 1F, -1F, 0F, 0F }, // 3
				{ -930.943F, -277F, -375.700F, 0F, -1F, 1F, 1F }, // 4

				{ -935.589F,-277F,-69.100F, 1F, -1F, 0F, 0F }, // 5
				{0F,0F,0F,1F,-1F,0F,0F}, // 6

				{ -937.068F, -277F, 21F, 0F, -1F, 1F, 1F }, // 7
				{ -1202.840F, -277F, 10.500F, 1F, -1F, 0F, 0F }, // 8
				{ -1276.336F, -277F, 124.8F, 0F, -1F, 1F, 0F }, // 9

				{ -940.4F, -277F, 181.2F, 1F, -1F, 0F, 0F }, // 10
				{ -850.59F, -277F, 181.1F, 0F, -1F, 1F, 0F }, // 11

				{ -836.57F, -277F, 298.1F, 1F, -1F, 0F, 0F }, // 12

				{ -542.36F, -277F, 128.9F, 0F, -1F, 1F, 0F }, // 13
				{ -549.23F, -277F, 114.889F, 0F, -1F, 1F, 0F }, // 14
				{ -252.354F, -277F, 120.8F, 1F, -1F, 0F, 1F } // 15

		};

	}

	@Override
	protected final void initIds()
	{
		// Eight ids, the distinct first values of pathData's triples in ascending order; 6 and 7
		// are absent because no triple uses them.
		this.segmentIds = new int[]
		{ 0, 1, 2, 3, 4, 5, 8, 9 };
	}

	@Override
	protected final void initFloorTextures()
	{
		// Java assignment copies only the reference, so this field and
		// SceneLayout.floorTextureNames are the same object, as in every tunnel section.
		this.floorTextures = SceneLayout.floorTextureNames;
	}

	@Override
	protected final void initWallTextures()
	{
		// Shares the wall table by reference, the same way as the floor table above.
		this.wallTextures = SceneLayout.wallTextureNames;
	}

}
