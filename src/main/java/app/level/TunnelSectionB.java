/*
 * Supplies a tunnel level to SceneLayout in which every path ends at one point, extraPosition, on
 * the y = -8.6 plane. initExtra must run before initPath and initSegments, since both read
 * this.extraPosition. If it were still null, every path would end in null and initSegments would
 * throw a NullPointerException reading extraPosition.x.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class TunnelSectionB extends SceneLayout
{

	@Override
	protected final void initStart()
	{
		// Not a path end point, unlike the other sections: the start sits at y -277 while every
		// path point lies at -8.6.
		this.startPosition = new SimpleVector(-104.583D, -277D, -125.8D);
	}

	@Override
	protected final void initExtra()
	{
		this.extraPosition = new SimpleVector(111.323D, -8.6D, -414.8D);
	}
	
	@Override
	protected final void initPath()
	{
		// 14 rows, indices 0-13. Each row ends with the same SimpleVector object rather than a
		// copy, so mutating extraPosition moves the last point of every row at once. Rows 3 and 9,
		// 4 and 10, 5 and 8, and 6 and 7 share start coordinates.
		this.pathPoints = new SimpleVector[][]
		{
				{ 
					new SimpleVector(33.105D, -8.6D, -141.5D),
					this.extraPosition 
				}, 
				
				{ 
					new SimpleVector(-3.930D, -8.6D, -35.5D),
					this.extraPosition 
				}, 
				
				{ 
					new SimpleVector(86.502D, -8.6D, 6.67D),
					this.extraPosition 
				},
				
				{ 
					new SimpleVector(530.91D, -8.6D, 43.0D),
					new SimpleVector(432.73D, -8.6D, -137.9D),
					new SimpleVector(73.556D, -8.6D, -166.30D),
					this.extraPosition 
				}, 
				
				{ 
					new SimpleVector(429.544D, -8.6D, -329.7D),
					new SimpleVector(428.684D, -8.6D, -189.3D),
					new SimpleVector(106.566D, -8.6D, -90.3D),
					this.extraPosition
				},
				
				{ 
					new SimpleVector(-110.856D, -8.6D, 296.5D), 
					new SimpleVector(-23.874D, -8.6D, 238.0D),
					this.extraPosition 
				}, 
				
				{ 
					new SimpleVector(262.93D, -8.6D, 362.9D), 
					new SimpleVector(45.033D, -8.6D, 299.1D), 
					this.extraPosition
				},
				
				{
					new SimpleVector(262.93D, -8.6D, 362.9D), 
					new SimpleVector(76.166D, -8.6D, 396.2D),
					this.extraPosition
				}, 
				
				{
					new SimpleVector(-110.856D, -8.6D, 296.5D), 
					new SimpleVector(2.349D, -8.6D, 319.7D),
					this.extraPosition 
				},
				
				{ 
					new SimpleVector(530.91D, -8.6D, 43.0D),
					new SimpleVector(430.821D, -8.6D, -80.2D),
					new SimpleVector(69.670D, -8.6D, -64.7D),
					this.extraPosition 
				},
				
				{
					new SimpleVector(429.544D, -8.6D, -329.7D), 
					new SimpleVector(489.063D, -8.6D, -161.7D),
					new SimpleVector(2.349D, -8.6D, -125.5D),
					this.extraPosition 
				},
				
				{
					new SimpleVector(-74.015D, -8.6D, 27.2D),
					this.extraPosition 
				}, 
				
				{ 
					new SimpleVector(-74.015D, -8.6D, 106.2D),
					this.extraPosition
				},
				
				{
					new SimpleVector(-72.723D, -8.6D, 163.2D),
					this.extraPosition 
				},

		};
	}

	@Override
	protected final void initData()
	{
		// Five groups of five triples whose second values lie in 0-13, the pathPoints row range.
		// First values are only 1, 2, 4 and 8. Third values rise by 0.5 per triple, starting from
		// 0.5 in the first group and from 0 in the others.
		this.pathData = new float[][][]
		{
				{ { 1.0F, 0.0F, 0.5F }, { 8.0F, 1.0F, 1.0F }, { 2.0F, 2.0F, 1.5F }, { 1.0F, 3.0F, 2.0F }, { 8.0F, 4.0F, 2.5F } }, // Path 1

				{ { 4.0F, 5.0F, 0.0F }, { 1.0F, 6.0F, 0.5F }, { 2.0F, 7.0F, 1.0F }, { 8.0F, 8.0F, 1.5F }, { 1.0F, 9.0F, 2.0F } }, // Path 2
				{ { 8.0F, 10.0F, 0.0F }, { 2.0F, 11.0F, 0.5F }, { 1.0F, 12.0F, 1.0F }, { 4.0F, 13.0F, 1.5F }, { 8.0F, 3.0F, 2.0F } }, // Path 3

				{ { 1.0F, 4.0F, 0.0F }, { 4.0F, 5.0F, 0.5F }, { 1.0F, 6.0F, 1.0F }, { 2.0F, 7.0F, 1.5F }, { 1.0F, 13.0F, 2.0F } }, // Path 4
				{ { 4.0F, 8.0F, 0.0F }, { 4.0F, 9.0F, 0.5F }, { 8.0F, 10.0F, 1.0F }, { 4.0F, 11.0F, 1.5F }, { 8.0F, 12.0F, 2.0F } }, // Path 5
		};
	}

	@Override
	protected final void initSegments()
	{
		// Only row 0 has a position: extraPosition with y moved by -50, the same offset the other
		// sections place between path ends and segment points.
		this.segmentData = new float[][]
		{
				{ this.extraPosition.x, this.extraPosition.y-50F, this.extraPosition.z, 0F, -1F, 0F, 0F },
				{ 0F, 0F, 0F, 1F, -1F, 0F, 0F }, // 1
				{ 0F, 0F, 0F, 1F, -1F, 0F, 0F }, // 2
				{ 0F, 0F, 0F, 1F, -1F, 0F, 0F }, // 3
				{ 0F, 0F, 0F, 1F, -1F, 0F, 0F }, // 4
				{ 0F, 0F, 0F, 1F, -1F, 0F, 0F } // 5
		};
	}

	@Override
	protected final void initIds()
	{
		// Six ids, a superset of pathData's first values 1, 2, 4 and 8; no triple uses 0 or 3.
		this.segmentIds = new int[]
		{ 0, 1, 2, 3, 4, 8 };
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
