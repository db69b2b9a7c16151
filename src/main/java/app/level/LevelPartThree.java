/*
 * Supplies the fixed geometry for another level section through the same SceneLayout init hooks,
 * each only assigning an inherited field. Every path point sits at height -16, except the first
 * point of the last two rows at -54.1. The start point and all non-zero segment points sit at -66,
 * which is 50 lower. Four path rows meet near (-916.5, -16, 777.4) and the start point lies just
 * below them, so moving that junction means updating the start position and those row ends
 * together.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class LevelPartThree extends SceneLayout {

    @Override
    protected final void initStart() {
        // x matches the end of path rows 0 and 2 (-916.5) and z matches the end of rows 1 and 3
        // (777.5), with y 50 below their -16.
        startPosition = new SimpleVector(-916.5f, -66f, 777.5f);
    }

    @Override
    protected final void initExtra() {
        extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Ten rows of three to six points each. Rows 0 to 3 start from either (-794.933, -16,
        // 1037.459) or (-1029.707, -16, 1019.660), all pass (-914.461, -16, 956.068), and
        // alternately end at (-916.5, -16, 777.4) and (-916.7, -16, 777.5). Rows 4 to 7 end at x
        // -961.7000122070312, z 1036.5. Rows 8 and 9 leave (-632.130, -54.1, 852.7) and end at z
        // 1037.8. Edits to a shared point must be repeated in every row that holds it.
        pathPoints = new SimpleVector[][]{
            new SimpleVector[]{
                new SimpleVector(-794.933, -16.0, 1037.459),
                new SimpleVector(-893.714, -16.0, 1031.954),
                new SimpleVector(-914.461, -16.0, 956.068),
                new SimpleVector(-868.286, -16.0, 828.110),
                new SimpleVector(-916.500, -16.0, 777.400),
            },
            new SimpleVector[]{
                new SimpleVector(-794.933, -16.0, 1037.459),
                new SimpleVector(-893.714, -16.0, 1031.954),
                new SimpleVector(-914.461, -16.0, 956.068),
                new SimpleVector(-897.359, -16.0, 849.810),
                new SimpleVector(-916.700, -16.0, 777.500),
            },
            new SimpleVector[]{
                new SimpleVector(-1029.707, -16.0, 1019.660),
                new SimpleVector(-951.928, -16.0, 1031.207),
                new SimpleVector(-914.461, -16.0, 956.068),
                new SimpleVector(-932.129, -16.0, 849.475),
                new SimpleVector(-916.500, -16.0, 777.400),
            },
            new SimpleVector[]{
                new SimpleVector(-1029.707, -16.0, 1019.660),
                new SimpleVector(-951.928, -16.0, 1031.207),
                new SimpleVector(-914.461, -16.0, 956.068),
                new SimpleVector(-919.785, -16.0, 893.737),
                new SimpleVector(-965.810, -16.0, 834.477),
                new SimpleVector(-916.700, -16.0, 777.500),
            },
            new SimpleVector[]{
                new SimpleVector(-777.527, -16.0, 1045.354),
                new SimpleVector(-887.829, -16.0, 1048.000),
                new SimpleVector(-961.7000122070312, -16.0, 1036.500),
            },
            new SimpleVector[]{
                new SimpleVector(-775.259, -16.0, 1016.252),
                new SimpleVector(-883.901, -16.0, 1010.700),
                new SimpleVector(-961.7000122070312, -16.0, 1036.500),
            },
            new SimpleVector[]{
                new SimpleVector(-730.707, -16.0, 943.876),
                new SimpleVector(-777.527, -16.0, 1030.354),
                new SimpleVector(-887.829, -16.0, 1030.000),
                new SimpleVector(-961.7000122070312, -16.0, 1036.500),
            },
            new SimpleVector[]{
                new SimpleVector(-730.707, -16.0, 943.876),
                new SimpleVector(-775.259, -16.0, 1065.252),
                new SimpleVector(-883.901, -16.0, 1065.700),
                new SimpleVector(-961.7000122070312, -16.0, 1036.500),
            },
            new SimpleVector[]{
                new SimpleVector(-632.130, -54.1, 852.7),
                new SimpleVector(-715.5, -16.0, 856.9),
                new SimpleVector(-745.7, -16.0, 872.6),
                new SimpleVector(-761.5, -16.0, 903.5),
                new SimpleVector(-760.964, -16.0, 959.963),
                new SimpleVector(-750.6, -16.0, 1037.8),
            },
            new SimpleVector[]{
                new SimpleVector(-632.130, -54.1, 852.7),
                new SimpleVector(-731.5, -16.0, 887.9),
                new SimpleVector(-735.7, -16.0, 913.3),
                new SimpleVector(-722.508, -16.0, 956.371),
                new SimpleVector(-744.6, -16.0, 1037.8),
            },
        };
    }

    @Override
    protected final void initData() {
        // Ten groups of float triples, four triples in each of the first three groups and two in
        // the rest. The middle values run 0 to 3 in the first three groups, 4 and 5 in the fourth,
        // 6 and 7 in the next three, and 8 and 9 in the last three. The third values usually climb
        // within a group, but the sixth group goes from 1.5 down to 0.
        pathData = new float[][][]{
            new float[][]{
                new float[]{6f, 0f, 0.5f},
                new float[]{3f, 1f, 2.5f},
                new float[]{0f, 2f, 4f},
                new float[]{2f, 3f, 5f},
            },
            new float[][]{
                new float[]{4f, 0f, 0f},
                new float[]{1f, 1f, 1f},
                new float[]{2f, 2f, 1.5f},
                new float[]{6f, 3f, 2.5f},
            },
            new float[][]{
                new float[]{2f, 0f, 0f},
                new float[]{2f, 1f, 0.8f},
                new float[]{1f, 2f, 1.7f},
                new float[]{3f, 3f, 3f},
            },
            new float[][]{
                new float[]{2f, 4f, 1f},
                new float[]{3f, 5f, 1.5f},
            },
            new float[][]{
                new float[]{2f, 6f, 0f},
                new float[]{3f, 7f, 1.5f},
            },
            new float[][]{
                new float[]{1f, 6f, 1.5f},
                new float[]{4f, 7f, 0f},
            },
            new float[][]{
                new float[]{4f, 6f, 0f},
                new float[]{1f, 7f, 1.5f},
            },
            new float[][]{
                new float[]{1f, 8f, 0f},
                new float[]{4f, 9f, 0.8f},
            },
            new float[][]{
                new float[]{4f, 8f, 0f},
                new float[]{1f, 9f, 0.9f},
            },
            new float[][]{
                new float[]{1f, 8f, 0f},
                new float[]{2f, 9f, 1.1f},
            },
        };
    }

    @Override
    protected final void initSegments() {
        // Sixteen rows of seven floats. The non-zero points all sit at y -66. Rows 0 and 4 share
        // (-916.3, -66, 973.3) and differ only in the sixth value, and rows 6 and 11 share
        // (-820.3, -66, 1042.0) with their sixth and seventh values swapped. The fifth value is -1
        // except 6 in row 7 and 12 in row 13. Rows 1 to 3, 8 to 10, 14 and 15 write their zero
        // point as -0f, which == compares equal to 0f.
        segmentData = new float[][]{
            new float[]{-916.300f, -66f, 973.300f, 0f, -1f, 0f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-916.300f, -66f, 973.300f, 0f, -1f, 1f, 0f},
            new float[]{-984.600f, -66f, 1036.7f, 0f, -1f, 0f, 0f},
            new float[]{-820.300f, -66f, 1042.0f, 0f, -1f, 0f, 1f},
            new float[]{-961.700f, -66f, 1036.7f, 1f, 6f, 1f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-820.300f, -66f, 1042.0f, 0f, -1f, 1f, 0f},
            new float[]{-747.900f, -66f, 982.6f, 0f, -1f, 0f, 1f},
            new float[]{-744.500f, -66f, 1037.8f, 1f, 12f, 1f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-0f, 0f, 0f, 1f, -1f, 0f, 0f},
        };
    }

    @Override
    protected final void initIds() {
        // Six ids, each below 16, the row count of segmentData; 5 and 7 onward are not listed.
        segmentIds = new int[]{0, 1, 2, 3, 4, 6};
    }

    @Override
    protected final void initFloorTextures() {
        // Same inherited operaNames set as the other sections.
        floorTextures = operaNames;
    }

    @Override
    protected final void initWallTextures() {
        // Same inherited pngNames set as the other sections.
        wallTextures = pngNames;
    }
}
