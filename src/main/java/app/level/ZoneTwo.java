/*
 * Lays out one zone through constant tables, one per override, each stored in an inherited field
 * and independent of the others. The zone spans negative x, down to about -798, with polylines
 * starting at y -6 and finishing at -6.4, while the start and segment rows use -56.4. Several
 * polylines share leading points as well as end points, so the same route stretch appears in more
 * than one group. Segment rows whose sixth value is 1 mark some of these shared end points.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class ZoneTwo extends SceneLayout {

  @Override
  protected void initStart() {
    // Its x and z are exactly where pathPoints groups 0 and 1 end.
    this.startPosition = new SimpleVector(224.988, -56.4, 1795.900);
  }

  @Override
  protected void initExtra() {
    // Null, so this zone supplies no extra position.
    this.extraPosition = null;
  }

  @Override
  protected void initPath() {
    // Polylines hold two to five points. Groups 9 and 10 begin with one extra point and then
    // follow the first two points of groups 5 and 6 respectively; for example, group 9 starts at
    // (-588.227, 1880) and then passes (-518.568, 1750.6) and (-299.19, 1605.5) from group 5.
    // Groups 5 to 13 all end at (-72.316, 1627.65), groups 15 to 17 at (-450.369, 1533.7) and
    // groups 18 to 20 at (-576.243, 1350.9).
    this.pathPoints = new SimpleVector[][] {
        {
            new SimpleVector(287.370, -6, 1581.100),
            new SimpleVector(224.988, -6.4, 1795.900)
        },
        {
            new SimpleVector(129.400, -6, 1640.300),
            new SimpleVector(224.988, -6.4, 1795.900)
        },
        {
            new SimpleVector(2.412, -6, 1690.700),
            new SimpleVector(156.424, -6.4, 1678.300)
        },
        {
            new SimpleVector(-66.719, -6, 1547.100),
            new SimpleVector(156.424, -6.4, 1678.300)
        },
        {
            new SimpleVector(-179.469, -6, 1620.600),
            new SimpleVector(156.424, -6.4, 1678.300)
        },
        {
            new SimpleVector(-518.568, -6, 1750.600),
            new SimpleVector(-299.190, -6, 1605.500),
            new SimpleVector(-122.156, -6.4, 1681.500),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(-489.173, -6, 1847.700),
            new SimpleVector(-321.399, -6, 1648.300),
            new SimpleVector(-137.947, -6.4, 1647.100),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(-419.036, -6, 1826.600),
            new SimpleVector(-304.732, -6, 1671.700),
            new SimpleVector(-129.070, -6.4, 1610.100),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(-347.984, -6, 1780.700),
            new SimpleVector(-275.554, -6, 1676.400),
            new SimpleVector(-148.232, -6.4, 1585.100),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(-588.227, -6, 1880.000),
            new SimpleVector(-518.568, -6, 1750.600),
            new SimpleVector(-299.190, -6, 1605.500),
            new SimpleVector(-115.788, -6.4, 1575.800),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(-498.639, -6, 1960.000),
            new SimpleVector(-489.173, -6, 1847.700),
            new SimpleVector(-321.399, -6, 1648.300),
            new SimpleVector(-109.709, -6.4, 1528.200),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(153.414, -6.4, 1700.500),
            new SimpleVector(0.743, -6.4, 1655.400),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(209.407, -6.4, 1637.800),
            new SimpleVector(10.743, -6.4, 1617.143),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(193.561, -6.4, 1811.200),
            new SimpleVector(159.013, -6.4, 1546.100),
            new SimpleVector(-6.552, -6.4, 1575.800),
            new SimpleVector(-72.316, -6.4, 1627.650)
        },
        {
            new SimpleVector(-116.384, -6.4, 1813.900),
            new SimpleVector(-62.316, -6.4, 1702.100)
        },
        {
            new SimpleVector(-246.172, -6, 1104.200),
            new SimpleVector(-450.369f, -6.4f, 1533.700f)
        },
        {
            new SimpleVector(-505.009, -6, 1258.600),
            new SimpleVector(-450.369f, -6.4f, 1533.700f)
        },
        {
            new SimpleVector(-732.043, -6, 1268.900),
            new SimpleVector(-450.369f, -6.4f, 1533.700f)
        },
        {
            new SimpleVector(-616.368, -6, 1567.300),
            new SimpleVector(-618.588, -6, 1416.000),
            new SimpleVector(-576.243f, -6.4f, 1350.900f)
        },
        {
            new SimpleVector(-797.859, -6, 1496.600),
            new SimpleVector(-643.442, -6.4, 1377.200),
            new SimpleVector(-576.243f, -6.4f, 1350.900f)
        },
        {
            new SimpleVector(-658.825, -6, 1653.300),
            new SimpleVector(-694.194, -6, 1333.100),
            new SimpleVector(-576.243f, -6.4f, 1350.900f)
        }
    };
  }

  @Override
  protected void initData() {
    // Group 2 is the longest: six triples whose middle values walk 5 to 10 and whose third values
    // step 0 to 5 by 1. Across the whole table the middle values rise strictly and stay within
    // pathPoints' 0 to 20 range, so no polyline is named twice.
    this.pathData = new float[][][] {
        {{3.0f, 0, 0.5f}, {0, 1, 0.5f}},
        {{3.0f, 2, 0}, {0 , 3 ,0 },{2 , 4 ,0}},
        {{2.0f, 5, 0}, {1 , 6 ,1},{4 , 7 ,2},{3,8,3},{2,9,4},{1,10,5}},
        {{2.0f, 11, 0}, {3 , 12 ,0 },{1 , 13 ,0}},
        {{4.0f, 15, 0}, {2 , 16 ,0 },{1 , 17 ,0}},
        {{2.0f, 18, 0}, {3 , 19 ,0 },{1 , 20 ,0}}
    };
  }

  @Override
  protected void initSegments() {
    // Rows 13 and 15 carry the end points of path groups 15 to 17 and 18 to 20, both with sixth
    // value 1. Rows 6 and 9 are identical, at x -72.316 and z 1627.6, and so are rows 4 and 12, at
    // x -285.057 and z 1638.
    this.segmentData = new float[][] {
        {227.757f, -56.4f, 1658.000f, 0, -1, 0, 0},
        {0, 0, 0, 1, -1, 0, 0},
        {156.424f, -56.4f, 1678.300f, 0, -1, 1, 0},
        {-179.469f, -56.4f, 1620.600f, 1, -1, 0, 1},
        {-285.057f, -56.4f, 1638.000f, 0, -1, 1, 0},
        {-489.173f, -56.4f, 1847.700f, 0, -1, 0, 1},
        {-72.316f, -56.4f, 1627.600f, 0, -1, 1, 0},
        {-179.469f, -56.4f, 1627.600f, 1, -1, 0, 0},
        {-53.197f, -56.4f, 1726.200f, 0, -1, 0, 1},
        {-72.316f, -56.4f, 1627.600f, 0, -1, 1, 0},
        {166.858f, -56.4f, 1652.900f, 1, -1, 0, 1},
        {-179.469f, -56.4f, 1627.600f, 0, -1, 0, 0},
        {-285.057f, -56.4f, 1638.000f, 0, -1, 1, 0},
        {-450.369f, -56.4f, 1533.700f, 0, -1, 1, 0},
        {-446.246f, -56.4f, 1357.800f, 1, -1, 0, 0},
        {-576.243f, -56.4f, 1350.900f, 0, -1, 1, 0},
        {-655.535f, -56.4f, 1433.400f, 1, -1, 0, 1}
    };
  }

  @Override
  protected void initIds() {
    // Six ascending ids that jump from 4 to 8.
    this.segmentIds = new int[]{0, 1, 2, 3, 4, 8};
  }

  @Override
  protected void initFloorTextures() {
    // Takes the inherited floorTextureNames reference, so the object is shared rather than copied.
    this.floorTextures = floorTextureNames;
  }

  @Override
  protected void initWallTextures() {
    // Takes the inherited wallTextureNames reference, sharing that object as well.
    this.wallTextures = wallTextureNames;
  }
}
