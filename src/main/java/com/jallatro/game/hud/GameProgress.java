package com.jallatro.game.hud;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;

import java.util.ArrayList;

/**
 * All static fields are shared by every instance and keep their values across construction; only
 * the instance fields below start over per object. weaponInfo and weaponSpecs each have 12 rows
 * with matching first entries, so one row index names the same weapon in both, and rows must be
 * added or removed in both together.
 */
public final class GameProgress {
    public static boolean menuOpen;
    public static int frameCounter = 0;
    public static float fadeAlpha = 0f;
    public static boolean bobUp = true;
    public static int frameTick = 0;
    public static int animFrame2 = 0;
    public static boolean animating = false;
    public static boolean frameDone = false;
    public static boolean meleeIntroPending = true;
    public static boolean musicEnabled = true;
    public static boolean hudVisible = true;
    public static boolean hintOn = true;
    public static boolean recordIntroPending = true;
    public static boolean autoSaveOn = true;

    public static int coinsShown = 0;
    public static int coinCount = 0;
    public static int jewelsShown = 0;
    public static int expShown = 0;
    public static boolean aimed = false;
    /**
     * These start at -1 rather than 0, so a comparison against 0 does not match their starting
     * value.
     */
    public static int collectedCountA = -1;
    public static int ammoInClip = -1;
    public static int cursorB = -1;
    public static int collectedCountC = -1;
    public static int cursorD = -1;

    /**
     * The same -1 start applies here, including the float fields.
     */
    public static float accuracy = -1f;
    public static int ammo = -1;
    public static float fillRatio = -1f;
    public static int bossKills = -1;
    public static int deathCount = -1;
    public static int energy = -1;
    public static int levelsCleared = -1;
    public static int bombs = -1;
    public static boolean gameOver = false;
    public static int guideOffsetX = 0;

    /**
     * Every delay starts at 1000, and minDelay equals maxDelay, so any span between the two is
     * zero until one of them changes.
     */
    public static int minDelay = 1000;
    public static int maxDelay = 1000;
    public static int delayA = 1000;
    public static int delayB = 1000;
    public static int delayC = 1000;
    public static int delayD = 1000;
    public static int delayE = 1000;

    /**
     * These also start at -1, while goldSpent and coinCountActive start at their zero defaults.
     */
    public static int lastStage = -1;
    public static int hitCount = -1;
    public static int lastPageX = -1;
    public static int medalCount = -1;
    public static int goldSpent = 0;
    public static boolean coinCountActive = false;

    /**
     * achieved, slotStats and weaponNames each have 30 entries, so one index from 0 to 29 reaches
     * all three; changing one length without the others risks an out-of-bounds index.
     */
    public static boolean[] achieved = {
        false,false,false,false,false,false,false,false,false,false,false,false,
        false,false,false,false,false,false,false,false,false,false,false,false,
        false,false,false,false,false,false
    };
    /**
     * Each slot holds exactly two ints, both starting at zero.
     */
    public static int[][] slotStats = {
        {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
        {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
        {0,0},{0,0},{0,0},{0,0},{0,0},{0,0}
    };
    public static boolean muted = false;

    public static int tickCounter = 0;
    public static int bottomSelected = -1;
    public static int hostKills = 0;
    public static int hostDeaths = 0;
    public static int focusIndex2 = -1;
    public static int animFrame = 0;
    public static int animStep = 0;
    public static int animTimer = 0;
    public static int animCount = 0;

    /**
     * Three entries: the first starts at 0 and the other two at -1.
     */
    public static int[] weaponBounds = {0,-1,-1};
    // 30 chapter titles
    public static String[] weaponNames = {
        "\u82cf\u9192", "\u8ff7\u96fe", "\u5636\u543c", "\u8086\u8650", "\u5c38\u6f6e",
        "\u65e5\u8bb0", "\u75c5\u6bd2", "\u771f\u76f8", "\u8bd5\u9a8c", "\u6cc4\u6f0f", "\u7206\u53d1",
        "\u7edd\u5883", "\u7ebf\u7d22", "\u9c9c\u8840", "\u641c\u7d22", "\u51fa\u8def", "\u5730\u56fe",
        "\u519b\u706b", "\u7535\u53f0", "\u535a\u58eb", "\u8150\u81ed", "\u8840\u8165", "\u795e\u79d8",
        "\u51fa\u53e3", "\u7edd\u671b", "\u5e0c\u671b", "\u8840\u8def", "\u8ffd\u51fb", "\u7ec8\u7ae0",
        "\u91cd\u751f"
    };
    // Per weapon: name, maker and three lines of description
    public static String[][] weaponInfo = {
        {"USP\u624b\u67aa", "\u5fb7\u56fdHK\u516c\u53f8",
            "\u7a33\u5b9a\u6027\u5f3a,\u5c04\u901f\u4e00",
            "\u822c,\u9002\u5408\u8fd1\u8ddd\u79bb\u4f5c\u6218,\u5170\u535a", "\u6700\u7231!"},
        {"\u6c99\u6f20\u4e4b\u9e70", "\u4ee5\u8272\u5217\u519b\u4e8b\u5de5\u4e1a",
            "\u4e16\u754c\u7b2c\u4e00\u9ad8\u5a01\u529b",
            "\u81ea\u52a8\u624b\u67aa,\u88ab\u79f0\u4e3a\u624b\u67aa\u4e2d", "\u7684\u72d9\u51fb\u3002"},
        {"\u9730\u5f39\u67aa", "\u610f\u5927\u5229\u4f2f\u7eb3\u5229\u516c\u53f8",
            "\u524d\u8eab\u751f\u4e8e\u4e00\u6218\u65f6",
            "\u7f8e-\u897f\u6218\u4e89\u7684\u8fd1\u8ddd\u79bb\u6218\u58d5",
            "\u6218,\u8fd1\u8ddd\u79bb\u5a01\u529b\u5927\u3002"},
        {"\u5f13\u5f29", "\u5929\u671d", "\u4e00\u79cd\u795e\u79d8\u53e4\u8001\u7684",
            "\u5668\u68b0,\u628a\u654c\u4eba\u6740\u6b7b\u5728\u65e0\u58f0", "\u4e4b\u4e2d\u3002"},
        {"\u9ec4\u91d1\u6c99\u9e70", "\u4e00\u628a\u795e\u79d8\u7684\u67aa\u68b0",
            "\u53ea\u6709\u5728\u6700\u9ad8\u7ea7\u7684",
            "\u5e78\u8fd0\u9776\u573a\u624d\u80fd\u83b7\u5f97\u8fd9\u628a", "\u795e\u79d8\u7684\u6b66\u5668\u54e6~"},
        {"\u4e4c\u5179\u51b2\u950b\u67aa", "\u4ee5\u8272\u5217\u519b\u4e8b\u5de5\u4e1a",
            "\u9020\u4ef7\u4f4e\u5ec9,\u5c04\u901f\u5feb,",
            "\u81c2\u529b\u5f3a\u7684\u4eba\u53ef\u4ee5\u624b\u6301\u4e24", "\u628a\u54e6~"},
        {"DSR\u72d9\u51fb\u67aa", "\u5fb7\u56fdAMP\u516c\u53f8", "\u7279\u79cd\u8b66\u7528\u72d9\u51fb\u6b65",
            "\u67aa,\u5a01\u529b\u5927,\u5c04\u901f\u6162,\u9700\u8981\u65f6", "\u523b\u6ce8\u610f\u5f39\u5939\u3002"},
        {"MP5\u51b2\u950b\u67aa", "\u5fb7\u56fdHK\u516c\u53f8", "\u51b7\u6218\u65f6\u7684\u4ea7\u7269,\u5c04",
            "\u901f\u5feb,\u4fbf\u4e8e\u643a\u5e26,\u53ef\u4ee5\u9690\u85cf",
            "\u5728\u8863\u670d\u4e0b,\u5170\u535a\u4e13\u7528\uff01"},
        {"AK-47", "\u524d\u82cf\u8054", "\u5168\u7403\u5c40\u90e8\u6218\u4e89\u4e2d",
            "\u4f7f\u7528\u4eba\u6570\u6700\u591a\u7684\u6b66\u5668,\u50cf",
            "\u53ef\u53e3\u53ef\u4e50\u4e00\u6837\u7545\u9500\u3002"},
        {"M4\u51b2\u950b\u67aa", "\u7f8e\u56fd\u67ef\u5c14\u7279\u516c\u53f8",
            "\u9996\u6b21\u53c2\u52a0\u5b9e\u6218\u662f", "\u57281991\u5e74\u7684\u6d77\u6e7e\u6218\u4e89,\u7f8e",
            "\u519b\u6807\u51c6\u6b66\u5668\u3002"},
        {"\u52a0\u7279\u6797\u673a\u67aa", "\u7f8e\u56fd", "\u8f6c\u7ba1\u673a\u67aa,\u62e5\u6709\u91cd",
            "\u706b\u529b,\u8be5\u67aa\u662f\u4e00\u540d\u53eb\u52a0\u7279",
            "\u6797\u7684\u533b\u751f\u8bbe\u8ba1\u7684\u3002"},
        {"\u9ec4\u91d1AK-47", "\u4e00\u628a\u795e\u79d8\u7684\u67aa\u68b0",
            "\u53ea\u6709\u5728\u6700\u9ad8\u7ea7\u7684",
            "\u5e78\u8fd0\u9776\u573a\u624d\u80fd\u83b7\u5f97\u8fd9\u628a", "\u795e\u79d8\u7684\u6b66\u5668\u54e6~"}
    };
    // Per weapon: name, caliber, range, energy
    public static String[][] weaponSpecs = {
        {"USP\u624b\u67aa", "19mm", "150m", "553\u7126\u8033"},
        {"\u6c99\u6f20\u4e4b\u9e70", "12.7mm", "220m", "580\u7126\u8033"},
        {"\u9730\u5f39\u67aa", "12mm", "100m", "2429\u7126\u8033"},
        {"\u5f13\u5f29", "3.3kg", "300m", "79kg"},
        {"\u9ec4\u91d1\u6c99\u9e70", "19mm", "230m", "600\u7126\u8033"},
        {"\u4e4c\u5179\u51b2\u950b\u67aa", "9mm", "400m", "500\u7126\u8033"},
        {"DSR\u72d9\u51fb\u67aa", "7.62mm", "1500m", "2000\u7126\u8033"},
        {"MP5\u51b2\u950b\u67aa", "9mm", "800m", "620\u7126\u8033"},
        {"AK-47", "7.62mm", "825m", "1989\u7126\u8033"},
        {"M4\u51b2\u950b\u67aa", "5.56mm", "800m", "1800\u7126\u8033"},
        {"\u52a0\u7279\u6797\u673a\u67aa", "7.62mm", "1000m", "2200\u7126\u8033"},
        {"\u9ec4\u91d1AK-47", "7.62mm", "1600m", "2300\u7126\u8033"}
    };

    public static int mode = 0;
    public static int pulseOffset = 0;
    public static int menuIndex = 0;
    /**
     * The constructor always creates a fresh list here, so it is null only before the first
     * instance exists.
     */
    static ArrayList cachedItems = null;
    public static int listOffset = 0;
    public static int listLimit = 1000;
    public static boolean bonusEnabled = false;

    public static int lastKills = 0;
    public static int displayNumber = -1;
    public static float scrollSpeed = 0f;
    public static boolean scrolling = false;
    /**
     * Five panel flags and three general flags, all false at start.
     */
    public static boolean[] panelVisible = {false, false, false, false, false};
    public static boolean[] flags = {false, false, false};

    // Instance fields
    public int frame = 0;
    FrameBuffer frameBuffer = null;
    World world = null;
    float cameraDistance = 20f;
    private Object3D panelFrame = null;
    private Object3D panelHeader = null;
    private Object3D weaponModel = null;
    private Object3D backgroundModel = null;
    private Object3D foregroundModel = null;
    private Object3D loginModel1 = null;
    private Object3D ammoModel = null;
    public Object3D cursorObject = null;

    int frame2 = 0;
    float scale = 1.0f;
    /**
     * Starts at 2, unlike the static focusIndex2, which starts at -1.
     */
    private int focusIndex = 2;
    private float dragX = 0f;
    private float dragY = 0f;
    private int dragState = 0;
    float offsetY = 0f;
    int pivotIndex = 0;
    int displayIndex = 1;
    int mode2 = 0;
    float pulseOffset2 = 0f;
    int fps = 20;
    int[] sizeBuffer = new int[2];
    int pressedButton = 0;
    boolean dirty = false;

    /**
     * Only world is set from the argument; frameBuffer and every Object3D field stay null after
     * construction.
     */
    public GameProgress(World world) {
        this.world = world;
        // cachedItems is static, so each new instance replaces the list for every instance and
        // drops whatever an earlier one had added.
        cachedItems = new ArrayList();
    }
}
