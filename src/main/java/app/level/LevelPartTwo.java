/*
 * Supplies the fixed geometry for a third level section through the SceneLayout init hooks, each
 * only assigning an inherited field. Path heights are -50.5, -24.5, -24.2 or -18.2. The segment
 * points sit at -74.2 or -74.5, which is 50 below -24.2 and -24.5. The start point lies under the
 * junction at x -876.031, z 202.5 where six path rows end, so moving that junction means updating
 * the start position and those six row ends together.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class LevelPartTwo extends SceneLayout {

    @Override
    protected final void initStart() {
        // Same x and z as the end of path rows 0 to 5, with y 50 below the -24.2 used by rows 3 to
        // 5.
        startPosition = new SimpleVector(-876.031, -74.2, 202.5);
    }

    @Override
    protected final void initExtra() {
        extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Thirteen rows of three to six points. Rows 0 to 2 share their first three points, then
        // split and climb from -50.5 to end at (-876.031, -24.5, 202.5). Rows 3 to 5 end at
        // (-876.031, -24.2, 202.5) and rows 6 to 8 at (-1078.618, -24.2, 211.2). Row 9 ends at
        // (-1110.203, -24.5, 346.0) and rows 10 to 12 at (-931.25, -18.2, 344.2). Some coordinates
        // use float literals and some double, so check both forms when searching for a shared
        // point.
        pathPoints = new SimpleVector[][]{
            new SimpleVector[]{
                new SimpleVector(-559.039, -50.5, 252.1),
                new SimpleVector(-625.910, -50.5, 207.2),
                new SimpleVector(-678.040, -50.5, 215.3),
                new SimpleVector(-734.340, -50.5, 231.1),
                new SimpleVector(-813.577, -24.5, 230.378),
                new SimpleVector(-876.031, -24.5, 202.5),
            },
            new SimpleVector[]{
                new SimpleVector(-559.039, -50.5, 252.1),
                new SimpleVector(-625.910, -50.5, 207.2),
                new SimpleVector(-678.040, -50.5, 215.3),
                new SimpleVector(-709.540, -50.5, 182.6),
                new SimpleVector(-820.984, -24.5, 169.959),
                new SimpleVector(-876.031, -24.5, 202.5),
            },
            new SimpleVector[]{
                new SimpleVector(-559.039, -50.5, 252.1),
                new SimpleVector(-625.910, -50.5, 207.2),
                new SimpleVector(-678.040, -50.5, 215.3),
                new SimpleVector(-679.676, -50.5, 217.2),
                new SimpleVector(-804.227, -24.5, 197.360),
                new SimpleVector(-876.031, -24.5, 202.5),
            },
            new SimpleVector[]{
                new SimpleVector(-1031.005, -24.2f, 182.800),
                new SimpleVector(-936.235, -24.2f, 167.9),
                new SimpleVector(-876.031, -24.2, 202.5),
            },
            new SimpleVector[]{
                new SimpleVector(-1098.875, -24.2f, 210.665),
                new SimpleVector(-940.858, -24.2f, 194.96),
                new SimpleVector(-876.031, -24.2, 202.5),
            },
            new SimpleVector[]{
                new SimpleVector(-1062.733, -24.2f, 242.592),
                new SimpleVector(-950.734, -24.2f, 226.477),
                new SimpleVector(-876.031, -24.2, 202.5),
            },
            new SimpleVector[]{
                new SimpleVector(-1110.753, -24.2f, 475.474),
                new SimpleVector(-1110.753, -24.2f, 270.480),
                new SimpleVector(-1078.618, -24.2, 211.2),
            },
            new SimpleVector[]{
                new SimpleVector(-1075.735, -24.2f, 391.718),
                new SimpleVector(-1075.735, -24.2f, 283.740),
                new SimpleVector(-1078.618, -24.2, 211.2),
            },
            new SimpleVector[]{
                new SimpleVector(-961.050, -24.2f, 346.586),
                new SimpleVector(-1051.455, -24.2f, 345.586),
                new SimpleVector(-1051.455, -24.2f, 265.248),
                new SimpleVector(-1078.618, -24.2, 211.2),
            },
            new SimpleVector[]{
                new SimpleVector(-976.992, -24.2f, 279.2),
                new SimpleVector(-967.326, -24.5f, 300.2),
                new SimpleVector(-1049.046, -24.2f, 365.820),
                new SimpleVector(-1110.203, -24.5, 346.0),
            },
            new SimpleVector[]{
                new SimpleVector(-1001.354, -18.2f, 537.862),
                new SimpleVector(-965.938, -18.2, 504.445),
                new SimpleVector(-974.909, -18.2f, 388.362),
                new SimpleVector(-931.250, -18.2, 344.2),
            },
            new SimpleVector[]{
                new SimpleVector(-931.278, -18.2f, 519.727),
                new SimpleVector(-930.160, -18.2f, 418.799),
                new SimpleVector(-931.250, -18.2, 344.2),
            },
            new SimpleVector[]{
                new SimpleVector(-847.053, -18.2f, 531.198),
                new SimpleVector(-883.379, -18.2, 504.465),
                new SimpleVector(-882.090, -18.2f, 390.172),
                new SimpleVector(-931.250, -18.2, 344.2),
            }
        };
    }

    @Override
    protected final void initData() {
        // Eight groups of float triples, most holding three, with a single triple in the seventh
        // group. The middle values run 0 to 2 in each of the first four groups, then 3 to 5, 6 to
        // 8, 9 and 10 to 12, so they cover 0 through 12 without gaps after the first four groups.
        // The third values climb in most groups but fall from 3 to 0.1 in the fourth and from 1.5
        // to 0.5 in the sixth.
        pathData = new float[][][]{
            new float[][]{
                new float[]{2f, 0f, 0.5f},
                new float[]{1f, 1f, 2f},
                new float[]{0f, 2f, 3.5f},
            },
            new float[][]{
                new float[]{1f, 0f, 0f},
                new float[]{2f, 1f, 1.4f},
                new float[]{3f, 2f, 3.1f},
            },
            new float[][]{
                new float[]{3f, 0f, 0f},
                new float[]{3f, 1f, 1.5f},
                new float[]{1f, 2f, 3f},
            },
            new float[][]{
                new float[]{4f, 0f, 3f},
                new float[]{4f, 1f, 1.5f},
                new float[]{2f, 2f, 0.1f},
            },
            new float[][]{
                new float[]{2f, 3f, 0.5f},
                new float[]{3f, 4f, 1f},
                new float[]{0f, 5f, 1.5f},
            },
            new float[][]{
                new float[]{0f, 6f, 1.5f},
                new float[]{3f, 7f, 1f},
                new float[]{2f, 8f, 0.5f},
            },
            new float[][]{
                new float[]{1f, 9f, 1f},
            },
            new float[][]{
                new float[]{2f, 10f, 1f},
                new float[]{3f, 11f, 1.5f},
                new float[]{0f, 12f, 2f},
            },
        };
    }

    @Override
    protected final void initSegments() {
        // Thirteen rows of seven floats, the fifth value always -1. Rows 0 and 1, rows 5 and 6,
        // and rows 10 and 11 each share one point and differ in the fourth value, with rows 10 and
        // 11 also differing in the sixth and seventh. Rows 2 to 4 carry a zero point.
        segmentData = new float[][]{
            new float[]{-679.676f, -74.2f, 217.2f, 0f, -1f, 0f, 0f},
            new float[]{-679.676f, -74.2f, 217.2f, 1f, -1f, 0f, 0f},
            new float[]{0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-986.725f, -74.5f, 206.1f, 0f, -1f, 0f, 0f},
            new float[]{-986.725f, -74.5f, 206.1f, 1f, -1f, 0f, 0f},
            new float[]{-1078.618f, -74.5f, 211.2f, 0f, -1f, 1f, 0f},
            new float[]{-1078.105f, -74.5f, 346.0f, 1f, -1f, 0f, 1f},
            new float[]{-1110.203f, -74.5f, 346.0f, 0f, -1f, 1f, 1f},
            new float[]{-931.25f, -74.5f, 344.2f, 1f, -1f, 0f, 1f},
            new float[]{-931.25f, -74.5f, 344.2f, 0f, -1f, 1f, 0f},
            new float[]{-946.485f, -74.5f, 416.2f, 1f, -1f, 0f, 0f},
        };
    }

    @Override
    protected final void initIds() {
        // Five ids, 0 through 4, each below 13, the row count of segmentData.
        segmentIds = new int[]{0, 1, 2, 3, 4};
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
