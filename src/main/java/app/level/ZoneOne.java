/*
 * Holds one zone's layout as constant tables that the inherited fields receive, one table per
 * override, with no override depending on another's result. Here the start position and segment
 * rows use y -50 and most waypoints use y 0, again 50 apart. Segment rows flagged with a sixth
 * value of 1 sit exactly where groups of polylines converge.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class ZoneOne extends SceneLayout {

  @Override
  protected void initStart() {
    // Its y of -50 is shared by every segment row, while the waypoints use 0 or 20.
    this.startPosition = new SimpleVector(472.130, -50, 325.600);
  }

  @Override
  protected void initExtra() {
    // Null here, so this zone has no extra position.
    this.extraPosition = null;
  }

  @Override
  protected void initPath() {
    // Group 5 is the only polyline at y 20; the rest lie at y 0. Groups 4 to 6 end at (474.1,
    // 580.1), groups 7 to 9 at (375.4, 728.5) and groups 10 to 13 at (383.8, 1165.7), the same x
    // and z as segment rows 4, 7 and 9.
    this.pathPoints = new SimpleVector[][] {
        {
            new SimpleVector(514.090, 0, 487.200),
            new SimpleVector(472.200, 0, 345.600)
        },
        {
            new SimpleVector(355.571, 0, 701.600),
            new SimpleVector(467.471, 0, 659.200),
            new SimpleVector(456.742, 0, 403.500),
            new SimpleVector(472.200, 0, 325.600)
        },
        {
            new SimpleVector(657.176, 0, 605.800),
            new SimpleVector(513.638, 0, 508.100),
            new SimpleVector(510.761, 0, 399.800),
            new SimpleVector(472.200, 0, 325.600)
        },
        {
            new SimpleVector(604.575, 0, 760.200),
            new SimpleVector(465.734, 0, 745.500),
            new SimpleVector(483.469, 0, 402.000),
            new SimpleVector(472.200, 0, 325.600)
        },
        {
            new SimpleVector(745.944, 0, 567.600),
            new SimpleVector(474.100, 0, 580.100)
        },
        {
            new SimpleVector(774.175, 20, 695.600),
            new SimpleVector(745.944, 20, 567.600),
            new SimpleVector(474.100, 20, 580.100)
        },
        {
            new SimpleVector(430.663, 0, 399.500),
            new SimpleVector(547.364, 0, 553.100),
            new SimpleVector(474.100, 0, 580.100)
        },
        {
            new SimpleVector(267.262, 0, 664.800),
            new SimpleVector(305.177, 0, 688.900),
            new SimpleVector(375.400, 0, 728.500)
        },
        {
            new SimpleVector(179.195, 0, 712.400),
            new SimpleVector(304.947, 0, 725.400),
            new SimpleVector(375.400, 0, 728.500)
        },
        {
            new SimpleVector(52.613, 0, 773.700),
            new SimpleVector(297.343, 0, 759.000),
            new SimpleVector(375.400, 0, 728.500)
        },
        {
            new SimpleVector(537.960, 0, 1477.700),
            new SimpleVector(383.800, 0, 1165.700)
        },
        {
            new SimpleVector(704.708, 0, 1293.200),
            new SimpleVector(468.003, 0, 1243.900),
            new SimpleVector(383.800, 0, 1165.700)
        },
        {
            new SimpleVector(715.179, 0, 1235.300),
            new SimpleVector(471.310, 0, 1195.300),
            new SimpleVector(383.800, 0, 1165.700)
        },
        {
            new SimpleVector(772.885, 0, 1144.600),
            new SimpleVector(470.654, 0, 1144.600),
            new SimpleVector(383.800, 0, 1165.700)
        }
    };
  }

  @Override
  protected void initData() {
    // Middle values rise strictly from 0 to 13 across all groups, within pathPoints' range. Third
    // values never fall inside a group, for example 0, 0.5, 1, 1.5 in the last group.
    this.pathData = new float[][][] {
        {{4, 0, 1.5f}},
        {{1, 1, 0}, {4, 2, 1}, {2, 3, 2}},
        {{5, 4, .3f}},
        {{6, 5, 0}},
        {{0, 7, 1.5f}, {3, 8, 2}, {2, 9, 2.5f}},
        {{0, 10, 0}, {4, 11, 0.5f}, {3, 12, 1}, {1, 13, 1.5f}},
    };
  }

  @Override
  protected void initSegments() {
    // Rows 4, 7 and 9 are the only ones whose sixth value is 1, and each has a non-negative fifth
    // value equal to the index of the row just above it: row 4 holds 3, row 7 holds 6 and row 9
    // holds 8. Every other row holds -1 there.
    this.segmentData = new float[][] {
        {474.100f , -50, 580.000f , 0.000f , -1.000f, 0 , 0},
        {-0.000f, -50,0.000f , 1.000f , -1.000f , 0 , 0},
        {-0.000f , -50 , 0 , 1.000f , -1 , 0 , 0},
        {605.600f , -50 , 577.900f , 0 , -1 , 0 , 1},
        {474.100f , -50 , 580.100f , 1 , 3 , 1 , 0},
        {-0.0f , -50 , 0 , 1 , -1 , 0 , 0},
        {325.400f , -50 , 725.400f , 0 , -1 , 0 , 0},
        {375.400f , -50 , 728.500f , 1 , 6 , 1 , 0},
        {591.400f , -50 , 1244.900f , 0 , -1 , 0 , 1},
        {383.800f , -50 , 1165.700f , 1 , 8 , 1 , 0}
    };
  }

  @Override
  protected void initIds() {
    // Ids 0 to 6 in order, without gaps.
    this.segmentIds = new int[]{0, 1, 2, 3, 4, 5, 6};
  }

  @Override
  protected void initFloorTextures() {
    // Shares the inherited floorTextureNames object by reference.
    this.floorTextures = floorTextureNames;
  }

  @Override
  protected void initWallTextures() {
    // Shares the inherited wallTextureNames object by reference.
    this.wallTextures = wallTextureNames;
  }
}
