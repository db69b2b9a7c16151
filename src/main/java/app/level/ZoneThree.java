/*
 * Supplies constant layout tables for one zone, each override filling a single inherited field
 * without reading the others. Polylines start at y -6 and mostly end at -6.4, while the start
 * position and segment rows use -56.4. Every segment row whose sixth value is 1 lies exactly on a
 * point where several polylines end, which links the segment table to the path table.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class ZoneThree extends SceneLayout {

  @Override
  protected void initStart() {
    // Its x and z are the final point of pathPoints groups 0 and 1.
    this.startPosition = new SimpleVector(694.238, -56.4, 1199.400);
  }

  @Override
  protected void initExtra() {
    // Null, so this zone has no extra position.
    this.extraPosition = null;
  }

  @Override
  protected void initPath() {
    // Groups 2 to 7 end at (479.535, 1246.5), groups 8 to 10 at (405.857, 916.7), groups 11 to 17
    // at (363.514, 736.1) and groups 18 to 22 at (491.366, 519.7). Each of these pairs reappears
    // in a segment row whose sixth value is 1, namely rows 2, 4, 6 and 10.
    this.pathPoints = new SimpleVector[][] {
        {
            new SimpleVector(480.697, -6, 1126.300),
            new SimpleVector(694.238, -6.4, 1199.400)
        },
        {
            new SimpleVector(412.289, -6, 1243.200),
            new SimpleVector(694.238, -6.4, 1199.400)
        },
        {
            new SimpleVector(496.015, -6, 1516.000),
            new SimpleVector(479.535, -6.4, 1246.500)
        },
        {
            new SimpleVector(399.879, -6, 1492.700),
            new SimpleVector(479.535, -6.4, 1246.500)
        },
        {
            new SimpleVector(381.375, -6, 1577.600),
            new SimpleVector(479.535, -6.4, 1246.500)
        },
        {
            new SimpleVector(448.954, -6, 1631.000),
            new SimpleVector(479.535, -6.4, 1246.500)
        },
        {
            new SimpleVector(507.000, -6, 1718.700),
            new SimpleVector(479.535, -6.4, 1246.500)
        },
        {
            new SimpleVector(381.852, -6, 1722.000),
            new SimpleVector(479.535, -6.4, 1246.500)
        },
        {
            new SimpleVector(425.200, -6, 528.100),
            new SimpleVector(405.857, -6.4, 916.700)
        },
        {
            new SimpleVector(573.666, -6, 757.500),
            new SimpleVector(405.857, -6.4, 916.700)
        },
        {
            new SimpleVector(508.371, -6, 724.900),
            new SimpleVector(405.857, -6.4, 916.700)
        },
        {
            new SimpleVector(170.004, -6, 707.800),
            new SimpleVector(363.514, -6.4, 736.100)
        },
        {
            new SimpleVector(141.602, -6, 779.000),
            new SimpleVector(363.514, -6.4, 736.100)
        },
        {
            new SimpleVector(379.094, -6, 895.700),
            new SimpleVector(363.514, -6.4, 736.100)
        },
        {
            new SimpleVector(448.579, -6, 865.200),
            new SimpleVector(363.514, -6.4, 736.100)
        },
        {
            new SimpleVector(424.502, -6, 505.800),
            new SimpleVector(424.502, -6, 658.800),
            new SimpleVector(363.514, -6.4, 736.100)
        },
        {
            new SimpleVector(513.495, -6, 546.800),
            new SimpleVector(419.401, -6, 710.500),
            new SimpleVector(363.514, -6.4, 736.100)
        },
        {
            new SimpleVector(368.062, -6, 941.800),
            new SimpleVector(410.150, -6, 744.400),
            new SimpleVector(363.514, -6.4, 736.100)
        },
        {
            new SimpleVector(367.198, -6, 354.300),
            new SimpleVector(491.366, -6.4, 519.700)
        },
        {
            new SimpleVector(426.413, -6, 293.900),
            new SimpleVector(491.366, -6.4, 519.700)
        },
        {
            new SimpleVector(482.588, -6, 273.600),
            new SimpleVector(491.366, -6.4, 519.700)
        },
        {
            new SimpleVector(541.322, -6, 347.100),
            new SimpleVector(491.366, -6.4, 519.700)
        },
        {
            new SimpleVector(779.340, -6, 642.400),
            new SimpleVector(490.926, -6, 444.800),
            new SimpleVector(491.366, -6.4, 519.700)
        }
    };
  }

  @Override
  protected void initData() {
    // Middle values rise strictly from 0 to 21 through the table and stay within pathPoints' 0 to
    // 22 range. Group 1 has the largest third values, 10 for both triples, and group 6 steps 0.5,
    // 1.5, 2.5; no group's third values fall.
    this.pathData = new float[][][] {
        {{1.0f, 0, 0.5f}, {3 , 1 ,0.5f}},
        {{0.0f, 2, 10.0f}, {1 , 3 ,10.0f}},
        {{1.0f, 8, 0}, {4 , 9 ,1},{2 , 10 ,1}},
        {{1.0f, 11, 0}, {4 , 12 ,1}},
        {{2.0f, 13, 0}, {4 , 14 ,1}},
        {{1.0f, 15, 0}, {2 , 16 ,0}},
        {{1.0f, 18, 0.5f}, {2 , 19 ,1.5f}, {1 , 21 ,2.5f}}
    };
  }

  @Override
  protected void initSegments() {
    // Row 4 is the only row with fourth value 2. Its coordinates repeat in row 8, which differs
    // only in that fourth value (1) and its sixth value (0). Rows 0 and 1 likewise share
    // coordinates and differ only in the fourth value, 0 versus 1.
    this.segmentData = new float[][] {
        {337.364f, -56.4f, 1207.900f, 0 , -1 , 0 , 0},
        {337.364f, -56.4f, 1207.900f, 1 , -1 , 0 , 0},
        {479.535f, -56.4f, 1246.500f, 0 , -1 , 1 , 0},
        {496.015f, -56.4f, 1516.000f, 0 , -1 , 0 , 1},
        {405.857f, -56.4f, 916.700f, 2 , -1 , 1 , 1},
        {493.385f, -56.4f, 814.900f, 1 , -1 , 0 , 1},
        {363.514f, -56.4f, 736.100f, 0 , -1 , 1 , 0},
        {150.015f, -56.4f, 730.000f, 1 , -1 , 0 , 1},
        {405.857f, -56.4f, 916.700f, 1 , -1 , 0 , 1},
        {527.202f, -56.4f, 533.000f, 1 , -1 , 0 , 1},
        {491.366f, -56.4f, 519.700f, 0 , -1 , 1 , 0},
        {492.799f, -56.4f, 460.000f, 1 , -1 , 0 , 1}
    };
  }

  @Override
  protected void initIds() {
    // Five ids, 0 to 4 in order.
    this.segmentIds = new int[]{0, 1, 2, 3, 4};
  }

  @Override
  protected void initFloorTextures() {
    // Assigns the inherited floorTextureNames reference, so the object is shared, not copied.
    this.floorTextures = floorTextureNames;
  }

  @Override
  protected void initWallTextures() {
    // Shares the inherited wallTextureNames object the same way.
    this.wallTextures = wallTextureNames;
  }
}
