/*
 * Draws the game's menus, tutorial overlays and in-game HUD, and restores saved progress into
 * shared static state. loadProgress copies numbered save entries into static fields here and in
 * GameState, WeaponData and GameView, using defaults for missing ones, and recalcDerivedStats
 * turns the loaded record stats into the rank numbers the records screen prints. Each frame,
 * drawScreen picks the textured screen for the code in GameState.difficulty, draws it into the
 * jPCT FrameBuffer given to setFrameBuffer, and then sets frameDone. The static drawHud(GL10)
 * writes the text for the same screen code through TextCache, but only while frameDone is true.
 * The instance also loads, animates, shows and hides eight 3D models in the World passed to the
 * constructor, so loadModels must run before screens 2 and 3 are drawn.
 */
package com.jallatro.game.hud;
import android.opengl.GLU;
import com.game.falling.FightManager;
import com.game.falling.LuckyBulletScene;
import com.game.falling.WeaponData;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.storage.SaveKeys;
import com.jallatro.texture.TextCache;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.zombieKiller3D.qq.AssetStreams;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import com.threed.jpct.Loader;
import com.threed.jpct.TextureManager;
import java.util.Date;
import java.util.Random;
import javax.microedition.khronos.opengles.GL10;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;

import java.util.ArrayList;

/**
 * The static fields are public or package-visible, so any class can read and write them as shared
 * game state. The instance fields hold only the frame buffer, the world, the models and the pulse
 * and animation state of one drawing pass.
 */
public final class GameProgress {
    public static boolean menuOpen;
    /**
     * One counter serves several timers: the 20-frame entry delays of screens 2, 4, 6, 7, 10 and
     * 12 in the static drawHud, the flower frames of drawSuccessScreen and the blinking badge of
     * the instance drawHud. Each of them increments it, but only the entry delays put it back to
     * 0, so a screen can start with whatever count the previous one left.
     */
    public static int frameCounter = 0;
    /**
     * Bounce offset in pixels for arrows. drawMainScreen steps it by 0.5 between 0 and about 15.5
     * for the page arrows. The tutorial dialogs in drawWeaponMenu and drawScreen step it by +0.7
     * and -1.4 between 0 and about 20 for the next arrow. All of them share this value and bobUp.
     */
    public static float fadeAlpha = 0f;
    /**
     * Direction of the shared bounce: true while fadeAlpha rises. Each bounce loop flips it once
     * the offset passes its upper bound or drops below 0.
     */
    public static boolean bobUp = true;
    /**
     * Frame count of the star animation in drawSuccessScreen. The first star uses frames 1 to 55,
     * the second 57 to 111 and the third 113 to 167.
     */
    public static int frameTick = 0;
    /**
     * Frame count of the upgrade animation in drawWeaponMenu. It runs from 1 to 41 and returns to
     * 0 at 42.
     */
    public static int animFrame2 = 0;
    /**
     * Set to start the upgrade animation; drawWeaponMenu clears it when animFrame2 reaches 42.
     */
    public static boolean animating = false;
    /**
     * Gate for the static drawHud, which draws nothing until this is true; drawScreen sets it at
     * the end of each call.
     */
    public static boolean frameDone = false;
    /**
     * Entry delay for screen 2 in the static drawHud. While it is true, the case counts
     * frameCounter up and draws nothing. On the call where the count passes 20 (the 21st), it
     * clears the flag and resets the count, so text first appears on the 22nd call.
     */
    public static boolean meleeIntroPending = true;
    /**
     * Entry delay for screen 4 in the static drawHud, counted the same way as meleeIntroPending.
     */
    public static boolean musicEnabled = true;
    /**
     * Entry delay for screen 12 in the static drawHud, counted the same way as meleeIntroPending.
     */
    public static boolean hudVisible = true;
    /**
     * Entry delay for screen 10 in the static drawHud, counted the same way as meleeIntroPending.
     */
    public static boolean hintOn = true;
    /**
     * Entry delay for screen 7 in the static drawHud, counted the same way as meleeIntroPending.
     */
    public static boolean recordIntroPending = true;
    /**
     * Entry delay for screen 6 in the static drawHud, counted the same way as meleeIntroPending.
     */
    public static boolean autoSaveOn = true;

    /**
     * First figure on the success screen. While coinCountActive is true it rises by 10 per frame
     * up to handlerC.thresholds[slotAK]; otherwise 0 is drawn in its place.
     */
    public static int coinsShown = 0;
    /**
     * Second success-screen figure. It rises by 5 per frame up to handlerC.getCount() * 10, so a
     * count of 7 reaches its target of 70 after 14 frames.
     */
    public static int coinCount = 0;
    /**
     * Third success-screen figure. It rises by 5 per frame up to handlerC.getPeak() * 10.
     */
    public static int jewelsShown = 0;
    /**
     * Total on the success screen. It rises by 10 per frame up to handlerC.getLevel() and is drawn
     * before each step, so the screen always shows the previous frame's value.
     */
    public static int expShown = 0;
    /**
     * Becomes true on the frame expShown equals handlerC.getLevel(); nothing in this class sets it
     * back to false.
     */
    public static boolean aimed = false;
    /**
     * Counter drawn as "n/40" on the prop screen while item 0 is active. loadProgress reads it
     * from save entry 188 and uses 40 when the entry is missing.
     */
    public static int collectedCountA = -1;
    /**
     * Counter drawn as "n/80" while item 1 is active. It is read from save entry 189 with a
     * default of 80.
     */
    public static int ammoInClip = -1;
    public static int cursorB = -1;
    /**
     * Counter drawn as "n/100" while item 2 is active. It is read from save entry 190 with a
     * default of 100.
     */
    public static int collectedCountC = -1;
    /**
     * Kill total in the first row of the records screen (screen 6). It is loaded from save entry
     * 187, and recalcDerivedStats uses it for minDelay.
     */
    public static int cursorD = -1;

    /**
     * Percentage in the second records row, loaded from entry 132. Screen 6 recomputes it from
     * hitCount and lastStage whenever lastStage, ammo and hitCount are all positive.
     */
    public static float accuracy = -1f;
    /**
     * Third records row, loaded from entry 133; it is also the numerator of fillRatio.
     */
    public static int ammo = -1;
    /**
     * Percentage in the fourth records row, loaded from entry 134. Screen 6 recomputes it as ammo
     * / lastStage in the same way as accuracy.
     */
    public static float fillRatio = -1f;
    /**
     * Fifth records row, loaded from entry 135; recalcDerivedStats turns it into delayC.
     */
    public static int bossKills = -1;
    /**
     * Sixth records row, loaded from entry 136. No rank is computed for it, and the rank column
     * shows a backslash in that row.
     */
    public static int deathCount = -1;
    /**
     * Seventh records row, loaded from entry 137; recalcDerivedStats turns it into delayD.
     */
    public static int energy = -1;
    /**
     * Eighth records row, loaded from entry 138; recalcDerivedStats turns it into delayE.
     */
    public static int levelsCleared = -1;
    /**
     * Loaded from save entry 139, with 0 replacing a missing value.
     */
    public static int bombs = -1;
    /**
     * In guide scene 21, a false value keeps the weapon-menu tutorial dialog on screen, and screen
     * 4 of the static drawHud holds back its weapon text. Once it is true, both show their normal
     * content.
     */
    public static boolean gameOver = false;
    /**
     * Horizontal shift for the tutorial guide frame and its text. drawScreen computes it in screen
     * 30 from the longest guide line. The static drawHud reuses the value for the three guide
     * lines, so the text follows the frame.
     */
    public static int guideOffsetX = 0;

    /**
     * Rank figures for the records screen, each drawn with the rank label in screen 6. They start
     * at 1000, and recalcDerivedStats lowers each one as its stat grows, never below 1.
     */
    public static int minDelay = 1000;
    public static int maxDelay = 1000;
    public static int delayA = 1000;
    public static int delayB = 1000;
    public static int delayC = 1000;
    public static int delayD = 1000;
    public static int delayE = 1000;

    /**
     * These also start at -1, while nextLevel and coinCountActive start at their zero defaults.
     */
    public static int lastStage = -1;
    /**
     * Loaded from save entry 263. Divided by lastStage, it gives the accuracy percentage on the
     * records screen.
     */
    public static int hitCount = -1;
    /**
     * Loaded from save entry 172, with 0 replacing a missing value.
     */
    public static int lastPageX = -1;
    /**
     * Loaded from save entry 173, with 0 replacing a missing value.
     */
    public static int medalCount = -1;
    /**
     * Loaded from save entry 171, with 0 replacing a missing value.
     */
    public static int nextLevel = 0;
    /**
     * Chooses whether the success screen counts its first figure up to the level's reward (true)
     * or shows 0 (false).
     */
    public static boolean coinCountActive = false;

    /**
     * One flag per level, indexed by GameState.slotAK and loaded from entries 141 to 170. Screen 7
     * shows the saved record for a set flag and the first-clear reward for a clear one.
     */
    public static boolean[] achieved = {
        false,false,false,false,false,false,false,false,false,false,false,false,
        false,false,false,false,false,false,false,false,false,false,false,false,
        false,false,false,false,false,false
    };
    /**
     * Two saved numbers per level: column 0 is loaded from entries 192 to 221 and column 1 from
     * entries 222 to 251. Screen 7 prints both for the current level.
     */
    public static int[][] slotStats = {
        {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
        {0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},
        {0,0},{0,0},{0,0},{0,0},{0,0},{0,0}
    };
    public static boolean muted = false;

    /**
     * Highlighted slot of the weapon menu's top row, 0 to 3; it starts on the first slot.
     */
    public static int tickCounter = 0;
    /**
     * Highlighted slot of the weapon menu's bottom row, 0 to 3; -1 matches no slot, so nothing is
     * highlighted.
     */
    public static int bottomSelected = -1;
    public static int hostKills = 0;
    public static int hostDeaths = 0;
    public static int focusIndex2 = -1;
    /**
     * Weapon in the first top-row slot. The top row shows weapons animFrame to animFrame + 3.
     */
    public static int animFrame = 0;
    /**
     * Offset of the bottom row, which shows weapons animStep + 5 to animStep + 8.
     */
    public static int animStep = 0;
    /**
     * Weapon whose details are shown, 0 to 11. It picks the weaponInfo row, the unlock flag, the
     * picture and the button set in both weapon-menu passes.
     */
    public static int animTimer = 0;
    public static int animCount = 0;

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
    * Frame count for the sign-in screen's blink. It rises to 107 and stays there, and menuPage / 7
    * % 2 picks the blinking texture.
    */
   public static int menuPage = 0;
    /**
     * Floating price items (Counters) shared by spawnFloatingText, the static drawFloatingTexts
     * and drawMoneyFloats. The constructor replaces this list, so creating a new GameProgress
     * drops any items still floating.
     */
    static ArrayList cachedItems = null;
    public static int listOffset = 0;
    public static int listLimit = 1000;
    public static boolean bonusEnabled = false;

    public static int lastKills = 0;
    /**
     * Loaded from save entry 140, with 0 replacing a missing value.
     */
    public static int displayNumber = -1;
    public static float scrollSpeed = 0f;
    public static boolean scrolling = false;
    public static boolean[] panelVisible = {false, false, false, false, false};
    public static boolean[] flags = {false, false, false};

    // Instance fields
    public int frame = 0;
    /**
     * Target of every textured screen in this instance. setFrameBuffer must set it before
     * drawScreen runs.
     */
    FrameBuffer frameBuffer = null;
    /**
     * World that loadModels fills and unloadModels empties.
     */
    World world = null;
    float cameraDistance = 20f;
    /**
     * The eight models are created by loadModels and set back to null by unloadModels.
     * animateModels and the hide branch of updatePanelVisibility check them for null before using
     * them.
     */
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
    private int focusIndex = 2;
    /**
     * Animation phase for three of the models. It advances 0.008 per animateModels call and wraps
     * back into 0..1.
     */
    private float dragX = 0f;
    /**
     * Animation phase for weaponModel. It advances 0.004 per call, half the speed of dragX.
     */
    private float dragY = 0f;
    private int dragState = 0;
    /**
     * Pulse offset shared by nextPulseScale and nextSmallPulseScale.
     */
    float offsetY = 0f;
    int pivotIndex = 0;
    /**
     * Pulse direction shared by both pulse methods: +1 while the offset grows and -1 while it
     * shrinks.
     */
    int displayIndex = 1;
    /**
     * Frame count of the tutorial ball in screen 30, 0 to 250.
     */
    int mode2 = 0;
    /**
     * Vertical offset of the tutorial ball, moving between -100 and +50.
     */
    float pulseOffset2 = 0f;
    int fps = 20;
    int[] sizeBuffer = new int[2];
    int pressedButton = 0;
    boolean dirty = false;

    /**
     * Keeps the world for loadModels and unloadModels and installs a fresh, empty floating-item
     * list in place of the shared static one.
     */
    public GameProgress(World world) {
        this.world = world;
        cachedItems = new ArrayList();
    }

    /**
     * Draws the HUD.
     */
    public static void drawHud(GL10 gl) {
        // Nothing is drawn until drawScreen has finished a frame and set frameDone; the method
        // sets it again at its end.
        if(frameDone){

            // Text positions use a fixed 1280 x 720 space, whatever the real screen size.
            float w = 1280;
            float h = 720;
            //恢复正交投影
            gl.glLoadIdentity();
            // The identity is first loaded into whichever matrix is current; then the projection
            // matrix is reset and replaced.
            gl.glMatrixMode(GL10.GL_PROJECTION);
            gl.glLoadIdentity();
            // Passing h as bottom and 0 as top puts the origin at the top-left with y growing
            // downward, so y = 30 is near the top edge.
            GLU.gluOrtho2D(gl, 0.0f, w, h, 0.0f);
            // Blending lets the text's transparent pixels show the frame underneath.
            gl.glEnable(GL10.GL_BLEND);
            // The status lines are drawn before the switch. Cases that set flagBY to false
            // only hide them from the next frame on.
            if (GameState.flagBY) {
                TextCache.drawText(gl, GameState.textBZ, 620, 270, 27, 8);
                TextCache.drawText(gl, GameState.textCA, 620, 310, 27, 8);
                TextCache.drawText(gl, GameState.textCB, 620, 350, 27, 8);
            }
            if (GameState.flagBR) {
                // The guide lines are 35 px apart. They are inset 10 px from quadBX and
                // shifted by guideOffsetX.
                TextCache.drawText(gl, GameState.textBS,(GameState.quadBX[0]+10+guideOffsetX),GameState.quadBX[1]+10,30,8);
                TextCache.drawText(gl, GameState.textBT,(GameState.quadBX[0]+10+guideOffsetX),(GameState.quadBX[1]+10+35),30,8);
                TextCache.drawText(gl, GameState.textBU,(GameState.quadBX[0]+10+guideOffsetX),(GameState.quadBX[1]+10+70),30,8);
            }
            // GameState.difficulty holds the current screen code. drawScreen uses the same codes
            // to pick the textured screen, and a code with no case here draws no text.
            switch (GameState.difficulty) {
                case 101:
                    GameState.flagBY=false;
                    // The scroll position jumps by 255 and is clamped to 210. From any start of
                    // -45 or more it settles at 210 on the first frame, which puts the text at x =
                    // 10.
                    if ((GameState.introScrollX = GameState.introScrollX + 255)>210) {
                        GameState.introScrollX = 210;
                    }
                    TextCache.drawText(gl, "由于一场不明原因的瘟疫让许多人变成僵尸。健康的人如果被僵尸感染，就会变为新的僵尸。 ", GameState.introScrollX-200, 600, 20, 4);
                    TextCache.drawText(gl, "为了防止更多的人变为僵尸，XA特种部队奉命出击。士兵！检查你的装备，准备出击！", GameState.introScrollX-200, 650, 20, 4);
                    break;
                case 102:
                    GameState.flagBY = false;
                    // Same jump and clamp as screen 101. Once settled, the line starts at x = 1280
                    // - 210 = 1070.
                    if ((GameState.orderScrollX = GameState.orderScrollX + 255)>210) {
                        GameState.orderScrollX = 210;
                    }
                        TextCache.drawText(gl, "遵命，长官，准备出击！ ", 1280-GameState.orderScrollX, 600, 20, 4);
                    break;
                case 30: {

                    // Screen 30 is the gameplay HUD; the only text drawn for it here is the
                    // floating price numbers.
                    drawFloatingTexts(gl);

                    break;
                }
                case 2: {
                    if (meleeIntroPending) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            meleeIntroPending = false;
                        }

                        break;
                    }
                    // The energy line shows hintCounter and a countdown, reading frameTimerMax / 5
                    // as seconds. For frameTimerMax 1525 that is 305 s, drawn as "(5:05)"; seconds
                    // below 10 get a leading 0.
                    if(!GameView.loaded){
                        // At 30 or more, the countdown is stopped by zeroing frameTimerMax, and a
                        // fixed "(5:00)" is shown. With GameView.loaded set, the infinity sign
                        // replaces the whole line.
                        if(GameView.hintCounter<30){
                            if(MainActivity.frameTimerMax/5%60<10) {
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":0"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }else{
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }
                        }else{
                            MainActivity.frameTimerMax=0;
                            TextCache.drawText(gl, GameView.hintCounter+"(5:00)", 450, 30, 25, 8);
                        }
                    }else{
                        TextCache.drawText(gl, "∞", 450, 30, 27, 8);
                    }
                    TextCache.drawText(gl, "近程武器", 60, 255, 30, 8);
                    TextCache.drawText(gl, "远程武器", 60, 525, 30, 8);

                    // A value of -1 matches none of the three checks on the melee slot, so no melee
                    // name is drawn for it.
                    if (GameState.colorBuffer[0] != -1 && (GameState.colorBuffer[0] - 1) > 0) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[0]]), 60, 290, 30, 8);
                    }
                    // Together with the first check, these cover every value from 0 upward and
                    // each draws the same name in the same place. At most one fires, because the
                    // first check needs a value above 1.
                    if (GameState.colorBuffer[0] == 1) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[0]]), 60, 290, 30, 8);
                    }
                    if (GameState.colorBuffer[0] == 0) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[0]]), 60, 290, 30, 8);
                    }
                    // 远程武器（索引2）
                    if (GameState.colorBuffer[2] == -1) {
                        TextCache.drawText(gl, "长官!对付僵尸得再来把重家伙!", 150, 450, 30, 8);
                        TextCache.drawText(gl, "军火库一定有你想要的!", 200, 480, 30, 8);
                    }
                    if (GameState.colorBuffer[2] != -1) {
                        TextCache.drawText(gl, ("" + WeaponData.weaponNames[GameState.colorBuffer[2]]), 60, 560, 30, 8);
                    }
                    {
                        // The count at save entry 252 is re-read into GameState.selectedMode on
                        // every frame, so a value written elsewhere shows up on the next frame.
                        SaveKeys saveKeys = GameState.saveData;
                        GameState.selectedMode = saveKeys.readInt(252);
                    }

                    {
                        // The badge shows count / 4: 13 gives 3, 40 or more gives "!", and fewer
                        // than 4 gives nothing. drawMainScreen, drawMainScreen2 and the instance
                        // drawHud use the same test to draw the badge picture under this text.
                        if (GameState.selectedMode / 4 > 0 && GameState.selectedMode / 4<=9) {
                            TextCache.drawText(gl, ("" + GameState.selectedMode / 4), 975, 620, 25, 8);
                        }
                    }
                    {
                        if (GameState.selectedMode / 4 >= 10 ) {
                            TextCache.drawText(gl, "!", 980, 620, 30, 8);
                        }
                    }
                    break;
                }
                // Labels for the settings overlay that drawScreen draws for code 3. Code 15, the
                // pause overlay, uses the same labels in the same places.
                case 3: {
                    GameState.flagBY = false;
                    TextCache.drawText(gl, "音乐", 520, 270, 33, 8);
                    TextCache.drawText(gl, "音效", 755, 270, 33, 8);
                    TextCache.drawText(gl, "奖励提醒", 520, 345, 33, 8);
                    TextCache.drawText(gl, "重温剧情", 755, 345, 33, 8);
                    TextCache.drawText(gl, "灵敏度", 450, 410, 33, 8);
                    break;
                }
                case 4: {
                    if (musicEnabled) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            musicEnabled = false;
                        }

                        break;
                    }
                    // During guide scene 21 the weapon details stay hidden until gameOver is set,
                    // matching the tutorial dialog drawWeaponMenu shows in that scene.
                    if (!gameOver && FightManager.sceneIndex == 21) {
                        break;
                    }

                    int[][] slots = WeaponData.attachmentSlots;
                    int hudState = GameState.hudState;
                    // slotAt maps the viewed weapon to its row in WeaponData. A result of -1 skips
                    // the whole block, including the labels and the weaponInfo text.
                    int slotIndex = WeaponData.slotAt(animTimer);
                    if (slotIndex != -1) {
                        int level = WeaponData.attachmentSlots[slotIndex][0];
                        // The clip line shows levelStats[level][slot][9] over the reserve in
                        // attachmentSlots[slot][1]. The reserve is capped at 999 in place, so the
                        // stored value itself is lowered, not only the drawn text.
                        if (GameState.defaultUnlocks[animTimer] == true) {
                            if (GameView.loaded == false) {
                                if (WeaponData.attachmentSlots[slotIndex][1] > 999) {
                                    WeaponData.attachmentSlots[slotIndex][1] = 999;
                                }
                                TextCache.drawText(gl, ":" + (int) WeaponData.levelStats[level][slotIndex][9] + "/" + WeaponData.attachmentSlots[slotIndex][1], 837, 347, 30, 8);
                            } else {
                                TextCache.drawText(gl, ":" + (int) WeaponData.levelStats[level][slotIndex][9] + "/∞", 837, 347, 30, 8);
                            }
                        }
                        // These labels sit beside the four stat bars that drawWeaponMenu draws at
                        // the same heights, 387 and 412 here against 390 and 415 there.
                        TextCache.drawText(gl, "强化评分", 90, 340, 36, 8);
                        TextCache.drawText(gl, "弹夹量", 645, 387, 22, 8);
                        TextCache.drawText(gl, "火   力", 645, 412, 22, 8);
                        TextCache.drawText(gl, "换   弹", 275, 387, 22, 8);
                        TextCache.drawText(gl, "射   速", 275, 412, 22, 8);

                        // The price shown is for the next level. That level is clamped to 6, so
                        // the lookup stays inside levelStats when the weapon is already at 6.
                        int nextLevel = WeaponData.attachmentSlots[slotIndex][0] + 1;
                        if (nextLevel > 6) {
                            nextLevel = 6;
                        }
                        // Column 7 of a level's stats holds its price type: 0 draws the top-level
                        // label, 1 draws a coin price from column 8 and 2 draws a diamond price
                        // from column 8.
                        int priceType = (int) WeaponData.levelStats[nextLevel][slotIndex][7];
                        // Prices are hidden during guide scenes 21 and 22.
                        if (FightManager.sceneIndex != 21 && FightManager.sceneIndex != 22) {

                            if (GameState.defaultUnlocks[animTimer]) {
                                // This coin figure is column 2 of attachmentSlots, the same value
                                // spawnFloatingText attaches to floating items.
                                TextCache.drawText(gl, WeaponData.attachmentSlots[animTimer][2] + "金币", 1115, 310, 25, 37);
                            }
                            // 下一级强化价格显示
                            if (GameState.defaultUnlocks[animTimer]) {
                                switch (priceType) {
                                    case 0:
                                        TextCache.drawText(gl, "已经最高级", 1100, 407, 25, 37);
                                        break;
                                    case 1:
                                        // Prices above 1000 start 8 pixels further left (1105
                                        // instead of 1113), so the extra digit still fits.
                                        if (WeaponData.levelStats[nextLevel][slotIndex][8] > 1000) {
                                            TextCache.drawText(gl, (int) WeaponData.levelStats[nextLevel][slotIndex][8] + "金币", 1105, 407, 25, 37);
                                        } else {
                                            TextCache.drawText(gl, (int) WeaponData.levelStats[nextLevel][slotIndex][8] + "金币", 1113, 407, 25, 37);
                                        }
                                        break;
                                    case 2:
                                        // Weapons 4 and 11 show the top-level label at level 6
                                        // instead of a diamond price.
                                        if ((animTimer == 4 || animTimer == 11) && WeaponData.attachmentSlots[slotIndex][0] == 6) {
                                            TextCache.drawText(gl, "已经最高级", 1100, 407, 25, 37);
                                        } else {
                                            TextCache.drawText(gl, (int) WeaponData.levelStats[nextLevel][slotIndex][8] + "钻石", 1120, 407, 25, 37);
                                        }
                                        break;
                                }
                            } else {
                                // For a locked weapon, the price type comes from its current
                                // level, and the price comes from level 0. Weapons 4 and 11 show
                                // no coin price here.
                                int currentPriceType = (int) WeaponData.levelStats[WeaponData.attachmentSlots[slotIndex][0]][slotIndex][7];
                                switch (currentPriceType) {
                                    case 0:
                                        break;
                                    case 1:
                                        if (WeaponData.levelStats[0][slotIndex][8] > 1000) {
                                            if (animTimer != 11 && animTimer != 4) {
                                                TextCache.drawText(gl, (int) WeaponData.levelStats[0][slotIndex][8] + "金币", 1105, 407, 25, 37);
                                            }
                                        } else {
                                            if (animTimer != 11 && animTimer != 4) {
                                                TextCache.drawText(gl, (int) WeaponData.levelStats[0][slotIndex][8] + "金币", 1113, 407, 25, 37);
                                            }
                                        }
                                        break;
                                    case 2:
                                        TextCache.drawText(gl, (int) WeaponData.levelStats[0][slotIndex][8] + "钻石", 1120, 407, 25, 37);
                                        break;
                                }
                            }
                        }

                        // weaponInfo is indexed by animTimer, so it needs a row for every weapon
                        // the menu can show, 0 to 11.
                        TextCache.drawText(gl, "" + weaponInfo[animTimer][0], 65, 125, 45, 8);


                        TextCache.drawText(gl, "产地：" + weaponInfo[animTimer][1], 90, 180, 27, 8);

                        TextCache.drawText(gl, "简介：" + weaponInfo[animTimer][2], 90, 220, 27, 8);

                        TextCache.drawText(gl, "" + weaponInfo[animTimer][3], 90, 260, 27, 8);

                        TextCache.drawText(gl, "" + weaponInfo[animTimer][4], 90, 300, 27, 8);


                    }


                    break;
                }
                case 5: {
                    GameState.flagBY = false;
                    TextCache.drawText(gl, "活动免费钻石", 600, 300, 40, 3);

                    break;
                }
                // Screen 6 is the records table: one label column, the player's values, then a
                // rank per row.
                case 6: {
                    GameState.flagBY = false;
                    if (autoSaveOn) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            autoSaveOn = false;
                        }

                        break;
                    }
                    {
                        SaveKeys saveKeys = GameState.saveData;
                        GameState.selectedMode = saveKeys.readInt(252);
                    }

                    {
                        if (GameState.selectedMode / 4 > 0 && GameState.selectedMode / 4 <= 9) {
                            TextCache.drawText(gl, ("" + GameState.selectedMode / 4), 975, 620, 25, 8);
                        }
                    }
                    {
                        if (GameState.selectedMode / 4 >= 10) {
                            TextCache.drawText(gl, "!", 980, 620, 30, 8);
                        }
                    }
                    if (GameView.loaded == false) {
                        if(GameView.hintCounter<30){
                            if(MainActivity.frameTimerMax/5%60<10) {
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":0"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }else{
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }
                        }else{
                            MainActivity.frameTimerMax=0;
                            TextCache.drawText(gl, GameView.hintCounter+"(5:00)", 450, 30, 25, 8);
                        }
                    } else {
                        TextCache.drawText(gl, "∞", 450, 30, 27, 8);
                    }

                    TextCache.drawText(gl, "类       型", 150, 190, 30, 4);
                    TextCache.drawText(gl, "记       录", 340, 190, 30, 4);
                    TextCache.drawText(gl, "排       名", 530, 190, 30, 4);

                    TextCache.drawText(gl, "杀敌数", 170, 240, 30, 4);
                    TextCache.drawText(gl, "命中率", 170, 277, 30, 4);
                    TextCache.drawText(gl, "爆头数", 170, 314, 30, 4);
                    TextCache.drawText(gl, "爆头率", 170, 351, 30, 4);
                    TextCache.drawText(gl, "击杀BOSS", 150, 388, 30, 4);
                    TextCache.drawText(gl, "死亡次数", 160, 427, 30, 4);
                    TextCache.drawText(gl, "最高连击", 160, 464, 30, 4);
                    TextCache.drawText(gl, "完成关卡", 160, 501, 30, 4);

                    // Both percentages are recomputed only when lastStage, ammo and hitCount are
                    // all positive; otherwise the loaded values stay. With ammo 37 and lastStage
                    // 120, the ratio 0.30833 becomes (int) 308.33 = 308 and then 30.8, so one
                    // decimal place is kept by truncation, not rounding.
                    if (lastStage > 0 && ammo > 0 && hitCount > 0) {
                        fillRatio = ammo;
                        fillRatio = fillRatio / lastStage;
                        fillRatio = (int) (fillRatio * 1000) / 10f;
                        accuracy = hitCount;
                        accuracy = accuracy / lastStage;
                        accuracy = (int) (accuracy * 1000) / 10f;
                    }
                    TextCache.drawText(gl, "" + cursorD, 370, 240, 30, 4);
                    TextCache.drawText(gl, accuracy + "%", 370, 277, 30, 4);
                    TextCache.drawText(gl, "" + ammo, 370, 314, 30, 4);
                    TextCache.drawText(gl, fillRatio + "%", 370, 351, 30, 4);
                    TextCache.drawText(gl, "" + bossKills, 370, 388, 30, 4);
                    TextCache.drawText(gl, "" + deathCount, 370, 427, 30, 4);
                    TextCache.drawText(gl, "" + energy, 370, 464, 30, 4);
                    TextCache.drawText(gl, "" + levelsCleared, 370, 501, 30, 4);

                    // The ranks come from recalcDerivedStats. The deaths row has no rank and shows
                    // a backslash.
                    TextCache.drawText(gl, "第" + minDelay + "名", 545, 240, 30, 4);
                    TextCache.drawText(gl, "第" + maxDelay + "名", 545, 277, 30, 4);
                    TextCache.drawText(gl, "第" + delayA + "名", 545, 314, 30, 4);
                    TextCache.drawText(gl, "第" + delayB + "名", 545, 351, 30, 4);
                    TextCache.drawText(gl, "第" + delayC + "名", 545, 388, 30, 4);
                    TextCache.drawText(gl, "\\", 545, 427, 30, 4);
                    TextCache.drawText(gl, "第" + delayD + "名", 545, 464, 30, 4);
                    TextCache.drawText(gl, "第" + delayE + "名", 545, 501, 30, 4);

                    break;
                }
                case 7: {
                    if (recordIntroPending) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            recordIntroPending = false;
                        }

                        break;
                    }
                    GameState.flagBY = false;
                    TextCache.drawText(gl, weaponNames[GameState.slotAK], 130, 8, 64, 8);
                    // achieved has 30 entries, so slotAK must stay within 0 to 29 here.
                    if(achieved[GameState.slotAK]==true){
                        if(slotStats[GameState.slotAK][0]<=9&&slotStats[GameState.slotAK][1]<=9){
                            // A cleared level shows its two saved slotStats numbers for the level
                            // in GameState.slotAK.
                            TextCache.drawText(gl, "本关记录:", 120, 85, 40, 8);
                            TextCache.drawText(gl, (slotStats[GameState.slotAK][0])+ "次爆头", 120, 155, 32, 8);
                            TextCache.drawText(gl, slotStats[GameState.slotAK][1]+ "次连击", 120, 215, 32, 8);
                        }else{
                            TextCache.drawText(gl, "本关记录:", 120, 85, 40, 8);
                            TextCache.drawText(gl, (slotStats[GameState.slotAK][0])+ "次爆头", 120, 155, 32, 8);
                            TextCache.drawText(gl, slotStats[GameState.slotAK][1]+ "次连击", 120, 215, 32, 8);
                        }
                    }else{
                        // An uncleared level shows the first-clear reward,
                        // handlerC.thresholds[slotAK]. The success screen counts its first figure
                        // up to the same value.
                        TextCache.drawText(gl, "首次过关奖励:", 120, 85, 40, 8);
                        TextCache.drawText(gl, GameState.handlerC.thresholds[GameState.slotAK]+ "金币", 120, 165, 32, 8);
                    }

                    break;
                }
                case 8: {
                    GameState.flagBY = false;
                    // The results appear only once isOutOfAmmo reports true. The total is the sum
                    // of the four barrels' getHitDelay values.
                    if (GameRenderer.particles.isOutOfAmmo() == true) {
                        int total = GameRenderer.particles.barrels[0].getHitDelay() + GameRenderer.particles.barrels[1].getHitDelay() + GameRenderer.particles.barrels[2].getHitDelay() + GameRenderer.particles.barrels[3].getHitDelay();
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[0].getHitDelay(), 690, 187, 30, 18);
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[1].getHitDelay(), 690, 229, 30, 18);
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[2].getHitDelay(), 690, 271, 30, 18);
                        TextCache.drawText(gl, "" + GameRenderer.particles.barrels[3].getHitDelay(), 690, 313, 30, 18);
                        TextCache.drawText(gl, "" + total, 680, 355, 40, 18);
                        // The test 40 - total + 1 >= 7 holds when total is 34 or less, and pays
                        // total x 100 coins: a total of 30 gives 3000. Totals of 35 to 40 pick
                        // rewardLabels[6] down to rewardLabels[1].
                        if (40 - total + 1 >= 7) {
                            TextCache.drawText(gl, "获得奖品 " + total + "环x100金币=" + total * 100 + "金币", 458, 420, 25, 37);

                        } else {
                            TextCache.drawText(gl, "获得奖品 " + LuckyBulletScene.rewardLabels[(40 - total + 1)], 458, 420, 25, 37);
                        }
                    }
                    // The miss message is drawn whenever particles.cooldown is positive, whether
                    // or not the results above are shown.
                    if (GameRenderer.particles.cooldown > 0) {
                        TextCache.drawText(gl, "脱靶了，准度和中国男足有的一拼", 420, 550, 40, 18);
                    }

                    break;
                }
                case 9: {
                    GameState.flagBY = false;
                    TextCache.drawText(gl, "首充", 600, 300, 40, 7);

                    break;
                }
                case 10: {
                    if (hintOn) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            hintOn = false;
                        }

                        break;
                    }
                    // During guide scenes 18 to 20 no text is drawn, which leaves the level screen
                    // to the tutorial drawing in drawMainScreen.
                    if (FightManager.sceneIndex == 20 || (FightManager.sceneIndex == 19) || (FightManager.sceneIndex == 18)) {
                        break;
                    }
                    GameState.flagBY = false;
                    {
                        SaveKeys saveKeys = GameState.saveData;
                        GameState.selectedMode = saveKeys.readInt(252);
                    }
                    {
                        if (GameState.selectedMode / 4 > 0 && GameState.selectedMode / 4 <= 9) {
                            TextCache.drawText(gl, ("" + GameState.selectedMode / 4), 975, 620, 25, 8);
                        }
                    }
                    {
                        if (GameState.selectedMode / 4 >= 10) {
                            TextCache.drawText(gl, "!", 980, 620, 30, 8);
                        }
                    }
                    if (GameView.loaded == false) {
                        if(GameView.hintCounter<30){
                            if(MainActivity.frameTimerMax/5%60<10) {
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":0"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }else{
                                TextCache.drawText(gl, GameView.hintCounter+"("+(MainActivity.frameTimerMax/5/60)+":"+(MainActivity.frameTimerMax/5%60)+")", 450, 30, 25, 8);
                            }
                        }else{
                            MainActivity.frameTimerMax=0;
                            TextCache.drawText(gl, GameView.hintCounter+"(5:00)", 450, 30, 25, 8);
                        }
                    } else {
                        TextCache.drawText(gl, "∞", 450, 30, 27, 8);
                    }
                    // The zone title and the five level names of each page are written here.
                    // drawMainScreen draws the matching page, chosen by the same slotAJ, in five
                    // columns 210 pixels apart.
                    if (GameState.slotAJ == 0) {
                        TextCache.drawText(gl, "第一区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "苏醒", 190, 290, 30, 8);
                        TextCache.drawText(gl, "迷雾", 400, 290, 30, 8);
                        TextCache.drawText(gl, "嘶吼", 610, 290, 30, 8);
                        TextCache.drawText(gl, "肆虐", 820, 290, 30, 8);
                        TextCache.drawText(gl, "尸潮", 1030, 290, 30, 8);
                    }
                    if (GameState.slotAJ == 1) {
                        TextCache.drawText(gl, "第二区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "日记", 190, 290, 30, 8);
                        TextCache.drawText(gl, "病毒", 400, 290, 30, 8);
                        TextCache.drawText(gl, "真相", 610, 290, 30, 8);
                        TextCache.drawText(gl, "试验", 820, 290, 30, 8);
                        TextCache.drawText(gl, "泄漏", 1030, 290, 30, 8);
                    }
                    if (GameState.slotAJ == 2) {
                        TextCache.drawText(gl, "第三区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "爆发", 190, 290, 30, 8);
                        TextCache.drawText(gl, "绝境", 400, 290, 30, 8);
                        TextCache.drawText(gl, "线索", 610, 290, 30, 8);
                        TextCache.drawText(gl, "鲜血", 820, 290, 30, 8);
                        TextCache.drawText(gl, "搜索", 1030, 290, 30, 8);
                    }
                    if (GameState.slotAJ == 3) {
                        TextCache.drawText(gl, "第四区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "出路", 190, 290, 30, 8);
                        TextCache.drawText(gl, "地图", 400, 290, 30, 8);
                        TextCache.drawText(gl, "军火", 610, 290, 30, 8);
                        TextCache.drawText(gl, "电台", 820, 290, 30, 8);
                        TextCache.drawText(gl, "博士", 1030, 290, 30, 8);
                    }
                    if (GameState.slotAJ == 4) {
                        TextCache.drawText(gl, "第五区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "腐臭", 190, 290, 30, 8);
                        TextCache.drawText(gl, "血腥", 400, 290, 30, 8);
                        TextCache.drawText(gl, "神秘", 610, 290, 30, 8);
                        TextCache.drawText(gl, "出口", 820, 290, 30, 8);
                        TextCache.drawText(gl, "绝望", 1030, 290, 30, 8);
                    }
                    if (GameState.slotAJ == 5) {
                        TextCache.drawText(gl, "第六区域", 560, 165, 40, 8);
                        TextCache.drawText(gl, "希望", 190, 290, 30, 8);
                        TextCache.drawText(gl, "血路", 400, 290, 30, 8);
                        TextCache.drawText(gl, "追击", 610, 290, 30, 8);
                        TextCache.drawText(gl, "终章", 820, 290, 30, 8);
                        TextCache.drawText(gl, "重生", 1030, 290, 30, 8);
                    }

                    break;
                }
                case 11:{
                    GameState.flagBY = false;
                    int centerW = 640;
                    int centerH = 300;
                    TextCache.drawText(gl, "开始游戏", centerW-40, centerH, 40, 1);
                    break;
                }
                case 12: {
                    GameState.flagBY = false;
                    if (hudVisible) {
                        frameCounter++;
                        if (frameCounter > 20) {
                            frameCounter = 0;
                            hudVisible = false;
                        }

                        break;
                    }
                    // The three item counts are drawn beside their icons. The gameplay HUD in
                    // drawScreen also draws rankB, rankC and GameView.stage next to its item
                    // sprites.
                    TextCache.drawText(gl, "X" + GameState.rankB, 440, 655, 25, 8);
                    TextCache.drawText(gl, "X" + GameState.rankC, 730, 655, 25, 8);
                    TextCache.drawText(gl, "X" + GameView.stage, 1020, 655, 25, 8);
                    TextCache.drawText(gl, "2", 380, 305, 25, 8);
                    TextCache.drawText(gl, "2", 783, 305, 25, 8);
                    TextCache.drawText(gl, "2", 1186, 305, 25, 8);
                    // A price is shown only while the item is not yet owned, and the remaining-use
                    // counter only while the item is active.
                    if (GameView.equipOwned[0] == false) {
                        TextCache.drawText(gl, "200", 350, 515, 25, 8);
                    }
                    if (GameView.equipOwned[1] == false) {
                        TextCache.drawText(gl, "1万", 763, 515, 25, 8);
                    }
                    if (GameView.equipOwned[2] == false) {
                        TextCache.drawText(gl, "2万", 1166, 515, 25, 8);
                    }
                    if (GameView.equipActive[0] == true) {
                        TextCache.drawText(gl, collectedCountA + "/40", 220, 515, 25, 8);
                    }
                    if (GameView.equipActive[1] == true) {
                        TextCache.drawText(gl, ammoInClip + "/80", 625, 515, 25, 8);
                    }
                    if (GameView.equipActive[2] == true) {
                        TextCache.drawText(gl, collectedCountC + "/100", 1000, 515, 25, 8);
                    }

                    break;
                }
                case 13: {
                    GameState.flagBY = false;
                    // Labels for the success screen's rows, hidden while
                    // GameState.rewardLabelsHidden is set.
                    if (!GameState.rewardLabelsHidden) {
                        TextCache.drawText(gl, "过关奖励", 410, 345, 23, 8);
                        TextCache.drawText(gl, "连杀奖励", 410, 377, 23, 8);
                        TextCache.drawText(gl, "爆头奖励", 410, 410, 23, 8);
                        TextCache.drawText(gl, "总     计", 408, 453, 30, 3);
                    }


                    break;
                }
                case 14: {
                    GameState.flagBY = false;
                    break;
                }
                case 15: {
                    GameState.flagBY = false;
                    TextCache.drawText(gl, "音乐", 520, 270, 33, 8);
                    TextCache.drawText(gl, "音效", 755, 270, 33, 8);
                    TextCache.drawText(gl, "奖励提醒", 520, 345, 33, 8);
                    TextCache.drawText(gl, "重温剧情", 755, 345, 33, 8);
                    TextCache.drawText(gl, "灵敏度", 450, 410, 33, 8);

                    break;
                }
                case 16: {
                    GameState.flagBY = false;
                    // Fixed lines of the about screen, written over the about frame that
                    // drawScreen draws for code 16.
                    TextCache.drawText(gl, "版权所有:示例工作室", 260, 180, 33, 8);
                    TextCache.drawText(gl, "游戏名称:3D僵尸杀手", 260, 230, 33, 8);
                    TextCache.drawText(gl, "游戏类型:射击类", 260, 280, 33, 8);
                    TextCache.drawText(gl, "游戏版本:v 1.0.2", 260, 330, 33, 8);
                    TextCache.drawText(gl, "客服QQ:123456789", 260, 380, 33, 8);
                    TextCache.drawText(gl, "客服电话:000-00000000", 260, 430, 33, 8);
                    TextCache.drawText(gl, "客服邮箱:support@studio.example", 260, 480, 33, 8);
                    TextCache.drawText(gl, "免责声明:本游戏版权归示例工作室所有，游戏", 260, 530, 33, 8);
                    TextCache.drawText(gl, "中的文字、图片等内容均为游戏版权所有者的个人态度立场", 260, 580, 33, 8);


                    break;
                }
                case 17: {
                    GameState.flagBY = false;
                    break;
                }
                case 18: {
                    TextCache.drawText(gl, "您的装备水平过低,可能导致任务失败,是否继续？", 390, 195, 25, 37);
                    // indexOfSlot turns the level's required weapon into a row of weaponSpecs.
                    int specIndex = WeaponData.indexOfSlot(GameView.levelTable[GameState.slotAK][1]);

                    // Row 3 holds values of a different kind, so its three lines get their own
                    // labels; every other row uses the same three labels.
                    if (specIndex != 3) {
                        TextCache.drawText(gl, "" + weaponSpecs[specIndex][0], 710, 280, 33, 8);
                        TextCache.drawText(gl, "口径：" + weaponSpecs[specIndex][1], 682, 340, 25, 8);
                        TextCache.drawText(gl, "有效射程：" + weaponSpecs[specIndex][2], 680, 380, 25, 8);
                        TextCache.drawText(gl, "枪口动能：" + weaponSpecs[specIndex][3], 680, 420, 25, 8);
                    } else {
                        TextCache.drawText(gl, "" + weaponSpecs[specIndex][0], 710, 280, 33, 8);
                        TextCache.drawText(gl, "重量：" + weaponSpecs[specIndex][1], 680, 340, 25, 8);
                        TextCache.drawText(gl, "射程：" + weaponSpecs[specIndex][2], 680, 380, 25, 8);
                        TextCache.drawText(gl, "拉力：" + weaponSpecs[specIndex][3], 680, 420, 25, 8);
                    }

                    break;
                }
                case 19: {
                    TextCache.drawText(gl, "真遗憾！由于您的武器等级太低， ", 550, 270, 30, 8);
                    TextCache.drawText(gl, "您被僵尸杀死了！ ", 550, 330, 30, 8);
                    TextCache.drawText(gl, "强化武器！杀死他们！ ", 550, 390, 30, 8);
                    break;
                }
                // Labels for the three sign-in days, written under the day boxes that drawScreen
                // draws for code 20.
                case 20: {

                    TextCache.drawText(gl, "1组", 450, 350, 25, 8);
                    TextCache.drawText(gl, "2组", 625, 350, 25, 8);
                    TextCache.drawText(gl, "3组", 800, 350, 25, 8);
                    TextCache.drawText(gl, "第一天", 420, 385, 30, 8);
                    TextCache.drawText(gl, "第二天", 595, 385, 30, 8);
                    TextCache.drawText(gl, "第三天+", 770, 385, 30, 8);
                    break;
                }
                case 22: {
                    TextCache.drawText(gl, "你打动了我平静的心  ", 590, 270, 30, 8);
                    TextCache.drawText(gl, "请接受你无法改变的礼物： ", 550, 310, 30, 8);
                    TextCache.drawText(gl, "幸运子弹2组 ", 640, 350, 30, 8);
                    TextCache.drawText(gl, "愿上帝赐予你勇气！！ ", 590, 390, 30, 8);
                    break;
                }


            }
            // frameDone is already true on this path, so this keeps the gate open for the next
            // frame.
            frameDone = true;
        }
    }

    // Restores saved progress; a stored -1 means the entry is missing and a default is used.
    public static void loadProgress() {
        // Save entry 48 is the coin balance drawn at the top of most menus; a missing entry starts
        // the player with 1000.
        com.jallatro.tools.GameState.lastScoreJ = com.jallatro.tools.GameState.saveData.readInt(48);
        if (com.jallatro.tools.GameState.lastScoreJ == -1) {
            com.jallatro.tools.GameState.lastScoreJ = 1000;
        }

        // Entry 49 falls back to 5 when missing.
        com.jallatro.tools.GameState.lastScoreI = com.jallatro.tools.GameState.saveData.readInt(49);
        if (com.jallatro.tools.GameState.lastScoreI == -1) {
            com.jallatro.tools.GameState.lastScoreI = 5;
        }

        // Each of the 12 weapons keeps its level at entry i, its reserve ammo at entry i + 12 and
        // column 3 at entry i + 36. Entries 24 to 35 are not read here.
        for (int i = 0; i < 12; ++i) {
            WeaponData.attachmentSlots[i][0] = com.jallatro.tools.GameState.saveData.readInt(i);
            if (WeaponData.attachmentSlots[i][0] == -1) {
                WeaponData.attachmentSlots[i][0] = 0;
            }

            // The reserve falls back to three times weaponStats[i][4] for any negative value, not
            // only -1: a stat of 30 gives 90.
            WeaponData.attachmentSlots[i][1] = com.jallatro.tools.GameState.saveData.readInt(i + 12);
            if (WeaponData.attachmentSlots[i][1] < 0) {
                WeaponData.attachmentSlots[i][1] = (int) (WeaponData.weaponStats[i][4] * 3.0F);
            }

            // Column 2 is never read from the save. The first weapon found with -1 there causes
            // the whole column to be filled with fixed values, so later passes of the loop find no
            // -1 and skip this block.
            if (WeaponData.attachmentSlots[i][2] == -1) {
                WeaponData.attachmentSlots[0][2] = 10;
                WeaponData.attachmentSlots[1][2] = 120;
                WeaponData.attachmentSlots[2][2] = 300;
                WeaponData.attachmentSlots[3][2] = 200;
                WeaponData.attachmentSlots[4][2] = 318;
                WeaponData.attachmentSlots[5][2] = 48;
                WeaponData.attachmentSlots[6][2] = 200;
                WeaponData.attachmentSlots[7][2] = 150;
                WeaponData.attachmentSlots[8][2] = 280;
                WeaponData.attachmentSlots[9][2] = 280;
                WeaponData.attachmentSlots[10][2] = 1024;
                WeaponData.attachmentSlots[11][2] = 420;
            }

            WeaponData.attachmentSlots[i][3] = com.jallatro.tools.GameState.saveData.readInt(i + 36);
            // Column 3 falls back to 20 when its entry is missing.
            if (WeaponData.attachmentSlots[i][3] == -1) {
                WeaponData.attachmentSlots[i][3] = 20;
            }
        }

        // Unlock flags for weapons 1 to 11 are at entries 50 to 60, and each keeps its current
        // value when missing. Weapon 0 is then forced unlocked, and drawWeaponMenu relies on this
        // by drawing no buy button for it.
        for (int i = 1; i < 12; ++i) {
            com.jallatro.tools.GameState.defaultUnlocks[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 49, com.jallatro.tools.GameState.defaultUnlocks[i]);
        }

        com.jallatro.tools.GameState.defaultUnlocks[0] = true;

        // Level unlock flags are at entries 61 to 90, one per level; drawMainScreen draws a lock
        // on every level whose flag is false.
        for (int i = 0; i < 30; ++i) {
            com.jallatro.tools.GameState.defaultAchievements[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 61, com.jallatro.tools.GameState.defaultAchievements[i]);
        }

        // Star counts are at entries 91 to 120, one per level; drawMainScreen draws this many
        // filled stars on the level's tile.
        for (int i = 0; i < 30; ++i) {
            com.jallatro.tools.GameState.defaultSlots[i] = com.jallatro.tools.GameState.saveData.readInt(i + 91);
            if (com.jallatro.tools.GameState.defaultSlots[i] == -1) {
                com.jallatro.tools.GameState.defaultSlots[i] = 0;
            }
        }

        // The three equipped-weapon slots are at entries 121 to 123. Slots 0 and 2 are the ones
        // drawn and checked in this class.
        for (int i = 0; i < 3; ++i) {
            com.jallatro.tools.GameState.colorBuffer[i] = com.jallatro.tools.GameState.saveData.readInt(i + 121);
        }

        // With neither slot filled, weapon 0 is equipped in slot 0 and saved, so a new game always
        // starts with one weapon.
        if (com.jallatro.tools.GameState.colorBuffer[0] == -1 && com.jallatro.tools.GameState.colorBuffer[2] == -1) {
            com.jallatro.tools.GameState.colorBuffer[0] = 0;
            com.jallatro.tools.GameState.saveData.saveInt(121, com.jallatro.tools.GameState.colorBuffer[0]);
        }

        // keyReleasedArray[weapon + 1] marks an equipped weapon. drawWeaponMenu checks the same
        // offset to draw the equipped badge and the equipped button.
        if (com.jallatro.tools.GameState.colorBuffer[0] != -1) {
            int slotIndex = WeaponData.indexOfSlot(com.jallatro.tools.GameState.colorBuffer[0]);
            com.jallatro.tools.GameState.keyReleasedArray[slotIndex + 1] = true;
        }

        if (com.jallatro.tools.GameState.colorBuffer[2] != -1) {
            int slotIndex = WeaponData.indexOfSlot(com.jallatro.tools.GameState.colorBuffer[2]);
            com.jallatro.tools.GameState.keyReleasedArray[slotIndex + 1] = true;
        }

        // rankA is not read from the save here; only a -1 is turned into 0.
        if (com.jallatro.tools.GameState.rankA == -1) {
            com.jallatro.tools.GameState.rankA = 0;
        }

        // Entries 125 and 126 hold the item counts drawn as rankB and rankC on the prop screen and
        // the gameplay HUD; both default to 1.
        com.jallatro.tools.GameState.rankB = com.jallatro.tools.GameState.saveData.readInt(125);
        if (com.jallatro.tools.GameState.rankB == -1) {
            com.jallatro.tools.GameState.rankB = 1;
        }

        com.jallatro.tools.GameState.rankC = com.jallatro.tools.GameState.saveData.readInt(126);
        if (com.jallatro.tools.GameState.rankC == -1) {
            com.jallatro.tools.GameState.rankC = 1;
        }

        com.jallatro.tools.GameState.rankD = com.jallatro.tools.GameState.saveData.readInt(127);
        if (com.jallatro.tools.GameState.rankD == -1) {
            com.jallatro.tools.GameState.rankD = 100;
        }

        // hintCounter defaults to its full value of 30. The menus draw it as a bar 245 *
        // hintCounter / 30 pixels long, and screens 2, 6 and 10 stop the countdown once it reaches
        // 30.
        com.jallatro.touch.GameView.hintCounter = com.jallatro.tools.GameState.saveData.readInt(128);
        if (com.jallatro.touch.GameView.hintCounter == -1) {
            com.jallatro.touch.GameView.hintCounter = 30;
        }

        if (com.jallatro.touch.GameView.elapsedTime != 0.0F) {
            com.jallatro.touch.GameView.elapsedTime = com.jallatro.tools.GameState.saveData.readFloat(129);
        }

        // GameView.stage defaults to 1 and is drawn as the third item count.
        com.jallatro.touch.GameView.stage = com.jallatro.tools.GameState.saveData.readInt(130);
        if (com.jallatro.touch.GameView.stage == -1) {
            com.jallatro.touch.GameView.stage = 1;
        }

        // The record stats are at entry 187 and entries 132 to 139, plus entries 262 and 263 for
        // lastStage and hitCount. A missing value becomes 0 for each of them.
        cursorD = com.jallatro.tools.GameState.saveData.readInt(187);
        if (cursorD == -1) {
            cursorD = 0;
        }

        // Float entries are compared with -1.0, the same missing marker used for the int entries.
        accuracy = com.jallatro.tools.GameState.saveData.readFloat(132);
        if (accuracy == -1.0F) {
            accuracy = 0.0F;
        }

        ammo = com.jallatro.tools.GameState.saveData.readInt(133);
        if (ammo == -1) {
            ammo = 0;
        }

        fillRatio = com.jallatro.tools.GameState.saveData.readFloat(134);
        if (fillRatio == -1.0F) {
            fillRatio = 0.0F;
        }

        bossKills = com.jallatro.tools.GameState.saveData.readInt(135);
        if (bossKills == -1) {
            bossKills = 0;
        }

        deathCount = com.jallatro.tools.GameState.saveData.readInt(136);
        if (deathCount == -1) {
            deathCount = 0;
        }

        energy = com.jallatro.tools.GameState.saveData.readInt(137);
        if (energy == -1) {
            energy = 0;
        }

        lastStage = com.jallatro.tools.GameState.saveData.readInt(262);
        if (lastStage == -1) {
            lastStage = 0;
        }

        hitCount = com.jallatro.tools.GameState.saveData.readInt(263);
        if (hitCount == -1) {
            hitCount = 0;
        }

        levelsCleared = com.jallatro.tools.GameState.saveData.readInt(138);
        if (levelsCleared == -1) {
            levelsCleared = 0;
        }

        bombs = com.jallatro.tools.GameState.saveData.readInt(139);
        if (bombs == -1) {
            bombs = 0;
        }

        displayNumber = com.jallatro.tools.GameState.saveData.readInt(140);
        if (displayNumber == -1) {
            displayNumber = 0;
        }

        // Entry 271 defaults to false when missing.
        com.jallatro.tools.GameState.paused = com.jallatro.tools.GameState.saveData.readBoolean(271, false);

        for (int i = 0; i < 30; ++i) {
            achieved[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 141, achieved[i]);
        }

        nextLevel = com.jallatro.tools.GameState.saveData.readInt(171);
        if (nextLevel == -1) {
            nextLevel = 0;
        }

        // Both slotStats columns are copied as read, with no default substituted.
        for (int i = 0; i < 30; ++i) {
            slotStats[i][0] = com.jallatro.tools.GameState.saveData.readInt(i + 192);
            slotStats[i][1] = com.jallatro.tools.GameState.saveData.readInt(i + 222);
        }

        lastPageX = com.jallatro.tools.GameState.saveData.readInt(172);
        if (lastPageX == -1) {
            lastPageX = 0;
        }

        medalCount = com.jallatro.tools.GameState.saveData.readInt(173);
        if (medalCount == -1) {
            medalCount = 0;
        }

        // Entries 178 to 181 say which of the four items are owned, 182 which one is selected, and
        // 183 to 186 which are active. drawMainScreen writes entries 178 and 182 to 186 during
        // guide scene 20.
        for (int i = 0; i < 4; ++i) {
            com.jallatro.touch.GameView.equipOwned[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 178, com.jallatro.touch.GameView.equipOwned[i]);
        }

        com.jallatro.touch.GameView.selectedEquip = com.jallatro.tools.GameState.saveData.readInt(182);

        for (int i = 0; i < 4; ++i) {
            com.jallatro.touch.GameView.equipActive[i] = com.jallatro.tools.GameState.saveData.readBoolean(i + 183, com.jallatro.touch.GameView.equipActive[i]);
        }

        // The use counters default to their full amounts, matching the maximums of 40, 80 and 100
        // drawn on the prop screen.
        collectedCountA = com.jallatro.tools.GameState.saveData.readInt(188);
        if (collectedCountA == -1) {
            collectedCountA = 40;
        }

        ammoInClip = com.jallatro.tools.GameState.saveData.readInt(189);
        if (ammoInClip == -1) {
            ammoInClip = 80;
        }

        cursorB = com.jallatro.tools.GameState.saveData.readInt(191);
        if (cursorB == -1) {
            cursorB = 100;
        }

        collectedCountC = com.jallatro.tools.GameState.saveData.readInt(190);
        if (collectedCountC == -1) {
            collectedCountC = 100;
        }

        // The setting and purchase flags at entries 259 to 268 keep their current values when
        // missing.
        com.jallatro.touch.GameView.loaded = com.jallatro.tools.GameState.saveData.readBoolean(260, com.jallatro.touch.GameView.loaded);
        com.jallatro.touch.GameView.soundOn = com.jallatro.tools.GameState.saveData.readBoolean(261, com.jallatro.touch.GameView.soundOn);
        com.jallatro.touch.GameView.vibrateOn = com.jallatro.tools.GameState.saveData.readBoolean(259, com.jallatro.touch.GameView.vibrateOn);
        com.jallatro.touch.GameView.pending = com.jallatro.tools.GameState.saveData.readBoolean(265, com.jallatro.touch.GameView.pending);
        com.jallatro.touch.GameView.hasUnlimitedAmmo = com.jallatro.tools.GameState.saveData.readBoolean(266, com.jallatro.touch.GameView.hasUnlimitedAmmo);
        // Entry 264 is the sensitivity slider position, defaulting to 250. The settings and pause
        // screens clamp it to 0..315 and save it back every frame.
        com.jallatro.tools.GameState.lastIndexS = com.jallatro.tools.GameState.saveData.readInt(264);
        if (com.jallatro.tools.GameState.lastIndexS == -1) {
            com.jallatro.tools.GameState.lastIndexS = 250;
        }

        com.jallatro.touch.GameView.giftBought = com.jallatro.tools.GameState.saveData.readBoolean(267, com.jallatro.touch.GameView.giftBought);
        com.jallatro.touch.GameView.giftPurchased = com.jallatro.tools.GameState.saveData.readBoolean(268, com.jallatro.touch.GameView.giftPurchased);
        com.jallatro.tools.GameState.raceTime = com.jallatro.tools.GameState.saveData.readInt(269);
        if (com.jallatro.tools.GameState.raceTime == -1) {
            com.jallatro.tools.GameState.raceTime = 0;
        }

        com.jallatro.tools.GameState.maxLaps = com.jallatro.tools.GameState.saveData.readInt(270);
    }

    /**
     * Adds one item at (1030, 80) carrying the coin price of the weapon for GameState.hudState.
     * The static drawFloatingTexts draws it as "-price", and drawMoneyFloats draws it as a coin
     * icon. Each of them moves it up one pixel, and drawMoneyFloats removes it at y -10, so with
     * both running every frame it rises two pixels a frame and lasts about 45 frames.
     */
    public static void spawnFloatingText() {
        Counters counters = new Counters();
        counters.first = 1030;
        counters.second = 80;
        counters.third = WeaponData.attachmentSlots[WeaponData.indexOfSlot(com.jallatro.tools.GameState.hudState)][2];
        cachedItems.add(counters);
    }

    // Draws each floating number and shifts it by one pixel per call.
    private static void drawFloatingTexts(GL10 gl) {
        // Each price is drawn 55 pixels left of and 10 below its item's position, next to the icon
        // drawMoneyFloats draws there. This loop never removes items.
        for (int i = 0; i < cachedItems.size(); ++i) {
            TextCache.drawText(gl, "-" + ((Counters) cachedItems.get(i)).third, ((Counters) cachedItems.get(i)).first - 55, ((Counters) cachedItems.get(i)).second + 10, 25, 38);
            --((Counters) cachedItems.get(i)).second;
        }

    }

    /**
     * Each rank is 1000 minus a scaled stat: kills / 20, accuracy x 10, ammo / 20, fillRatio x 10,
     * bossKills, energy / 10 and levelsCleared / 3. With 5000 kills, minDelay is 1000 - 250 = 750.
     * It reads the loaded stats, so it must follow loadProgress; nothing in this class calls it.
     */
    public static void recalcDerivedStats() {
        minDelay = 1000 - cursorD / 20;
        // The kill rank alone is not floored at 1. At 10 or less it becomes a random value from 1
        // to 10, drawn anew on every call: 19 900 kills give 1000 - 995 = 5, so a random rank is
        // used.
        if (minDelay <= 10) {
            minDelay = (new Random()).nextInt(10) + 1;
        }

        // An accuracy of 30.8 gives (int) 308, so maxDelay is 692. An accuracy of 100 would give
        // 0, which the floor turns into 1.
        maxDelay = 1000 - (int) (accuracy * 10.0F);
        if (maxDelay <= 0) {
            maxDelay = 1;
        }

        delayA = 1000 - ammo / 20;
        if (delayA <= 0) {
            delayA = 1;
        }

        delayB = 1000 - (int) (fillRatio * 10.0F);
        if (delayB <= 0) {
            delayB = 1;
        }

        // Boss kills count one-for-one, so 250 kills give rank 750.
        delayC = 1000 - bossKills;
        if (delayC <= 0) {
            delayC = 1;
        }

        delayD = 1000 - energy / 10;
        if (delayD <= 0) {
            delayD = 1;
        }

        delayE = 1000 - levelsCleared / 3;
        if (delayE <= 0) {
            delayE = 1;
        }

    }

    /**
     * The models are shown only behind screens 2, 3, 20 and 21 and hidden on every other screen.
     * Hiding checks every model for null, so it does nothing after unloadModels. Showing does not
     * check, so loadModels must have run before any of those screens is drawn.
     */
    private void updatePanelVisibility() {
        if (com.jallatro.tools.GameState.difficulty != 2 && com.jallatro.tools.GameState.difficulty != 3 && com.jallatro.tools.GameState.difficulty != 20 && com.jallatro.tools.GameState.difficulty != 21) {
            if (this.panelFrame != null && this.panelHeader != null && this.weaponModel != null && this.backgroundModel != null && this.foregroundModel != null && this.loginModel1 != null && this.ammoModel != null && this.cursorObject != null) {
                this.panelFrame.setVisibility(false);
                this.panelHeader.setVisibility(false);
                this.weaponModel.setVisibility(false);
                this.backgroundModel.setVisibility(false);
                this.foregroundModel.setVisibility(false);
                this.loginModel1.setVisibility(false);
                this.ammoModel.setVisibility(false);
                this.cursorObject.setVisibility(false);
            }
        } else {
            this.panelFrame.setVisibility(true);
            this.panelHeader.setVisibility(true);
            this.weaponModel.setVisibility(true);
            this.backgroundModel.setVisibility(true);
            this.foregroundModel.setVisibility(true);
            this.loginModel1.setVisibility(true);
            this.ammoModel.setVisibility(true);
            this.cursorObject.setVisibility(true);
        }

    }

	/** Draws the level select screen: top bar, buttons, page arrows, level slots and the weapon guide. */
	private void drawMainScreen() {
		// Each screen starts with the full background, which covers anything drawn earlier in the
		// frame.
		DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
		DrawUtils.drawTexture(frameBuffer, "main_tilikuang", 310, 30, 0, 0, 255);
		// The energy bar is 245 * hintCounter / 30 pixels wide in integer arithmetic: 30 gives 245
		// and 15 gives 122.
		DrawUtils.drawTexture(frameBuffer, "main_tili_tiao", 365, 35, 245
				* GameView.hintCounter / 30, 18, 255);
		DrawUtils
				.drawTexture(frameBuffer, "main_addtili", 625, 22, 50, 50, 255);


		// Each menu button draws its pressed texture while its trophyFlagsA entry is set: 2 for
		// freejewel, 6 for ranklist, 4 for start, 3 for prop, 8 for buy and 1 for weapon.
		if (GameState.trophyFlagsA[2])
			DrawUtils
					.drawTexture(frameBuffer, "main_freejewel_pressed", 760, 630, 0, 0,
							255);
		else {
			DrawUtils
					.drawTexture(frameBuffer, "main_freejewel", 760, 630, 0, 0, 255);
		}

		if (GameState.trophyFlagsA[6])
			DrawUtils.drawTexture(frameBuffer, "main_ranklist_pressed", 280, 630,
					0, 0, 255);
		else {
			DrawUtils.drawTexture(frameBuffer, "main_ranklist", 280, 630, 0, 0, 255);
		}

		if (GameState.trophyFlagsA[4])
			DrawUtils
					.drawTexture(frameBuffer, "main_start_pressed", 1000, 630, 0, 0,
							255);
		else {
			DrawUtils.drawTexture(frameBuffer, "main_start", 1000, 630, 0, 0, 255);
		}

		if (GameState.trophyFlagsA[3])
			DrawUtils.drawTexture(frameBuffer, "main_prop_pre", 40, 630, 0, 0, 255);
		else {
			DrawUtils.drawTexture(frameBuffer, "main_prop", 40, 630, 0, 0, 255);
		}
		
		// The back button reads its flag the other way round: true draws fanhui and false draws
		// fanhui_pressed. Every back button in this class does the same.
		if (GameState.trophyFlagsA[5])
			DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);
		else {
			DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
		}
		
		if (GameState.trophyFlagsA[8])
			DrawUtils.drawTexture(frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
		else {
			DrawUtils.drawTexture(frameBuffer, "main_buy", 1050, 25, 0, 0, 255);
		}

		DrawUtils.drawTexture(frameBuffer, "main_money", 1030, 30, 0, 0, 255);
		
		
		// lastScoreJ is the coin balance loaded from save entry 48.
		DrawUtils.drawNumberWithSkin(frameBuffer, GameState.lastScoreJ, 1062, 34, 0);
		
		// Same coupon count from entry 252 as the static drawHud. Four or more draw the badge
		// picture that the count text is written over.
		int couponCount = GameState.saveData.readInt(252);
		GameState.selectedMode = couponCount;
		if (couponCount / 4 > 0) {
			DrawUtils.drawTexture(frameBuffer, "lucky_quan", 960, 610, 0, 0, 255);
		}

		// page arrows bounce back and forth between 0 and 15
		if (bobUp) {
			// Steps of 0.5 take the offset from 0 to 15.5 in 31 frames and back below 0 in 32.
			// Each arrow moves outward by up to 15 pixels.
			fadeAlpha += 0.5;
			if (fadeAlpha > 15) {
				bobUp = false;
			}
		} else {
			fadeAlpha -= 0.5;
			if (fadeAlpha < 0) {
				bobUp = true;
			}
		}

		// The left arrow appears only on pages 1 to 5 and the right arrow only on pages 0 to 4, so
		// no arrow points past either end.
		if (!(GameState.slotAJ == 0)) {
			if (GameState.slotAJ > 0)
				DrawUtils.drawTexture(frameBuffer, "level_zuojiantou0", 370 - (int) fadeAlpha,
						140, 0, 0, 255);
		}
		if (!(GameState.slotAJ == 5))
			if (GameState.slotAJ < 5)
				DrawUtils.drawTexture(frameBuffer, "level_youjiantou0", 815
						+ (int) fadeAlpha, 140, 0, 0, 255);

		// Four connectors sit between the five level boxes, which are 210 pixels apart.
		for (int i = 0; i < 4; i++)
			DrawUtils.drawTexture(frameBuffer, "level_jiantou", 310 + i * 210, 370,
					0, 0, 255);

		DrawUtils.drawTexture(frameBuffer, "level_quyu", 500, 135, 300, 150, 255);

		for (int i = 0; i < 5; i++) {
			DrawUtils.drawTexture(frameBuffer, "level_bg", 136 + i * 210, 285, 0, 0,
					255);
		}
		// Each page shows five levels. Page p uses array index 5*p + k for column k, so page 0
		// covers indices 0 to 4 and page 5 covers 25 to 29. defaultAchievements, replayFlags and
		// defaultSlots therefore need at least 30 entries. A slotAJ outside 0 to 5 draws no slots
		// at all.
		if (GameState.slotAJ == 0) {
			// An unlocked level draws its tile, then three empty stars, then as many filled stars
			// as defaultSlots gives, over the empty ones. The tile is the pressed variant, 6
			// pixels up and left, while its replayFlags entry is set. Column k puts the tile at x
			// = 135 + 210k and its first star at 150 + 210k.
			if (GameState.defaultAchievements[0]) {
				if (GameState.replayFlags[0]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[0]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			} else {
				if (GameState.replayFlags[0]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				// A locked level draws the same tile and empty stars, then a lock at x = 195 +
				// 210k.
				DrawUtils.drawTexture(frameBuffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[1]) {
				if (GameState.replayFlags[1]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[1]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			} else
			{
				if (GameState.replayFlags[1]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[2]) {
				if (GameState.replayFlags[2]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[2]; i++)
						DrawUtils.drawTexture(frameBuffer, "jinstar", 570 + 50 * i,
							453, 0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[2]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[3]) {
				if (GameState.replayFlags[3]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[3]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[3]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[4]) {
				if (GameState.replayFlags[4]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[4]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[4]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 1 holds levels 5 to 9 in the same five columns.
		if (GameState.slotAJ == 1) {
			if (GameState.defaultAchievements[5]) {
				if (GameState.replayFlags[5]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[5]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[5]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[6]) {
				if (GameState.replayFlags[6]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[6]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[6]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[7]) {
				if (GameState.replayFlags[7]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[7]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[7]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[8]) {
				if (GameState.replayFlags[8]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[8]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[8]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[9]) {
				if (GameState.replayFlags[9]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[9]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[9]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 2 holds levels 10 to 14 in the same five columns.
		if (GameState.slotAJ == 2) {
			if (GameState.defaultAchievements[10]) {
				if (GameState.replayFlags[10]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[10]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[10]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[11]) {
				if (GameState.replayFlags[11]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[11]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[11]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[12]) {
				if (GameState.replayFlags[12]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[12]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[12]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[13]) {
				if (GameState.replayFlags[13]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[13]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[13]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[14]) {
				if (GameState.replayFlags[14]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[14]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[14]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 3 holds levels 15 to 19 in the same five columns.
		if (GameState.slotAJ == 3) {
			if (GameState.defaultAchievements[15]) {
				if (GameState.replayFlags[15]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[15]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[15]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[16]) {
				if (GameState.replayFlags[16]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[16]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[16]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[17]) {
				if (GameState.replayFlags[17]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[17]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[17]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[18]) {
				if (GameState.replayFlags[18]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[18]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[18]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[19]) {
				if (GameState.replayFlags[19]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[19]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[19]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 4 holds levels 20 to 24 in the same five columns.
		if (GameState.slotAJ == 4) {
			if (GameState.defaultAchievements[20]) {
				if (GameState.replayFlags[20]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[20]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[20]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[21]) {
				if (GameState.replayFlags[21]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[21]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[21]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[22]) {
				if (GameState.replayFlags[22]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[22]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[22]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[23]) {
				if (GameState.replayFlags[23]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[23]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[23]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[24]) {
				if (GameState.replayFlags[24]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[24]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[24]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 5 holds levels 25 to 29 in the same five columns.
		if (GameState.slotAJ == 5) {
			if (GameState.defaultAchievements[25]) {
				if (GameState.replayFlags[25]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[25]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[25]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[26]) {
				if (GameState.replayFlags[26]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[26]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[26]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[27]) {
				if (GameState.replayFlags[27]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[27]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{

				if (GameState.replayFlags[27]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[28]) {
				if (GameState.replayFlags[28]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[28]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[28]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[29]) {
				if (GameState.replayFlags[29]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[29]; i++)
					DrawUtils.drawTexture(frameBuffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.replayFlags[29]) {
					DrawUtils.drawTexture(frameBuffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(frameBuffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(frameBuffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(frameBuffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}

		// trophyFlagsA[1] is the weapon button's pressed state. The tutorial below runs only in
		// the not-pressed branch.
		if (GameState.trophyFlagsA[1])
			DrawUtils.drawTexture(frameBuffer, "main_weapon_pressed", 520, 630, 0,
					0, 255);
		else {
			DrawUtils.drawTexture(frameBuffer, "main_weapon", 520, 630, 0, 0, 255);
			// The weapon guide runs only while the weapon button is not pressed and pendingAction
			// is 3. FightManager.sceneIndex decides which guide step applies. These are separate ifs,
			// but none of them changes stage, so at most one runs per call.
			if (GameState.pendingAction == 3) {
				// Scene 18 turns on the gray tutorial overlay and the dialog, and raises
				// FightManager.resetHealth by 1 on every frame the scene lasts.
				if (FightManager.sceneIndex == 18) {
					GameState.flagBF = true;
					FightManager.resetHealth++;
					DrawUtils.drawTexture(frameBuffer, "main_weapon", 445, 620, 0, 0,
							255);
					GameState.textBZ = "干的漂亮！";
					GameState.textCA = "奖励你一件作战服!";
					GameState.textCB = "可以有效提高自身防御值哦~";
					GameState.flagBY = true;
				}
				// Scene 19 raises resetHealth by 3 per frame, clamped at 40, and shows the next
				// dialog with an empty third line.
				if (FightManager.sceneIndex == 19) {
					GameState.flagBF = true;
					FightManager.resetHealth += 3;
					if (FightManager.resetHealth >= 40)
						FightManager.resetHealth = 40;
					GameState.textBZ = "刮目相看，来把重家伙吧！";
					GameState.textCA = "喜欢我？等你征服了它们吧!";
					GameState.textCB = "";
					GameState.flagBY = true;
				}
				// Scene 20 closes the dialog and makes item 0 owned, selected and the only active
				// item. It saves this to entries 178 and 182 to 186 on every frame of the scene,
				// then grays the screen and pulses the weapon button.
				if (FightManager.sceneIndex == 20) {
					GameState.flagBF = false;
					GameState.flagBY = false;
					GameView.equipOwned[0] = true;

					GameState.saveData.saveBoolean(178,
							GameView.equipOwned[0]);

					GameView.equipActive[0] = true;
					GameView.equipActive[1] = false;
					GameView.equipActive[2] = false;
					GameView.equipActive[3] = false;
					GameState.saveData.saveBoolean(183,
							GameView.equipActive[0]);
					GameState.saveData.saveBoolean(184,
							GameView.equipActive[1]);
					GameState.saveData.saveBoolean(185,
							GameView.equipActive[2]);
					GameState.saveData.saveBoolean(186,
							GameView.equipActive[3]);

					GameView.selectedEquip = 0;
					GameState.saveData.saveInt(
							182, GameView.selectedEquip);

					DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 255);
					
					DrawUtils.drawScaledTexture(frameBuffer, "main_weapon_pressed_guide", 520,630, 255, nextPulseScale());
				}
			}
		}
	}

	/**
	 * Draws the prop screen. The gift picture pulses through nextSmallPulseScale, trophyFlagsD[1]
	 * is the buy button's pressed state and trophyFlagsD[0] is the back button's, read the other
	 * way round.
	 */
	private void drawPropPanel() {
		DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
		DrawUtils.drawScaledTexture(frameBuffer, "porp_libao", 900, 5, 255, nextSmallPulseScale());
		if (GameState.trophyFlagsD[1])
			DrawUtils.drawTexture(frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "main_buy", 1050, 25, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "main_money", 1030, 30, 0, 0, 255);
		DrawUtils.drawNumberWithSkin(frameBuffer, GameState.lastScoreJ, 1062, 34, 0);
		// 横线
		DrawUtils.drawTexture(frameBuffer, "prop_xian", 10, 140, 1280, 8, 255);
		// 背包
		DrawUtils.drawTexture(frameBuffer, "prop_bag", 45, 625, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_bag_you", 557, 625, 675, 128, 255);
		// 背包图标
		DrawUtils.drawTexture(frameBuffer, "shouleitubiao", 382, 635, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "yiliaobao", 678, 635, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "daocao_icon", 964, 635, 0, 0, 255);
		// 返回按钮
		if (GameState.trophyFlagsD[0])
			DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
		// 道具标题
		DrawUtils.drawTexture(frameBuffer, "prop_title", 510, 35, 0, 0, 255);

		// 第二行
		DrawUtils.drawTexture(frameBuffer, "prop_time_bg", 50, 200, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_daocao_bg", 455, 200, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_shoulei_bg", 860, 200, 0, 0, 255);

		// 第三行
		DrawUtils.drawTexture(frameBuffer, "prop_putong_bg", 50, 410, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_jingji_bg", 455, 410, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "prop_bi", 860, 410, 0, 0, 255);

		// RMB道具按钮
		if (GameView.menuButtons[0])
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_pre", 300, 275, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_nor", 300, 275, 0, 0, 255);

		// menuButtons entries 0 to 2 are the pressed states of the three top-row buttons, and
		// entries 3 to 5 those of the bottom row.
		if (GameView.menuButtons[1])
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_pre", 704, 275, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_nor", 704, 275, 0, 0, 255);

		if (GameView.menuButtons[2])
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_pre", 1108, 275, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_rmb_nor", 1108, 275, 0, 0, 255);

		// 普通道具按钮
		if (GameView.equipOwned[0]) {
			// An owned item shows prop_xiufu while active and zhuangbei otherwise. An item not yet
			// owned shows its buy button, pressed while menuButtons[3 + k] is set.
			if (GameView.equipActive[0])
				DrawUtils.drawTexture(frameBuffer, "prop_xiufu", 300, 485, 0, 0, 255);
			else
				DrawUtils.drawTexture(frameBuffer, "zhuangbei", 300, 485, 0, 0, 255);
		} else if (GameView.menuButtons[3])
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_pre", 300, 485, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_nor", 300, 485, 0, 0, 255);

		if (GameView.equipOwned[1]) {
			if (GameView.equipActive[1])
				DrawUtils.drawTexture(frameBuffer, "prop_xiufu", 704, 485, 0, 0, 255);
			else
				DrawUtils.drawTexture(frameBuffer, "zhuangbei", 704, 485, 0, 0, 255);
		} else if (GameView.menuButtons[4])
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_pre", 704, 485, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_nor", 704, 485, 0, 0, 255);

		if (GameView.equipOwned[2]) {
			if (GameView.equipActive[2])
				DrawUtils.drawTexture(frameBuffer, "prop_xiufu", 1108, 485, 0, 0, 255);
			else
				DrawUtils.drawTexture(frameBuffer, "zhuangbei", 1108, 485, 0, 0, 255);
		} else if (GameView.menuButtons[5])
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_pre", 1108, 485, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prop_jinbi_nor", 1108, 485, 0, 0, 255);
	}

   /**
    * Draws the weapon menu: the detail picture of weapon animTimer, two scrolling rows of weapon
    * tiles, the buttons for the viewed weapon, its level markers and four stat bars. Screen 4 of
    * the static drawHud writes the matching text.
    */
   private void drawWeaponMenu() {
      DrawUtils.drawTexture(this.frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
      // The current-ammo picture appears only for an unlocked weapon, beside the clip text written
      // by the static drawHud.
      if (GameState.defaultUnlocks[animTimer]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_nowzidan", 800, 345, 0, 0, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "weapon_title", 410, 35, 0, 0, 255);

      DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_libao", 900, 5, 255, this.nextSmallPulseScale());

      if (GameState.trophyFlagsB[1]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy", 1050, 25, 0, 0, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "main_money", 1030, 30, 0, 0, 255);
      DrawUtils.drawNumberWithSkin(this.frameBuffer, GameState.lastScoreJ, 1062, 34, 0);
      DrawUtils.drawTexture(this.frameBuffer, "weapon_hong", 40, 120, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "weapon_lan", 70, 171, 0, 0, 255);
      // An unlocked weapon shows its picture. Locked weapons 4 and 11 show a silhouette with a
      // question mark, and any other locked weapon still shows its normal picture.
      if (GameState.defaultUnlocks[animTimer]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
      } else {
         if (animTimer == 4) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_shaying_yinying", 450, 120, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_wenhao", 650, 150, 0, 0, 255);
         } else if (animTimer == 11) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_ak_yinying", 450, 120, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_wenhao", 620, 150, 0, 0, 255);
         }

         if (animTimer != 4 && animTimer != 11) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
         }
      }

      int slot;
      // Five 270-pixel tiles span 1350 pixels behind both rows.
      for (slot = 0; slot < 5; ++slot) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun_bg", slot * 270 + 0, 450, 270, 270, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "weapon_zhu", 20, 465, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "weapon_fu", 20, 590, 0, 0, 255);
      // trophyFlagsB 9 and 10 are the top row's scroll arrows, and 11 and 12 are the bottom row's.
      if (GameState.trophyFlagsB[9]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left_pre", 80, 465, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left", 80, 465, 0, 0, 255);
      }

      if (GameState.trophyFlagsB[10]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right_pre", 1190, 465, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right", 1190, 465, 0, 0, 255);
      }

      if (GameState.trophyFlagsB[11]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left_pre", 80, 590, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_left", 80, 590, 0, 0, 255);
      }

      if (GameState.trophyFlagsB[12]) {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right_pre", 1190, 590, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "weapon_right", 1190, 590, 0, 0, 255);
      }

      // The top row shows four weapons, starting at index animFrame. Slots step 255 pixels from
      // x = 170, and tickCounter names the highlighted slot.
      for (slot = 0; slot < 4; ++slot) {
         if (tickCounter == slot) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg_pressed", slot * 255 + 170, 460, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (animFrame + slot), slot * 255 + 175, 465, 230, 115, 255);
            // With animFrame 1, the fourth top slot holds weapon 1 + 3 = 4, at about x = 3 * 255
            // + 175 = 940. While weapon 4 is locked, its silhouette covers that slot. The last
            // pass draws it after that slot's picture, so it ends up on top whichever slot is
            // highlighted.
            if (animFrame == 1 && !GameState.defaultUnlocks[4]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_shaying_yinying", 938, 465, 230, 115, 255);
            }
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg", slot * 255 + 170, 460, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (animFrame + slot), slot * 255 + 175, 465, 230, 115, 255);
            if (animFrame == 1 && !GameState.defaultUnlocks[4]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_shaying_yinying", 938, 465, 230, 115, 255);
            }
         }

         // keyReleasedArray is offset by one from the weapon index, as in loadProgress, so weapon
         // animFrame + slot is checked at animFrame + slot + 1.
         if (GameState.keyReleasedArray[animFrame + slot + 1]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zb", slot * 255 + 173, 463, 0, 0, 255);
         }

         // A locked weapon gets a lock icon on its tile.
         if (!GameState.defaultUnlocks[animFrame + slot]) {
            DrawUtils.drawTexture(this.frameBuffer, "level_lock", slot * 255 + 173, 463, 32, 64, 255);
         }
      }

      // The bottom row starts at weapon 5, so slot s shows weapon animStep + s + 5, and its
      // equipped flag is at animStep + s + 6. With animStep 3 the fourth slot holds weapon 11 at x
      // = 3 * 255 + 175 = 940, which is where its silhouette goes while it is locked.
      for (slot = 0; slot < 4; ++slot) {
         if (bottomSelected == slot) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg_pressed", slot * 255 + 170, 590, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (animStep + slot + 5), slot * 255 + 175, 590, 230, 115, 255);
            if (animStep == 3 && !GameState.defaultUnlocks[11]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_ak_yinying", 940, 590, 230, 115, 255);
            }
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_bg", slot * 255 + 170, 590, 0, 0, 255);
            DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + (animStep + slot + 5), slot * 255 + 175, 590, 230, 115, 255);
            if (animStep == 3 && !GameState.defaultUnlocks[11]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_ak_yinying", 940, 590, 230, 115, 255);
            }
         }

         if (GameState.keyReleasedArray[animStep + slot + 6]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zb", slot * 255 + 173, 593, 0, 0, 255);
         }

         if (!GameState.defaultUnlocks[animStep + slot + 5]) {
            DrawUtils.drawTexture(this.frameBuffer, "level_lock", slot * 255 + 173, 593, 32, 64, 255);
         }
      }

      // Weapon 0 has no buy branch, because loadProgress always unlocks it. The equip button shows
      // the equipped texture while keyReleasedArray[1] is set. trophyFlagsB 13, 6 and 7 are the
      // pressed states of the equip, ammo and upgrade buttons.
      if (animTimer == 0) {
         if (GameState.keyReleasedArray[1]) {
            if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
            }
         } else if (GameState.trophyFlagsB[13]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
         }

         if (GameState.trophyFlagsB[6]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
         }

         if (GameState.trophyFlagsB[7]) {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
         }
      }

      // Weapons 1 to 11 follow one pattern. A locked weapon shows only the buy button, pressed
      // while trophyFlagsB[8] is set. An unlocked one shows the equip button keyed on
      // keyReleasedArray[animTimer + 1], then the ammo and upgrade buttons.
      if (animTimer == 1) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[2]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 2) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[3]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 3) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[4]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      // Locked weapons 4 and 11 show the lucky button in place of buy, with the same
      // trophyFlagsB[8] pressed state.
      if (animTimer == 4) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_pre", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_nor", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[5]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      // Weapon 5 carries the weapon-menu tutorial while GameState.pendingAction is 3.
      if (animTimer == 5) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else if (GameState.pendingAction == 3) {
               // In guide scene 21, while gameOver is false, the dialog and its bouncing next
               // arrow are drawn and the method returns at once, skipping the level markers, stat
               // bars and back button. Once gameOver is set, the buy button pulses over the gray
               // layer with the ammo picture and the weapon redrawn on top.
               if (FightManager.sceneIndex == 21) {
                  if (!gameOver) {
                     DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
                     GameState.textBZ = "这里有远距离和近距离武器！";
                     GameState.textCA = "近程武器，攻击近的威力大!";
                     GameState.textCB = "远程武器，攻击远的威力大！";
                     GameState.flagBY = true;
                     // bob the guide arrow up and down
                     if (bobUp) {
                        fadeAlpha = (float)((double)fadeAlpha + 0.7D);
                        if (fadeAlpha > 20.0F) {
                           bobUp = false;
                        }
                     } else {
                        fadeAlpha = (float)((double)fadeAlpha - 1.4D);
                        if (fadeAlpha < 0.0F) {
                           bobUp = true;
                        }
                     }

                     DrawUtils.drawTexture(this.frameBuffer, "guide_jhs_2", 317, 173, 665, 332, 255);
                     DrawUtils.drawTexture(this.frameBuffer, "guide_next0", 908, (int)fadeAlpha + 380, 0, 0, 255);
                     return;
                  }

                  GameState.flagBY = false;
                  DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
                  DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_buy_yindao", 1045, 355, 255, this.nextPulseScale());
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_nowzidan", 800, 345, 0, 0, 255);
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
               }
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[6]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else if (GameState.pendingAction == 3) {
               // In guide scene 22 the equip button pulses on the gray layer, and the ammo and
               // upgrade buttons below are skipped for that scene.
               if (FightManager.sceneIndex == 22) {
                  DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
                  DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 255, this.nextPulseScale());
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_nowzidan", 800, 345, 0, 0, 255);
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + animTimer, 450, 120, 0, 0, 255);
               }
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (FightManager.sceneIndex != 22 || GameState.pendingAction != 3) {
               if (GameState.trophyFlagsB[6]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
               }

               if (GameState.trophyFlagsB[7]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
               }
            }

            // While GameView.paused is set, the tutorial step also grays the screen and pulses the
            // upgrade button, unless that button is already pressed.
            if (GameView.paused) {
               if (GameState.pendingAction == 3) {
                  DrawUtils.drawTexture(this.frameBuffer, "gray", 0, 0, 1288, 1300, 9);
               }

               if (GameState.trophyFlagsB[7]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
               } else if (GameState.pendingAction == 3) {
                  DrawUtils.drawScaledTexture(this.frameBuffer, "weapon_qianghua_yindao", 1045, 355, 255, this.nextPulseScale());
               }
            }
         }
      }

      if (animTimer == 6) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[7]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 7) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[8]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 8) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[9]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 9) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[10]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 10) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_buy", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[11]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      if (animTimer == 11) {
         if (!GameState.defaultUnlocks[animTimer]) {
            if (GameState.trophyFlagsB[8]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_pre", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_lucky_nor", 1045, 355, 0, 0, 255);
            }
         } else {
            if (GameState.keyReleasedArray[12]) {
               if (GameState.trophyFlagsB[13]) {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong_pressed", 1045, 105, 0, 0, 255);
               } else {
                  DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbeizhong", 1045, 105, 0, 0, 255);
               }
            } else if (GameState.trophyFlagsB[13]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei_pressed", 1045, 105, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zhuangbei", 1045, 105, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[6]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan_pressed", 1045, 260, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_zidan", 1045, 260, 0, 0, 255);
            }

            if (GameState.trophyFlagsB[7]) {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua_pressed", 1045, 355, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "weapon_qianghua", 1045, 355, 0, 0, 255);
            }
         }
      }

      // The level markers, stat bars and back button need the weapon's row in WeaponData; -1 skips
      // all of them.
      slot = WeaponData.slotAt(animTimer);
      if (slot != -1) {
         int currentLevel = WeaponData.attachmentSlots[slot][0];
         int maxLevel = 0;

         // highest level that still has stats for this weapon
         int level;
         // maxLevel is the last level, counting from 1, whose price type in column 7 is nonzero.
         // If levels 1 to 4 have a type and level 5 has 0, maxLevel is 4; if none is 0, it is the
         // last index of levelStats.
         for (level = 1; level < WeaponData.levelStats.length; ++level) {
            if (WeaponData.levelStats[level][slot][7] == 0.0F) {
               maxLevel = level - 1;
               break;
            }

            maxLevel = level;
         }

         // Levels up to the current one draw a filled marker at x = 186 + 45 (level - 1), y 297.
         // Higher levels draw an empty star at x = 230 + 45 (level - 1), y 340.
         for (level = 1; level <= maxLevel; ++level) {
            if (level < currentLevel + 1) {
               DrawUtils.drawTexture(this.frameBuffer, "qiang6", (level - 1) * 45 + 186, 297, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(this.frameBuffer, "anstar", (level - 1) * 45 + 230, 340, 0, 0, 255);
            }
         }

         if (animating) {
            ++animFrame2;
            // animFrame2 is raised before this test, so frames 1 to 41 pick textures qiang0 to
            // qiang6. Each texture lasts six frames, except qiang0, which gets five (41 / 6 = 6).
            // Frame 42 ends the animation and resets the counter.
            if (animFrame2 < 42) {
               // The animation plays over the marker of the current level, ending on qiang6, the
               // same texture the filled markers use.
               DrawUtils.drawTexture(this.frameBuffer, "qiang" + animFrame2 / 6, (currentLevel - 1) * 45 + 186, 297, 0, 0, 255);
               animating = true;
            }

            if (animFrame2 >= 42) {
               animFrame2 = 0;
               animating = false;
            }
         }

         // Each bar is the texture's own width plus the stat scaled so the given maximum adds 250
         // pixels. A weaponStats[slot][6] of 44 adds 44 * 250 / 88 = 125. The four stats are
         // divided by 320, 88, 158 and 900. The left pair lines up with the static drawHud's left
         // labels and the right pair with its right labels.
         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 355, 390, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 360, 394, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + WeaponData.weaponStats[slot][17] * 250.0F / 320.0F), 8, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 355, 415, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 360, 419, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + WeaponData.weaponStats[slot][6] * 250.0F / 88.0F), 8, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 725, 390, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 730, 394, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + WeaponData.levelStats[currentLevel][slot][9] * 250.0F / 158.0F), 8, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_truejindu", 725, 415, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_tjindu", 730, 419, (int)((float)TextureManager.getInstance().getTexture("weapon_tjindu").getWidth() + WeaponData.levelStats[WeaponData.attachmentSlots[slot][0]][slot][6] * 250.0F / 900.0F), 8, 255);
         if (GameState.trophyFlagsB[0]) {
            DrawUtils.drawTexture(this.frameBuffer, "fanhui", 40, 10, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(this.frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
         }

      }
   }

	// 刷新图片
	private void drawMainScreen2() {

		// Draws the ranking screen. It shares the top bar, buttons and money box with the level
		// screen, but its button states come from GameState.hintFlags.
		DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);

		// 画底框///////////////////////////////////////////////////////////////////////////////////////////////////////////

		DrawUtils.drawTexture(frameBuffer, "main_tilikuang", 310, 30, 0, 0, 255);// 底框
		DrawUtils.drawTexture(frameBuffer, "main_tili_tiao", 365, 35, (GameView.hintCounter * 245) / 30,
				18, 255);// 底框（里）

		// 背景人
		DrawUtils.drawTexture(frameBuffer, "main_3d_0", 735, 90, 0, 0, 255);
		DrawUtils.drawTexture(frameBuffer, "main_3d_1", 735, 602, 0, 0, 255);

		boolean[] ss = GameState.hintFlags;
		// //////////////////////////////////////画提示图标///////////////////////////////////////
		DrawUtils.drawTexture(frameBuffer, "main_addtili", 625, 22, 50, 50, 255);

		// hintFlags entries give the pressed states: 1 weapon, 2 freejewel, 6 ranklist, 4 start, 3
		// prop, 5 back (read the other way round) and 8 buy.
		if (GameState.hintFlags[1])
			DrawUtils.drawTexture(frameBuffer, "main_weapon_pressed", 520, 630, 0, 0,
					255);// 武器
		else
			DrawUtils.drawTexture(frameBuffer, "main_weapon", 520, 630, 0, 0, 255);

		if (GameState.hintFlags[2])
			DrawUtils.drawTexture(frameBuffer, "main_freejewel_pressed", 760, 630, 0,
					0, 255);// 免费宝石
		else
			DrawUtils.drawTexture(frameBuffer, "main_freejewel", 760, 630, 0, 0, 255);

		if (GameState.hintFlags[6])
			DrawUtils.drawTexture(frameBuffer, "main_ranklist_pressed", 280, 630, 0, 0,
					255);// 排行榜
		else
			DrawUtils.drawTexture(frameBuffer, "main_ranklist", 280, 630, 0, 0, 255);

		if (GameState.hintFlags[4])
			DrawUtils.drawTexture(frameBuffer, "main_start_pressed", 1000, 630, 0, 0,
					255);// 开始按钮
		else
			DrawUtils.drawTexture(frameBuffer, "main_start", 1000, 630, 0, 0, 255);
		if (GameState.hintFlags[3])
			DrawUtils.drawTexture(frameBuffer, "main_prop_pre", 40, 630, 0, 0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "main_prop", 40, 630, 0, 0, 255);

		if (GameState.hintFlags[5])
			DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);// 返回
		else
			DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);

		if (GameState.hintFlags[8])
			DrawUtils.drawTexture(frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);// 充值
		else
			DrawUtils.drawTexture(frameBuffer, "main_buy", 1050, 25, 0, 0, 255);

		// /////////////////////////////////////////写文字//////////////////////////////////////////
		// 画钱框
		DrawUtils.drawTexture(frameBuffer, "main_money", 1030, 30, 0, 0, 255);// 框
		DrawUtils.drawNumberWithSkin(frameBuffer, GameState.lastScoreJ, 1062, 34, 0);// 钱数

		// 排行榜
		DrawUtils.drawTexture(frameBuffer, "rank_title", 100, 105, 0, 0, 255);

		DrawUtils.drawTexture(frameBuffer, "rank_title_you", 612, 105, 0, 0, 255);

		// Three header boxes are spaced 190 pixels apart. Below them come four row pairs 75 pixels
		// apart, with a gray row at 234 + 75i and a red row 38 pixels lower, each drawn as a left
		// and a right half.
		for (int i = 0; i < 3; i++) {
			DrawUtils.drawTexture(frameBuffer, "rank_di", 107 + i * 190, 185, 0, 0,
					255);
		}

		for (int i = 0; i < 4; i++) {
			DrawUtils.drawTexture(frameBuffer, "rank_huidi", 115, 234 + i * 75, 0, 0,
					255);
			DrawUtils.drawTexture(frameBuffer, "rank_huidi_you", 627, 234 + i * 75, 0,
					0, 255);
		}

		for (int i = 0; i < 4; i++) {
			DrawUtils.drawTexture(frameBuffer, "rank_hongdi", 115, 272 + i * 75, 0,
					0, 255);
			DrawUtils.drawTexture(frameBuffer, "rank_hongdi_you", 627, 272 + i * 75,
					0, 0, 255);
		}

		// /////////////////////////////////////////////////////////////////////////////
		SaveKeys save = GameState.saveData;
		int type = GameState.selectedMode;
		// The same coupon count and badge test as drawMainScreen.
		GameState.selectedMode = save.readInt(252);
		if (GameState.selectedMode / 4 > 0) {
			DrawUtils.drawTexture(frameBuffer, "lucky_quan", 960, 610, 0, 0,
					255);
		}

	}

	// 上下
	private float nextPulseScale() {

		pivotIndex++;

		// nextPulseScale and nextSmallPulseScale share offsetY and displayIndex. Calling both in one
		// frame doubles the speed, and switching from the large pulse clamps the offset down to
		// 10.
		offsetY += 0.5f * displayIndex;

		pivotIndex = 0;
		// From 0, the offset climbs 0.5 per call to 20 in 40 calls and then falls back in 40, so
		// the returned scale swings between 1.0 and 1.2 over 80 calls.
		if (offsetY > 20.0f) {
			offsetY = 20.0f;
			displayIndex = -1;
		}
		if (offsetY < 0) {
			offsetY = 0;
			displayIndex = 1;
		}
		return (offsetY * 0.01f + 1);
	}

	// 上下
	private float nextSmallPulseScale() {

		pivotIndex += 1;

		offsetY += 0.5f * displayIndex;

		pivotIndex = 0;
		// Here the offset stays within 0 to 10, so the scale swings between 1.0 and 1.07 over 40
		// calls.
		if (offsetY > 10.0f) {
			offsetY = 10.0f;
			displayIndex = -1;
		}
		if (offsetY < 0) {
			offsetY = 0;
			displayIndex = 1;
		}
		return (offsetY * 0.007f + 1);
	}

	// 画PRE界面

	private void drawPreStartScreen() {

		// Two 640-pixel halves form the background.
		DrawUtils.drawTexture(frameBuffer, "prestart_btnbk0", 0, 0, 640, 720, 255);
		DrawUtils.drawTexture(frameBuffer, "prestart_btnbk1", 640, 0, 640, 720, 255);

		// The start button is drawn plainly here except at pendingAction 0 and at step 3 with
		// guideStage 23. In those two cases it is drawn pulsing further down, on top of the gray
		// overlay.
		if (GameState.pendingAction != 0) {
			if (GameState.pendingAction == 3) {
				FightManager fightManager = GameState.world;
				if (FightManager.sceneIndex != 23)
					DrawUtils.drawTexture(frameBuffer, "prestart_btnStart0", 825, 200,
							0, 0, 255);
			} else
				DrawUtils.drawTexture(frameBuffer, "prestart_btnStart0", 825, 200, 0,
						0, 255);
		}

		DrawUtils.drawTexture(frameBuffer, "prestart_btnStart1buchong0", 925, 600, 0,
				0, 255);
		DrawUtils.drawTexture(frameBuffer, "new_exit", 1220, 8, 0, 0, 255);

		// 第二把武器是否已强化满
		int weaponIndex = GameState.colorBuffer[2];

		// The ranged weapon counts as fully upgraded at level 6, or when the next level's price
		// type is 0. The value in colorBuffer[2] is used directly as the row in attachmentSlots
		// and levelStats, and an empty slot (-1) counts as not upgraded.
		if (weaponIndex >= 0) {
			int upgradeLevel = WeaponData.attachmentSlots[weaponIndex][0];
			if (upgradeLevel == 6) {
				GameState.weaponFullyUpgraded = true;
			} else {
				float[][][] weaponArray = WeaponData.levelStats;
				if ((int) weaponArray[upgradeLevel + 1][weaponIndex][7] == 0) {
					GameState.weaponFullyUpgraded = true;
				} else {
					GameState.weaponFullyUpgraded = false;
				}
			}
		} else {
			GameState.weaponFullyUpgraded = false;
		}

		GameView glView = MainActivity.glView;
		// The level's required weapon comes from GameView.levelTable[slotAK][1]. When either
		// equipped slot holds it, the "already have" picture replaces the equip hint.
		int caoyaozhuangbeibiaoqi = GameView.levelTable[GameState.slotAK][1];
		if (GameState.colorBuffer[0] == caoyaozhuangbeibiaoqi
				|| GameState.colorBuffer[2] == caoyaozhuangbeibiaoqi) {
			GameState.hasLevelWeapon = true;
		} else {
			GameState.hasLevelWeapon = false;
		}

		// 显示提示
		if (GameState.hasLevelWeapon)
			DrawUtils.drawTexture(frameBuffer, "pre_start_yiyou", 220, 575, 0,
					0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prestart_btnStart1zhuangbei0", 150,
					600, 0, 0, 255);

		// The upgrade hint is replaced the same way once the ranged weapon is fully upgraded.
		if (GameState.weaponFullyUpgraded)
			DrawUtils.drawTexture(frameBuffer, "pre_start_yiyou", 610, 575, 0,
					0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "prestart_btnStart1qianghua0", 550, 600,
					0, 0, 255);

		// At pendingAction 0, and at pendingAction 3 in guide scene 23, the start button is drawn
		// pulsing over the gray layer; these are the two cases skipped at the top of the method.
		if (GameState.pendingAction == 0) {
			int level = FightManager.resetHealth;
			DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
			DrawUtils.drawScaledTexture(frameBuffer, "prestart_btnStart0", 825, 200, 255,
					nextPulseScale());
		}
		if (GameState.pendingAction == 3) {
			FightManager fightManager = GameState.world;
			int stage = FightManager.sceneIndex;
			if (stage == 23) {
				DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
				DrawUtils.drawScaledTexture(frameBuffer, "prestart_btnStart0", 825, 200, 255,
						nextPulseScale());
			}
		}

		// 武器图片编号
		int currentWeaponIndex = caoyaozhuangbeibiaoqi + 1;
		int weaponLevel = GameState.colorBuffer[2] + 1;

		// 画武器
		String k1;
		String k2;
		// Picture numbers are weapon index + 1, so an empty slot (-1) gives 0 and draws nothing.
		// Numbers 2, 4, 10 and 12 use the gun_N_1 picture, and all others use gun_N.
		if (currentWeaponIndex == 4 || currentWeaponIndex == 10
				|| currentWeaponIndex == 12 || currentWeaponIndex == 2) {
			k1 = "gun_" + currentWeaponIndex + "_1";
		} else {
			k1 = "gun_" + currentWeaponIndex;
		}

		if (weaponLevel == 4 || weaponLevel == 10 || weaponLevel == 12
				|| weaponLevel == 2) {
			k2 = "gun_" + weaponLevel + "_1";
		} else {
			k2 = "gun_" + weaponLevel;
		}

		if (currentWeaponIndex > 0)
			DrawUtils.drawTexture(frameBuffer, k1, 130, 380, 0, 0, 255);
		if (weaponLevel > 0)
			DrawUtils.drawTexture(frameBuffer, k2, 510, 380, 0, 0, 255);
	}

	/**
	 * Draws the success dialog: background, three empty stars, four reward rows counting up,
	 * flower sparkles, the confirm button and the star animation. Every counter it advances is
	 * static and is not reset here.
	 */
	private void drawSuccessScreen() {
		// 背景
		DrawUtils.drawTexture(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
		// The dialog sits on the transparent layer, with the star header and the reward box on
		// top.
		DrawUtils.drawTexture(frameBuffer, "yindao_bg", 290, 115, 700, 700, 255);
		DrawUtils.drawTexture(frameBuffer, "success_bg", 287, 115, 700, 180, 255);
		DrawUtils.drawTexture(frameBuffer, "succ_fail_bg", 350, 340, 600, 230, 255);
		DrawUtils.drawTexture(frameBuffer, "success_xian", 360, 325, 560, 4, 7);

		// 共三颗星星
		for (int i = 0; i < 3; i++) {
			DrawUtils.drawTexture(frameBuffer, "biganstar", 425 + i * 180, 250, 0,
					0, 255);
		}

		DrawUtils.drawTexture(frameBuffer, "money", 620, 340, 0, 0, 255);
		if (!coinCountActive) {
			DrawUtils.drawNumberWithSkin(frameBuffer, 0, 780, 338, 0);
		} else {
			coinsShown += 10;
			if (coinsShown > GameState.handlerC.thresholds[GameState.slotAK]) {
				coinsShown = GameState.handlerC.thresholds[GameState.slotAK];
			}
			DrawUtils.drawNumberWithSkin(frameBuffer, coinsShown, 780, 338, 0);
		}

		coinCount += 5;
		if (coinCount > GameState.handlerC.getCount() * 10) {

			coinCount = GameState.handlerC.getCount() * 10;
		}
		DrawUtils.drawTexture(frameBuffer, "money", 620, 374, 0, 0, 255);
		DrawUtils.drawNumberWithSkin(frameBuffer, coinCount, 780, 372, 0);

		jewelsShown += 5;
		if (jewelsShown > GameState.handlerC.getPeak() * 10) {

			jewelsShown = GameState.handlerC.getPeak() * 10;
		}
		DrawUtils.drawTexture(frameBuffer, "money", 620, 406, 0, 0, 255);
		DrawUtils.drawNumberWithSkin(frameBuffer, jewelsShown, 780, 403, 0);

		DrawUtils.drawTexture(frameBuffer, "money", 620, 451, 0, 0, 255);
		// The total is drawn before it is advanced, so the number on screen trails by one frame.
		// aimed becomes true on the frame the target is reached, even when the target is
		// 0.
		DrawUtils.drawNumberWithSkin(frameBuffer, expShown, 780, 448, 0);
		expShown += 10;

		if (expShown > GameState.handlerC.getLevel()) {
			expShown = GameState.handlerC.getLevel();
		}
		if (expShown == GameState.handlerC.getLevel()) {
			aimed = true;
		}

		// frameCounter values 1 to 29 show hua0 to hua5 (29 / 5 = 5) beside the first two rows,
		// and 31 to 59 show them beside the last two. Frame 30 and any frame from 60 on draw none,
		// so the sparkles play only if the counter is low when the screen opens.
		frameCounter++;
		if (frameCounter > 0 && frameCounter < 30) {
			DrawUtils.drawTexture(frameBuffer, "hua" + (frameCounter / 5), 550, 250, 0, 0,
					255);
			DrawUtils.drawTexture(frameBuffer, "hua" + (frameCounter / 5), 550, 350, 0, 0,
					255);

		}

		if (frameCounter > 30 && frameCounter < 60) {
			DrawUtils.drawTexture(frameBuffer, "hua" + ((frameCounter - 30) / 5), 550, 300, 0,
					0, 255);
			DrawUtils.drawTexture(frameBuffer, "hua" + ((frameCounter - 30) / 5), 550, 400, 0,
					0, 255);

		}
		// unlockedModes[0] is the confirm button's pressed state.
		if (GameState.unlockedModes[0])
			DrawUtils.drawTexture(frameBuffer, "success_queren_pressed", 520, 510, 0,
					0, 255);
		else
			DrawUtils.drawTexture(frameBuffer, "success_queren", 520, 510, 0, 0, 255);

		/** 过关后画星星 */
		frameTick++;
		// rankA gives the number of stars to animate. Each star runs xing0 to xing7 at 7 frames
		// per texture over 56 frames, with a sound on its first frame, and then stays on xing7.
		// The second star starts at frame 57 and the third at 113, each 180 pixels to the right;
		// at frameTick 20 the first star shows xing2.
		if (GameState.rankA == 1) {
			if (frameTick > 0 && frameTick < 56) {
				DrawUtils.drawTexture(frameBuffer, "xing" + (frameTick / 7), 325, 142, 0, 0,
						255);
			}
			if (frameTick == 1) {
				MusicPlayer.playSound(120);
			}
			if (frameTick >= 56) {
				DrawUtils.drawTexture(frameBuffer, "xing7", 325, 142, 0, 0, 255);
			}
		} else if (GameState.rankA == 2) {
			if (frameTick > 0 && frameTick < 56) {
				DrawUtils.drawTexture(frameBuffer, "xing" + (frameTick / 7), 325, 142, 0, 0,
						255);
			}
			if (frameTick == 1) {
				MusicPlayer.playSound(120);
			}
			if (frameTick >= 56) {
				DrawUtils.drawTexture(frameBuffer, "xing7", 325, 142, 0, 0, 255);
			}

			if (frameTick == 57) {
				MusicPlayer.playSound(120);
			}
			if (frameTick > 56 && frameTick < 112) {
				DrawUtils.drawTexture(frameBuffer, "xing" + ((frameTick - 56) / 7), 505, 142,
						0, 0, 255);
			}
			if (frameTick >= 112) {
				DrawUtils.drawTexture(frameBuffer, "xing7", 505, 142, 0, 0, 255);
			}

		} else if (GameState.rankA == 3) {
			if (frameTick > 0 && frameTick < 56) {
				DrawUtils.drawTexture(frameBuffer, "xing" + (frameTick / 7), 325, 142, 0, 0,
						255);
			}
			if (frameTick == 1) {

				MusicPlayer.playSound(120);
			}
			if (frameTick >= 56) {
				DrawUtils.drawTexture(frameBuffer, "xing7", 325, 142, 0, 0, 255);
			}

			if (frameTick > 56 && frameTick < 112) {
				DrawUtils.drawTexture(frameBuffer, "xing" + ((frameTick - 56) / 7), 505, 142,
						0, 0, 255);
			}
			if (frameTick == 57) {
				MusicPlayer.playSound(120);
			}
			if (frameTick >= 112) {
				DrawUtils.drawTexture(frameBuffer, "xing7", 505, 142, 0, 0, 255);
			}
			if (frameTick > 112 && frameTick < 168) {
				DrawUtils.drawTexture(frameBuffer, "xing" + ((frameTick - 56 - 56) / 7), 685, 142,
						0, 0, 255);
			}
			if (frameTick == 113) {
				MusicPlayer.playSound(120);
			}
			if (frameTick >= 168) {
				DrawUtils.drawTexture(frameBuffer, "xing7", 685, 142, 0, 0, 255);
			}

		}

	}

   /**
    * Draws the main menu: background figures, buttons, equipped weapons, energy bar, a countdown
    * clock and the coupon badge. Its button states come from GameState.achievementFlags.
    */
   private void drawHud() {
      DrawUtils.drawTexture(this.frameBuffer, "main_3d_0", 735, 90, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "main_3d_1", 735, 602, 0, 0, 255);
      frameCounter++;
      // The badge alternates between main_first0 and main_first1 every 20 frames, using
      // frameCounter / 20 % 2.
      DrawUtils.drawTexture(this.frameBuffer, "main_first" + frameCounter / 20 % 2, 1100, 430, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "main_tehui", 1110, 565, 0, 0, 255);
      // achievementFlags entries give the pressed states: 0 control, 1 weapon, 2 freejewel, 3
      // ranklist, 4 start, 5 prop, 6 back (read the other way round), 14 buy, 15 duihuan, and 8
      // and 9 the two add buttons.
      if(GameState.achievementFlags[0]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_control_pressed", 150, 10, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_control", 150, 10, 0, 0, 255);
      }

      if(GameState.achievementFlags[1]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_weapon_pressed", 520, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_weapon", 520, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[2]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_freejewel_pressed", 760, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_freejewel", 760, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[3]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_ranklist_pressed", 280, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_ranklist", 280, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[4]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_start_pressed", 1000, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_start", 1000, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[5]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_prop_pre", 40, 630, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_prop", 40, 630, 0, 0, 255);
      }

      if(GameState.achievementFlags[6]) {
         DrawUtils.drawTexture(this.frameBuffer, "fanhui", 40, 10, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
      }

      if(GameState.achievementFlags[14]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_buy", 1050, 25, 0, 0, 255);
      }

      if(GameState.achievementFlags[15]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_duihuan_pre", 809, 22, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_duihuan_nor", 809, 22, 0, 0, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "main_money", 1030, 30, 0, 0, 255);
      DrawUtils.drawNumberWithSkin(this.frameBuffer, GameState.lastScoreJ, 1062, 34, 0);
      DrawUtils.drawTexture(this.frameBuffer, "main_zhushou", 40, 365, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "main_zhushou", 40, 100, 0, 0, 255);
      if(GameState.achievementFlags[8]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel_pressed", 320, 300, 0, 0, 255);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel", 320, 300, 0, 0, 255);
      }

      if(GameState.achievementFlags[9]) {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel_pressed", 320, 565, 0, 0, 7);
      } else {
         DrawUtils.drawTexture(this.frameBuffer, "main_addlevel", 320, 565, 0, 0, 255);
      }

      // Equipped weapons are drawn by their WeaponData row, slot 0 at the top and slot 2 below; an
      // empty slot draws nothing.
      if(GameState.colorBuffer[0] != -1) {
         int gunIndex = WeaponData.indexOfSlot(GameState.colorBuffer[0]);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + gunIndex, 70, 120, 400, 200, 255);
      }

      if(GameState.colorBuffer[2] != -1) {
         int gunIndex = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
         DrawUtils.drawTexture(this.frameBuffer, "weapon_gun" + gunIndex, 70, 370, 400, 200, 255);
      }

      DrawUtils.drawTexture(this.frameBuffer, "main_tilikuang", 310, 30, 0, 0, 255);
      DrawUtils.drawTexture(this.frameBuffer, "main_tili_tiao", 365, 35, GameView.hintCounter * 245 / 30, 18, 255);
      boolean[] buttonStates = GameState.achievementFlags;
      DrawUtils.drawTexture(this.frameBuffer, "main_addtili", 625, 22, 50, 50, 255);
      // countdown until the end of the day, drawn as hh:mm:ss
      Date now = new Date(System.currentTimeMillis());
      // Each clock field is subtracted from its maximum, so at 13:45:20 the clock shows 11:15:40.
      // Hours run from 1 to 24, and minutes and seconds from 1 to 60. Any value below 10 gets a
      // separate 0 digit drawn 30 pixels to its left.
      int hoursLeft = 24 - now.getHours();
      int minutesLeft = 60 - now.getMinutes();
      int secondsLeft = 60 - now.getSeconds();
      if(hoursLeft <= 9) {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, 0, 1100, 400, 5, 5);
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, hoursLeft, 1130, 400, 5, 5);
      } else {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, hoursLeft, 1100, 400, 5, 5);
      }

      DrawUtils.drawTexture(this.frameBuffer, "colon", 1160, 410, 0, 0, 255);
      if(minutesLeft <= 9) {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, 0, 1160, 400, 5, 5);
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, minutesLeft, 1190, 400, 5, 5);
      } else {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, minutesLeft, 1160, 400, 5, 5);
      }

      DrawUtils.drawTexture(this.frameBuffer, "colon", 1220, 410, 0, 0, 255);
      if(secondsLeft <= 9) {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, 0, 1220, 400, 5, 5);
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, secondsLeft, 1250, 400, 5, 5);
      } else {
         DrawUtils.drawNumberDefault(GameRenderer.frameBuffer, secondsLeft, 1220, 400, 5, 5);
      }

      SaveKeys saveData = GameState.saveData;
      int previousMode = GameState.selectedMode;
      GameState.selectedMode = saveData.readInt(252);
      if(GameState.selectedMode / 4 > 0) {
         DrawUtils.drawTexture(this.frameBuffer, "lucky_quan", 960, 610, 0, 0, 255);
      }

   }

   /**
    * Draws each floating item as a 40-pixel coin, moves it up one pixel and removes it once its y
    * reaches -10.
    */
   private void drawMoneyFloats() {
      for(int index = 0; index < cachedItems.size(); ++index) {
         DrawUtils.drawTexture(this.frameBuffer, "money", ((Counters)cachedItems.get(index)).first, ((Counters)cachedItems.get(index)).second, 40, 40, 255);
         Counters item = (Counters)cachedItems.get(index);
         --item.second;
         if(((Counters)cachedItems.get(index)).second <= -10) {
            cachedItems.remove(index);
         }
      }

   }

   /**
    * Loads eight serialized models from the assets and sets their textures, colors and names
    * before adding them to the world. buildAllObjects runs after the last addObject so every added
    * model is built, and then the lucky-range particles attach to the same world.
    */
   public final void loadModels() {
      this.panelFrame = Loader.loadSerializedObject(AssetStreams.openAsset("jiangshi1.ser"));
      this.panelFrame.setTexture("jiangshi");
      this.panelHeader = Loader.loadSerializedObject(AssetStreams.openAsset("jiangshi2.ser"));
      this.panelHeader.setTexture("jiangshi");
      this.weaponModel = Loader.loadSerializedObject(AssetStreams.openAsset("jiangshi3.ser"));
      this.weaponModel.setTexture("jiangshi");
      this.backgroundModel = Loader.loadSerializedObject(AssetStreams.openAsset("men.ser"));
      this.foregroundModel = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_0.ser"));
      this.loginModel1 = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_1.ser"));
      this.ammoModel = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_2.ser"));
      this.cursorObject = Loader.loadSerializedObject(AssetStreams.openAsset("denglujiemian_3.ser"));
      // An additional color of 255, 255, 255 adds full white to each model's lighting.
      this.panelFrame.setAdditionalColor(255, 255, 255);
      this.panelHeader.setAdditionalColor(255, 255, 255);
      this.weaponModel.setAdditionalColor(255, 255, 255);
      this.backgroundModel.setAdditionalColor(255, 255, 255);
      this.foregroundModel.setAdditionalColor(255, 255, 255);
      this.loginModel1.setAdditionalColor(255, 255, 255);
      this.ammoModel.setAdditionalColor(255, 255, 255);
      this.cursorObject.setAdditionalColor(255, 255, 255);
      this.foregroundModel.setTransparency(255);
      this.backgroundModel.setTexture("DL3.PNG");
      this.loginModel1.setTexture("DL2.PNG");
      this.ammoModel.setTexture("DL3.PNG");
      this.cursorObject.setTexture("DL4.PNG");
      this.backgroundModel.setName("men");
      this.world.addObject(this.backgroundModel);
      this.foregroundModel.setName("main1");
      this.loginModel1.setName("main2");
      this.world.addObject(this.loginModel1);
      this.ammoModel.setName("main3");
      this.world.addObject(this.ammoModel);
      this.cursorObject.setName("main4");
      this.world.addObject(this.cursorObject);
      this.panelFrame.setName("jiangshi1");
      this.world.addObject(this.panelFrame);
      this.panelHeader.setName("jiangshi2");
      this.world.addObject(this.panelHeader);
      this.weaponModel.setName("jiangshi3");
      this.world.addObject(this.weaponModel);
      // Must follow the last addObject so that every added model is built before it is rendered.
      this.world.buildAllObjects();
      GameRenderer.particles.attachToWorld();
   }

   /**
    * Must be called before drawScreen, because every textured draw in this instance goes to the
    * buffer stored here.
    */
   public final void setFrameBuffer(FrameBuffer frameBuffer1) {
      this.frameBuffer = frameBuffer1;
   }

   /**
    * Removes the models from the world, drops every reference, then unloads their textures if they
    * are still loaded.
    */
   public final void unloadModels() {
      TextureManager textureManager = TextureManager.getInstance();
      if(this.backgroundModel != null) {
         this.world.removeObject(this.backgroundModel);
      }

      if(this.loginModel1 != null) {
         this.world.removeObject(this.loginModel1);
      }

      if(this.ammoModel != null) {
         this.world.removeObject(this.ammoModel);
      }

      if(this.cursorObject != null) {
         this.world.removeObject(this.cursorObject);
      }

      if(this.panelFrame != null) {
         this.world.removeObject(this.panelFrame);
      }

      if(this.panelHeader != null) {
         this.world.removeObject(this.panelHeader);
      }

      if(this.weaponModel != null) {
         this.world.removeObject(this.weaponModel);
      }

      // Once the references are null, animateModels and the hide branch of updatePanelVisibility
      // skip the models.
      this.panelFrame = null;
      this.panelHeader = null;
      this.weaponModel = null;
      this.backgroundModel = null;
      this.foregroundModel = null;
      this.loginModel1 = null;
      this.ammoModel = null;
      this.cursorObject = null;
      // removeAndUnload frees each texture through the renderer's frame buffer; checking
      // containsTexture first avoids touching a texture that is already gone.
      if(textureManager.containsTexture("jiangshi")) {
         textureManager.removeAndUnload("jiangshi", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL1.PNG")) {
         textureManager.removeAndUnload("DL1.PNG", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL2.PNG")) {
         textureManager.removeAndUnload("DL2.PNG", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL3.PNG")) {
         textureManager.removeAndUnload("DL3.PNG", GameRenderer.frameBuffer);
      }

      if(textureManager.containsTexture("DL4.PNG")) {
         textureManager.removeAndUnload("DL4.PNG", GameRenderer.frameBuffer);
      }

   }

   /**
    * Advances the looping animation of four models by one step. It does nothing until those four
    * are loaded.
    */
   public final void animateModels() {
      if(this.panelFrame != null && this.panelHeader != null && this.weaponModel != null && this.backgroundModel != null) {
         // dragX advances 0.008 per call and wraps by subtracting 1, so one cycle takes 125 calls.
         // dragY advances 0.004 and takes 250 calls. All four models use animation sequence 1.
         this.dragX += 0.008F;
         if(this.dragX > 1.0F) {
            --this.dragX;
         }

         this.dragY += 0.004F;
         if(this.dragY > 1.0F) {
            --this.dragY;
         }

         this.panelFrame.animate(this.dragX, 1);
         this.panelHeader.animate(this.dragX, 1);
         this.weaponModel.animate(this.dragY, 1);
         this.backgroundModel.animate(this.dragX, 1);
      }
   }

   public final void drawScreen() {
      // The lucky-range HUD is drawn once per frame before any screen is drawn, whichever screen is active.
      if(GameRenderer.particles != null) {
         GameRenderer.particles.drawHud();
      }

      // Each screen code picks what is drawn, and most cases then call updatePanelVisibility so
      // the 3D models follow the same code.
      switch(GameState.difficulty) {
      case 2:
         this.drawHud();
         this.updatePanelVisibility();
         break;
      case 3:
         // The settings overlay redraws the screen it was opened from, chosen by
         // GameView.previousState, under a gray layer.
         switch(GameView.previousState) {
         case 2:
            this.drawHud();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            this.updatePanelVisibility();
            break;
         case 6:
            this.drawMainScreen2();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            this.updatePanelVisibility();
            break;
         case 10:
            this.drawMainScreen();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            this.updatePanelVisibility();
            break;
         default:
            break;
         }

         DrawUtils.drawTexture(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 380, 150, 608, 608, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_bigkuang", 553, 412, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "control_control", 320, 130, 0, 0, 255);
         // optionFlag and effectFlag tick the first two boxes; softKeyArray entries 3 and 4 tick
         // the other two when they are false.
         if(MainActivity.optionFlag) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 270, 0, 0, 255);
         }

         if(MainActivity.effectFlag) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 270, 0, 0, 255);
         }

         if(!GameState.softKeyArray[3]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 345, 0, 0, 255);
         }

         if(!GameState.softKeyArray[4]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 345, 0, 0, 255);
         }

         // The slider consumes speedO: its whole part moves the position, the fraction is dropped
         // and speedO is reset to 0. From 250 with speedO 12.7 the position becomes 238, then it
         // is clamped to 0..315 and saved to entry 264 every frame.
         GameState.lastIndexS -= (int)GameState.speedO;
         GameState.speedO = 0.0F;
         if(GameState.lastIndexS > 315) {
            GameState.lastIndexS = 315;
         }

         if(GameState.lastIndexS < 0) {
            GameState.lastIndexS = 0;
         }

         GameState.saveData.saveInt(264, GameState.lastIndexS);
         // The filled track is lastIndexS pixels wide, and the knob sits at x = lastIndexS + 547.
         DrawUtils.drawTexture(frameBuffer, "control_kedu", 557, 415, GameState.lastIndexS, 32, 255);
         DrawUtils.drawTexture(frameBuffer, "kedu", GameState.lastIndexS + 547, 406, 0, 0, 255);
         if(GameState.unlockedTracks[0]) {
            DrawUtils.drawTexture(frameBuffer, "control_about_pressed", 425, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_about", 425, 480, 0, 0, 255);
         }

         if(GameState.unlockedTracks[1]) {
            DrawUtils.drawTexture(frameBuffer, "control_help_pressed", 705, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_help", 705, 480, 0, 0, 255);
         }

         // unlockedTracks[2] reads the other way round, like the back buttons.
         if(GameState.unlockedTracks[2]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 900, 190, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 190, 0, 0, 255);
         }
         break;
      case 4:
         this.drawWeaponMenu();
         this.updatePanelVisibility();
         break;
      case 5:
         DrawUtils.drawTexture(frameBuffer, "fanhui", 10, 10, 0, 0, 255);
         this.updatePanelVisibility();
         break;
      case 6:
         this.drawMainScreen2();
         this.updatePanelVisibility();
         break;
      case 7:
         this.drawPreStartScreen();
         this.updatePanelVisibility();
         break;
      case 8:
         this.updatePanelVisibility();
         break;
      case 9:
         DrawUtils.drawTexture(frameBuffer, "fanhui", 10, 10, 0, 0, 255);
         this.updatePanelVisibility();
         break;
      case 10:
         this.drawMainScreen();
         this.updatePanelVisibility();
         // While pendingAction is 6, every frame of the level screen calls GameView.updateStreak
         // and sets luckyReturnState to 10.
         if(GameState.pendingAction == 6) {
            GameView.updateStreak();
            GameView.luckyReturnState = 10;
         }
         break;
      case 12:
         this.drawPropPanel();
         this.updatePanelVisibility();
         break;
      // The success and failure screens are drawn over a gray layer.
      case 13:
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         this.drawSuccessScreen();
         this.updatePanelVisibility();
         break;
      case 14:
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 290, 115, 700, 740, 255);
         DrawUtils.drawTexture(frameBuffer, "failed_bg", 290, 115, 700, 180, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_gril", 310, 240, 350, 350, 255);
         DrawUtils.drawTexture(frameBuffer, "failed_word", 600, 350, 0, 0, 255);
         // unlockedSkins[0] is the failure screen's return-button pressed state.
         if(GameState.unlockedSkins[0]) {
            DrawUtils.drawTexture(frameBuffer, "failed_fanhui_pre", 520, 535, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "failed_fanhui_nor", 520, 535, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 15:
         // The pause screen uses the settings layout, but its ticks come from menuKeyArray and its
         // buttons from unlockedCars; its slider is saved after it is drawn.
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 380, 150, 608, 608, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 265, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 475, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_kuang", 715, 340, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_bigkuang", 553, 412, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "pause_pause", 320, 130, 0, 0, 255);
         if(MainActivity.optionFlag) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 270, 0, 0, 255);
         }

         if(MainActivity.effectFlag) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 270, 0, 0, 255);
         }

         if(!GameState.menuKeyArray[3]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 475, 345, 0, 0, 255);
         }

         if(!GameState.menuKeyArray[4]) {
            DrawUtils.drawTexture(frameBuffer, "pause_duihao", 717, 345, 0, 0, 255);
         }

         GameState.lastIndexS -= (int)GameState.speedO;
         GameState.speedO = 0.0F;
         if(GameState.lastIndexS > 315) {
            GameState.lastIndexS = 315;
         }

         if(GameState.lastIndexS < 0) {
            GameState.lastIndexS = 0;
         }

         DrawUtils.drawTexture(frameBuffer, "control_kedu", 557, 415, GameState.lastIndexS, 32, 255);
         DrawUtils.drawTexture(frameBuffer, "kedu", GameState.lastIndexS + 547, 406, 0, 0, 255);
         GameState.saveData.saveInt(264, GameState.lastIndexS);
         if(GameState.unlockedCars[0]) {
            DrawUtils.drawTexture(frameBuffer, "pause_exit_pressed", 425, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "pause_exit", 425, 480, 0, 0, 255);
         }

         if(GameState.unlockedCars[1]) {
            DrawUtils.drawTexture(frameBuffer, "pause_jixu_pressed", 715, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "pause_jixu", 715, 480, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 16:
         DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "about_kuang", 150, 100, 1000, 900, 255);
         DrawUtils.drawTexture(frameBuffer, "about", 430, 30, 0, 0, 255);
         if(GameState.trophyFlagsA[5]) {
            DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 17:
         DrawUtils.drawTexture(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
         DrawUtils.drawTexture(frameBuffer, "about_kuang", 150, 100, 1000, 900, 255);
         DrawUtils.drawTexture(frameBuffer, "help", 430, 30, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "main_help", 250, 180, 900, 400, 255);
         if(GameState.trophyFlagsA[5]) {
            DrawUtils.drawTexture(frameBuffer, "fanhui", 40, 10, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 18:
         // The warning sits over the pre-start screen and shows the level's required weapon.
         // tutorialFlags entries 0 and 2 are its continue and close buttons.
         this.drawPreStartScreen();
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 350, 155, 600, 600, 255);
         DrawUtils.drawTexture(frameBuffer, "Prestart_tui", 450, 280, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "weapon_gun" + WeaponData.indexOfSlot(GameView.levelTable[GameState.slotAK][1]), 415, 340, 230, 115, 255);
         if(GameState.tutorialFlags[0]) {
            DrawUtils.drawTexture(frameBuffer, "Prestart_jixu_pre", 380, 490, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "Prestart_jixu_nor", 380, 490, 0, 0, 255);
         }

         if(GameState.tutorialFlags[2]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 890, 190, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 890, 190, 0, 0, 255);
         }
         this.updatePanelVisibility();
         break;
      case 19:
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 310, 115, 660, 660, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_weapon", 555, 150, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_gril", 340, 240, 0, 0, 255);
         if(GameView.keyDown[2]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 900, 140, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 140, 0, 0, 255);
         }
         break;
      case 20:
         // The sign-in dialog opens over the screen it came from, chosen by
         // GameView.luckyReturnState; any other value leaves it with no background screen.
         switch(GameView.luckyReturnState) {
         case 2:
            this.drawHud();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         case 6:
            this.drawMainScreen2();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         case 7:
            this.drawPreStartScreen();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         case 10:
            this.drawMainScreen();
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
            break;
         default:
            break;
         }

         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 310, 115, 660, 660, 255);
         DrawUtils.drawTexture(frameBuffer, "qiandao_login", 530, 150, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "qiandao_zidan0", 335, 475, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "qiandao_ziti", 455, 490, 0, 0, 255);
         if(GameView.keyDown[5]) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_canjia_pre", 720, 490, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_canjia_nor", 720, 490, 0, 0, 255);
         }

         DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 150, 0, 0, 255);
         // Once menuPage stops at 107, 107 / 7 % 2 is 1, so the blink ends on qiandao_bg_1.
         if(++menuPage > 107) {
            menuPage = 107;
         }

         // pageIndex, re-read from save entry 258 every frame, picks the blinking day box: 1 for
         // the first, 2 for the second, 3 or more for the third. The other boxes draw plainly.
         GameView.pageIndex = GameState.saveData.readInt(258);
         if(GameView.pageIndex == 1) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_" + menuPage / 7 % 2, 370, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 430, 270, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_lingqu", 420, 300, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_0", 370, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 430, 270, 0, 0, 255);
         }

         if(GameView.pageIndex == 2) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_" + menuPage / 7 % 2, 545, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 605, 270, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_lingqu", 595, 300, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_0", 545, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 605, 270, 0, 0, 255);
         }

         if(GameView.pageIndex >= 3) {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_" + menuPage / 7 % 2, 720, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 780, 270, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_lingqu", 770, 300, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "qiandao_bg_0", 720, 230, 0, 0, 255);
            DrawUtils.drawTexture(frameBuffer, "qiandao_zidan1", 780, 270, 0, 0, 255);
         }
         break;
      case 21:
         // Offers screen over the main menu. touchedButton 3 switches every claim button to its
         // numbered variant, and keyDown entries 11 to 13 are the claim buttons' pressed states
         // and 10 the exit button's.
         this.drawHud();
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "new_tehui0", 180, 50, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_tehui1", 692, 50, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_tehui2", 180, 562, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_tehui3", 692, 562, 0, 0, 255);
         if(GameState.touchedButton == 3) {
            DrawUtils.drawTexture(frameBuffer, "new_1", 223, 210, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_01", 223, 210, 0, 0, 255);
         }

         DrawUtils.drawTexture(frameBuffer, "new_weapon", 518, 210, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "new_prop", 813, 210, 0, 0, 255);
         // giftBought and giftPurchased mark the first two offers as already claimed.
         if(GameView.giftBought) {
            DrawUtils.drawTexture(frameBuffer, "new_yilingqu", 228, 472, 0, 0, 255);
         }

         if(GameView.giftPurchased) {
            DrawUtils.drawTexture(frameBuffer, "new_yilingqu", 523, 472, 0, 0, 255);
         }

         if(GameState.touchedButton == 3) {
            if(GameView.keyDown[11]) {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu1_pre", 235, 565, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu1_nor", 235, 565, 0, 0, 255);
            }
         } else if(GameView.keyDown[11]) {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_pre", 235, 565, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_nor", 235, 565, 0, 0, 255);
         }

         if(GameState.touchedButton == 3) {
            if(GameView.keyDown[12]) {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu20_pre", 540, 565, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu20_nor", 540, 565, 0, 0, 255);
            }
         } else if(GameView.keyDown[12]) {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_pre", 540, 565, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_nor", 540, 565, 0, 0, 255);
         }

         if(GameState.touchedButton == 3) {
            if(GameView.keyDown[13]) {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu10_pre", 845, 565, 0, 0, 255);
            } else {
               DrawUtils.drawTexture(frameBuffer, "new_lingqu10_nor", 845, 565, 0, 0, 255);
            }
         } else if(GameView.keyDown[13]) {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_pre", 845, 565, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_lingqu_nor", 845, 565, 0, 0, 255);
         }

         if(GameView.keyDown[10]) {
            DrawUtils.drawTexture(frameBuffer, "new_exit_pre", 1040, 90, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "new_exit", 1040, 90, 0, 0, 255);
         }
         break;
      case 22:
         // Lucky-range offer over the level screen; keyDown entries 11 and 12 are the play and
         // close buttons.
         this.drawMainScreen();
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
         DrawUtils.drawTexture(frameBuffer, "yindao_bg", 310, 115, 660, 660, 255);
         DrawUtils.drawTexture(frameBuffer, "freelucky", 520, 150, 0, 0, 255);
         DrawUtils.drawTexture(frameBuffer, "yindao_gril", 340, 240, 0, 0, 255);
         if(GameView.keyDown[11]) {
            DrawUtils.drawTexture(frameBuffer, "playlucky_pre", 530, 480, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "playlucky_nor", 530, 480, 0, 0, 255);
         }

         if(GameView.keyDown[12]) {
            DrawUtils.drawTexture(frameBuffer, "control_exit", 900, 140, 0, 0, 255);
         } else {
            DrawUtils.drawTexture(frameBuffer, "control_exit_pressed", 900, 140, 0, 0, 255);
         }
         break;
      case 30:
         // crosshairSpread is clamped in place to 0..9, so the aim texture suffix never leaves that
         // range.
         if(GameState.crosshairSpread > 9) {
            GameState.crosshairSpread = 9;
         }

         if(GameState.crosshairSpread < 0) {
            GameState.crosshairSpread = 0;
         }

         String aimTexture = "aim_1_" + GameState.crosshairSpread;
         if(GameState.textureManagerShared.containsTexture(aimTexture)) {
            GameState.textureManagerShared.getTexture(aimTexture).getWidth();
            GameState.textureManagerShared.getTexture(aimTexture).getHeight();
         }

         // the crosshair stays hidden during the early guide stages
         if((GameState.pendingAction != 2 || FightManager.sceneIndex >= 8) && FightManager.spriteInfo[32][7] == 0) {
            // hudState 10 switches to the aim_2 textures. The crosshair also needs
            // spriteInfo[32][7] to be 0.
            if(GameState.hudState != 10) {
               DrawUtils.drawTexture(frameBuffer, "aim_1_" + GameState.crosshairSpread, 578, 298, 0, 0, 100);
            } else {
               DrawUtils.drawTexture(frameBuffer, "aim_2_" + GameState.crosshairSpread, 578, 298, 0, 0, 100);
            }
         }

         // Column 2 of each spriteInfo row is either a size or a marker: -1 draws column 3 as a
         // number, and -2 draws it as a shrinking number. Any other row draws its texture at
         // columns 0 and 1 with columns 2 to 4 when column 7 is nonzero.
         for(int index = 0; index < FightManager.spriteNames.length; ++index) {
            if(FightManager.spriteInfo[index][2] == -1) {
               // Row 15 moves values above 99 left by 16 pixels, and row 30 moves values below 10
               // right by 16.
               if(FightManager.spriteInfo[index][3] > 99 && index == 15) {
                  DrawUtils.drawNumberWithSkin(frameBuffer, FightManager.spriteInfo[index][3], FightManager.spriteInfo[index][0] - 16, FightManager.spriteInfo[index][1], 1);
               } else if(FightManager.spriteInfo[index][3] < 10 && index == 30) {
                  DrawUtils.drawNumberWithSkin(frameBuffer, FightManager.spriteInfo[index][3], FightManager.spriteInfo[index][0] + 16, FightManager.spriteInfo[index][1], 1);
               } else {
                  DrawUtils.drawNumberWithSkin(frameBuffer, FightManager.spriteInfo[index][3], FightManager.spriteInfo[index][0], FightManager.spriteInfo[index][1], 1);
               }
            } else if(FightManager.spriteInfo[index][2] == -2) {
               // While fpsCounter is positive, frameTimer drops by 2 per frame down to 0 and the
               // number is drawn at frameTimer + 60. From 20 it is drawn at 78, then 76, until it
               // settles at 60.
               if(GameState.fpsCounter > 0) {
                  if(GameState.frameTimer > 0) {
                     GameState.frameTimer -= 2;
                  } else {
                     GameState.frameTimer = 0;
                  }

                  DrawUtils.drawNumberDefault(frameBuffer, FightManager.spriteInfo[index][3], FightManager.spriteInfo[index][0], FightManager.spriteInfo[index][1], GameState.frameTimer + 60, GameState.frameTimer + 60);
               }
            } else if((index != 14 || GameState.fpsCounter > 0) && FightManager.spriteInfo[index][7] != 0) {
               // Row 14 is drawn only while fpsCounter is positive. Row 5's position is reset on
               // every sprite drawn here: hudState 1, 3, 9 and 11 put it at (1100, 20), and all
               // other states at (1000, -50).
               if(GameState.hudState != 1 && GameState.hudState != 11 && GameState.hudState != 9 && GameState.hudState != 3) {
                  FightManager.spriteInfo[5][0] = 1000;
                  FightManager.spriteInfo[5][1] = -50;
               } else {
                  FightManager.spriteInfo[5][0] = 1100;
                  FightManager.spriteInfo[5][1] = 20;
               }

               DrawUtils.drawTexture(frameBuffer, FightManager.spriteNames[index], FightManager.spriteInfo[index][0], FightManager.spriteInfo[index][1], FightManager.spriteInfo[index][2], FightManager.spriteInfo[index][3], FightManager.spriteInfo[index][4]);
            }
         }

         // While the world thread is flagged, the boss bars take over rows 29 to 31. Row 29 is
         // hidden, and rows 30 and 31 get a column 2 of 0, which takes them out of the number
         // branch. Otherwise all three are restored.
         if(GameRenderer.worldThread.isFlagged()) {
            FightManager.spriteInfo[29][7] = 0;
            FightManager.spriteInfo[30][2] = 0;
            FightManager.spriteInfo[31][2] = 0;
            if(TextureManager.getInstance().containsTexture("BossBlack")) {
               DrawUtils.drawTexture(frameBuffer, "BossBlack", 510, 52, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossLeft")) {
               DrawUtils.drawTexture(frameBuffer, "BossLeft", 526, 63, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossAttack")) {
               DrawUtils.drawTexture(frameBuffer, "BossAttack", 526, 85, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossFrame")) {
               DrawUtils.drawTexture(frameBuffer, "BossFrame", 569, 66, 0, 0, 255);
               DrawUtils.drawTexture(frameBuffer, "BossFrame", 569, 89, 0, 0, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossBlood")) {
               // Each bar is 230 pixels at full: cameraYaw / cameraX for the first and cameraZ /
               // cameraY for the second, so 600 of 1200 draws 115 pixels.
               DrawUtils.drawTexture(frameBuffer, "BossBlood", 572, 68, (int)(GameState.cameraYaw * 230.0F / GameState.cameraX), 8, 255);
            }

            if(TextureManager.getInstance().containsTexture("BossEnergy")) {
               DrawUtils.drawTexture(frameBuffer, "BossEnergy", 572, 91, (int)(GameState.cameraZ * 230.0F / GameState.cameraY), 8, 255);
            }
         } else {
            FightManager.spriteInfo[29][7] = 1;
            FightManager.spriteInfo[30][2] = -1;
            FightManager.spriteInfo[31][2] = -1;
         }

         this.drawMoneyFloats();
         // Rows 10, 26 and 25 are the three item icons, and their counts are drawn 84 pixels right
         // of and 66 below the icon's position.
         if(FightManager.spriteInfo[10][7] == 1) {
            DrawUtils.drawNumberWithSkin(GameRenderer.frameBuffer, GameState.rankB, FightManager.spriteInfo[10][0] + 84, FightManager.spriteInfo[10][1] + 40 + 26, 1);
         }

         if(FightManager.spriteInfo[26][7] == 1) {
            DrawUtils.drawNumberWithSkin(GameRenderer.frameBuffer, GameState.rankC, FightManager.spriteInfo[26][0] + 84, FightManager.spriteInfo[26][1] + 40 + 26, 1);
         }

         if(FightManager.spriteInfo[25][7] == 1) {
            DrawUtils.drawNumberWithSkin(GameRenderer.frameBuffer, GameView.stage, FightManager.spriteInfo[25][0] + 84, FightManager.spriteInfo[25][1] + 40 + 26, 1);
         }

         if(FightManager.spriteInfo[4][7] == 1) {
            if(FightManager.spriteInfo[4][7] == 1) {
               DrawUtils.drawTexture(frameBuffer, "BTS_res_Bbar_close", 153, 58, 0, 0, 255);
            }

            if(FightManager.spriteInfo[4][7] == 1) {
               DrawUtils.drawTexture(frameBuffer, "BTS_res_Bba_heart", 153, 33, 0, 0, 255);
            }
         }

         if(GameState.pendingAction == 2) {
            // cos(0) is exactly 1, so the ball drifts one pixel per frame. It moves up while mode2
            // is 1..100 (offset reaches -100), then down while mode2 is 101..250 (offset reaches
            // +50). At 251 both mode2 and the offset return to 0. The ball also moves right one
            // pixel per frame via mode2 + 178.
            if(FightManager.sceneIndex == 6) {
               ++mode2;
               if(mode2 > 250) {
                  mode2 = 0;
                  pulseOffset2 = 0.0F;
               }

               if(mode2 > 100) {
                  pulseOffset2 += (float)(Math.cos(0.0D) * 1.0D);
               } else {
                  pulseOffset2 -= (float)(Math.cos(0.0D) * 1.0D);
               }

               DrawUtils.drawTexture(frameBuffer, "ball", mode2 + 178, (int)pulseOffset2 + 298, 0, 0, 100);
               DrawUtils.drawTexture(frameBuffer, "ball_size", 178, 98, 0, 0, 100);
            }
         }

         // flagBF covers the whole HUD with the gray layer at full alpha, and the tutorial drawing
         // below goes on top of it.
         if(GameState.flagBF) {
            DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 255);
         }

         // setSpriteByStage returns the sprite to highlight for the current guide stage, or -1. A
         // flashSprites value of 20 or less gives the "1" variant at scale 1.2; above 20 gives the
         // "0" variant at 1.0. String.replace swaps every matching digit in the name.
         int guideIndex = FightManager.setSpriteByStage();
         if(guideIndex != -1) {
            String guideTexture;
            float guideScale;
            // blink the highlighted sprite between its two texture variants
            if(GameState.world.flashSprites() <= 20) {
               guideTexture = FightManager.spriteNames[guideIndex].replace("0", "1");
               guideScale = 1.2F;
            } else {
               guideTexture = FightManager.spriteNames[guideIndex].replace("1", "0");
               guideScale = 1.0F;
            }

            // Sprite 8 gets no light behind it; every other highlighted sprite gets guide_light at
            // 0.2 larger scale.
            if(guideIndex != 8) {
               DrawUtils.drawScaledTexture(frameBuffer, "guide_light", FightManager.spriteInfo[guideIndex][0], FightManager.spriteInfo[guideIndex][1], FightManager.spriteInfo[guideIndex][4], 0.2F + guideScale);
            }

            DrawUtils.drawScaledTexture(frameBuffer, guideTexture, FightManager.spriteInfo[guideIndex][0], FightManager.spriteInfo[guideIndex][1], FightManager.spriteInfo[guideIndex][4], guideScale);
         }

         if(GameState.flagBR) {
            // The guide arrow is drawn only with a nonzero position and an arrow number above 0.
            if(GameState.pairBW[0] != 0 && GameState.pairBW[1] != 0 && GameState.indexBV > 0) {
               DrawUtils.drawTexture(frameBuffer, "guide_arr" + GameState.indexBV, GameState.pairBW[0], GameState.pairBW[1], 0, 0, 255);
            }

            int[] lineLengths = new int[]{GameState.textBS.length(), GameState.textBT.length(), GameState.textBU.length()};
            int longest = 0;

            for(int line = 0; line < 3; ++line) {
               longest = longest < lineLengths[line]?lineLengths[line]:longest;
            }

            // The frame width is 32 px per character of the longest line, and the offset keeps its
            // right edge fixed at quadBX[0] + 256. For example, a longest line of 5 gives
            // width 160 and offset 96. All three guide lines must be non-null because length() is
            // called on each.
            guideOffsetX = 256 - (int)(32.0F * (float)longest);
            if(GameState.quadBX[0] != 0 && GameState.quadBX[1] != 0) {
               DrawUtils.drawTexture(frameBuffer, "guide_frame", GameState.quadBX[0] + guideOffsetX, GameState.quadBX[1], (int)((float)longest * 32.0F), 128, 255);
            }
         }

         // fadeAlpha climbs 0.7 per frame until it passes 20, which takes 29 frames, then falls
         // 1.4 per frame below 0 in 15 frames. If the block after the switch also runs this frame,
         // the arrow advances twice.
         if(GameState.flagBY) {
            DrawUtils.drawTexture(frameBuffer, "guide_jhs_2", 317, 173, 665, 332, 255);
            if(bobUp) {
               fadeAlpha = (float)((double)fadeAlpha + 0.7D);
               if(fadeAlpha > 20.0F) {
                  bobUp = false;
               }
            } else {
               fadeAlpha = (float)((double)fadeAlpha - 1.4D);
               if(fadeAlpha < 0.0F) {
                  bobUp = true;
               }
            }

            DrawUtils.drawTexture(frameBuffer, "guide_next0", 908, (int)fadeAlpha + 380, 0, 0, 255);
         }
         break;
      // Screens 101 and 102 are the story intro; their scrolling text comes from the static
      // drawHud.
      case 101:
         DrawUtils.drawTexture(this.frameBuffer, "a0004", 0, 0, 1000, 700, 255);
         DrawUtils.drawTexture(this.frameBuffer, "DL1.PNG", 230, 100, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "main_start", 990, 620, 0, 0, 255);
         break;
      case 102:
         DrawUtils.drawTexture(this.frameBuffer, "a0004", 400, 0, 1000, 700, 255);
         DrawUtils.drawTexture(this.frameBuffer, "DL1.PNG", 1000, 100, 0, 0, 255);
         DrawUtils.drawTexture(this.frameBuffer, "fanhui", 255, 255, 0, 0, 255);
         break;
      default:
         break;
      }

      // This overlay applies to whatever screen was drawn. With pendingAction 3 and flagBF set, it
      // grays everything at full alpha. In guide scenes 18 and 19 it redraws the dialog above the
      // gray, adding the armor picture in scene 18; drawMainScreen sets flagBF and flagBY in those
      // scenes.
      if(GameState.pendingAction == 3 && GameState.flagBF) {
         DrawUtils.drawTexture(frameBuffer, "gray", 0, 0, 1288, 1300, 255);
         if(GameState.flagBY && (FightManager.sceneIndex == 18 || FightManager.sceneIndex == 19)) {
            DrawUtils.drawTexture(frameBuffer, "guide_jhs_2", 317, 173, 665, 332, 255);
            if(bobUp) {
               fadeAlpha = (float)((double)fadeAlpha + 0.7D);
               if(fadeAlpha > 20.0F) {
                  bobUp = false;
               }
            } else {
               fadeAlpha = (float)((double)fadeAlpha - 1.4D);
               if(fadeAlpha < 0.0F) {
                  bobUp = true;
               }
            }

            DrawUtils.drawTexture(frameBuffer, "guide_next0", 908, (int)fadeAlpha + 380, 0, 0, 255);
            if(FightManager.sceneIndex == 18) {
               DrawUtils.drawTexture(frameBuffer, "preStart_kuijia", 815, 370, 0, 0, 255);
            }
         }
      }

      // Opens the gate for the static drawHud, which then writes the text for this same screen
      // code.
      frameDone = true;
   }
}
