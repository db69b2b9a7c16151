/*
 * Fills in the fixed layout of one scene by overriding the SceneLayout setup hooks, each assigning
 * one inherited field from literal data, with no state of its own and no calls. The data ties
 * together by position: path points sit at y -48, while the start vector and the coordinate
 * columns of segmentData use y -98, fifty units lower, and several segment rows reuse the x and z
 * where a group of path rows ends.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class MapZoneOne extends SceneLayout {

    @Override
    protected final void initStart() {
        // x and z equal the shared last point of pathPoints rows 0 to 4 (-560, 1030); only y
        // differs, -98 here against -48 on the path.
        startPosition = new SimpleVector(-560, -98, 1030);
    }

    @Override
    protected final void initExtra() {
        // This zone has no extra position, so the field is set to null rather than to a vector.
        extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Twenty-four rows of two to four points. Rows converge on shared end points, for example
        // rows 0 to 4 at (-560, 1030) and rows 15 to 23 at (-641.249, 439.2), so moving one of
        // these points means editing every row that ends there.
        pathPoints = new SimpleVector[][]{
                { new SimpleVector(-434.541, -48.0, 943.691), new SimpleVector(-521.11, -48.0, 932.254), new SimpleVector(-556.462, -48.0, 967.0), new SimpleVector(-560.0f, -48.0f, 1030.0f)},
                { new SimpleVector(-573.997, -48.0, 679.885), new SimpleVector(-581.248, -48.0, 956.829), new SimpleVector(-560.0f, -48.0f, 1030.0f)},
                { new SimpleVector(-607.787, -48.0, 822.0), new SimpleVector(-606.769, -48.0, 972.926), new SimpleVector(-560.0f, -48.0f, 1030.0f)},
                { new SimpleVector(-739.312, -48.0, 663.75), new SimpleVector(-556.315, -48.0, 679.885), new SimpleVector(-562.963, -48.0, 957.885), new SimpleVector(-560.0f, -48.0f, 1030.0f)},
                { new SimpleVector(-739.312, -48.0, 851.535), new SimpleVector(-607.787, -48.0, 868.88), new SimpleVector(-601.313, -48.0, 958.8), new SimpleVector(-560.0f, -48.0f, 1030.0f)},
                { new SimpleVector(-785.906, -48.0, 741.606), new SimpleVector(-699.901, -48.0, 734.314), new SimpleVector(-649.857, -48.0, 691.174)},
                { new SimpleVector(-800.657, -48.0, 654.49), new SimpleVector(-721.035, -48.0, 703.999), new SimpleVector(-649.857, -48.0, 691.174)},
                { new SimpleVector(-652.795, -48.0, 532.499), new SimpleVector(-755.272, -48.0, 631.621), new SimpleVector(-711.746, -48.0, 674.4), new SimpleVector(-649.857, -48.0, 691.174)},
                { new SimpleVector(-760.436, -48.0, 454.753), new SimpleVector(-760.0, -48.0, 704.0)},
                { new SimpleVector(-798.4f, -48.0f, 561.5f), new SimpleVector(-745.1f, -48.0f, 557.6f), new SimpleVector(-760f, -48.0f, 730.0f)},
                { new SimpleVector(-667.6f, -48.0f, 412.8f), new SimpleVector(-706.0f, -48.0f, 476.6f), new SimpleVector(-765.8f, -48.0f, 591.0f), new SimpleVector(-760f, -48.0f, 730.0f)},
                { new SimpleVector(-461.64, -48.0, 582.7), new SimpleVector(-761.145, -48.0, 572.6)},
                { new SimpleVector(-484.962, -48.0, 548.4), new SimpleVector(-761.145, -48.0, 572.6)},
                { new SimpleVector(-488.777, -48.0, 505.4), new SimpleVector(-761.145, -48.0, 572.6)},
                { new SimpleVector(-495.082, -48.0, 443.9), new SimpleVector(-761.145, -48.0, 572.6)},
                { new SimpleVector(-762.782, -48.0, 293.5), new SimpleVector(-669.47, -48.0, 332.55), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-735.624, -48.0, 331.1), new SimpleVector(-689.943, -48.0, 346.8), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-766.428, -48.0, 362.4), new SimpleVector(-697.959, -48.0, 359.722), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-773.526, -48.0, 574.3), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-730.729, -48.0, 599.8), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-768.85, -48.0, 645.4), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-784.661, -48.0, 712.1), new SimpleVector(-768.85, -48.0, 645.4), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-745.311, -48.0, 689.9), new SimpleVector(-768.85, -48.0, 645.4), new SimpleVector(-730.729, -48.0, 599.8), new SimpleVector(-641.249, -48.0, 439.2)},
                { new SimpleVector(-708.106, -48.0, 701.8), new SimpleVector(-768.85, -48.0, 645.4), new SimpleVector(-768.85, -48.0, 645.4), new SimpleVector(-641.249, -48.0, 439.2)}
        };
    }

    @Override
    protected final void initData() {
        // Seven groups of three-number entries. The middle numbers are whole values from 0 to 22,
        // below the 24 pathPoints rows, with 9 and 10 unused; the third numbers are not sorted
        // within a group, e.g. the first group runs 3.5, 2.5, 1.5.
        pathData = new float[][][]{
                { { 4, 0, 3.5f }, { 1, 1, 2.5f }, { 9, 2, 1.5f } },
                { { 1, 3, 0 }, { 4, 4, 0 } },
                { { 3, 5, 2 }, { 1, 6, 1 }, { 4, 7, 3 } },
                { { 9, 8, 0 } },
                { { 4, 11, 0.5f }, { 12, 12, 1 }, { 2, 13, 1.5f }, { 0, 14, 2 } },
                { { 3, 15, 1 }, { 1, 16, 1 }, { 2, 17, 0.5f } },
                { { 12, 18, 0 }, { 3, 19, 0.5f }, { 2, 20, 1 }, { 0, 21, 1.5f }, { 4, 22, 2 } }
        };
    }

    @Override
    protected final void initSegments() {
        // Thirteen rows of seven floats; the first three match path ends at y -98, e.g. row 10
        // (-641.249, 439.2) is where pathPoints rows 15 to 23 end, and the last four columns hold
        // only 0, 1 and -1.
        segmentData = new float[][]{
                { -590, -98, 680, 0, -1, 0, 1 },
                { 0, 0, 0, 1, -1, 0, 1 },
                { 0, 0, 0, 1, -1, 0, 1 },
                { -603.595f, -98, 653.2f, 0, -1, 1, 0 },
                { -703.595f, -98, 653.2f, 0, -1, 0, 1 },
                { -649.857f, -98, 691.174f, 1, -1, 1, 0 },
                { -760, -98, 704, 0, -1, 1, 0 },
                { -760, -98, 604, 1, -1, 0, 0 },
                { -761, -98, 572.6f, 0, -1, 1, 0 },
                { -517.1f, -98, 548.4f, 1, -1, 0, 0 },
                { -641.249f, -98, 439.2f, 0, -1, 1, 0 },
                { -689.943f, -98, 346.8f, 1, -1, 0, 1 },
                { -768.85f, -98, 645.4f, 1, -1, 0, 1 }
        };
    }

    @Override
    protected final void initIds() {
        // Eight ascending ids, each below 13, the segmentData row count.
        segmentIds = new int[]{0, 1, 2, 3, 4, 8, 9, 12};
    }

    @Override
    protected final void initFloorTextures() {
        // Assigns the inherited array itself, not a copy, so a change made through floorTextures
        // also shows in operaNames.
        floorTextures = operaNames;
    }

    @Override
    protected final void initWallTextures() {
        // Shares pngNames by reference in the same way.
        wallTextures = pngNames;
    }
}
