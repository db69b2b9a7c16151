/*
 * Supplies the smallest tunnel level to SceneLayout. Three paths on the y = 0 plane end at
 * (-64.57, 1147.3), and startPosition is that point with y moved by -50.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class TunnelSectionD extends SceneLayout
{

	@Override
	protected final void initStart()
	{
		this.startPosition = new SimpleVector(-64.57D, -50D, 1147.3D);
	}

	@Override
	protected final void initExtra()
	{
		this.extraPosition = null;
	}

	@Override
	protected final void initPath()
	{
		this.pathPoints = new SimpleVector[][]
		{
				{ 
					new SimpleVector(421.1D, 0D, 1178.1D),
					new SimpleVector(271.8D, 0D, 1183.1D),
					new SimpleVector(166D, 0D, 1116.9D),
					new SimpleVector(57.0762D, 0D, 1207.6D),
					new SimpleVector(-64.57D, 0D, 1147.3D)
				},

				{ 
					new SimpleVector(412.454D, 0D, 979.8D), 
					new SimpleVector(362.1D, 0, 1068.8D),
					new SimpleVector(259.7D, 0D, 1098.1D),
					new SimpleVector(-64.57D, 0D, 1147.3D)
				},

				{
						new SimpleVector(402.2D, 0D, 1427.1D), 
						new SimpleVector(393.3D, 0D, 1288.9D),
						new SimpleVector(322.2D, 0D, 1239.1D),
						new SimpleVector(-64.57D, 0D, 1147.3D)
				}

		};
	}

	@Override
	protected final void initData()
	{
		// One triple with first value 11 and second value 0, then triples with second values 1 and
		// 2. The first values 1, 4 and 11 are exactly segmentIds.
		this.pathData = new float[][][]
		{
				{ { 11.0F, 0.0F, 0.0F } },
				{ { 1.0F, 1.0F, 6.0F }, { 4.0F, 2.0F, 10.0F } }
		};
	}

	@Override
	protected final void initSegments()
	{
		// Row 0 is the first point of pathPoints row 0 with y moved by -50.
		this.segmentData = new float[][] {
				{ 421.1F, -50F, 1178.1F, 0.0F, -1.0F, 0.0F, 0.0F },
				{ -0F, -50F, 0F, 1F, -1F, 0F, 0F },

		};
	}

	@Override
	protected final void initIds()
	{
		this.segmentIds = new int[]
		{ 1, 4, 11 };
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
