/*
 * Supplies one stage's layout: a start position at y -53.148, no extra position, twelve path rows
 * grouped 1, 2, 2, 3 and 4 in pathData, nine segmentData rows, the id 5 and the shared texture
 * arrays.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class StageTwo extends SceneLayout {
    @Override
    protected final void initStart() {
        this.startPosition = new SimpleVector(-273.241, -53.148, 953.878);
    }

    @Override
    protected final void initExtra() {
        this.extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Row 0 ends at startPosition raised by 50 in y, (-273.241, -3.148, 953.878), so initStart
        // must run first. Rows 1 to 4 end at (-155.796, -3.148, 1175.816), rows 5 to 7 at
        // (-486.879, about -3.148, 1607.444) and rows 8 to 11 at (-576.892, about -3.148,
        // 1955.918).
        this.pathPoints = new SimpleVector[][]{{new SimpleVector(-505.975, -3.148, 1233.193), new SimpleVector(this.startPosition.x, this.startPosition.y + 50.0f, this.startPosition.z)}, {new SimpleVector(-24.203, -3.148, 1213.062), new SimpleVector(-155.796f, -3.148f, 1175.816f)}, {new SimpleVector(42.713, -3.148, 1113.826), new SimpleVector(-155.796f, -3.148f, 1175.816f)}, {new SimpleVector(-661.133, -3.148, 1368.121), new SimpleVector(-155.796f, -3.148f, 1175.816f)}, {new SimpleVector(-505.975, -3.148, 1424.943), new SimpleVector(-155.796f, -3.148f, 1175.816f)}, {new SimpleVector(-135.741, -3.148, 1552.651), new SimpleVector(-486.879, -3.1480000019073486, 1607.444)}, {new SimpleVector(-57.97, -3.148, 1669.307), new SimpleVector(-486.879, -3.1480000019073486, 1607.444)}, {new SimpleVector(55.151, -3.148, 1603.909), new SimpleVector(-486.879, -3.1480000019073486, 1607.444)}, {new SimpleVector(-967.868, -3.148, 1924.601), new SimpleVector(-576.892, -3.1480000019073486, 1955.918)}, {new SimpleVector(-1052.462, -3.148, 1974.948), new SimpleVector(-576.892, -3.1480000019073486, 1955.918)}, {new SimpleVector(-1129.445, -3.148, 2045.199), new SimpleVector(-576.892, -3.1480000019073486, 1955.918)}, {new SimpleVector(-854.655, -3.148, 2072.676), new SimpleVector(-576.892, -3.1480000019073486, 1955.918)}};
    }

    @Override
    protected final void initData() {
        // Group sizes 1+2+2+3+4 make countSegments return 12, and the second values run from 0 to
        // 11. Every type is 5, which mapSegmentType maps to 6 and mapSegmentGroup to 10, so
        // currentGroupHasNoGroupZeroType returns true for every group.
        this.pathData = new float[][][]{{{5.0f, 0.0f, 0.5f}}, {{5.0f, 1.0f, 0.5f}, {5.0f, 2.0f, 1.5f}}, {{5.0f, 3.0f, 0.5f}, {5.0f, 4.0f, 1.5f}}, {{5.0f, 5.0f, 0.5f}, {5.0f, 6.0f, 1.5f}, {5.0f, 7.0f, 2.0f}}, {{5.0f, 8.0f, 0.5f}, {5.0f, 9.0f, 1.5f}, {5.0f, 10.0f, 2.0f}, {5.0f, 11.0f, 2.5f}}};
    }

    @Override
    protected final void initSegments() {
        // Rows 3, 5 and 7 repeat the end points of path rows 1 to 4, 5 to 7 and 8 to 11 at y
        // -53.148. Rows 2, 6 and 8 sit 200 or 300 away from those points along x, at the same z.
        this.segmentData = new float[][]{{-401.426f, -53.148f, 1109.142f, 0.0f, -1.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {-355.796f, -53.148f, 1175.816f, 0.0f, -1.0f, 1.0f, 0.0f}, {-155.796f, -53.148f, 1175.816f, 1.0f, -1.0f, 0.0f, 1.0f}, {-601.996f, -53.148f, 1421.007f, 1.0f, -1.0f, 0.0f, 0.0f}, {-486.879f, -53.148f, 1607.444f, 0.0f, -1.0f, 1.0f, 0.0f}, {-186.879f, -53.148f, 1607.444f, 1.0f, -1.0f, 0.0f, 1.0f}, {-576.892f, -53.148f, 1955.918f, 0.0f, -1.0f, 1.0f, 0.0f}, {-876.892f, -53.148f, 1955.918f, 1.0f, -1.0f, 0.0f, 0.0f}};
    }

    @Override
    protected final void initIds() {
        this.segmentIds = new int[]{5};
    }

    @Override
    protected final void initFloorTextures() {
        this.floorTextures = StageTwo.floorTextureNames;
    }

    @Override
    protected final void initWallTextures() {
        this.wallTextures = StageTwo.wallTextureNames;
    }
}
