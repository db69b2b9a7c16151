/*
 * Defines one level layout by filling the inherited fields of SceneLayout. An extra point is set
 * first, and every path row ends at that same object. Rows fan in from three shared start points,
 * plus two rows that come down from a higher point. pathData names path rows by index.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class TrackTwo extends SceneLayout {
	@Override
    protected final void initStart() {
		// This start matches no path point, and its y of -352 lies well below the path height of
		// about -226.
		startPosition = new SimpleVector(-251.756, -352.000, -120.100);
    }
	
	@Override
    protected final void initExtra() {
		// initPath stores this reference as the last point of all 14 rows, so this must be set
		// before initPath runs. Otherwise those rows keep whatever extraPosition held then.
		// Because the object is shared, changing its fields moves every row's end at once.
		extraPosition = new SimpleVector(-102.697998046875, -226.000, 185.000);
    }
	
    @Override
    protected final void initPath() {
        // Rows 0-3 start at (-218.328, -214.5), rows 4-7 at (-428.2, -189.4) and rows 8-11 at
        // (-716.5, 67.1). Rows 4 and 8 go straight to the extra point. Rows 12 and 13 both pass
        // through (-289.8, -226, 162.1) before ending.
        pathPoints = new SimpleVector[][]{
        		{new SimpleVector(-218.3280029296875,-226.0,-214.5), new SimpleVector(-225.3F,-226.0F,-69.2F), extraPosition},
        		{new SimpleVector(-218.3280029296875,-226.0,-214.5), new SimpleVector(-194.5F,-226.0F,-43.4F), extraPosition},
        		{new SimpleVector(-218.3280029296875,-226.0,-214.5), new SimpleVector(-159.2F,-226.0F,-22.8F), extraPosition},
        		{new SimpleVector(-218.3280029296875,-226.0,-214.5), new SimpleVector(-119.1F,-226.0F,-58.2F), extraPosition},
        		
        		{new SimpleVector(-428.20001220703125,-226.0,-189.4), extraPosition},
        		{new SimpleVector(-428.20001220703125,-226.0,-189.4), new SimpleVector(-294.6F,-226.0F,-53.1F), extraPosition},
        		{new SimpleVector(-428.20001220703125,-226.0,-189.4), new SimpleVector(-362.2F,-226.0F,-80.2F), extraPosition},
        		{new SimpleVector(-428.20001220703125,-226.0,-189.4), new SimpleVector(-441.2F,-226.0F,-6.14F), extraPosition},
        		
        		{new SimpleVector(-716.5,-226.0,67.1), extraPosition},
        		{new SimpleVector(-716.5,-226.0,67.1), new SimpleVector(-615.395F,-226.0F,81.6F), extraPosition},
        		{new SimpleVector(-716.5,-226.0,67.1), new SimpleVector(-581.3F,-226.0F,124.8F), extraPosition},
        		{new SimpleVector(-716.5,-226.0,67.1), new SimpleVector(-542.9F,-226.0F,106.3F), extraPosition},
        		
        		{new SimpleVector(-358.5,-159.3000030517578,191.5), new SimpleVector(-275.0F,-208.6F,200.2F), new SimpleVector(-289.79998779296875,-226.0,162.1), extraPosition},
        		{new SimpleVector(-368.7239990234375,-216.0,-46.2), new SimpleVector(-289.79998779296875,-226.0,162.1), extraPosition}
            };
    }
    
    @Override
    protected final void initData() {
        // The second values cover 0 to 13, and rows repeat across groups. For example, row 4
        // appears in groups 3 and 4, and row 12 in groups 0 and 1.
        pathData = new float[][][]{
        		new float[][]{{ 2, 12.0f, 3.0f}, {2.0f, 13.0f, .5f}, {4.0f, 5.0f, .5f}},
        		new float[][]{{ 1, 8.0f, .0f}, {1.0f, 9.0f, 3.0f}, {4.0f, 10.0f, 5.0f}, {2.0f, 12.0f, 1.0f}},
        		new float[][]{{ 2, 5.0f, 3.0f}, {4.0f, 6.0f, 0.0f}, {2.0f, 0.0f, 1.0f}, {1.0f, 11.0f, 3.0f}},
        		new float[][]{{ 2, 1.0f, 0.0f}, {1.0f, 2.0f, 2.0f}, { 2.0f, 8.0f, 5.0f}, {4.0f, 4.0f, 8.0f}},
        		new float[][]{{ 2, 3.0f, 1.0f}, {4.0f, 7.0f, 2.0f}, { 1.0f, 9.0f, 0.0f}, {2.0f, 4.0f, 3.0f}, {4.0f, 13.0f, 5.0f}}
            };
    }
    
    @Override
	protected final void initSegments() {
    	// Only row 0 has a non-zero position. Its y of -276 is 50 below the path height of -226,
    	// the same offset the other layouts use.
    	segmentData = new float[][]{ 
    			{-277.815f, -276.000f, 107.400f, 0.0f, -1.0f, 0.0f, 0.0f},
    			{.000f, .000f, .000f, 1.0f, -1.0f, 0.0f, 0.0f},
    			{.000f, .000f, .000f, 1.0f, -1.0f, 0.0f, 0.0f},
    			{.000f, .000f, .000f, 1.0f, -1.0f, 0.0f, 0.0f},
    			{.000f, .000f, .000f, 1.0f, -1.0f, 0.0f, 0.0f},
    			{.000f, .000f, .000f, 1.0f, -1.0f, 0.0f, 0.0f}
    		};
	}
	
	@Override
	protected final void initIds() {
		// The three values lie within 0 to 5, and each one matches a segment row whose position is
		// all zero.
		segmentIds = new int[]{1, 2, 4};
	}
	
	@Override
    protected final void initFloorTextures() {
    	// The shared static array is assigned by reference, not copied.
    	floorTextures = SceneLayout.floorTextureNames;
    }
	
	@Override
    protected final void initWallTextures() {
    	wallTextures = SceneLayout.wallTextureNames;
    }	
}
