/*
 * Holds the data of one stage layout. The constructor fills it once through subclass init hooks
 * called in a fixed order, and the getters then hand out the stored objects by reference. A
 * counter, moved by resetCounter and incrementCounter, picks the pathData group that
 * currentGroupHasNoGroupZeroType scans. Two static switches turn integer type codes into small
 * category numbers.
 */
package app.level;

import com.threed.jpct.SimpleVector;
import com.jallatro.tools.GameState;

public abstract class SceneLayout {
    /**
     * These static arrays are shared: each subclass that assigns one to a field gets the same
     * array object, so writing into it changes it for every stage.
     */
    protected static String[] operaNames = new String[]{"jingju0", "jingju1", "jingju2", "jingju3", "jingju4", "jingju5", "jingju6", "jingju7"};
    protected static String[] floorTextureNames = new String[]{"di_mian_0", "di_mian_1", "di_mian_2", "di_mian_3", "di_mian_4", "di_mian_5", "di_mian_6", "di_mian_7", "di_mian_8", "di_mian_9"};
    protected static String[] pngNames = new String[]{"1.PNG", "2.PNG", "3.PNG", "5.PNG", "6.PNG", "11.PNG"};
    protected static String[] wallTextureNames = new String[]{"DTDIBAN.PNG", "DTQBI.PNG", "DTQIANG.PNG", "DTZHAN.PNG", "DZ_A_SW.PNG", "DZ_B_SW.PNG", "DZ_C_SW.PNG", "LF.PNG", "Q_C_SW.PNG", "Q_F_SW.PNG", "Q_S_SW.PNG", "THB.PNG", "TT_ALL.PNG", "XSK_B_SW.PNG"};
    /**
     * Used as a group index into pathData by currentGroupHasNoGroupZeroType; nothing here bounds
     * it, so repeated incrementCounter calls can move it past the last group.
     */
    private int counter = 0;
    protected SimpleVector startPosition = null;
    protected SimpleVector extraPosition = null;
    protected SimpleVector[][] pathPoints = null;
    protected float[][][] pathData = null;
    protected float[][] segmentData = null;
    protected int[] segmentIds = null;
    protected String[] floorTextures = null;
    protected String[] wallTextures = null;

    /**
     * The hooks run before any subclass constructor body. initStart must come before initPath
     * because the stage initPath methods build a point from startPosition; calling it later would
     * cause a NullPointerException there.
     */
    public SceneLayout() {
        this.counter = 0;
        this.initStart();
        this.initExtra();
        this.initPath();
        this.initIds();
        this.initData();
        this.initSegments();
        this.initFloorTextures();
        this.initWallTextures();
    }

    protected abstract void initStart();

    protected abstract void initExtra();

    protected abstract void initPath();

    protected abstract void initData();

    protected abstract void initSegments();

    protected abstract void initIds();

    protected abstract void initFloorTextures();

    protected abstract void initWallTextures();

    public final void resetCounter() {
        this.counter = 0;
    }

    public final void incrementCounter() {
        ++this.counter;
    }

    public final int getCounter() {
        return this.counter;
    }

    public final SimpleVector getStartPosition() {
        return this.startPosition;
    }

    public final SimpleVector getExtraPosition() {
        return this.extraPosition;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller's changes stay in this
     * layout.
     */
    public final SimpleVector[][] getPathPoints() {
        return this.pathPoints;
    }

    public final float[][][] getPathData() {
        return this.pathData;
    }

    public final float[][] getSegmentData() {
        return this.segmentData;
    }

    public final int[] getSegmentIds() {
        return this.segmentIds;
    }

    public final String[] getFloorTextures() {
        return this.floorTextures;
    }

    public final String[] getWallTextures() {
        return this.wallTextures;
    }

    /**
     * Codes missing from the switch, such as 0, 8 or 9, fall to the default and give 0 because i
     * never changes. For example, 19 gives 4 and 3 gives 5.
     */
    public static int mapSegmentType(int type) {
        int i = 0;
        switch (type) {
            case 1:
            case 10:
            case 11:
            case 25:
            case 29:
                return 2;
            case 2:
            case 12:
            case 13:
            case 17:
            case 18:
            case 26:
            case 37:
                return 1;
            case 3:
            case 14:
            case 28:
                return 5;
            case 4:
                return 3;
            case 5:
            case 6:
            case 7:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                return 6;
            case 19:
                return 4;
            default:
                return i;
        }
    }

    /**
     * The zero cases here are repeated inline in currentGroupHasNoGroupZeroType, so both lists
     * must change together. For example, 6 gives 0 and 5 gives 10.
     */
    public static int mapSegmentGroup(int type) {
        switch (type) {
            case 0:
            case 1:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
                return 0;
            default:
                return 10;
        }
    }

    /**
     * Adds up the sizes of all groups to give the total number of triples. A null pathData or a
     * null group throws NullPointerException.
     */
    public final int countSegments() {
        int count = 0;
        for (int i = 0; i < this.pathData.length; ++i) {
            for (int j = 0; j < this.pathData[i].length; ++j) {
                ++count;
            }
        }
        return count;
    }

    /**
     * The loop body is empty: the update clause adds the y of the first point of each row, and the
     * other points are ignored. An empty pathPoints gives 0f/0f, which is NaN.
     */
    public final float getAverageY() {
        float sum = 0f;
        for (int i = 0; i < this.pathPoints.length; sum += this.pathPoints[i][0].y, ++i) {
        }
        return sum / (float) this.pathPoints.length;
    }

    // True when no entry of the current group has a type that mapSegmentGroup maps to 0.
    public final boolean currentGroupHasNoGroupZeroType() {
        boolean result = false;

        // counter must be a valid pathData group index. An empty group skips the loop and
        // yields true.
        int idx = this.counter;
        for (int i = 0; i < this.pathData[idx].length; ++i) {
            switch ((int) this.pathData[idx][i][0]) {
                case 0:
                case 1:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 12:
                    return result;
                default:
                    break;
            }
        }

        result = true;
        return result;
    }
}
