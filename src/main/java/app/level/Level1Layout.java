/*
 * Supplies the fixed data for one level by overriding SceneLayout's init hooks, each of which
 * assigns exactly one inherited field: floor and wall texture sets, a start position, a null extra
 * position, 30 point sequences, six rows of keyframe triples, 12 entity rows and a list of visible
 * row indices. No hook here reads a field that another hook sets, so their calling order does not
 * change the result. Apart from the two texture hooks, each call builds new arrays and vectors
 * from literals. Several tables refer to each other by index or by repeated coordinates, so
 * editing one table can require matching edits in another.
 */
package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Layout data for a level.
 */
public final class Level1Layout extends SceneLayout {

    /* Texture sets */
    @Override
    protected final void initFloorTextures() { floorTextures = SceneLayout.floorTextureNames; }
    /**
     * Like the floor set, this stores the shared static reference, not a copy, so writing into
     * wallTextures would also change SceneLayout.wallTextureNames for every layout that uses it.
     */
    @Override
    protected final void initWallTextures()  { wallTextures = SceneLayout.wallTextureNames; }

    /* Start position */
    @Override
    protected final void initStart() { startPosition = new SimpleVector(-340.600d, -50.000d, 609.800d); }

    /* No anchor */
    @Override
    protected final void initExtra() { extraPosition = null; }


    /* Point sequences */
    @Override
    protected final void initPath() {
        // The table holds 30 sequences, indices 0 to 29, each with 2 to 7 points, and each
        // sequence runs toward a shared end point. Sequences 0 to 6 end at (-340.6, 0, 609.8),
        // which matches startPosition in x and z but sits at y 0 instead of -50. Sequences 7 to 10
        // and 19 to 20 end at (-256.8, 0, 389.5), which shares x and z with entity row 5.
        // Sequences 11 to 13 and 21 to 22 end at (15.4, 0, 316.5), which shares x and z with row
        // 7. The rest end at (-359.6, -60, 227.8), which shares x and z with row 10. Every end
        // point is its own new SimpleVector, so changing one object leaves the others unchanged.
        // Keep these shared coordinates in step when points are moved.
        this.pathPoints = new SimpleVector[][]{

                {
                        new SimpleVector(-411.90d, 0.00d, 204.70d),
                        new SimpleVector(-340.60d, 0.00d, 609.80d)
                },
                {
                        new SimpleVector(-359.60d, -65.9d, 227.80d),
                        new SimpleVector(-340.60d,   0.00d, 609.80d)
                },
                {
                        new SimpleVector(-277.10d, -115.3d, 227.8d),
                        new SimpleVector(-340.60d, 0.00d, 609.80d)
                },
                {
                        new SimpleVector(-240.50d, 0.00d, 253.90d),
                        new SimpleVector(-340.60d, 0.00d, 609.80d)
                },

                {
                        new SimpleVector(-93.90d,  0.00d, 398.30d),
                        new SimpleVector(-138.30d, 0.0d,  398.60d),
                        new SimpleVector(-197.70d, 0.00d, 417.10d),
                        new SimpleVector(-244.20d, 0.00d, 459.70d),
                        new SimpleVector(-309.842d, 0.00d, 537.40d),
                        new SimpleVector(-340.60d, 0.00d, 609.80d)
                },
                {
                        new SimpleVector(-78.60d, 0.00d, 398.80d),
                        new SimpleVector(-150.90d, 0.00d, 367.50d),
                        new SimpleVector(-224.40d, 0.00d, 388.20d),
                        new SimpleVector(-280.50d, 0.00d, 436.30d),
                        new SimpleVector(-339.911d, 0.00d, 532.90d),
                        new SimpleVector(-340.60d, 0.00d, 609.80d)
                },
                {
                        new SimpleVector(-69.50d, 0.00d, 158.80d),
                        new SimpleVector(-85.70d, 0.00d, 256.20d),
                        new SimpleVector(-146.10d, 0.00d, 297.60d),
                        new SimpleVector(-263.80d, 0.00d, 339.40d),
                        new SimpleVector(-321.80d, 0.00d, 408.70d),
                        new SimpleVector(-373.105d, 0.00d, 541.70d),
                        new SimpleVector(-340.60d, 0.00d, 609.80d)
                },

                {
                        new SimpleVector(30.20d, 0.00d, 402.50d),
                        new SimpleVector(-256.800d, 0.00d, 389.500d)
                },
                {
                        new SimpleVector(62.90d, 0.00d, 345.90d),
                        new SimpleVector(-256.800d, 0.00d, 389.500d)
                },
                {
                        new SimpleVector(2.80d, 0.00d, 304.20d),
                        new SimpleVector(-256.800d, 0.00d, 389.500d)
                },
                {
                        new SimpleVector(430.20d,  0.00d, 267.10d),
                        new SimpleVector(-256.800d, 0.00d, 389.500d)
                },

                {
                        new SimpleVector(92.10d, 0.00d, 83.60d),
                        new SimpleVector(15.400d, 0.0d, 316.500d)
                },
                {
                        new SimpleVector(40.70d, 0.00d,  20.10d),
                        new SimpleVector(15.400d, 0.0d, 316.500d)
                },
                {
                        new SimpleVector(-29.500d, 0.0d, 80.700d),
                        new SimpleVector(15.400d,  0.0d, 316.500d)
                },

                {
                        new SimpleVector(195.40d, 0.00d, 399.20d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(315.8d, 0.00d, 394.60d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(273.8d, 0.00d, 341.7d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(313.8d, 0.00d, 300.2d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(445.2d, 0.00d, 372.8d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(177.742d, 0.00d, 372.000d),
                        new SimpleVector(-256.800d, 0.00d, 389.500d)
                },
                {
                        new SimpleVector(186.431d, 0.00d, 327.90d),
                        new SimpleVector(-256.800d, 0.00d, 389.500d)
                },

                {
                        new SimpleVector(62.994d, 0.00d, -104.30d),
                        new SimpleVector(15.400, 0.000, 316.500)
                },
                {
                        new SimpleVector( 13.277d, 0.00d,  -162.600d),
                        new SimpleVector(-31.134d, 0.00d,    44.000d),
                        new SimpleVector( 15.400d, 0.00d,   316.500d)
                },

                {
                        new SimpleVector(-303.524d, 0.00d, 467.20d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(-436.985d, 0.00d, 513.80d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(-445.204d, 0.00d, 641.20d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(-276.582d, 0.00d, 630.10d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(-383.741d, 0.00d, 763.00d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(-473.814d, 0.00d, 793.10d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                },

                {
                        new SimpleVector(-400.866d, 0.00d, 857.20d),
                        new SimpleVector(-157.862d, 0.00d, 290.100d),
                        new SimpleVector(-240.509d, 0.00d, 227.90d),
                        new SimpleVector(-359.6f, -60.0f, 227.8f)
                }
        };
    }

    /* Keyframe triples */
    @Override
    protected final void initData() {
        // There are six rows of float triples, holding 4, 3, 5, 5, 5 and 5 triples in turn. The
        // second value of every triple lies between 0 and 29, which is the index range of the 30
        // sequences in pathPoints. Within each row these values rise, and no value appears in two
        // rows. For example, row 2 lists 7, 8, 9, 10 and 19, and row 5 lists 24, 25, 27, 28 and
        // 29. Adding or removing a sequence shifts the indices of every later sequence, so the
        // values here must be renumbered to match.
        this.pathData = new float[][][]{
                { {0.0f, 0.0f, 0.5f}, {5.0f, 1.0f, 1.0f}, {5.0f, 2.0f, 2.5f}, {2.0f, 3.0f, 0.5f} },
                { {1.0f, 4.0f, 0.0f}, {4.0f, 5.0f, 0.0f}, {2.0f, 6.0f, 0.0f} },
                { {2.0f, 7.0f, 0.0f}, {3.0f, 8.0f, 0.0f}, {2.0f, 9.0f, 3.0f}, {4.0f, 10.0f,0.0f}, {8.0f,19.0f,5.0f} },
                { {3.0f,11.0f, 2.0f}, {2.0f,12.0f,2.0f}, {1.0f,13.0f,2.0f},  {4.0f,21.0f,5.0f}, {8.0f,22.0f,5.0f} },
                { {4.0f,14.0f,0.0f}, {1.0f,15.0f,0.0f}, {4.0f,16.0f,1.0f},  {1.0f,17.0f,0.0f}, {4.0f,18.0f,1.0f} },
                { {1.0f,24.0f,0.0f}, {4.0f,25.0f,0.0f}, {4.0f,27.0f,3.0f},  {2.0f,28.0f,1.0f}, {1.0f,29.0f,2.0f} }
        };
    }

    /* Entity rows */
    @Override
    protected final void initSegments() {
        // There are 12 rows of seven floats, with x, y and z first. The y value is -50 except in
        // rows 10 and 11, which use -110. Rows 1 and 2 have x and z of zero. The fourth, sixth and
        // seventh values are always 0 or 1. The fifth value is -1 except 3 in row 5, 6 in row 7,
        // and 8 in rows 9 and 10, and each of these is below the row count. Row 3's x and z equal
        // the third point of sequence 5, (-224.4, 388.2).
        this.segmentData = new float[][]{
                { -335.500f, -50.000f,  298.300f, 0.0f, -1.0f,  0.0f,  0.0f },
                { -0.000f, -50.000f,    0.000f, 1.0f, -1.0f,  0.0f,  0.0f },
                { -0.000f, -50.000f,    0.000f, 1.0f, -1.0f,  0.0f,  0.0f },
                { -224.400f, -50.000f,  388.200f, 0.0f, -1.0f,  0.0f,  0.0f },
                { -281.200f, -50.000f,  474.600f, 0.0f, -1.0f,  1.0f,  0.0f },
                { -256.800f, -50.000f,  389.500f, 1.0f,  3.0f,  1.0f,  0.0f },
                {  13.7f,    -50.000f,  282.5f,   0.0f,  -1.0f,  0.0f,  1.0f },
                {  15.400f,  -50.000f,  316.500f, 1.0f,  6.0f,  1.0f,  0.0f },
                {  91.300f,  -50.000f,  314.300f, 0.0f, -1.0f,  0.0f,  0.0f },
                {  -291.2f,  -50.000f,  222.100f, 0.0f,  8.0f,  1.0f,  1.0f },
                {  -359.600f, -110.000f, 227.800f, 1.0f, 8.0f,  1.0f,  0.0f },
                {  -261.576f, -110.000f, 357.700f, 1.0f, -1.0f, 0.0f,  0.0f }
        };
    }

    /* Visible indices */
    @Override
    protected final void initIds() {
        // These are seven ascending indices, each below the 12 rows of segmentData, so every one
        // names an existing row. Rows 6, 7, 9, 10 and 11 are left out of this list.
        this.segmentIds = new int[]{0, 1, 2, 3, 4, 5, 8};
    }
}
