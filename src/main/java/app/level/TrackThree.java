/*
 * Sets up one level layout by filling the inherited start, path, path-group, segment, id and
 * texture fields of SceneLayout. Path rows converge on a few shared end points, and some of those
 * points reappear as segment positions 50 units lower. pathData names path rows by index, so the
 * two arrays must stay in step. No extra position is used.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class TrackThree extends SceneLayout {
	@Override
    protected final void initStart() {
		// Lies at the x and z of the final point shared by path rows 0 to 4, with y -50 instead of
		// the path's 0.
		startPosition = new SimpleVector(.000, -50.000, 1162.300);
    }
	
	@Override
    protected final void initExtra() {
		// Null, so this layout has no extra point.
		extraPosition = null;
    }
	
    @Override
    protected final void initPath() {
        // Holds 20 rows of 2 to 6 points. Rows 0-4 end at (0, 1162.3), rows 5-8 at (-351.3,
        // 1096.7), rows 9-15 at (-585.9, 1064.9) and rows 16-19 at (-402.792, 1240.658). Rows 9-13
        // start at y 95 and drop to 0, while rows 14-19 lie near y -6.4. Rows 9 and 11 share their
        // first two points, as do rows 10, 12 and 13.
        pathPoints = new SimpleVector[][]{
            {new SimpleVector(-234.8,0.0,1139.8), new SimpleVector(.0, 0.0, 1162.3)},
            {new SimpleVector(-234.8,0.0,1211.1), new SimpleVector(.0, 0.0, 1162.3)},
            {new SimpleVector(-358.9,0.0,1362.3), new SimpleVector(-326.5,0.0,1287.3), new SimpleVector(-283.6,0.0,1241.9), new SimpleVector(-212.7,0.0,1206.8), new SimpleVector(-61.577,0.0,1219.8), new SimpleVector(.0, 0.0, 1162.3)},
            {new SimpleVector(-314.2,0.0,940.1), new SimpleVector(-295.0,0.0,1022.3), new SimpleVector(-255.1,0.0,1088.2), new SimpleVector(-190.2,0.0,1142.1), new SimpleVector(-87.502,0.0,1166.0), new SimpleVector(.0, 0.0, 1162.3)},
            {new SimpleVector(-220.5,0.0,981.5), new SimpleVector(-293.524,0.0,1118.2), new SimpleVector(-61.898,0.0,1114.6), new SimpleVector(.0, 0.0, 1162.3)},
            {new SimpleVector(-227.6,0.0,729.8), new SimpleVector(-299.698,0.0,1039.3), new SimpleVector(-351.300,0.0,1096.7)},
            {new SimpleVector(-405.4,0.0,517.5), new SimpleVector(-399.715,0.0,1043.6), new SimpleVector(-351.300,0.0,1096.7)},
            {new SimpleVector(-473.6,0.0,445.8), new SimpleVector(-329.625,0.0,1015.6), new SimpleVector(-351.300,0.0,1096.7)},
            {new SimpleVector(-345.4,0.0,517.5), new SimpleVector(-365.434,0.0,1018.8), new SimpleVector(-351.300,0.0,1096.7)},
            {new SimpleVector(-1097.6,95.0,992.2), new SimpleVector(-893.1,0.0,1014.5), new SimpleVector(-649.422,0.0,1119.7), new SimpleVector(-585.9,0.0,1064.9)},
            {new SimpleVector(-1098.1,95.0,1115.7), new SimpleVector(-886.7,0.0,1081.8), new SimpleVector(-670.766,0.0,1092.0), new SimpleVector(-585.9,0.0,1064.9)},
            {new SimpleVector(-1097.6,95.0,992.2), new SimpleVector(-893.1,0.0,1014.5), new SimpleVector(-675.347,0.0,1065.9), new SimpleVector(-585.9,0.0,1064.9)},
            {new SimpleVector(-1098.1,95.0,1115.7), new SimpleVector(-886.7,0.0,1081.8), new SimpleVector(-663.230,0.0,1039.9), new SimpleVector(-585.9,0.0,1064.9)},
            {new SimpleVector(-1098.1,95.0,1115.7), new SimpleVector(-886.7,0.0,1081.8), new SimpleVector(-649.742,0.0,1014.5), new SimpleVector(-585.9,0.0,1064.9)},
            {new SimpleVector(-818.028,-6.4,1305.0), new SimpleVector(-585.9,-6.414,1064.9)},
            {new SimpleVector(-746.638,-6.4,1366.9), new SimpleVector(-585.9,-6.414,1064.9)},
            {new SimpleVector(152.3,-6.4,1250.3), new SimpleVector(-338.718,-6.4,1241.1), new SimpleVector(-402.792,-6.414,1240.658)},
            {new SimpleVector(-206.371,-6.4,1238.5), new SimpleVector(-331.087,-6.4,1214.4), new SimpleVector(-402.792,-6.414,1240.658)},
            {new SimpleVector(-97.788,-6.4,1176.6), new SimpleVector(-331.629,-6.4,1181.1), new SimpleVector(-402.792,-6.414,1240.658)},
            {new SimpleVector(172.3,-6.4,1140.3), new SimpleVector(-367.797,-6.4,1171.2), new SimpleVector(-402.792,-6.414,1240.658)}
        };
    }
    
    @Override
    protected final void initData() {
        // The second value of each entry runs over 0 to 19, and every path row is listed at least
        // once. Groups 1 and 2 both list rows 2, 3 and 4 with the same third values. They differ
        // only in the first value of their last entry, 1.0 against 2.0.
        pathData = new float[][][]{
        	new float[][]{{12, 0.0f, 0.5f}, {5.0f, 1.0f, 1.0f}},
        	new float[][]{{1, 2.0f, 0.0f}, {4.0f, 3.0f, 1.0f}, {1.0f, 4.0f, 2.0f}},
        	new float[][]{{1, 2.0f, 0.0f}, {4.0f, 3.0f, 1.0f}, {2.0f, 4.0f, 2.0f}},
        	new float[][]{{1, 5.0f, 0.0f}, {4.0f, 6.0f, 1.0f}, {2.0f, 7.0f, 2.0f}, {8.0f, 8.0f, 3.0f}},
        	new float[][]{{5, 14.0f, 0.0f}, {5.0f, 15.0f, 2.0f}},
        	new float[][]{{8, 9.0f, 5.0f}, {1.0f, 10.0f, 0.0f}, {1.0f, 11.0f, 2.0f}, {4.0f, 12.0f, 3.0f}, {2.0f, 13.0f, 3.0f}},
        	new float[][]{{2, 16.0f, 2.5f}, {1.0f, 17.0f, 2.1f}, {4.0f, 18.0f, 1.0f}, {1.0f, 19.0f, 2.0f}}
        };
    }
    
    @Override
	protected final void initSegments() {
		// Holds 15 rows of seven floats. Rows 2 to 5 have a zero position. Rows 10, 12, 13 and 14
		// sit at y -56.4, which is -50 plus the -6.4 height of path rows 14-19. Row 13 rounds to
		// the shared path end (-402.792, 1240.658), row 9 matches (-585.9, 1064.9) and row 8
		// matches (-351.3, 1096.7).
		segmentData = new float[][]{ 
				{-144.700f, -50.000f, 1146.400f, 0.0f, -1.0f, 0.0f, 0.0f},
				{-144.700f, -50.000f, 1146.400f, 1.0f, -1.0f, 0.0f, 0.0f},
				{0.000f, 0.000f, 0.000f, 0.0f, -1.0f, 0.0f, 0.0f},
				
				{0.000f, 0.000f, 0.000f, 1.0f, -1.0f, 0.0f, 0.0f},
				{0.000f, 0.000f, 0.000f, 0.0f, -1.0f, 0.0f, 0.0f},
				{0.000f, 0.000f, 0.000f, 1.0f, -1.0f, 0.0f, 0.0f},
				
				{-144.700f, -50.000f, 1146.400f, 0.0f, -1.0f, 1.0f, 0.0f},
				
				{-353.7f, -50.000f, 823.300f, 0.0f, -1.0f, 0.0f, 0.0f},
				{-351.3f, -50.000f, 1096.700f, 1.0f, 5.0f, 1.0f, 0.0f},
				{-585.9f, -50.000f, 1064.900f, 0.0f, -1.0f, 1.0f, 0.0f},
				
				{-834.4f, -56.400f, 1256.200f, 1.0f, -1.0f, 0.0f, 1.0f},
				{-585.9f, -50.000f, 1064.900f, 1.0f, -1.0f, 0.0f, 0.0f},
				{-245.3f, -56.400f, 1091.000f, 0.0f, -1.0f, 0.0f, 1.0f},
				{-402.8f, -56.400f, 1240.600f, 0.0f, 0.0f, 1.0f, 0.0f},
				{-112.3f, -56.400f, 1149.300f, 1.0f, -1.0f, 0.0f, 0.0f}
				};
	}
	
	@Override
	protected final void initIds() {
		// All eight values lie within 0 to 14, the index range of the 15 segment rows.
		segmentIds = new int[]{0, 1, 2, 3, 4, 5, 8, 12};
	}
	
	@Override
    protected final void initFloorTextures() {
    	// Stores the shared static array reference, so edits through it affect every layout that
    	// uses that array.
    	floorTextures = SceneLayout.floorTextureNames;
    }
	
	@Override
    protected final void initWallTextures() {
    	wallTextures = SceneLayout.wallTextureNames;
    }	
}
