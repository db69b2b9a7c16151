/*
 * Supplies one stage's layout: a start position at y -50, no extra position, ten path rows in four
 * pathData groups, eight segmentData rows, the single id 9 and the shared texture arrays.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class StageOne extends SceneLayout {
    @Override
    protected final void initStart() {
        this.startPosition = new SimpleVector(167.886, -50.0, -119.065);
    }

    @Override
    protected final void initExtra() {
        this.extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Row 0 ends at startPosition raised by 50 in y, giving (167.886, 0, -119.065) on the same
        // y = 0 plane as the other points, so initStart must already have run. Rows 1 and 2 end at
        // (470.970, 0, -26.034), rows 3 to 5 at (435.537, 0, 300.852) and rows 6 to 9 at about
        // (35.501, 0, 336.186).
        this.pathPoints = new SimpleVector[][]{{new SimpleVector(479.886, 0.0, -162.490), new SimpleVector(this.startPosition.x, this.startPosition.y + 50.0f, this.startPosition.z)}, {new SimpleVector(435.537, 0.0, 300.852), new SimpleVector(470.970f, 0.0f, -26.034f)}, {new SimpleVector(507.584, 0.0, 507.288), new SimpleVector(502.679, 0.0, 9.212), new SimpleVector(470.970f, 0.0f, -26.034f)}, {new SimpleVector(-273.241, 0.0, 321.442), new SimpleVector(358.461, 0.0, 319.467), new SimpleVector(435.537, 0.0, 300.852)}, {new SimpleVector(-13.803, 0.0, 107.962), new SimpleVector(82.886, 0.0, 286.555), new SimpleVector(370.104, 0.0, 277.988), new SimpleVector(435.537, 0.0, 300.852)}, {new SimpleVector(-331.462, 0.0, 533.716), new SimpleVector(-187.040, 0.0, 378.178), new SimpleVector(374.887, 0.0, 352.658), new SimpleVector(435.537, 0.0, 300.852)}, {new SimpleVector(-40.392, 0.0, -365.774), new SimpleVector(-10.888, 0.0, 283.443), new SimpleVector(35.500999450683594, 0.0, 336.186)}, {new SimpleVector(10.810, 0.0, -166.998), new SimpleVector(5.298, 0.0, 262.123), new SimpleVector(35.500999450683594, 0.0, 336.186)}, {new SimpleVector(82.980, 0.0, -413.590), new SimpleVector(41.037, 0.0, 260.642), new SimpleVector(35.500999450683594, 0.0, 336.186)}, {new SimpleVector(295.302, 0.0, -188.198), new SimpleVector(80.607, 0.0, -22.905), new SimpleVector(82.886, 0.0, 279.244), new SimpleVector(35.500999450683594, 0.0, 336.186)}};
    }

    /**
     * Every triple starts with type 9, which both mapSegmentType and mapSegmentGroup send to 0, so
     * currentGroupHasNoGroupZeroType returns false for each of the four groups.
     */
    @Override
    protected final void initData() {
        // The groups follow the shared end points: {0}, {1,2}, {3,4,5}, {6,7,8,9}. countSegments
        // gives 1+2+3+4 = 10.
        this.pathData = new float[][][]{{{9.0f, 0.0f, 5.5f}}, {{9.0f, 1.0f, 0.5f}, {9.0f, 2.0f, 1.5f}}, {{9.0f, 3.0f, 0.5f}, {9.0f, 4.0f, 1.5f}, {9.0f, 5.0f, 2.5f}}, {{9.0f, 6.0f, 0.5f}, {9.0f, 7.0f, 1.5f}, {9.0f, 8.0f, 2.5f}, {9.0f, 9.0f, 3.0f}}};
    }

    @Override
    protected final void initSegments() {
        // Row 0 begins with the first point of path row 0. Row 2 repeats the shared end of path
        // rows 1 and 2, and row 6 the shared end of rows 6 to 9, both with y -50.
        this.segmentData = new float[][]{{479.886f, 0.0f, -162.49f, 0.0f, -1.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {470.970f, -50.0f, -26.034f, 0.0f, -1.0f, 1.0f, 0.0f}, {470.970f, -50.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {435.537f, -50.0f, 300.850f, 0.0f, -1.0f, 1.0f, 0.0f}, {35.537f, -50.0f, 300.850f, 1.0f, -1.0f, 0.0f, 0.0f}, {35.501f, -50.0f, 336.186f, 0.0f, -1.0f, 1.0f, 0.0f}, {35.501f, -50.0f, 200.186f, 1.0f, -1.0f, 0.0f, 0.0f}};
    }

    @Override
    protected final void initIds() {
        this.segmentIds = new int[]{9};
    }

    @Override
    protected final void initFloorTextures() {
        this.floorTextures = StageOne.floorTextureNames;
    }

    @Override
    protected final void initWallTextures() {
        this.wallTextures = StageOne.wallTextureNames;
    }
}
