package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Layout data for a level.
 */
public final class Level2Layout extends SceneLayout {

    /* Texture sets */
    @Override
    protected final void initFloorTextures() { floorTextures = SceneLayout.floorTextureNames; }
    /**
     * Uses the same shared texture arrays as Level1Layout, so an element change there shows here
     * too.
     */
    @Override
    protected final void initWallTextures()  { wallTextures = SceneLayout.wallTextureNames; }

    /* Start position */
    @Override
    protected final void initStart() { startPosition = new SimpleVector(-755.265d, -291.400d, 557.000d); }

    /* Anchor shared as the last point of every sequence */
    @Override
    protected final void initExtra() { extraPosition = new SimpleVector(-983.845f, -157.824f, 322.600f); }

    /* Point sequences */
    @Override
    protected final void initPath() {
        // Each sequence ends with the extraPosition field itself, read at the moment this method runs. If
        // initExtra has not run first, every sequence ends in null. All six sequences hold the
        // same SimpleVector object, so moving it moves every end point at once. The y literal
        // -157.824005126953125 is -157.824f widened to double, so each point gets the anchor's
        // exact y.
        this.pathPoints = new SimpleVector[][]{
                {
                        new SimpleVector(-742.020996093750d, -157.824005126953125d, 580.400d),
                        new SimpleVector(-685.300f, -157.824f, 413.200f),
                        extraPosition
                },
                {
                        new SimpleVector(-742.020996093750d, -157.824005126953125d, 580.40d),
                        new SimpleVector(-626.400f, -157.824f, 487.400f),
                        extraPosition
                },
                {
                        new SimpleVector(-742.020996093750d, -157.824005126953125d, 580.40d),
                        new SimpleVector(-746.900f, -157.824f, 514.600f),
                        extraPosition
                },
                {
                        new SimpleVector(-1072.303955078125d, -157.824005126953125d, 561.700d),
                        new SimpleVector(-1104.000f, -157.824f, 526.500f),
                        extraPosition
                },
                {
                        new SimpleVector(-1072.303955078125d, -157.824005126953125d, 561.700d),
                        new SimpleVector(-1083.300f, -157.824f, 479.100f),
                        extraPosition
                },
                {
                        new SimpleVector(-1072.303955078125d, -157.824005126953125d, 561.700d),
                        new SimpleVector(-1052.100f, -157.824f, 436.500f),
                        extraPosition
                }
        };
    }

    /* Keyframe triples */
    @Override
    protected final void initData() {
        // The middle values stay in 0 to 5, the index range of the six sequences above.
        this.pathData = new float[][][]{
                { {2.0f,3.0f,0.5f }, {3.0f,0.0f,2.5f}, {0.0f,5.0f,4.0f} },
                { {3.0f,0.0f,0.0f}, {3.0f,3.0f,2.0f}, {2.0f,2.0f,4.0f} },
                { {2.0f,3.0f,0.0f}, {0.0f,2.0f,3.0f}, {0.0f,5.0f,3.0f}, {3.0f,0.0f,7.0f} },
                { {2.0f,5.0f,0.0f}, {4.0f,4.0f,3.0f}, {2.0f,2.0f,2.0f}, {2.0f,3.0f,7.0f}, {0.0f,2.0f,4.0f} },
                { {1.0f,1.0f,0.0f}, {4.0f,3.0f,2.0f}, {3.0f,5.0f,4.0f}, {2.0f,0.0f,6.0f}, {8.0f,1.0f,8.0f} },
                { {0.0f,5.0f,1.0f}, {8.0f,4.0f,6.0f}, {1.0f,2.0f,2.0f}, {3.0f,3.0f,4.0f}, {2.0f,2.0f,4.0f}}
        };
    }

    /* Entity rows */
    @Override
    protected final void initSegments() {
        // Row 0 has the anchor's x and z, with y -207.824, the anchor's y minus 50. The other six
        // rows are all-zero positions with 1 in the fourth column.
        this.segmentData = new float[][]{
                {-983.845f,-207.824f,322.600f,0.0f,-1.0f,0.0f,0.0f },
                { 0f,0f,0f,   1f,-1f,0f,0f },
                { 0f,0f,0f,   1f,-1f,0f,0f },
                { 0f,0f,0f,   1f,-1f,0f,0f },
                { 0f,0f,0f,   1f,-1f,0f,0f },
                { 0f,0f,0f,   1f,-1f,0f,0f },
                { 0f,0f,0f,   1f,-1f,0f,0f }
        };
    }

    /* Visible indices */
    @Override
    protected final void initIds() {
        this.segmentIds = new int[]{0, 1, 2, 3, 4, 8};
    }
}
