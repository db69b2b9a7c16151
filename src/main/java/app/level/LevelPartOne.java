/*
 * Supplies the fixed geometry for one level section by overriding the SceneLayout init hooks, each
 * of which only assigns an inherited field and computes nothing. The start point, the rows of path
 * points, the groups of float triples, the seven-float segment rows, the segment id list and the
 * two texture name sets are all literal tables. Changing this section's layout therefore means
 * changing these numbers alone. Several coordinates are repeated across rows and tables, such as
 * the shared end point (-1.244, -57.5, 344.9), and those copies have to be edited together to stay
 * aligned.
 */
package app.level;

import com.threed.jpct.SimpleVector;

/**
 * Declared final, so these hook bodies fix this section's data for good; every value it sets lands
 * in fields inherited from SceneLayout.
 */
public final class LevelPartOne extends SceneLayout {

    @Override
    protected final void initStart() {
        // Same x as the end of path row 0, (-1.244, -57.5, 344.9), placed 50 lower and 20 further
        // along z.
        startPosition = new SimpleVector(-1.244, -107.5, 364.9);
    }

    @Override
    protected final void initExtra() {
        // Set to null on purpose rather than left unassigned; the other two level sections do the
        // same.
        extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Fifteen rows of two to four points each, gathered onto shared end points. Rows 0 to 2
        // end at (-1.244, -57.5, 344.9), rows 3 to 5 at (-210.302, -57.5, 422.2) and rows 6 to 8
        // at (-199.37, -57.5, 275.0). Rows 9 to 11 pass (-619.514, -57.5, 199.9) and end at
        // (-528.595, -57.5, 279.5), and rows 12 to 14 end at that same (-619.514, -57.5, 199.9)
        // point. Moving one shared point means editing every row that repeats it.
        pathPoints = new SimpleVector[][]{
            new SimpleVector[]{
                new SimpleVector(22.82, -8.6, 190.1),
                new SimpleVector(22.82, -57.5, 290.36),
                new SimpleVector(-1.244, -57.5, 344.9),
            },
            new SimpleVector[]{
                new SimpleVector(-29.259, -8.6, 185.0),
                new SimpleVector(-27.517, -57.5, 290.36),
                new SimpleVector(-1.244, -57.5, 344.9),
            },
            new SimpleVector[]{
                new SimpleVector(-4.548, -8.6, 142.1),
                new SimpleVector(-4.548, -8.6, 182.8),
                new SimpleVector(-2.579, -57.5, 290.36),
                new SimpleVector(-1.244, -57.5, 344.9),
            },
            new SimpleVector[]{
                new SimpleVector(-240.319, -96.8, 712.5),
                new SimpleVector(-240.319, -60.8, 495.2),
                new SimpleVector(-210.302, -57.5, 422.2),
            },
            new SimpleVector[]{
                new SimpleVector(-197.998, -96.8, 703.7),
                new SimpleVector(-197.998, -60.8, 495.2),
                new SimpleVector(-210.302, -57.5, 422.2),
            },
            new SimpleVector[]{
                new SimpleVector(-280.784, -96.8, 711.9),
                new SimpleVector(-280.784, -60.8, 495.2),
                new SimpleVector(-210.302, -57.5, 422.2),
            },
            new SimpleVector[]{
                new SimpleVector(-384.376, -57.5, 294.6),
                new SimpleVector(-199.37f, -57.5f, 275.0f),
            },
            new SimpleVector[]{
                new SimpleVector(-370.96, -57.5, 238.35),
                new SimpleVector(-199.37f, -57.5f, 275.0f),
            },
            new SimpleVector[]{
                new SimpleVector(-423.676, -57.5, 259.8),
                new SimpleVector(-199.37f, -57.5f, 275.0f),
            },
            new SimpleVector[]{
                new SimpleVector(-800.119, -37.5, 209.5),
                new SimpleVector(-619.514, -57.5, 199.9),
                new SimpleVector(-598.572, -57.5, 238.0),
                new SimpleVector(-528.595, -57.5, 279.5),
            },
            new SimpleVector[]{
                new SimpleVector(-773.271, -37.5, 216.9),
                new SimpleVector(-619.514, -57.5, 199.9),
                new SimpleVector(-572.298, -57.5, 216.0),
                new SimpleVector(-528.595, -57.5, 279.5),
            },
            new SimpleVector[]{
                new SimpleVector(-791.663, -37.5, 240.5),
                new SimpleVector(-619.514, -57.5, 199.9),
                new SimpleVector(-547.443, -57.5, 218.7),
                new SimpleVector(-528.595, -57.5, 279.5),
            },
            new SimpleVector[]{
                new SimpleVector(-691.663, -47.5, 240.5),
                new SimpleVector(-619.514, -57.5, 199.9),
            },
            new SimpleVector[]{
                new SimpleVector(-700.119, -47.5, 209.5),
                new SimpleVector(-619.514, -57.5, 199.9),
            },
            new SimpleVector[]{
                new SimpleVector(-673.271, -47.5, 216.9),
                new SimpleVector(-619.514, -57.5, 199.9),
            }
        };
    }

    @Override
    protected final void initData() {
        // Eight groups of float triples, two or three triples per group. The middle values run 0
        // to 7 across the first three groups, repeat 9, 10, 11 in each of the next four, and end
        // with 13 and 14, so 8 and 12 never occur. The first values stay between 0 and 4 except
        // for the 12 in the second group.
        pathData = new float[][][]{
            new float[][]{
                new float[]{0f, 0f, 1.5f},
                new float[]{3f, 1f, 3.5f},
                new float[]{2f, 2f, 2.5f},
            },
            new float[][]{
                new float[]{0f, 3f, 0f},
                new float[]{12f, 4f, 3f},
                new float[]{2f, 5f, 1.5f},
            },
            new float[][]{
                new float[]{1f, 6f, 0f},
                new float[]{2f, 7f, 1.5f},
            },
            new float[][]{
                new float[]{4f, 9f, 0f},
                new float[]{1f, 10f, 0.5f},
                new float[]{2f, 11f, 1.5f},
            },
            new float[][]{
                new float[]{3f, 9f, 0f},
                new float[]{2f, 10f, 0.5f},
                new float[]{3f, 11f, 1.5f},
            },
            new float[][]{
                new float[]{2f, 9f, 0f},
                new float[]{3f, 10f, 0.5f},
                new float[]{1f, 11f, 1.5f},
            },
            new float[][]{
                new float[]{1f, 9f, 0f},
                new float[]{4f, 10f, 0.5f},
                new float[]{4f, 11f, 1.5f},
            },
            new float[][]{
                new float[]{0f, 13, 2f},
                new float[]{4f, 14, 3f},
            },
        };
    }

    @Override
    protected final void initSegments() {
        // Fourteen rows of seven floats. Several rows put their first three values 50 below a path
        // point, for example (-210.302, -107.5, 422.2) under (-210.302, -57.5, 422.2). Rows 0 and
        // 1 stay at the path height -57.5, and rows 9 to 11 hold a zero point. The fifth value is
        // -1 in every row, and the fourth, sixth and seventh are always 0 or 1.
        segmentData = new float[][]{
            new float[]{-2.579f, -57.5f, 281f, 0f, -1f, 0f, 0f},
            new float[]{-2.579f, -57.5f, 281f, 1f, -1f, 0f, 0f},
            new float[]{-280.319f, -156.8f, 712.5f, 0f, -1f, 0f, 1f},
            new float[]{-210.302f, -107.5f, 422.2f, 0f, -1f, 1f, 1f},
            new float[]{-280.319f, -156.8f, 712.5f, 1f, -1f, 0f, 1f},
            new float[]{-199.37f, -107.5f, 275f, 0f, -1f, 1f, 0f},
            new float[]{-384.38f, -107.5f, 294.6f, 1f, -1f, 0f, 0f},
            new float[]{-528.595f, -107.5f, 279.5f, 0f, -1f, 1f, 0f},
            new float[]{-619.514f, -107.5f, 199.9f, 1f, -1f, 0f, 0f},
            new float[]{0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{0f, 0f, 0f, 1f, -1f, 0f, 0f},
            new float[]{-619.514f, -107.5f, 199.9f, 0f, -1f, 1f, 0f},
            new float[]{-691.663f, -107.5f, 240.5f, 1f, -1f, 0f, 1f},
        };
    }

    @Override
    protected final void initIds() {
        // Six ids, each below 14, the row count of segmentData; the values 5 to 11 and 13 are not
        // listed.
        segmentIds = new int[]{0, 1, 2, 3, 4, 12};
    }

    @Override
    protected final void initFloorTextures() {
        // Reuses the inherited operaNames set rather than a section-specific list, as all three
        // level sections do.
        floorTextures = operaNames;
    }

    @Override
    protected final void initWallTextures() {
        // Likewise reuses the inherited pngNames set, shared with the other two sections.
        wallTextures = pngNames;
    }
}
