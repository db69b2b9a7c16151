/*
 * Defines one zone's fixed layout as constants: a start position, no extra position, waypoint
 * polylines, triples that group those polylines, seven-value segment rows, an id list and shared
 * texture names. Each override writes exactly one inherited field and reads no field that another
 * override writes, so the order in which they run does not change the stored values. Polylines sit
 * mostly at y -6.4, while the start position and every segment row use -56.4, a gap of 50. Many
 * polylines end on an x, z pair that also appears in a segment row, which ties the path and
 * segment tables together.
 */
package app.level;

import com.threed.jpct.SimpleVector;

public final class ZoneFour extends SceneLayout {

  @Override
  protected void initStart() {
    // Its x and z equal the shared final point of pathPoints groups 0 to 4, so those five
    // polylines all lead back here.
    this.startPosition = new SimpleVector(207.950, -56.4, 312.100);
  }

  @Override
  protected void initExtra() {
    // Set to null, so this zone supplies no extra position.
    this.extraPosition = null;
  }

  @Override
  protected void initPath() {
    // Each inner array is one ordered polyline of two to four points. Groups 8 to 13 all end at
    // (561.182, 560.2), which is also segment row 5, and groups 18 and 19 both end at (408.997,
    // 750.9), matching segment row 9.
    this.pathPoints = new SimpleVector[][] {
        {
            new SimpleVector(558.681, -6.4, 317.600),
            new SimpleVector(207.950, -6.4, 312.100)
        },
        {
            new SimpleVector(445.579, -6.4, 190.600),
            new SimpleVector(368.711, -6.4, 284.000),
            new SimpleVector(207.950, -6.4, 312.100)
        },
        {
            new SimpleVector(431.053, -6.4, 482.500),
            new SimpleVector(423.858, -6.4, 407.100),
            new SimpleVector(207.950, -6.4, 312.100)
        },
        {
            new SimpleVector(506.079, -6.4, 511.300),
            new SimpleVector(451.486, -6.4, 361.400),
            new SimpleVector(207.950, -6.4, 312.100)
        },
        {
            new SimpleVector(512.031, -6.4, 123.700),
            new SimpleVector(409.257, -6.4, 316.900),
            new SimpleVector(207.950, -6.4, 312.100)
        },
        {
            new SimpleVector(536.840, -6.4, 589.300),
            new SimpleVector(507.270, -6.4, 445.100),
            new SimpleVector(449.697f, -6.4f, 387.900f)
        },
        {
            new SimpleVector(474.517, -6.4, 649.200),
            new SimpleVector(465.486, -6.4, 468.267),
            new SimpleVector(449.697f, -6.4f, 387.900f)
        },
        {
            new SimpleVector(427.732, -6.4, 568.900),
            new SimpleVector(423.251, -6.4, 429.600),
            new SimpleVector(449.697f, -6.4f, 387.900f)
        },
        {
            new SimpleVector(704.818, -6.4, 547.300),
            new SimpleVector(561.182, -6.4, 560.200)
        },
        {
            new SimpleVector(729.549, -6.4, 605.400),
            new SimpleVector(561.182, -6.4, 560.200)
        },
        {
            new SimpleVector(763.857, -6.4, 574.700),
            new SimpleVector(561.182, -6.4, 560.200)
        },
        {
            new SimpleVector(425.970, -6, 656.500),
            new SimpleVector(493.595, -6.4, 560.700),
            new SimpleVector(561.182, -6.4, 560.200)
        },
        {
            new SimpleVector(449.587, -6, 710.400),
            new SimpleVector(489.334, -6, 610.500),
            new SimpleVector(561.182, -6.4, 560.200)
        },
        {
            new SimpleVector(291.437, -6, 668.900),
            new SimpleVector(426.054, -6, 668.900),
            new SimpleVector(493.926, -6.4, 585.300),
            new SimpleVector(561.182, -6.4, 560.200)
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
            new SimpleVector(415.625, -6, 1511.100),
            new SimpleVector(408.997f, -6.4f, 750.900f)
        },
        {
            new SimpleVector(381.037, -6, 1052.400),
            new SimpleVector(408.997f, -6.4f, 750.900f)
        }
    };
  }

  @Override
  protected void initData() {
    // In every triple the middle value lies in 0 to 19, the index range of pathPoints. Middle
    // values rise strictly through the whole table, so no polyline index appears twice. Within a
    // group the third values never fall, for example 2, 3, 6 in group 3.
    this.pathData = new float[][][] {
        {{8.0f, 0, 0}},
        {{2, 1, 0}, {1 , 2 ,0}, {8 , 3 ,3}, {8 , 4 ,10}},
        {{2, 5, 0}, {12 , 6 ,0}},
        {{4, 11, 2}, {2 , 12 , 3}, {8 , 13 , 6}},
        {{4, 14, 0}, {2 , 15 , 1}, {0 , 16 , 2} , {2 , 17 , 3}},
        {{8, 18, 0}, {9 , 19 , 0}}
    };
  }

  @Override
  protected void initSegments() {
    // Seven floats per row, the first three being x, y, z at y -56.4. Every row whose sixth value
    // is 1 (rows 3, 5, 7 and 9) carries the x and z where some polylines end; for example, row 7
    // matches the end of groups 14 to 17. All other rows hold 0 in that position.
    this.segmentData = new float[][] {
        {452.059f, -56.4f, 317.600f, 0 , -1 , 0, 0},
        {0, 0, 0, 1 , -1 , 0, 0},
        {0, 0, 0, 1 , -1 , 0, 0},
        {449.697f, -56.4f, 387.900f, 0 , -1 , 1, 0},
        {449.697f, -56.4f, 400.000f, 1 , -1 , 0, 0},
        {561.182f, -56.4f, 560.200f, 0 , -1 , 1, 0},
        {394.053f, -56.4f, 727.300f, 1 , -1 , 0, 0},
        {491.366f, -56.4f, 519.700f, 0 , -1 , 1 , 0},
        {461.757f, -56.4f, 424.300f, 1 , -1 , 0 , 0},
        {408.997f, -56.4f, 750.900f, 0 , -1 , 1 , 0},
        {408.997f, -56.4f, 800.900f, 1 , -1 , 0 , 1}
    };
  }

  @Override
  protected void initIds() {
    // Seven ids in ascending order with gaps, for example no 3 or 5.
    this.segmentIds = new int[]{0, 1, 2, 4, 8, 9, 12};
  }

  @Override
  protected void initFloorTextures() {
    // Assigns the inherited floorTextureNames reference, so this zone shares that object instead
    // of holding its own copy.
    this.floorTextures = floorTextureNames;
  }

  @Override
  protected void initWallTextures() {
    // Shares the inherited wallTextureNames reference in the same way.
    this.wallTextures = wallTextureNames;
  }
}
