/*
 * Supplies one stage's layout from literal tables: a start position, no extra position, fourteen
 * path rows, six pathData groups, eight segmentData rows, three ids and the shared texture arrays.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class StageFour extends SceneLayout {
    @Override
    protected final void initStart() {
        this.startPosition = new SimpleVector(456.200, -50.0, -405.9);
    }

    @Override
    protected final void initExtra() {
        this.extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Rows 0 to 6 all end at (456.181, 0, -405.961), which is within 0.07 of startPosition in
        // x and z while y differs by 50. Rows 7 to 13 end at (409.657, 0, -196.7).
        this.pathPoints = new SimpleVector[][]{{new SimpleVector(389.527, 0.0, -51.4), new SimpleVector(456.181, 0.0, -405.961)}, {new SimpleVector(447.24, 0.0, -193.7), new SimpleVector(456.181, 0.0, -405.961)}, {new SimpleVector(502.216, 0.0, -24.2), new SimpleVector(456.181, 0.0, -405.961)}, {new SimpleVector(261.134, 0.0, -186.5), new SimpleVector(409.657, 0.0, -196.7), new SimpleVector(456.181, 0.0, -405.961)}, {new SimpleVector(261.134, 0.0, -186.5), new SimpleVector(448.272, 0.0, -163.9), new SimpleVector(456.181, 0.0, -405.961)}, {new SimpleVector(653.59, 0.0, -213.1), new SimpleVector(535.126, 0.0, -228.8), new SimpleVector(456.181, 0.0, -405.961)}, {new SimpleVector(653.59, 0.0, -213.1), new SimpleVector(487.462, 0.0, -247.4), new SimpleVector(456.181, 0.0, -405.961)}, {new SimpleVector(210.547, 0.0, -94.072), new SimpleVector(409.657, 0.0, -196.7)}, {new SimpleVector(207.062, 0.0, -187.987), new SimpleVector(409.657, 0.0, -196.7)}, {new SimpleVector(217.27, 0.0, -187.398), new SimpleVector(409.657, 0.0, -196.7)}, {new SimpleVector(166.785, 0.0, -79.9), new SimpleVector(409.657, 0.0, -196.7)}, {new SimpleVector(458.466, 0.0, -197.435), new SimpleVector(409.657, 0.0, -196.7)}, {new SimpleVector(514.511, 0.0, -247.207), new SimpleVector(409.657, 0.0, -196.7)}, {new SimpleVector(752.928, 0.0, -168.287), new SimpleVector(409.657, 0.0, -196.7)}};
    }

    @Override
    protected final void initData() {
        // Group sizes 1, 1, 2, 3, 2, 2 make countSegments return 11. Groups 0 and 1 hold only type
        // 3, which mapSegmentGroup sends to 10, so currentGroupHasNoGroupZeroType gives true for
        // counter 0 or 1. Groups 2 to 4 start with type 0 and group 5 with type 1, so those give
        // false.
        this.pathData = new float[][][]{{{3.0f, 1.0f, 0.0f}}, {{3.0f, 2.0f, 0.0f}}, {{0.0f, 0.0f, 0.0f}, {3.0f, 2.0f, 0.0f}}, {{0.0f, 0.0f, 0.0f}, {3.0f, 1.0f, 0.0f}, {0.0f, 2.0f, 0.0f}}, {{0.0f, 7.0f, 0.0f}, {3.0f, 8.0f, 0.0f}}, {{1.0f, 12.0f, 0.0f}, {3.0f, 13.0f, 0.0f}}};
    }

    @Override
    protected final void initSegments() {
        // Row 5 repeats the shared end point of path rows 7 to 13. Rows 6 and 7 repeat the first
        // points of path rows 3 and 4 and of rows 5 and 6. All three use y -50 in place of 0.
        this.segmentData = new float[][]{{433.800f, -50.0f, -157.600f, 0.0f, -1.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {409.657f, -50.0f, -196.700f, 0.0f, -1.0f, 1.0f, 0.0f}, {261.134f, -50.0f, -186.500f, 1.0f, -1.0f, 0.0f, 0.0f}, {653.590f, -50.0f, -213.100f, 1.0f, -1.0f, 0.0f, 1.0f}};
    }

    @Override
    protected final void initIds() {
        this.segmentIds = new int[]{0, 1, 3};
    }

    @Override
    protected final void initFloorTextures() {
        this.floorTextures = StageFour.floorTextureNames;
    }

    @Override
    protected final void initWallTextures() {
        this.wallTextures = StageFour.wallTextureNames;
    }
}
