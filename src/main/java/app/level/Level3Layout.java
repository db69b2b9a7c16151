/*
 * Supplies one level's fixed data through SceneLayout's init hooks, with each hook setting one
 * inherited field. The texture sets come from the static operaNames and pngNames. The other fields
 * are a start position, a null extra position, 13 point sequences, eight rows of keyframe triples,
 * nine entity rows and the visible row indices. All sequence points sit at y -18, and every entity
 * row with a position sits at y -63, which is also the start's y. No hook reads another hook's
 * field, so their order does not matter.
 */
package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Layout data for a level.
 */
public final class Level3Layout extends SceneLayout {

    /* Texture sets */
    @Override
    protected final void initFloorTextures() { floorTextures = SceneLayout.operaNames; }
    /**
     * The floor and wall sets come from two different static name lists. Both fields hold the
     * shared reference, not a copy.
     */
    @Override
    protected final void initWallTextures()  { wallTextures = SceneLayout.pngNames; }

    /* Start position */
    @Override
    protected final void initStart() { startPosition = new SimpleVector(-926.747d, -63.000d, 509.220d); }

    /* No anchor */
    @Override
    protected final void initExtra() { extraPosition = null; }

    /* Point sequences */
    @Override
    protected final void initPath() {
        // There are 13 sequences, indices 0 to 12. Sequences 0 to 4 all begin at (-1084.3, -18,
        // 347.7) and end at (-926.747, -18, 509.22), which matches startPosition in x and z.
        // Sequences 5 and 6 end at (-999.609, 341.6), the x and z of entity row 4. Sequences 7 to
        // 12 end at (-1091.309, 351.6), while entity row 6 uses -1091.310 for x, so the two
        // positions are close but not identical.
        this.pathPoints = new SimpleVector[][]{
                {
                        new SimpleVector(-1084.30d, -18.0d, 347.70d),
                        new SimpleVector(-890.374d, -18.0d, 329.122d),
                        new SimpleVector(-874.850d, -18.0d, 458.380d),
                        new SimpleVector(-926.747d, -18.0d, 509.220d)
                },
                {
                        new SimpleVector(-1084.30d, -18.0d, 347.70d),
                        new SimpleVector(-906.908d, -18.0d, 329.122d),
                        new SimpleVector(-899.408d, -18.0d, 440.788d),
                        new SimpleVector(-926.747d, -18.0d, 509.220d)
                },
                {
                        new SimpleVector(-1084.30d, -18.0d, 347.70d),
                        new SimpleVector(-934.755d, -18.0d, 319.981d),
                        new SimpleVector(-925.698d, -18.0d, 434.561d),
                        new SimpleVector(-926.747d, -18.0d, 509.220d)
                },
                {
                        new SimpleVector(-1084.30d, -18.0d, 347.70d),
                        new SimpleVector(-951.082d, -18.0d, 305.648d),
                        new SimpleVector(-953.214d, -18.0d, 445.648d),
                        new SimpleVector(-926.747d, -18.0d, 509.220d)
                },
                {
                        new SimpleVector(-1084.30d, -18.0d, 347.70d),
                        new SimpleVector(-975.624d, -18.0d, 328.226d),
                        new SimpleVector(-979.878d, -18.0d, 459.689d),
                        new SimpleVector(-926.747d, -18.0d, 509.220d)
                },
                {
                        new SimpleVector(-1111.544d, -18.0d, 318.90d),
                        new SimpleVector(-1067.454d, -18.0d, 338.700d),
                        new SimpleVector(-999.609d, -18.0d, 341.60d)
                },
                {
                        new SimpleVector(-1111.416d, -18.0d, 352.96d),
                        new SimpleVector(-1062.557d, -18.0d, 365.90d),
                        new SimpleVector(-999.609d, -18.0d, 341.60d)
                },
                {
                        new SimpleVector(-1048.022d, -18.0d, 558.155d),
                        new SimpleVector(-1046.026d, -18.0d, 401.319d),
                        new SimpleVector(-1091.309d, -18.0d, 351.6d)
                },
                {
                        new SimpleVector(-1080.601d, -18.0d, 604.734d),
                        new SimpleVector(-1078.628d, -18.0d, 418.791d),
                        new SimpleVector(-1091.309d, -18.0d, 351.6d)
                },
                {
                        new SimpleVector(-1111.544d, -18.0d, 536.666d),
                        new SimpleVector(-1111.757d, -18.0d, 416.364d),
                        new SimpleVector(-1091.309d, -18.0d, 351.6d)
                },
                {
                        new SimpleVector(-926.107d, -18.0d, 180.752d),
                        new SimpleVector(-1101.486d, -18.0d, 217.816d),
                        new SimpleVector(-1110.523d, -18.0d, 294.67d),
                        new SimpleVector(-1091.309d, -18.0d, 351.6d)
                },
                {
                        new SimpleVector(-926.107d, -18.0d, 180.752d),
                        new SimpleVector(-1071.156d, -18.0d, 179.000d),
                        new SimpleVector(-1079.181d, -18.0d, 290.816d),
                        new SimpleVector(-1091.309d, -18.0d, 351.6d)
                },
                {
                        new SimpleVector(-990.15d, -18.0d, 238.2d),
                        new SimpleVector(-1047.755d, -18.0d, 241.4d),
                        new SimpleVector(-1047.011d, -18.0d, 298.8d),
                        new SimpleVector(-1091.309d, -18.0d, 351.6d)
                }
        };
    }

    /* Keyframe triples */
    @Override
    protected final void initData() {
        // There are eight rows, holding 4, 4, 4, 2, 3, 3, 3 and 3 triples in turn. The second
        // values lie between 0 and 12, the index range of pathPoints. Rows 5, 6 and 7 all name 10,
        // 11 and 12 in that order, and differ only in their first and third values. Of the first
        // three rows, only row 2 names sequence 1. Inserting a sequence would require renumbering
        // these values.
        this.pathData = new float[][][]{
                { {3.0f,0.0f,0.5f}, {1.0f,2.0f,1.5f}, {2.0f,3.0f,3.5f}, {4.0f,4.0f,5.0f} },
                { {2.0f,0.0f,0.0f}, {4.0f,2.0f,2.0f}, {2.0f,3.0f,4.0f}, {0.0f,4.0f,6.0f} },
                { {0.0f,0.0f,0.0f}, {2.0f,1.0f,1.0f}, {3.0f,3.0f,3.0f}, {0.0f,4.0f,5.0f} },
                { {2.0f,5.0f,1.0f}, {4.0f,6.0f,0.5f} },
                { {2.0f,7.0f,0.5f}, {2.0f,8.0f,0.4f}, {2.0f,9.0f,0.6f} },
                { {1.0f,10.0f,0.0f}, {2.0f,11.0f,1.0f}, {4.0f,12.0f,3.0f} },
                { {3.0f,10.0f,1.0f}, {2.0f,11.0f,2.0f}, {0.0f,12.0f,3.0f} },
                { {2.0f,10.0f,0.0f}, {8.0f,11.0f,1.5f}, {0.0f,12.0f,3.2f} }
        };
    }

    /* Entity rows */
    @Override
    protected final void initSegments() {
        // There are nine rows of seven floats. Rows 0 and 1 share a position and differ only in
        // their fourth value. Rows 2 and 3 have x, y and z of zero. The fifth value is -1 in every
        // row here, while the fourth, sixth and seventh values are 0 or 1.
        this.segmentData = new float[][]{
                {-897.431f,-63.000f,299.600f,0.0f,-1.0f,0.0f,0.0f },
                {-897.431f,-63.000f,299.600f,1.0f,-1.0f,0.0f,0.0f },
                {0f,0f,0f,1f,-1f,0f,0f },
                {0f,0f,0f,1f,-1f,0f,0f },
                {-999.609f,-63.000f,341.600f,0.0f,-1.0f,1.0f,0.0f },
                {-1074.818f,-63.000f,356.200f,1.0f,-1.0f,0.0f,1.0f },
                {-1091.310f,-63.000f,351.600f,0.0f,-1.0f,1.0f,0.0f },
                {-1078.130f,-63.000f,441.500f,1.0f,-1.0f,0.0f,1.0f },
                {-1086.060f,-63.000f,282.200f,1.0f,-1.0f,0.0f,1.0f }
        };
    }

    /* Visible indices */
    @Override
    protected final void initIds() {
        // These are six ascending indices, each below the nine rows of segmentData. Rows 5, 6 and
        // 7 are not listed.
        this.segmentIds = new int[]{0, 1, 2, 3, 4, 8};
    }
}
