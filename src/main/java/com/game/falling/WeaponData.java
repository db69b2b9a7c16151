/*
 * Holds fixed lookup tables for twelve weapons plus a display-order mapping, all as public static
 * non-final arrays that other code indexes directly and can also overwrite. Every per-weapon table
 * has twelve rows, so the same index addresses the matching row of each; levelStats adds an outer
 * dimension of seven blocks of those twelve rows. slotOrder is a permutation of 0 to 11, and
 * slotAt and indexOfSlot translate between a position in it and the value stored there, returning
 * -1 for anything out of range.
 */
package com.game.falling;

public final class WeaponData {
    /**
     * Each value 0 to 11 appears exactly once, so indexOfSlot is the inverse of slotAt: slotAt(1)
     * is 9 and indexOfSlot(9) is 1.
     */
    public static int[] slotOrder = {
        0, 9, 2, 10, 11, 3, 4, 1, 6, 5, 8, 7
    };

    /**
     * Twelve rows of eighteen floats. Columns 1, 2 and 3 are 1.0, 1.2 and 500 in every row, and
     * columns 8 to 10 are -1 throughout. Column 0 is 100 exactly in the rows where column 5 is 10
     * (rows 3, 4, 5, 10 and 11), and 20 where column 5 is 1.0. The 0.59999999999999998F in row 3
     * is a long decimal literal that the F suffix rounds to the float nearest 0.6.
     */
    public static float[][] weaponStats = {
        {20F, 1.0F, 1.2F, 500F, 12F, 1.0F, 74F, 90F, -1F, -1F, -1F, 1.0F, 1.0F, 1.0F, 0.0F, 172F, 1.0F, 240F},
        {20F, 1.0F, 1.2F, 500F, 30F, 1.0F, 74F, 150F, -1F, -1F, -1F, 1.0F, 2.0F, 3F, 8F, 420F, 1.0F, 250F},
        {20F, 1.0F, 1.2F, 500F, 8F, 1.0F, 30F, 300F, -1F, -1F, -1F, 1.0F, 3F, 9F, 0.0F, 410F, 1.0F, 260F},
        {100F, 1.0F, 1.2F, 500F, 25F, 10F, 82F, 110F, -1F, -1F, -1F, 1.0F, 2.0F, 7F, 9F, 190F, 0.59999999999999998F, 240F},
        {100F, 1.0F, 1.2F, 500F, 5F, 10F, 54F, 90F, -1F, -1F, -1F, 1.0F, 1.0F, 8F, 0.0F, 233F, 1.0F, 200F},
        {100F, 1.0F, 1.2F, 500F, 30F, 10F, 65F, 140F, -1F, -1F, -1F, 1.0F, 2.0F, 7F, 10F, 480F, 1.0F, 230F},
        {20F, 1.0F, 1.2F, 500F, 30F, 1.0F, 74F, 150F, -1F, -1F, -1F, 1.0F, 2.0F, 7F, 10F, 476F, 1.0F, 230F},
        {20F, 1.0F, 1.2F, 500F, 30F, 1.0F, 74F, 150F, -1F, -1F, -1F, 1.0F, 1.0F, 7F, 10F, 488F, 1.0F, 240F},
        {20F, 1.0F, 1.2F, 500F, 100F, 1.0F, 74F, 150F, -1F, -1F, -1F, 1.0F, 3F, 10F, 10F, 540F, 1.0F, 50F},
        {20F, 1.0F, 1.2F, 500F, 7F, 1.0F, 74F, 150F, -1F, -1F, -1F, 1.0F, 2.0F, 7F, 0.0F, 349F, 1.0F, 290F},
        {100F, 1.0F, 1.2F, 500F, 5F, 10F, 74F, 150F, -1F, -1F, -1F, 1.0F, 1.0F, 1.0F, 0.0F, 455F, 1.0F, 270F},
        {100F, 1.0F, 1.2F, 500F, 30F, 10F, 74F, 150F, -1F, -1F, -1F, 1.0F, 1.0F, 7F, 2.0F, 460F, 1.0F, 300F}
    };

    /**
     * Seven blocks, each with twelve rows of ten floats, read as levelStats[block][row][column].
     * Column 7 holds only 0, 1 or 2, and wherever it is 0, which happens only in blocks 4 to 6,
     * column 8 is 2000. Later blocks reuse rows: for example, row 0 is identical in blocks 4, 5
     * and 6.
     */
    public static float[][][] levelStats = {
        {
            {50F, 30F, 25F, 15F, 25F, 15F, 110F, 1.0F, 0.0F, 8F},
            {30F, 15F, 30F, 15F, 30F, 15F, 174F, 2.0F, 20F, 30F},
            {120F, 80F, 120F, 80F, 42F, 32F, 236F, 2.0F, 40F, 8F},
            {15F, 8F, 15F, 8F, 15F, 8F, 75F, 2.0F, 20F, 25F},
            {200F, 100F, 200F, 100F, 200F, 100F, 15F, 1.0F, 20000F, 5F},
            {60F, 30F, 60F, 30F, 60F, 30F, 210F, 2.0F, 60F, 30F},
            {50F, 25F, 50F, 25F, 50F, 20F, 220F, 2.0F, 60F, 30F},
            {100F, 50F, 100F, 50F, 100F, 50F, 15F, 2.0F, 200F, 35F},
            {160F, 80F, 160F, 80F, 160F, 80F, 195F, 2.0F, 580F, 100F},
            {120F, 85F, 80F, 50F, 70F, 45F, 225F, 2.0F, 6F, 7F},
            {150F, 70F, 150F, 70F, 150F, 70F, 270F, 2.0F, 40F, 5F},
            {180F, 90F, 180F, 90F, 84F, 54F, 246F, 2.0F, 150F, 8F}
        },
        {
            {55F, 33F, 27.5F, 16.5F, 27F, 16.5F, 121F, 1.0F, 525F, 10F},
            {115F, 36F, 126F, 36F, 126F, 36F, 205F, 1.0F, 3128F, 30F},
            {132F, 88F, 132F, 88F, 46F, 33F, 150F, 1.0F, 3166F, 9F},
            {15F, 10F, 15F, 10F, 15F, 10F, 82F, 1.0F, 493F, 28F},
            {220F, 110F, 220F, 110F, 220F, 110F, 50F, 1.0F, 1580F, 6F},
            {202F, 98F, 202F, 98F, 202F, 98F, 273F, 2.0F, 17F, 35F},
            {169F, 143F, 149F, 123F, 130F, 123F, 286F, 2.0F, 17F, 35F},
            {204F, 180F, 174F, 150F, 150F, 114F, 50F, 2.0F, 20F, 38F},
            {238F, 210F, 168F, 161F, 168F, 161F, 273F, 2.0F, 17F, 110F},
            {144F, 102F, 96F, 60F, 84F, 54F, 270F, 1.0F, 3110F, 8F},
            {165F, 77F, 165F, 77F, 165F, 77F, 297F, 1.0F, 3500F, 6F},
            {234F, 117F, 234F, 117F, 109F, 70F, 319F, 2.0F, 13F, 9F}
        },
        {
            {65F, 39F, 32.5F, 19.5F, 32.5F, 19.5F, 132F, 1.0F, 677F, 12F},
            {126F, 39F, 137F, 39F, 137F, 39F, 222F, 1.0F, 3350F, 32F},
            {144F, 96F, 144F, 96F, 50F, 36F, 150F, 1.0F, 3562F, 10F},
            {18F, 12F, 18F, 12F, 18F, 12F, 30F, 1.0F, 550F, 30F},
            {96F, 96F, 96F, 72F, 96F, 72F, 145F, 1.0F, 1810F, 7F},
            {233F, 113F, 233F, 113F, 233F, 113F, 315F, 2.0F, 19F, 38F},
            {195F, 165F, 172F, 142F, 150F, 142F, 330F, 2.0F, 19F, 38F},
            {238F, 210F, 203F, 175F, 175F, 133F, 145F, 2.0F, 21F, 40F},
            {272F, 240F, 182F, 184F, 182F, 184F, 312F, 2.0F, 20F, 120F},
            {156F, 111F, 104F, 65F, 91F, 59F, 292F, 1.0F, 3438F, 9F},
            {180F, 84F, 180F, 84F, 180F, 84F, 324F, 1.0F, 3950F, 7F},
            {270F, 135F, 270F, 135F, 126F, 81F, 369F, 2.0F, 16F, 10F}
        },
        {
            {65F, 59F, 33F, 20F, 33F, 20F, 143F, 1.0F, 840F, 15F},
            {137F, 42F, 147F, 42F, 147F, 42F, 239F, 1.0F, 3563F, 33F},
            {156F, 104F, 156F, 104F, 54F, 39F, 150F, 1.0F, 3958F, 11F},
            {19.5F, 13F, 19.5F, 13F, 19.5F, 13F, 200F, 1.0F, 638F, 35F},
            {104F, 104F, 104F, 78F, 104F, 78F, 200F, 1.0F, 2040F, 8F},
            {260F, 130F, 260F, 130F, 260F, 130F, 357F, 2.0F, 22F, 40F},
            {221F, 187F, 195F, 161F, 170F, 161F, 374F, 2.0F, 21F, 40F},
            {272F, 240F, 232F, 200F, 200F, 152F, 200F, 2.0F, 25F, 45F},
            {306F, 270F, 216F, 207F, 216F, 207F, 351F, 2.0F, 22F, 130F},
            {168F, 119F, 112F, 70F, 98F, 63F, 315F, 2.0F, 5F, 10F},
            {195F, 91F, 195F, 91F, 195F, 91F, 378F, 1.0F, 4400F, 8F},
            {324F, 162F, 324F, 162F, 151F, 97F, 443F, 2.0F, 20F, 11F}
        },
        {
            {65F, 59F, 33F, 20F, 33F, 20F, 143F, 0.0F, 2000F, 15F},
            {147F, 42F, 147F, 42F, 147F, 42F, 244F, 1.0F, 3635F, 35F},
            {168F, 112F, 168F, 112F, 58F, 42F, 150F, 2.0F, 10F, 12F},
            {20F, 13F, 20F, 13F, 20F, 13F, 275F, 0.0F, 2000F, 25F},
            {104F, 104F, 104F, 78F, 104F, 78F, 200F, 0.0F, 2000F, 5F},
            {325F, 157F, 325F, 157F, 325F, 157F, 441F, 2.0F, 27F, 45F},
            {273F, 231F, 241F, 200F, 210F, 200F, 462F, 2.0F, 26F, 45F},
            {306F, 270F, 261F, 225F, 225F, 171F, 275F, 2.0F, 28F, 50F},
            {340F, 300F, 240F, 230F, 240F, 230F, 390F, 2.0F, 25F, 140F},
            {168F, 119F, 112F, 70F, 98F, 63F, 315F, 0.0F, 2000F, 10F},
            {210F, 98F, 210F, 98F, 210F, 98F, 378F, 1.0F, 4850F, 9F},
            {360F, 180F, 360F, 180F, 168F, 108F, 492F, 2.0F, 22F, 12F}
        },
        {
            {65F, 59F, 33F, 20F, 33F, 20F, 143F, 0.0F, 2000F, 15F},
            {158F, 45F, 158F, 45F, 158F, 45F, 261F, 2.0F, 15F, 35F},
            {168F, 112F, 168F, 112F, 58F, 42F, 150F, 0.0F, 2000F, 12F},
            {20F, 13F, 20F, 13F, 20F, 13F, 350F, 0.0F, 2000F, 25F},
            {104F, 104F, 104F, 78F, 104F, 78F, 200F, 0.0F, 2000F, 5F},
            {356F, 172F, 356F, 172F, 356F, 172F, 483F, 2.0F, 29F, 50F},
            {299F, 253F, 264F, 218F, 230F, 218F, 506F, 2.0F, 28F, 50F},
            {340F, 300F, 290F, 250F, 250F, 190F, 350F, 2.0F, 30F, 55F},
            {374F, 330F, 264F, 253F, 264F, 253F, 429F, 2.0F, 27F, 150F},
            {168F, 119F, 112F, 70F, 98F, 63F, 315F, 0.0F, 2000F, 10F},
            {225F, 105F, 225F, 105F, 225F, 105F, 405F, 2.0F, 14F, 10F},
            {396F, 198F, 396F, 198F, 184F, 118F, 542F, 2.0F, 24F, 13F}
        },
        {
            {65F, 59F, 33F, 20F, 33F, 20F, 143F, 0.0F, 2000F, 15F},
            {158F, 45F, 158F, 45F, 158F, 45F, 430F, 0.0F, 2000F, 35F},
            {140F, 119F, 140F, 119F, 42F, 21F, 150F, 0.0F, 2000F, 12F},
            {20F, 13F, 20F, 13F, 20F, 13F, 430F, 0.0F, 2000F, 25F},
            {100F, 100F, 100F, 100F, 100F, 100F, 430F, 0.0F, 2000F, 5F},
            {356F, 172F, 356F, 172F, 356F, 172F, 483F, 0.0F, 2000F, 50F},
            {299F, 253F, 264F, 218F, 230F, 218F, 506F, 0.0F, 2000F, 50F},
            {374F, 330F, 319F, 250F, 275F, 209F, 430F, 2.0F, 34F, 60F},
            {374F, 330F, 264F, 253F, 264F, 253F, 429F, 0.0F, 2000F, 150F},
            {168F, 119F, 80F, 50F, 70F, 45F, 315F, 0.0F, 2000F, 10F},
            {225F, 105F, 225F, 105F, 225F, 105F, 430F, 0.0F, 2000F, 10F},
            {450F, 225F, 450F, 225F, 210F, 135F, 615F, 2.0F, 29F, 15F}
        }
    };

    /**
     * Four paths per row, alternating .ser and .png. Rows 7 and 11 reuse the .ser files of rows 6
     * and 9 but point to their own images, so changing Hand7/Gun7 or Hand10/Gun10 affects two
     * weapons each.
     */
    public static String[][] modelPaths = {
        { "Gun/Hand1.ser", "Gun/gun_1.png", "Gun/Gun1.ser", "Gun/Gun1.png" },
        { "Gun/Hand2.ser", "Gun/gun_2.png", "Gun/Gun2.ser", "Gun/Gun2.png" },
        { "Gun/Hand3.ser", "Gun/gun_3.png", "Gun/Gun3.ser", "Gun/Gun3.png" },
        { "Gun/Hand4.ser", "Gun/gun_4.png", "Gun/Gun4.ser", "Gun/Gun4.png" },
        { "Gun/Hand5.ser", "Gun/gun_5.png", "Gun/Gun5.ser", "Gun/Gun5.png" },
        { "Gun/Hand6.ser", "Gun/gun_6.png", "Gun/Gun6.ser", "Gun/Gun6.png" },
        { "Gun/Hand7.ser", "Gun/gun_7.png", "Gun/Gun7.ser", "Gun/Gun7.png" },
        { "Gun/Hand7.ser", "Gun/gun_8.png", "Gun/Gun7.ser", "Gun/Gun8.png" },
        { "Gun/Hand9.ser", "Gun/gun_9.png", "Gun/Gun9.ser", "Gun/Gun9.png" },
        { "Gun/Hand10.ser", "Gun/gun_10.png", "Gun/Gun10.ser", "Gun/Gun10.png" },
        { "Gun/Hand11.ser", "Gun/gun_11.png", "Gun/Gun11.ser", "Gun/Gun11.png" },
        { "Gun/Hand10.ser", "Gun/gun_12.png", "Gun/Gun10.ser", "Gun/Gun12.png" }
    };

    /**
     * Display names indexed like the other tables; entries 7 to 11 contain non-ASCII characters,
     * so the source must be compiled with an encoding that covers them.
     */
    public static String[] weaponNames = {
        "USP", "MP5", "XM1014", "UZI", "DSR", "M4", "AK47", "黄金AK47", "加特林", "沙漠之鹰", "弓弩", "黄金沙鹰"
    };

    /**
     * One integer per weapon index: index 10 is 0, and the pairs 6/7 and 9/11 share a value.
     */
    public static int[] weaponPrices = {
        58, 512, 390, 234, 653, 168, 49, 49, 620, 171, 0, 171
    };

    /**
     * Each inner array holds a single value between 0 and 4.
     */
    public static int[][] linkedIndexes = {
        {1}, {0}, {4}, {0}, {0}, {0}, {1}, {1}, {3}, {2}, {0}, {2}
    };

    /**
     * Twelve rows of four entries, all currently -1.
     */
    public static int[][] attachmentSlots = {
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1},
        {-1, -1, -1, -1}
    };

    /**
     * Seven names per weapon, with null marking an empty position. Positions 2 and 4 are null in
     * every row, and rows 6/7 and 9/11 are identical.
     */
    public static String[][] soundNames = {
        {"usp_unsil-1", "usp_clipin", null, null, null, null, "usp_clipout"},
        {"mp5-1", "mp5_clipin", null, "mp5-1-test", null, "MP5_end", "mp5_clipout"},
        {"xm1014-1", "xm1014_insertshell", null, null, null, null, null},
        {"mac10-1", "mac10_clipin", null, "mac10-1-test", null, "mac10_end", "mac10_clipout"},
        {"awp1", "awp_clipin", null, null, null, null, "awp_clipout"},
        {"m4a1-1-test", "m4a1_clipin", null, "m4a1-1-test", null, "M4_end", "m4a1_clipout"},
        {"ak47-test", "ak47_clipin", null, "ak47-test", null, "ak47_end", "ak47_clipout"},
        {"ak47-test", "ak47_clipin", null, "ak47-test", null, "ak47_end", "ak47_clipout"},
        {"jtl1", "jtl_clipin", null, "jtl1-test", null, "jtl1_end", "jtl_clipout"},
        {"deagle-1", "de_clipin", null, null, null, null, "de_clipout"},
        {"gn_fire", "gn_clipin", null, "gn_clipin", null, null, "gt_collect"},
        {"deagle-1", "de_clipin", null, null, null, null, "de_clipout"}
    };

    /**
     * Laid out like soundNames: in every row a -1 sits exactly where soundNames has null, so edits
     * to one table should keep the other aligned. Rows 6/7 and 9/11 repeat here too.
     */
    public static int[][] animationIds = {
        {77, 78, -1, -1, -1, -1, 79},
        {80, 81, -1, 82, -1, 83, 84},
        {85, 86, -1, -1, -1, -1, -1},
        {87, 88, -1, 89, -1, 90, 91},
        {61, 56, -1, -1, -1, -1, 57},
        {76, 74, -1, 76, -1, 73, 75},
        {55, 58, -1, 92, -1, 60, 59},
        {55, 58, -1, 92, -1, 60, 59},
        {70, 68, -1, 72, -1, 71, 69},
        {64, 62, -1, -1, -1, -1, 63},
        {66, 65, -1, 65, -1, -1, 67},
        {64, 62, -1, -1, -1, -1, 63}
    };

    /**
     * A pair per weapon. The first value is 20 in every row; the second is 6 for rows 0 to 7, then
     * 8, 120, 9 and 120 for rows 8 to 11.
     */
    public static int[][] ammoCounts = {
        {20, 6}, {20, 6}, {20, 6}, {20, 6}, {20, 6}, {20, 6}, {20, 6}, {20, 6}, {20, 8}, {20, 120}, {20, 9}, {20, 120}
    };

    /**
     * Returns the slotOrder entry at a position, or -1 when the position is negative or past the
     * end; for example, slotAt(4) is 11 and slotAt(12) is -1.
     */
    public static int slotAt(int index) {
        if (index < 0 || index > slotOrder.length - 1) {
            return -1;
        }
        return slotOrder[index];
    }

    /**
     * Linear search for the position holding slotId. The range check up front treats valid ids as
     * 0 to length-1, which matches slotOrder while it stays a permutation of 0 to 11. Example:
     * indexOfSlot(11) scans forward to position 4.
     */
    public static int indexOfSlot(int slotId) {
        if (slotId < 0 || slotId > slotOrder.length - 1) {
            return -1;
        }
        for (int i = 0; i < slotOrder.length; i++) {
            if (slotOrder[i] == slotId) {
                return i;
            }
        }
        // Reached only if slotOrder no longer contains an in-range id.
        return -1;
    }
}
