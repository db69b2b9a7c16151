/*
 * Supplies one stage's layout with points at several heights: a start position, no extra position,
 * twenty-five path rows, five pathData groups of five, eight segmentData rows, the id 6 and the
 * shared texture arrays. The second value of the pathData triples runs from 0 to 24 in order, one
 * per path row.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class StageThree extends SceneLayout {
    @Override
    protected final void initStart() {
        // The y of -53.148 matches every segmentData row. Points derived from it in initPath add
        // 50, which lands on -3.148, the y of most other path points.
        this.startPosition = new SimpleVector(-42.892, -53.148, 1165.366);
    }

    @Override
    protected final void initExtra() {
        // getExtraPosition therefore returns null for this stage, so callers must handle null.
        this.extraPosition = null;
    }

    @Override
    protected final void initPath() {
        // Rows 0 to 4 end at startPosition raised by 50 in y, (-42.892, -3.148, 1165.366), so
        // initStart must run first. Rows 5 to 14 end at (373.650, -3.148, 1185.147), rows 15 to 19
        // at (481.441, -3.148, 1420.009) and rows 20 to 24 at (460.605, -3.148, 1756.804). Rows 5
        // and 6 differ only in the y of their first two points.
        this.pathPoints = new SimpleVector[][]{{new SimpleVector(355.305, -3.148, 1272.766), new SimpleVector(-0.616, 16.852, 1213.708), new SimpleVector(this.startPosition.x, this.startPosition.y + 50.0f, this.startPosition.z)}, {new SimpleVector(490.262, -3.148, 1225.700), new SimpleVector(12.256, 16.852, 1189.516), new SimpleVector(this.startPosition.x, this.startPosition.y + 50.0f, this.startPosition.z)}, {new SimpleVector(498.601, -3.148, 1143.418), new SimpleVector(25.752, 16.852, 1165.391), new SimpleVector(this.startPosition.x, this.startPosition.y + 50.0f, this.startPosition.z)}, {new SimpleVector(330.602, -3.148, 1086.424), new SimpleVector(13.091, 16.852, 1165.391), new SimpleVector(this.startPosition.x, this.startPosition.y + 50.0f, this.startPosition.z)}, {new SimpleVector(556.690, -3.148, 1012.160), new SimpleVector(498.601, -3.148, 1143.418), new SimpleVector(-1.850, 16.852, 1114.148), new SimpleVector(this.startPosition.x, this.startPosition.y + 50.0f, this.startPosition.z)}, {new SimpleVector(612.185, 56.852, 821.030), new SimpleVector(566.805, -3.148, 821.030), new SimpleVector(440.460, 16.852, 1179.899), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(612.185, -63.148, 821.030), new SimpleVector(566.805, -63.148, 821.030), new SimpleVector(440.460, 16.852, 1179.899), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(571.329, -3.148, 887.122), new SimpleVector(417.355, 16.852, 1160.422), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(466.349, -3.148, 821.030), new SimpleVector(398.721, 16.852, 1120.786), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(478.138, -3.148, 865.830), new SimpleVector(373.519, 16.852, 1113.573), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(853.020, -3.148, 1404.159), new SimpleVector(845.844, -3.148, 1304.523), new SimpleVector(418.487, 16.852, 1232.224), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(845.844, -3.148, 1304.523), new SimpleVector(430.744, 16.852, 1210.446), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(839.959, -3.148, 1233.758), new SimpleVector(440.460, 16.852, 1185.166), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(832.013, -3.148, 1172.753), new SimpleVector(431.234, 16.852, 1160.158), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(854.598, -3.148, 1074.292), new SimpleVector(832.013, -3.148, 1172.753), new SimpleVector(417.492, 16.852, 1136.390), new SimpleVector(373.650, -3.148, 1185.147)}, {new SimpleVector(379.440, -3.148, 1812.944), new SimpleVector(435.480, 16.852, 1475.443), new SimpleVector(481.441, -3.148, 1420.009)}, {new SimpleVector(449.824, -3.148, 1774.141), new SimpleVector(459.337, 16.852, 1485.142), new SimpleVector(481.441, -3.148, 1420.009)}, {new SimpleVector(489.918, -3.148, 1931.745), new SimpleVector(480.265, 16.852, 1495.366), new SimpleVector(481.441, -3.148, 1420.009)}, {new SimpleVector(586.360, -43.148, 1708.948), new SimpleVector(523.091, -43.148, 1708.948), new SimpleVector(528.619, 16.852, 1475.310), new SimpleVector(481.441, -3.148, 1420.009)}, {new SimpleVector(533.180, -43.148, 1888.775), new SimpleVector(528.619, 16.852, 1475.310), new SimpleVector(481.441, -3.148, 1420.009)}, {new SimpleVector(395.122, 76.852, 2213.074), new SimpleVector(395.122, -3.148, 2213.074), new SimpleVector(414.643, 16.852, 1803.238), new SimpleVector(460.605, -3.148, 1756.804)}, {new SimpleVector(419.032, 66.852, 2211.838), new SimpleVector(419.032, -3.148, 2211.838), new SimpleVector(438.500, 16.852, 1812.937), new SimpleVector(460.605, -3.148, 1756.804)}, {new SimpleVector(453.101, 56.852, 2234.686), new SimpleVector(453.101, -3.148, 2234.686), new SimpleVector(459.428, 16.852, 1823.161), new SimpleVector(460.605, -3.148, 1756.804)}, {new SimpleVector(489.357, 86.852, 2226.543), new SimpleVector(489.357, -43.148, 2226.543), new SimpleVector(482.736, 16.852, 1817.858), new SimpleVector(460.605, -3.148, 1756.804)}, {new SimpleVector(528.920, 46.852, 2262.332), new SimpleVector(528.920, -43.148, 2262.332), new SimpleVector(507.782, 16.852, 1803.105), new SimpleVector(460.605, -3.148, 1756.804)}};
    }

    @Override
    protected final void initData() {
        // Five groups of five make countSegments return 25. Every triple has type 6, which
        // mapSegmentType maps to 6 and mapSegmentGroup to 0, so currentGroupHasNoGroupZeroType
        // returns false for each counter from 0 to 4. Groups 1 and 2 both cover rows that end at
        // (373.650, -3.148, 1185.147). Entry 18 in group 3 has the largest third value, 10.
        this.pathData = new float[][][]{{{6.0f, 0.0f, 0.5f}, {6.0f, 1.0f, 2.0f}, {6.0f, 2.0f, 3.5f}, {6.0f, 3.0f, 4.5f}, {6.0f, 4.0f, 5.0f}}, {{6.0f, 5.0f, 2.5f}, {6.0f, 6.0f, 1.5f}, {6.0f, 7.0f, 0.5f}, {6.0f, 8.0f, 0.5f}, {6.0f, 9.0f, 0.5f}}, {{6.0f, 10.0f, 0.0f}, {6.0f, 11.0f, 0.0f}, {6.0f, 12.0f, 0.0f}, {6.0f, 13.0f, 0.0f}, {6.0f, 14.0f, 0.0f}}, {{6.0f, 15.0f, 0.0f}, {6.0f, 16.0f, 0.0f}, {6.0f, 17.0f, 0.0f}, {6.0f, 18.0f, 10.0f}, {6.0f, 19.0f, 0.0f}}, {{6.0f, 20.0f, 1.0f}, {6.0f, 21.0f, 1.5f}, {6.0f, 22.0f, 2.0f}, {6.0f, 23.0f, 1.2f}, {6.0f, 24.0f, 0.5f}}};
    }

    @Override
    protected final void initSegments() {
        // Rows 2 and 7 repeat the end points of path rows 5 to 14 and 20 to 24 at y -53.148. Row 6
        // shares x 481.441 with the end of rows 15 to 19 but has z 1429.000, while those rows end
        // at z 1420.009.
        this.segmentData = new float[][]{{200.693f, -53.148f, 1165.366f, 0.0f, -1.0f, 0.0f, 0.0f}, {0.0f, 0.0f, 0.0f, 1.0f, -1.0f, 0.0f, 0.0f}, {373.650f, -53.148f, 1185.147f, 0.0f, -1.0f, 1.0f, 0.0f}, {417.355f, -53.148f, 1140.422f, 1.0f, -1.0f, 0.0f, 1.0f}, {573.650f, -53.148f, 1185.147f, 1.0f, -1.0f, 0.0f, 0.0f}, {373.650f, -53.148f, 1285.147f, 0.0f, -1.0f, 0.0f, 0.0f}, {481.441f, -53.148f, 1429.000f, 1.0f, -1.0f, 1.0f, 0.0f}, {460.605f, -53.148f, 1756.804f, 1.0f, -1.0f, 1.0f, 0.0f}};
    }

    @Override
    protected final void initIds() {
        this.segmentIds = new int[]{6};
    }

    @Override
    protected final void initFloorTextures() {
        this.floorTextures = StageThree.floorTextureNames;
    }

    @Override
    protected final void initWallTextures() {
        this.wallTextures = StageThree.wallTextureNames;
    }
}
