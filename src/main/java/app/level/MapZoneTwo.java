/*
 * Lays out a third scene through the same hooks with much more height change: most paths run at y
 * -48, but some start at -125, -155 or -217, and segmentData rows still sit fifty below the path
 * point they match, e.g. y -217.36 on a path and -267.36 in a segment row at the same z. Unlike
 * the other two zones, column 4 of segmentData holds values other than -1.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class MapZoneTwo extends SceneLayout {

    @Override
    protected final void initStart() {
        // x equals the shared last point of pathPoints rows 0 to 2 (-399.5); z is 450.3 against
        // 450.4 there, and y -98 against -48.
        startPosition = new SimpleVector(-399.5, -98.0, 450.3);
    }

    @Override
    protected final void initExtra() {
        // No extra position; the field is null.
        extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Thirty rows of two to seven points, most ending at shared points: rows 0 to 2 at
        // (-399.5, 450.4), 3 to 5 at (-664.4, 510.8), 6 to 10 at (-758.9, 449.1), 11 and 12 at
        // (-762.8, 689.6), 13 to 16 at (-594.64, -56.037, 685.9), and 23 to 27 at (-356.1, -217.3,
        // 903). Rows 15 to 22 begin high, between y -90 and -217, and step toward -48 or -160, so
        // these rows are the only ones that change height along the way.
        pathPoints = new SimpleVector[][]{
                { new SimpleVector(-758.9, -48.0, 470.4), new SimpleVector(-399.5, -48.0, 450.4) },
                { new SimpleVector(-678.6, -48.0, 582.4), new SimpleVector(-399.5, -48.0, 450.4) },
                { new SimpleVector(-689.5, -48.0, 336.1), new SimpleVector(-667.6, -48.0, 386.2), new SimpleVector(-633.6, -48.0, 417.8), new SimpleVector(-587.6, -48.0, 438.2), new SimpleVector(-399.5, -48.0, 450.4) },
                { new SimpleVector(-666.6, -48.0, 300.9), new SimpleVector(-664.4, -48.0, 510.8) },
                { new SimpleVector(-707.5, -48.0, 317.1), new SimpleVector(-689.6, -48.0, 348.7), new SimpleVector(-683.6, -48.0, 366.8), new SimpleVector(-664.4, -48.0, 510.8) },
                { new SimpleVector(-755.4, -48.0, 338.8), new SimpleVector(-705.2, -48.0, 349.9), new SimpleVector(-683.7, -48.0, 376.7), new SimpleVector(-664.4, -48.0, 510.8) },
                { new SimpleVector(-666.8, -48.0, 659.8), new SimpleVector(-700.8, -48.0, 706.2), new SimpleVector(-732.7, -48.0, 676.7), new SimpleVector(-765.818, -48.0, 692.0), new SimpleVector(-729.4, -48.0, 591.5), new SimpleVector(-719.8, -48.0, 543.2), new SimpleVector(-758.9, -48.0, 449.1) },
                { new SimpleVector(-659.8, -48.0, 698.8), new SimpleVector(-710.8, -48.0, 706.2), new SimpleVector(-742.7, -48.0, 676.7), new SimpleVector(-757.8, -48.0, 633.6), new SimpleVector(-751.4, -48.0, 566.5), new SimpleVector(-758.9, -48.0, 449.1) },
                { new SimpleVector(-653.6, -48.0, 736.8), new SimpleVector(-700.8, -48.0, 706.2), new SimpleVector(-732.7, -48.0, 676.7), new SimpleVector(-767.8, -48.0, 633.6), new SimpleVector(-761.4, -48.0, 575.5), new SimpleVector(-758.9, -48.0, 449.1) },
                { new SimpleVector(-606.8, -48.0, 704.8), new SimpleVector(-659.8, -48.0, 698.8), new SimpleVector(-700.8, -48.0, 706.2), new SimpleVector(-732.7, -48.0, 676.7), new SimpleVector(-767.8, -48.0, 633.6), new SimpleVector(-763.4, -48.0, 566.5), new SimpleVector(-758.9, -48.0, 449.1) },
                { new SimpleVector(-601.2, -48.0, 681.1), new SimpleVector(-653.6, -48.0, 736.8), new SimpleVector(-700.8, -48.0, 706.2), new SimpleVector(-732.7, -48.0, 676.7), new SimpleVector(-767.8, -48.0, 633.6), new SimpleVector(-762.4, -48.0, 575.5), new SimpleVector(-758.9, -48.0, 449.1) },
                { new SimpleVector(-578.8, -48.0, 760.8), new SimpleVector(-597.8, -48.0, 713.8), new SimpleVector(-638.867, -48.0, 690.3), new SimpleVector(-715.722, -48.0, 680.1), new SimpleVector(-762.8, -48.0, 689.6) },
                { new SimpleVector(-562.8, -48.0, 767.8), new SimpleVector(-594.8, -48.0, 692.8), new SimpleVector(-631.8, -48.0, 688.2), new SimpleVector(-676.7, -48.0, 693.7), new SimpleVector(-762.8, -48.0, 689.6) },
                { new SimpleVector(-435.0f, -48.0f, 934.0f), new SimpleVector(-605.0f, -48.0f, 934.0f), new SimpleVector(-594.64, -56.037, 685.9) },
                { new SimpleVector(-498.0f, -48.0f, 965.0f), new SimpleVector(-559.0f, -48.0f, 923.0f), new SimpleVector(-594.64, -56.037, 685.9) },
                { new SimpleVector(-407.0f, -125.0f, 1040.0f), new SimpleVector(-549.0f, -48.0f, 1040.0f), new SimpleVector(-565.0f, -48.0f, 1040.0f), new SimpleVector(-594.64, -56.037, 685.9) },
                { new SimpleVector(-474.0f, -90.0f, 1018f), new SimpleVector(-549.0f, -48.0f, 1018.0f), new SimpleVector(-607.0f, -48.0f, 1017.0f), new SimpleVector(-594.64, -56.037, 685.9) },
                { new SimpleVector(-382.0f, -155.0f, 1040f), new SimpleVector(-575.03f, -48.0f, 1040.106f) },
                { new SimpleVector(-382.0f, -155.0f, 1000f), new SimpleVector(-575.03f, -48.0f, 1030.106f) },
                { new SimpleVector(-359.6, -217.0, 683.0), new SimpleVector(-347.0f, -205.0f, 909.0f), new SimpleVector(-352.0f, -150.0f, 1010.0f), new SimpleVector(-352.0f, -150.0f, 1050.0f), new SimpleVector(-382.0f, -150.0f, 1040.0f), new SimpleVector(-575.03f, -48.0f, 1040.106f) },
                { new SimpleVector(-359.6, -217.0, 683.0), new SimpleVector(-397.0f, -205.0f, 909.0f), new SimpleVector(-382.0f, -150.0f, 1010.0f), new SimpleVector(-575.03f, -48.0f, 1030.106f) },
                { new SimpleVector(-385.0f, -205.0f, 909.0f), new SimpleVector(-370.0f, -180.0f, 950.0f), new SimpleVector(-361.0f, -160.0f, 1041.0f) },
                { new SimpleVector(-355.0f, -205.0f, 909.0f), new SimpleVector(-355.0f, -180.0f, 950.0f), new SimpleVector(-355.0f, -160.0f, 1041.0f) },
                { new SimpleVector(-504.0f, -217.0f, 668.0f), new SimpleVector(-356.1f, -217.3f, 903f) },
                { new SimpleVector(-548.0f, -217.0f, 660.0f), new SimpleVector(-356.1f, -217.3f, 903f) },
                { new SimpleVector(-395.14, -217.0, 686.7), new SimpleVector(-356.1f, -217.3f, 903f) },
                { new SimpleVector(-440.134, -217.0, 727.6), new SimpleVector(-356.1f, -217.3f, 903f) },
                { new SimpleVector(-359.6, -217.0, 683.0), new SimpleVector(-356.1f, -217.3f, 903f) },
                { new SimpleVector(-356.16f, -217.36f, 903.026f), new SimpleVector(-571.778f, -218.83f, 660.204) },
                { new SimpleVector(-355.0f, -160.0f, 1041.0f), new SimpleVector(-370.0f, -180.0f, 950.0f), new SimpleVector(-385.0f, -205.0f, 909.0f), new SimpleVector(-571.778f, -218.83f, 660.204) }
        };
    }

    @Override
    protected final void initData() {
        // Six groups; the middle numbers use 0 to 16 and 23 to 26, so pathPoints rows 17 to 22 and
        // 27 to 29 appear in no entry here. Third numbers are not ordered within a group, e.g. the
        // first group runs 0.5, 1, 1.5, 0.5, and the last group starts with a first number of 9,
        // the largest in this zone.
        pathData = new float[][][]{
                {{1.0f, 0, 0.5f}, {4.0f, 1, 1f}, {2.0f, 2, 1.5f}, {0.0f, 1, 0.5f}},
                {{1.0f, 3, 0}, {3.0f, 4, 1f}, {2.0f, 5, 2f}, {0.0f, 5, 3f}},
                {{1.0f, 6, 5f}, {4.0f, 7, 5f}, {2.0f, 8, 6f}, {4.0f, 9, 7f}, {8.0f, 10, 8f}, {1.0f, 6, 9f}, {4.0f, 7, 10f}},
                {{4.0f, 11, 0f}, {1.0f, 12, 0.5f}, {3.0f, 11, 1f}, {0.0f, 12, 1.5f}},
                {{2.0f, 13, 0f}, {3.0f, 14, 0f}, {1.0f, 15, 1f}, {4.0f, 16, 0f}},
                {{9.0f, 23, 5f}, {2.0f, 24, 2f}, {3.0f, 25, 3f}, {0.0f, 26, 4f}}
        };
    }

    @Override
    protected final void initSegments() {
        // Twenty-one rows. Column 4 is -1 except 3, 5 and 8 in rows 4, 6 and 9 and 0 in rows 16
        // and 18. Row 11 repeats row 7 exactly, while rows 10 and 12 repeat the coordinates of
        // rows 5 and 8 and differ only in the 0/1 columns; rows 17 and 18 also share coordinates.
        segmentData = new float[][]{
                { -664.3f, -98, 510.8f, 0, -1, 0, 0 },
                { -0f, 0, 0, 1, -1, 0, 0 },
                { -601.3f, -98, 508.5f, 0, -1, 1, 0 },
                { -670.9f, -98, 391, 0, -1, 0, 0 },
                { -664.5f, -98, 510.8f, 1, 3, 1, 0 },
                { -761.7f, -98, 630.3f, 0, -1, 0, 1 },
                { -759.8f, -98, 604.5f, 0, 5, 1, 0 },
                { -762.9f, -98, 686.9f, 0, -1, 1, 0 },
                { -709.1f, -98, 700.5f, 0, -1, 0, 1 },
                { -758.9f, -98, 449.1f, 0, 8, 1, 0 },
                { -761.7f, -98, 630.3f, 1, -1, 0, 0 },
                { -762.9f, -98, 686.9f, 0, -1, 1, 0 },
                { -709.1f, -98, 700.5f, 1, -1, 0, 1 },
                { -594.64f, -106.037f, 685.9f, 0, -1, 1, 0 },
                { -575.03f, -48, 1041.106f, 1, -1, 0, 0 },
                { -435.171f, -148, 934.8f, 0, -1, 0, 1 },
                { -575.03f, -103.4f, 1041.106f, 0, 0, 1, 0 },
                { -361.684f, -210.45f, 1041.106f, 0, -1, 0, 1 },
                { -361.684f, -210.45f, 1041.106f, 0, 0, 1, 0 },
                { -370.16f, -267.36f, 903.026f, 0, -1, 1, 0 },
                { -400.16f, -267.36f, 800.026f, 1, -1, 0, 0 }
        };
    }

    @Override
    protected final void initIds() {
        // Seven ids, all below the 21 segmentData rows: the six ids of MapZoneThree's list
        // followed by 9.
        segmentIds = new int[]{0, 1, 2, 3, 4, 8, 9};
    }

    @Override
    protected final void initFloorTextures() {
        // Assigns operaNames by reference; edits through either name change the same array.
        floorTextures = operaNames;
    }

    @Override
    protected final void initWallTextures() {
        // Assigns pngNames by reference in the same way.
        wallTextures = pngNames;
    }
}
