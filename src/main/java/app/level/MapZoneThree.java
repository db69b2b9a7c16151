/*
 * Sets up another scene layout through the same hooks, keeping the fifty-unit offset between path
 * heights and matching positions: paths run at y -28.2 and segment rows at -78.2, and the start
 * vector at y -107 sits below the y -57 end point of the first three paths.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class MapZoneThree extends SceneLayout {

    @Override
    protected final void initStart() {
        // x and z equal the last point of pathPoints rows 0 to 2.
        startPosition = new SimpleVector(-575.954, -107.0, 859.2);
    }

    @Override
    protected final void initExtra() {
        // No extra position; the field stays null.
        extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Eighteen rows of two or three points. They end at four shared points: rows 0 to 2 at the
        // start's x and z, rows 3 to 8 at (-746.694, 856.6), rows 9 to 13 at (-759.313, 1025.2)
        // and rows 14 to 17 at (-1085.827, 1018.5); rows 5 to 8 also share their first point.
        pathPoints = new SimpleVector[][]{
                { new SimpleVector(-720.959, -28.2, 876.0), new SimpleVector(-575.954, -57.0, 859.2) },
                { new SimpleVector(-749.897, -28.2, 845.9), new SimpleVector(-575.954, -57.0, 859.2) },
                { new SimpleVector(-708.736, -28.2, 838.7), new SimpleVector(-575.954, -57.0, 859.2) },
                { new SimpleVector(-737.589, -28.2, 953.2), new SimpleVector(-746.694, -28.2, 856.6) },
                { new SimpleVector(-761.985, -28.2, 972.5), new SimpleVector(-746.694, -28.2, 856.6) },
                { new SimpleVector(-828.02, -28.2, 1025.4), new SimpleVector(-727.203, -28.2, 1009.7), new SimpleVector(-746.694, -28.2, 856.6) },
                { new SimpleVector(-828.02, -28.2, 1025.4), new SimpleVector(-743.209, -28.2, 1015.9), new SimpleVector(-746.694, -28.2, 856.6) },
                { new SimpleVector(-828.02, -28.2, 1025.4), new SimpleVector(-752.206, -28.2, 1007.9), new SimpleVector(-746.694, -28.2, 856.6) },
                { new SimpleVector(-828.02, -28.2, 1025.4), new SimpleVector(-766.253, -28.2, 1024.1), new SimpleVector(-746.694, -28.2, 856.6) },
                { new SimpleVector(-863.68, -28.2, 1026.7), new SimpleVector(-759.313, -28.2, 1025.2) },
                { new SimpleVector(-918.821, -28.2, 1048.6), new SimpleVector(-759.313, -28.2, 1025.2) },
                { new SimpleVector(-972.322, -28.2, 1015.5), new SimpleVector(-759.313, -28.2, 1025.2) },
                { new SimpleVector(-1028.107, -28.2, 1035.4), new SimpleVector(-759.313, -28.2, 1025.2) },
                { new SimpleVector(-906.177, -28.2, 972.9), new SimpleVector(-906.177, -28.2, 1017.7), new SimpleVector(-759.313, -28.2, 1025.2) },
                { new SimpleVector(-1099.802, -28.2, 948.1), new SimpleVector(-1085.827, -28.2, 1018.5) },
                { new SimpleVector(-1080.029, -28.2, 892.4), new SimpleVector(-1085.827, -28.2, 1018.5) },
                { new SimpleVector(-1098.761, -28.2, 817.5), new SimpleVector(-1085.827, -28.2, 1018.5) },
                { new SimpleVector(-1126.204, -28.2, 723.9), new SimpleVector(-1085.827, -28.2, 1018.5) }
        };
    }

    @Override
    protected final void initData() {
        // Five groups; the middle numbers run 0 to 17, the last pathPoints index, with 1 absent.
        // The third group uses 5, 6 and 7 twice each with different first and third numbers, and
        // its third numbers grow from 1 to 15.
        pathData = new float[][][]{
                { { 2, 0, 1.5f }, { 1, 2, 2.5f } },
                { { 1, 3, 1 }, { 3, 4, 2 } },
                { { 1, 5, 1 }, { 2, 6, 2 }, { 4, 7, 5f }, { 3, 8, 7f }, { 0, 5, 10f }, { 3, 6, 15f }, { 2, 7, 15f } },
                { { 4, 9, 3f }, { 2, 10, 1f }, { 4, 11, 5 }, { 0, 12, 5 }, { 2, 13, 7f } },
                { { 3, 14, 2 }, { 2, 15, 1f }, { 0, 16, 5 }, { 8, 17, 8f } }
        };
    }

    @Override
    protected final void initSegments() {
        // Nine rows; row 2 (-746.694, -78.2, 856.6) lies fifty below the end shared by path rows 3
        // to 8. Rows 0 and 1 differ only in column 3, rows 6 and 7 in x (-1085.83 against
        // -1085.827) and columns 3 and 5.
        segmentData = new float[][]{
                { -749.897f, -78.2f, 845.9f, 0, -1, 0, 0 },
                { -749.897f, -78.2f, 845.9f, 1, -1, 0, 0 },
                { -746.694f, -78.2f, 856.6f, 0, -1, 1, 0 },
                { -741.122f, -78.2f, 1043.8f, 1, -1, 0, 1 },
                { 0, 0, 0, 1, -1, 0, 1 },
                { -759.313f, -78.2f, 1025.2f, 0, -1, 1, 0 },
                { -1085.83f, -78.2f, 1018.5f, 1, -1, 0, 0 },
                { -1085.827f, -78.2f, 1018.5f, 0, -1, 1, 0 },
                { -1076.204f, -78.2f, 723.9f, 1, -1, 0, 0 }
        };
    }

    @Override
    protected final void initIds() {
        // Six ids, all below the nine segmentData rows.
        segmentIds = new int[]{0, 1, 2, 3, 4, 8};
    }

    @Override
    protected final void initFloorTextures() {
        // Shares the inherited array, not a copy.
        floorTextures = operaNames;
    }

    @Override
    protected final void initWallTextures() {
        wallTextures = pngNames;
    }
}
