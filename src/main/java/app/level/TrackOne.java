/*
 * Describes one level layout by filling the position, path, path-group, segment, id and texture
 * fields inherited from SceneLayout, each in its own override. Data is tied together by position
 * and coordinates: pathData refers to rows of pathPoints by their index, and several segmentData
 * positions repeat the shared end points of path rows. Path points sit at y 0, while the start and
 * segment positions sit at y -50. No extra position is used.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class TrackOne extends SceneLayout {
	@Override
    protected final void initStart() {
		// The x and z round to the shared final point (473.186, -144.304) of path rows 0 to 3. The
		// y of -50 matches the segment rows rather than the path height of 0.
		startPosition = new SimpleVector(473.200, -50.000, -144.300);
    }
	
	@Override
    protected final void initExtra() {
		// Null here, so any reader of extraPosition gets no point for this layout.
		extraPosition = null;
    }
    
    @Override
    protected final void initPath() {
        // These are 25 rows of 3 or 4 points, grouped by a shared final point. Rows 0-3 end at
        // (473.186, -144.304) and rows 4-7 at (204.355, -201.2). Rows 8-15 end at (128.5, -132),
        // rows 16-19 at (18.676, 94.6) and rows 20-24 at (18.676, 332.8). Row order must be kept,
        // because pathData names rows by position.
        pathPoints = new SimpleVector[][]{
        		
            	{new SimpleVector( 44.784,   0.000, -2.000), new SimpleVector(119.559, 0.000, -48.500), new SimpleVector(393.216, 0.000, -101.000), new SimpleVector(473.186, 0.000, -144.304)},
                {new SimpleVector(169.457,   0.000, -91.000), new SimpleVector(396.151, 0.000, -129.650), new SimpleVector(473.186, 0.000, -144.304)},
                {new SimpleVector( 78.739,   0.000, -124.9), new SimpleVector(398.709, 0.000, -160.000), new SimpleVector(473.186, 0.000, -144.304)},
                {new SimpleVector(23.499, 0.000, -308.200), new SimpleVector(115.873, 0.000, -163.600), new SimpleVector(392.482, 0.000, -189.200), new SimpleVector(473.186, 0.000, -144.304)},
                
                {new SimpleVector(96.074, 0.000,  54.300), new SimpleVector(204.135, 0.000, -100.74), new SimpleVector(204.355, 0.000, -201.200)},
                {new SimpleVector(10.994, 0.000, 127.000), new SimpleVector(177.984, 0.000, -100.50), new SimpleVector(204.355, 0.000, -201.200)},
                {new SimpleVector(-60.366, 0.000,  94.100), new SimpleVector(148.111, 0.000, -100.30), new SimpleVector(204.355, 0.000, -201.200)},
                {new SimpleVector(23.499, 0.000, -404.400), new SimpleVector(110.075, 0.000, -203.624), new SimpleVector(204.355, 0.000, -201.200)},
                
                {new SimpleVector(520.530, 0.000, -384.800), new SimpleVector(528.324, 0.000, -139.400), new SimpleVector(179.353, 0.000, -194.600), new SimpleVector(128.500, 0.000, -132.000)},
                {new SimpleVector(416.404, 0.000, -285.000), new SimpleVector(416.752, 0.000, -185.300), new SimpleVector(223.229, 0.000, -168.360), new SimpleVector(128.500, 0.000, -132.000)},
                {new SimpleVector(767.430, 0.000, -221.800), new SimpleVector(416.752, 0.000, -160.000), new SimpleVector(183.578, 0.000, -141.800), new SimpleVector(128.500, 0.000, -132.000)},
                {new SimpleVector(465.918, 0.000,  131.100), new SimpleVector(471.648, 0.000,  -98.400), new SimpleVector(225.729, 0.000, -115.600), new SimpleVector(128.500, 0.000, -132.000)},
                
                {new SimpleVector(465.918, 0.000,  131.100), new SimpleVector(406.542, 0.000, -50.400), new SimpleVector(178.987, 0.000, -87.000), new SimpleVector(128.500, 0.000, -132.000)},
                {new SimpleVector(66.964, 0.000, -342.900), new SimpleVector(103.731, 0.000, -239.200), new SimpleVector(128.500, 0.000, -132.000)},
                {new SimpleVector(-5.834, 0.000, -405.700), new SimpleVector(66.572, 0.000, -233.600), new SimpleVector(128.500, 0.000, -132.000)},
            	{new SimpleVector(-62.926, 0.000, -298.600), new SimpleVector(45.319, 0.000, -179.600), new SimpleVector(128.500, 0.000, -132.000)},
                
            	{new SimpleVector(-262.115,   0.000,  465.700), new SimpleVector(65.319, 0.000, 144.900), new SimpleVector(18.676, 0.000, 94.600)},
                {new SimpleVector(192.260,   0.000,  226.761), new SimpleVector(31.641, 0.000, 310.300), new SimpleVector(35.751, 0.000, 157.500), new SimpleVector(18.676, 0.000, 94.600)},
                {new SimpleVector(-220.966,   0.000,  289.400), new SimpleVector(-67.894, 0.000, 282.600), new SimpleVector(-0.479, 0.000, 161.700), new SimpleVector(18.676, 0.000, 94.600)},
                {new SimpleVector(-79.498,   0.000,  382.700), new SimpleVector(-31.918, 0.000, 145.400), new SimpleVector(18.676, 0.000, 94.600)},
                
                {new SimpleVector(-263.215,   0.000,  506.900), new SimpleVector(-244.081, 0.000,  410.900), new SimpleVector(-31.631, 0.000, 385.400), new SimpleVector(18.676, 0.000, 332.800)},
                {new SimpleVector(-399.715,   0.000,  637.300), new SimpleVector(-306.511, 0.000,  374.900), new SimpleVector(-52.975, 0.000, 357.700), new SimpleVector(18.676, 0.000, 332.800)},
                {new SimpleVector(-355.893,   0.000,  329.800), new SimpleVector(-57.556, 0.000, 331.600), new SimpleVector(18.676, 0.000, 332.800)},
                {new SimpleVector(-432.978,   0.000,  187.700), new SimpleVector(-430.573, 0.000,  288.200), new SimpleVector(-45.439, 0.000, 305.600), new SimpleVector(18.676, 0.000, 332.800)},
                {new SimpleVector(-159.066,   0.000,  214.000), new SimpleVector(-161.470, 0.000, 264.700), new SimpleVector(-79.498, 0.000, 280.100), new SimpleVector(18.676, 0.000, 332.800)}
            };
    }
    
    @Override
    protected final void initData() {
        // The six groups are lists of three-float entries. The second value of every entry is a
        // whole number from 0 to 24, and each number appears once, matching a row index of
        // pathPoints. For example, group 0 lists 0 to 3, the rows ending at (473.186, -144.304),
        // and groups 2 and 3 together cover rows 8 to 15. Inserting or reordering path rows shifts
        // what these numbers match.
        pathData = new float[][][]{
        	
        		new float[][]{{ 2, 0.0f, 3.5f}, {0.0f, 1.0f, 1.0f}, {2.0f,  2.0f, .5f}, {1.0f, 3.0f, 2.5f}},
        		new float[][]{{ 2, 4.0f, 0.0f}, {1.0f, 5.0f, 1.0f}, {2.0f, 6.0f, 2.0f}, {0.0f, 7.0f, 4.0f}},
        		new float[][]{{1, 13.0f, .5f}, {2.0f, 14.0f, 1.0f}, {0.0f, 15.0f, 2.5f}},
        		new float[][]{{4, 8.0f, 0.0f}, {1.0f, 9.0f, .0f}, {2.0f, 10.0f, .0f}, {1.0f, 11.0f, .0f}, {2.0f, 12.0f, .0f}},
        		
        		new float[][]{{1, 16.0f, 3.0f}, {2.0f, 17.0f, 2.5f}, {3.0f, 18.0f, 0.8f}, {8.0f, 19.0f, 0.0f}},
        		new float[][]{{0, 20.0f, 0.0f}, {3.0f, 21.0f, 0.0f}, {2.0f, 22.0f, 3.0f}, {8.0f, 23.0f, 0.0f}, {8.0f, 24.0f, 1.0f}}
        };
    }
    
    @Override
	protected final void initSegments() {
		// Holds 11 rows of seven floats. The first three are a position at y -50, and the other
		// four values are only 0, 1 or -1. Several positions reuse the shared path end points: row
		// 2 is (204.355, -201.2), row 5 is (128.5, -132), row 8 is (18.676, 94.6) and row 10 is
		// (18.676, 332.8).
		segmentData = new float[][]{ 
				{128.500f, -50.000f, -132.100f, 0.0f, -1.0f, 0.0f, 0.0f},
				{-0.000f, -50.000f, 0.000f, 1.0f, -1.0f, 0.0f, 0.0f},
				{204.355f, -50.000f, -201.200f, 0.0f, -1.0f, 1.0f, 0.0f},
				{9.1f, -50.000f, 62.200f, 1.0f, -1.0f, 0.0f, 1.0f},
				{66.964f, -50.000f, -342.900f, 0.0f, -1.0f, 0.0f, 0.0f},
				{128.500f, -50.000f, -132.000f, 1.0f, -1.0f, 1.0f, 0.0f},
				
				{180.500f, -50.000f, -132.000f, 1.0f, -1.0f, 0.0f, 0.0f},
				{128.500f, -50.000f, -102.000f, 0.0f, -1.0f, 0.0f, 0.0f},
				
				{18.676f, -50.000f, 94.600f, 1.0f, -1.0f, 1.0f, 0.0f},
				{.676f, -50.000f, 94.600f, 0.0f, -1.0f, 0.0f, 0.0f},
				{18.676f, -50.000f, 332.800f, 1.0f, -1.0f, 1.0f, 0.0f} 
				};
	}
    
	@Override
	protected final void initIds() {
		// All six values lie between 0 and 10, the index range of segmentData's 11 rows.
		segmentIds = new int[]{0, 1, 2, 3, 4, 8};
	}
	
	@Override
    protected final void initFloorTextures() {
    	// Assigns the shared static array itself, not a copy, so any write through either name
    	// changes the array seen by every layout that does the same. The same holds for
    	// wallTextures below.
    	floorTextures = SceneLayout.floorTextureNames;
    }
	
	@Override
    protected final void initWallTextures() {
    	wallTextures = SceneLayout.wallTextureNames;
    }
}
