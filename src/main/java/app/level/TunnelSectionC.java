/*
 * Supplies a tunnel level to SceneLayout whose fifteen paths all end at (64.172, -8, -402.8).
 * startPosition is that point with y moved by -50 to -58. Five waypoint objects created in
 * initPath are each reused in three rows. pathData's second values stay within the 15 rows, and
 * segmentIds lists exactly the first values pathData uses.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class TunnelSectionC extends SceneLayout
{

	@Override
	protected final void initStart()
	{
		this.startPosition = new SimpleVector(64.172D, -58.0D, -402.8D);
	}

	@Override
	protected final void initExtra()
	{
		this.extraPosition = null;
	}
	
	@Override
	protected final void initPath()
	{
		// temp to temp5 each appear in three rows (temp in rows 0, 5 and 10, temp2 in 1, 6 and 11,
		// and so on). Each row holds the same object rather than a copy, so mutating one shifts
		// all three paths.
		SimpleVector temp = new SimpleVector(8.526D, -8.0D, -355.342D);
		SimpleVector temp2 = new SimpleVector(34.782D, -8.0D, -342.432D);
		SimpleVector temp3 = new SimpleVector(62.406D, -8.0D, -332.999D);
		SimpleVector temp4 = new SimpleVector(88.352D, -8.0D, -337.23D);
		SimpleVector temp5 = new SimpleVector(114.418D, -8.0D, -354.668D);
		
		// Rows 0-9 start from one of three far points (rows 0-4, 5-7 and 8-9) and pass an
		// intermediate point before their shared waypoint; rows 10-14 have only three points. The
		// common end is a fresh SimpleVector in each row, so it must be edited row by row.
		this.pathPoints = new SimpleVector[][]
		{
			{ new SimpleVector(306.498D, -8.0D, -111.1D), new SimpleVector(93.379D, -8.0D, -147.10D), temp, new SimpleVector(64.172D, -8.0D, -402.80D) }, 
			{ new SimpleVector(306.498D, -8.0D, -111.1D), new SimpleVector(47.704D, -8.0D, -112.5D), temp2, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(306.498D, -8.0D, -111.1D), new SimpleVector(120.782D, -8.0D, -81.60D), temp3, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(306.498D, -8.0D, -111.1D), new SimpleVector(47.704D, -8.0D, -112.5D), temp4, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(306.498D, -8.0D, -111.1D), new SimpleVector(120.782D, -8.0D, -81.60D), temp5, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(258.292D, -8.0D, 402.7D), new SimpleVector(62.875D, -8.0D, 332.40D), temp, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(258.292D, -8.0D, 402.7D), new SimpleVector(24.198D, -8.0D, 303.50D), temp2, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(258.292D, -8.0D, 402.7D), new SimpleVector(79.035D, -8.0D, 283.20D), temp3, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(-235.63D, -8.0D, 393.1D), new SimpleVector(-62.119D, -8.0D, 312.80D), temp4, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(-235.63D, -8.0D, 393.1D), new SimpleVector(3.194D, -8.0D, 268.70D), temp5, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(31.091D, -8.0D, -202.9D), temp, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(-35.181D, -8.0D, -140.2D), temp2, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(71.973D, -8.0D, -59.9D), temp3, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(65.482D, -8.0D, 26.2D), temp4, new SimpleVector(64.172D, -8.0D, -402.80D) },
			{ new SimpleVector(97.408D, -8.0D, 86.6D), temp5, new SimpleVector(64.172D, -8.0D, -402.80D) }
		};

	}

	@Override
	protected final void initData()
	{
		// Ten groups of five triples. The group marked Path 1 and the sixth group use second
		// values 10-14, with third values rising from 2.0 to 3.4 and from 0 to 1.6. Every other
		// group has third value 0 and uses either 0, 2, 4, 6, 8 or 1, 3, 5, 7, 9 as second values,
		// each once, in varying order.
		this.pathData = new float[][][]
		{
			{ { 1.0F, 10.0F, 2.0F }, { 6.0F, 11.0F, 2.4F }, { 3.0F, 12.0F, 2.7F }, { 8.0F, 13.0F, 3.1F }, { 2.0F, 14.0F, 3.4F } }, // Path 1
			{ { 1.0F, 0.0F, 0.0F }, { 2.0F, 6.0F, 0.0F }, { 3.0F, 2.0F, 0.0F }, { 4.0F, 8.0F, 0.0F }, { 6.0F, 4.0F, 0.0F } },
			{ { 2.0F, 5.0F, 0.0F }, { 3.0F, 1.0F, 0.0F }, { 4.0F, 7.0F, 0.0F }, { 6.0F, 3.0F, 0.0F }, { 8.0F, 9.0F, 0.0F } },
			{ { 3.0F, 5.0F, 0.0F }, { 4.0F, 1.0F, 0.0F }, { 6.0F, 7.0F, 0.0F }, { 8.0F, 3.0F, 0.0F }, { 2.0F, 9.0F, 0.0F } },
			{ { 4.0F, 0.0F, 0.0F }, { 6.0F, 6.0F, 0.0F }, { 8.0F, 2.0F, 0.0F }, { 1.0F, 8.0F, 0.0F }, { 2.0F, 4.0F, 0.0F } },
			{ { 6.0F, 10.0F, 0.0F }, { 8.0F, 11.0F, 0.4F }, { 1.0F, 12.0F, 0.8F }, { 2.0F, 13.0F, 1.2F }, { 3.0F, 14.0F, 1.6F } },
			{ { 8.0F, 5.0F, 0.0F }, { 1.0F, 1.0F, 0.0F }, { 2.0F, 7.0F, 0.0F }, { 3.0F, 3.0F, 0.0F }, { 6.0F, 9.0F, 0.0F } },
			{ { 1.0F, 0.0F, 0.0F }, { 3.0F, 6.0F, 0.0F }, { 6.0F, 2.0F, 0.0F }, { 2.0F, 8.0F, 0.0F }, { 4.0F, 4.0F, 0.0F } },
			{ { 8.0F, 0.0F, 0.0F }, { 6.0F, 6.0F, 0.0F }, { 3.0F, 2.0F, 0.0F }, { 8.0F, 8.0F, 0.0F }, { 2.0F, 4.0F, 0.0F } },
			{ { 1.0F, 5.0F, 0.0F }, { 8.0F, 1.0F, 0.0F }, { 3.0F, 7.0F, 0.0F }, { 8.0F, 3.0F, 0.0F }, { 8.0F, 9.0F, 0.0F } }
		};
	}

	@Override
	protected final void initSegments()
	{
		// Only row 0 carries a position: the second point of pathPoints rows 1 and 3, (47.704,
		// -112.5), with y -8 moved by -50 to -58.
		this.segmentData = new float[][]
		{ 
			{ 47.704F, -58.0F, -112.5F, 1.0F, -1.0F, 0.0F, 0.0F },
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F }, 
			{ 0.0F, 0.0F, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F } 
		};
	}

	/**
	 * Six values, exactly the distinct first values of pathData's triples.
	 */
	@Override
	protected final void initIds()
	{
		// The monster types that the waves of pathData use.
		this.segmentIds = new int[]{ 1, 2, 3, 4, 6, 8 };
	}

	@Override
	protected final void initFloorTextures()
	{
		this.floorTextures = SceneLayout.floorTextureNames;
	}

	@Override
	protected final void initWallTextures()
	{
		this.wallTextures = SceneLayout.wallTextureNames;
	}

}
