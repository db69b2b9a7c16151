/*
 * Runs the in-fight HUD. Public static tables give each sprite row a texture name and a layout
 * row: position, hit box, live and default enabled flags, and displayed numbers. onTouch hit-tests
 * these rows and performs at most one button action. showHints, the per-frame update, refreshes
 * the bars and counters, steps the tutorial and renders the selected gun. Guns are Shooter objects
 * in actors: loadActors adds them, resetStage refills them and restores round state, and
 * unloadActors releases them. Most state is static or lives in GameState, so it is shared with the
 * rest of the game and outlives any one instance.
 */
package com.game.falling;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.TextureManager;
import com.threed.jpct.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.touch.SdkBridge;
import com.jallatro.loading.AddJewelDialog;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import effects.EffectPool;
import app.talbetra.TalbeTraLoader;
import player.PlayerStats;
import game.sprite.GuideArrow;

import java.util.Vector;

/**
 * 战斗界面管理类
 * 负责战斗中的按钮精灵、武器切换、道具使用以及新手引导流程
 */
public final class FightManager
{
    public static AddJewelDialog jewelDialog;

    /** 对话框是否已弹出 */
    public static boolean dialogShown = false;

    /** 新手引导当前步骤 */
    public static int sceneIndex = 0;

    /** 新手引导步骤内的计时 */
    public static int resetHealth = 0;

    /** 稻草人道具是否被屏蔽 */
    public static boolean scarecrowBusy = false;

    /** 精灵名称数组，定义战斗界面中的UI精灵 */
    public static String[] spriteNames = {
        "BTS_res_stop0",
        "BTS_res_barBk",
        "BTS_res_Bbar",
        "BTS_res_Ebar",
        "BTS_res_gunshow_bk",
        "BTS_res_gun",
        "BTS_res_buyBullet0",
        "BTS_res_exGun0",
        "BTS_res_shoot0",
        "BTS_res_addbullet0",
        "BTS_res_frag0",             //手雷
        "BTS_res_bloodadd0",
        "BTS_res_Bbar_solid",
        "BTS_res_Ebar_solid",
        "BTS_res_hits",
        "null",
        "null",
        "null",
        "blooding",
        "frozening",
        "bloodstain4",
        "bloodstain1",
        "bloodstain2",
        "bloodstain3",
        "null",
        "BTS_res_daocaoren0",
        "BTS_res_ice0",
        "binggo",
        "ball",
        "result",
        "null",
        "null",
        "RGunFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash"};

    /** 默认精灵名称数组（按钮未按下状态） */
    public static String[] default_spriteNames = {
        "BTS_res_stop0",
        "BTS_res_barBk",
        "BTS_res_Bbar",
        "BTS_res_Ebar",
        "BTS_res_gunshow_bk",
        "BTS_res_gun",
        "BTS_res_buyBullet0",
        "BTS_res_exGun0",
        "BTS_res_shoot0",
        "BTS_res_addbullet0",
        "BTS_res_frag0",             //手雷
        "BTS_res_bloodadd0",
        "BTS_res_Bbar_solid",
        "BTS_res_Ebar_solid",
        "BTS_res_hits",
        "null",
        "null",
        "null",
        "blooding",
        "frozening",
        "bloodstain4",
        "bloodstain1",
        "bloodstain2",
        "bloodstain3",
        "null",
        "BTS_res_daocaoren0",
        "BTS_res_ice0",
        "binggo",
        "ball",
        "result",
        "null",
        "null",
        "RGunFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash",
        "RBulletFlash"};

    /** 按钮按下状态的精灵名称 */
    public static String[] altSpriteNames = {
        "BTS_res_stop1",
        "BTS_res_buyBullet1",
        "BTS_res_exGun1",
        "BTS_res_shoot1",
        "BTS_res_addbullet1",
        "BTS_res_frag1",
        "BTS_res_bloodadd1",
        "BTS_res_daocaoren1",
        "BTS_res_ice1",
        "BTS_res_Bbar_close",
        "BTS_res_Bba_heart",
        "BTS_res_Bba_bullet",
        "gray",
        "clock"};

    /** 按钮按下状态的精灵名称副本 */
    public static String[] altSpriteNamesCopy = {
        "BTS_res_stop1",
        "BTS_res_buyBullet1",
        "BTS_res_exGun1",
        "BTS_res_shoot1",
        "BTS_res_addbullet1",
        "BTS_res_frag1",
        "BTS_res_bloodadd1",
        "BTS_res_daocaoren1",
        "BTS_res_ice1",
        "BTS_res_Bbar_close",
        "BTS_res_Bba_heart",
        "BTS_res_Bba_bullet",
        "gray",
        "clock"};

    /** 购买档位 */
    public static int[][] ammoPerBuy = {{20, 2000}, {20, 2000}, {40, 4000}, {80, 8000}};

    /** 生命值 */
    public static int health = 100;

    /** 护甲值 */
    public static int armor = 100;

    /**
     * 每个精灵的布局信息：
     * [0]x [1]y [2]宽/数值 [3]数值 [4] [5]点击宽度 [6]点击高度 [7]当前是否可用 [8]默认是否可用
     */
    public static int[][] spriteInfo = {{5, 1, 0, 0, 10, 128, 128, 1, 1}, {130, 0, 0, 0, 100, -1, -1, 1, 1},
            {185, 35, 0, 0, 100, -1, -1, 1, 1}, {185, 60, 0, 0, 100, -1, -1, 1, 1},
            {1020, 15, 0, 0, 100, 256, 256, 1, 1}, {1000, -50, 0, 0, 100, -1, -1, 1, 1},
            {1037, 119, 0, 0, 100, -1, -1, 1, 1}, {1130, 340, 0, 0, 100, 128, 100, 1, 1},
            {1000, 440, 0, 0, 100, 256, 256, 1, 1}, {875, 580, 0, 0, 100, 128, 100, 1, 1},
            {290, 580, 0, 0, 100, 128, 100, 1, 1}, {235, 570, 0, 0, 100, -1, -1, 0, 0},
            {188, 39, 0, 8, 100, -1, -1, 1, 1}, {188, 64, 0, 8, 100, -1, -1, 1, 1}, {175, 200, 0, 0, 100, -1, -1, 1, 1},
            {1139, 180, -1, 0, 100, -1, -1, 1, 1}, {1195, 180, -1, 0, 100, -1, -1, 1, 1},
            {10, 170, -2, 0, 100, -1, -1, 1, 1}, {0, 0, 1288, 1300, 0, -1, -1, 0, 0},
            {0, 0, 1288, 1300, 0, -1, -1, 0, 0}, {0, 0, 500, 425, 1, -1, -1, 0, 0}, {0, 0, 1288, 1290, 0, -1, -1, 0, 0},
            {0, 0, 1288, 1290, 0, -1, -1, 0, 0}, {0, 0, 1288, 1290, 0, -1, -1, 0, 0}, {578, 428, 0, 0, 0, -1, -1, 0, 0},
            {450, 580, 0, 0, 100, 128, 128, 1, 1}, {632, 580, 0, 0, 100, 128, 128, 1, 1},
            {578, 428, 0, 0, 0, -1, -1, 0, 0}, {632, 580, 0, 0, 0, -1, -1, 1, 0}, {613, 18, 0, 0, 100, -1, -1, 1, 1},
            {697, 50, -1, 0, 100, -1, -1, 1, 1}, {763, 50, -1, 0, 100, -1, -1, 1, 1},
            {475, 215, 0, 0, 10, -1, -1, 0, 0}, {584, 228, 0, 0, 10, -1, -1, 0, 0}, {668, 281, 0, 0, 10, -1, -1, 0, 0},
            {669, 378, 0, 0, 10, -1, -1, 0, 0}, {585, 428, 0, 0, 10, -1, -1, 0, 0}, {500, 378, 0, 0, 10, -1, -1, 0, 0},
            {500, 281, 0, 0, 10, -1, -1, 0, 0}};

    public static int spareCount = 0;

    public static int spareValue = 0;

    /** 最后点击时间，用于防止重复点击 */
    long lastActionTime;

    /** 武器槽位 */
    private int[] weaponSlots = null;

    public int currentStage = 0;

    /** 本关目标数量 */
    int lastTotalAmmo = 0;

    /** 闪烁值 */
    int flashValue = 40;

    /** 引导阶段 */
    public int guidePhase = 20;

    /** 引导箭头是否已指向医疗包 */
    boolean preparing = false;

    boolean stageReady = false;

    /** 上一帧的连击数 */
    int chainKillCounter = 0;

    /** 连击数保持的剩余帧数 */
    int comboTimer = 200;

    /** 引导箭头，用于游戏教学和提示 */
    public GuideArrow companion = null;

    /** 难度升级阈值 */
    final int difficultyThreshold;

    /** 难度进度计数器 */
    int difficultyProgress;

    /** 上下文对象，用于资源访问 */
    public Context context;

    public boolean pauseGame;

    /** 最大武器数量 */
    final int maxWeapons;

    /** 游戏渲染器 */
    private GameRenderer game;

    /** 低血量计数，用于循环播放警告音 */
    int lowHealthTicks;

    /** 闪烁计时器 */
    int spriteTimer;

    /** 闪烁间隔 */
    int flashInterval;

    /** 闪烁步长 */
    int flashStep;

    /**
     * The four click listeners are built once in the constructor, each holding this manager, and
     * are public so other code can attach them.
     */
    public View.OnClickListener buyGunListener;
    public View.OnClickListener buyClipListener;
    public View.OnClickListener buyClipCheapListener;
    public View.OnClickListener dismissListener;

    /** 武器对象向量，存储玩家拥有的所有武器 */
    private Vector actors;

    /** 3D世界实例 */
    World world;

    /** 3D场景相机 */
    Camera camera;

    /**
     * 战斗管理器构造函数
     *
     * @param renderer 游戏渲染器
     * @param world 3D世界对象
     * @param camera 3D场景相机
     */
    public FightManager(GameRenderer renderer, World world, Camera camera)
    {
        // Both final fields are fixed here for every instance, the threshold at 600 and maxWeapons
        // at 3. context stays null until it is assigned from outside, which matters because
        // loadActors copies context into each gun it builds.
        this.difficultyThreshold = 600;//难度升级阈值
        this.difficultyProgress = 0;//难度升级计数器
        this.context = null;//上下文对象
        this.pauseGame = false;
        this.maxWeapons = 3;//最大武器数量
        this.game = null;
        this.lowHealthTicks = 100;
        this.spriteTimer = 0;
        this.flashInterval = 20;
        this.flashStep = 4;
        this.buyGunListener = new BuyGunListener(this);//买枪监听器
        this.buyClipListener = new BuyClipListener(this);//购买子弹监听器
        this.buyClipCheapListener = new BuyClipCheapListener(this);// 便宜子弹监听器
        this.dismissListener = new DismissListener(this);//取消监听器
        // The Vector starts with capacity 13 and grows by 10. It is raw, so every read casts back
        // to Shooter and only Shooter objects may be added.
        this.actors = new Vector<>(13, 10);

        // world and camera are kept because loadActors passes them to every Shooter it builds and
        // adds bulletPool to this same world.
        this.game = renderer;
        this.world = world;
        this.camera = camera;

        // 初始化武器槽位数组
        this.weaponSlots = new int[3];
        // 初始化生命值和护甲值
        health = 100;
        // health and armor are static, so building a manager resets the values any other reader
        // sees. showHints overwrites both each frame from PlayerStats and handlerC.
        armor = 100;
        // The freeze button in onTouch starts a freeze only while freezeActive is false, so it is
        // cleared here. resetStage does not clear it.
        GameState.freezeActive = false;

        // 获取当前选中武器的配置信息
        int val1 = WeaponData.attachmentSlots[GameState.hudState][0];
        // An attachment row of -1 falls back to row 0 of levelStats. For example, hudState 2 with
        // attachmentSlots[2][0] == -1 reads the magazine size from levelStats[0][2][9]. resetStage
        // and the reload and ammo-buying branches repeat the same fallback.
        int slot = val1 == -1 ? 0 : val1;
        // 设置弹药显示
        spriteInfo[15][3] = (int) WeaponData.levelStats[slot][GameState.hudState][9];
        for (int j = 0; j < 3; j++)
        {
            this.weaponSlots[j] = -1;
        }

        // fpsCounter serves as the combo count. showHints shows it in spriteInfo[17][3] and zeroes
        // it after 200 frames without change, so a new manager starts with no combo.
        GameState.fpsCounter = 0;
        this.chainKillCounter = 0;
        GameState.gamePaused = false;
        // sceneIndex and resetHealth are the static tutorial step and its per-step frame timer.
        // Setting both to zero puts the tutorial at its first step for every manager, not just
        // this one.
        sceneIndex = 0;
        resetHealth = 0;
        // Column 7 is the live enabled flag. Rows 18 and 19 start hidden, while scarecrow (25),
        // freeze (26), grenade (10) and shoot (8) start enabled, whatever earlier state left
        // behind.
        spriteInfo[18][7] = 0;
        spriteInfo[19][7] = 0;
        spriteInfo[25][7] = 1;
        spriteInfo[26][7] = 1;
        spriteInfo[10][7] = 1;
        spriteInfo[8][7] = 1;
        this.currentStage = 0;
        /**实例化枪支配置*/
        new TalbeTraLoader();
        /**加载枪支参数*/
        TalbeTraLoader.loadTalbeTra();
    }

    /**
     * 根据距离、武器类型和等级返回武器的范围数值
     *
     * @param distance 距离值
     * @param weaponType 武器类型
     * @param difficulty 等级
     * @param isPrimary 是否为主要属性
     * @return 对应的范围值
     */
    public static float getRangeValue(float distance, int weaponType, int difficulty, boolean isPrimary)
    {
        // result stays 0 when weaponType is 100, when distance is 0 or negative, and when distance
        // is NaN, because no band test below passes.
        float result = 0.0F;
        if (weaponType != 100)
        {
            // The three bands do not overlap, so at most one assignment runs: (0, 150) reads
            // columns 0 and 1, [150, 300) reads columns 2 and 3, and 300 or more reads columns 4
            // and 5. isPrimary takes the even column. For example, distance 200 with isPrimary
            // false returns levelStats[difficulty][weaponType][3].
            if (distance > 0 && distance < 150)
            {
                result = isPrimary ? WeaponData.levelStats[difficulty][weaponType][0] : WeaponData.levelStats[difficulty][weaponType][1];
            }
            if (distance >= 150 && distance < 300)
            {
                result = isPrimary ? WeaponData.levelStats[difficulty][weaponType][2] : WeaponData.levelStats[difficulty][weaponType][3];
            }
            if (distance >= 300)
            {
                result = isPrimary ? WeaponData.levelStats[difficulty][weaponType][4] : WeaponData.levelStats[difficulty][weaponType][5];
            }
        }
        return result;
    }

    /**
     * 设置武器模式
     *
     * @param mode 武器模式（0或1）
     */
    public static void setWeaponMode(int mode)
    {
        // Only modes 0 and 1 write colorBuffer[1], storing -1 or -2. Any other mode leaves it
        // unchanged.
        if (mode == 0)
        {
            GameState.colorBuffer[1] = -1;
        }
        if (mode == 1)
        {
            GameState.colorBuffer[1] = -2;
        }
    }

    /**
     * 子弹打空且金币不够买子弹时弹出付费对话框
     *
     * @param ammoLeft 剩余弹药数量
     * @param weaponType 武器类型
     */
    private static void handleEmptyMagazine(int ammoLeft, int weaponType)
    {
        // Both tests must hold. First, the reserve attachmentSlots[weaponType][1] plus the rounds
        // left must be 0 or less. Second, the coin balance lastScoreJ must be below the price
        // looked up through hudState rather than weaponType; both callers pass hudState. For
        // example, reserve 0, 0 rounds left, 1500 coins and a price of 2000 open the dialog, while
        // 1 round left does not.
        if (WeaponData.attachmentSlots[weaponType][1] + ammoLeft <= 0.0F
                && GameState.lastScoreJ < WeaponData.attachmentSlots[WeaponData.indexOfSlot(GameState.hudState)][2])
        {
            // modifySprite runs even when showPayDialog declines to open a dialog, so pressed
            // button textures are always reverted on this path.
            FightManager.showPayDialog();
            FightManager.modifySprite();
        }
    }

    /**
     * 根据当前引导步骤激活对应的按钮
     *
     * @return 激活的精灵索引，没有则为-1
     */
    public static int setSpriteByStage()
    {
        // Maps each tutorial step that waits for a button to that sprite row and enables it. For
        // example, sceneIndex 13 sets spriteInfo[9][7] to 1 and returns 9. Any unlisted step
        // changes nothing and returns -1. Only the enabled flag is touched; the texture name is
        // left alone.
        int spriteIndex = -1;
        switch (FightManager.sceneIndex)
        {
        case 8:
            spriteIndex = 8;
            break;
        case 11:
            spriteIndex = 6;
            break;
        case 13:
            spriteIndex = 9;
            break;
        case 15:
            spriteIndex = 26;
            break;
        case 17:
            spriteIndex = 10;
            break;
        case 31:
            spriteIndex = 25;
            break;
        case 51:
            spriteIndex = 7;
            break;
        default:
            spriteIndex = -1;
            break;
        }
        if (spriteIndex != -1)
        {
            FightManager.spriteInfo[spriteIndex][7] = 1;
        }
        return spriteIndex;
    }

    /**
     * 未暂停时把所有可点击按钮恢复为默认精灵
     *
     * @return 始终为0
     */
    public static int substituteDefaultSprite()
    {
        // Nothing changes while gamePaused is set, so pressed textures stay as they are under the
        // pause screen.
        if (!GameState.gamePaused)
        {
            for (int i = 0; i < FightManager.spriteNames.length; i++)
            {
                // Only rows with a hit box are reverted. This leaves row 5 alone, even though
                // onTouch and loadActors overwrite it with a model path that may contain the digit
                // 1.
                if (FightManager.spriteInfo[i][5] != -1 || FightManager.spriteInfo[i][6] != -1)
                {
                    // String.replace swaps every '1' in the name, not only the suffix. A pressed
                    // name such as BTS_res_shoot1 becomes BTS_res_shoot0, and rows already at
                    // default stay unchanged.
                    FightManager.spriteNames[i] = FightManager.spriteNames[i].replace("1", "0");//将altSprite精灵变为默认精灵
                }
            }
        }
        return 0;
    }

    /**
     * 显示付费对话框
     */
    public static void showPayDialog()
    {
        // flagBM allows one dialog per round until resetStage clears it, and no dialog
        // opens while a payment is running. The game is paused first, and the dialog cannot be
        // cancelled.
        if (!GameState.flagBM && !MainActivity.paymentManager.isPaying())
        {
            // flagBM and gamePaused are set before the dialog is built, so a second call from
            // another tap or frame sees the flag and returns at once.
            GameState.flagBM = true;
            GameState.gamePaused = true;
            // show() runs before setMode(1) and setCancelable(false), so both settings are applied
            // to a dialog that is already on screen.
            JewelActionDialog localJewelActionDialog = new JewelActionDialog(GameView.context, 200);
            localJewelActionDialog.show();
            localJewelActionDialog.setMode(1);
            localJewelActionDialog.setCancelable(false);
        }
    }

    /**
     * 将按钮精灵恢复为未按下状态
     */
    private static void modifySprite()
    {
        // Reverts exactly the eight rows onTouch can press: 0, 4, 7, 8, 9, 10, 25 and 26. Unlike
        // substituteDefaultSprite it ignores gamePaused, so the pause branch can use it right
        // after setting that flag.
        FightManager.spriteNames[0] = FightManager.spriteNames[0].replace("1", "0");
        FightManager.spriteNames[4] = FightManager.spriteNames[4].replace("1", "0");
        FightManager.spriteNames[7] = FightManager.spriteNames[7].replace("1", "0");
        FightManager.spriteNames[8] = FightManager.spriteNames[8].replace("1", "0");
        FightManager.spriteNames[9] = FightManager.spriteNames[9].replace("1", "0");
        FightManager.spriteNames[10] = FightManager.spriteNames[10].replace("1", "0");
        FightManager.spriteNames[25] = FightManager.spriteNames[25].replace("1", "0");
        FightManager.spriteNames[26] = FightManager.spriteNames[26].replace("1", "0");
    }

    /**
     * 触摸事件处理
     * 处理按钮点击、道具使用和引导步骤推进
     *
     * @param x 触摸点X坐标
     * @param y 触摸点Y坐标
     * @param isLongPress 是否为长按事件
     * @return 处理结果码（点击射击按钮时为2，否则为0）
     */
    public final int onTouch(float x, float y, boolean isLongPress)
    {
        // Every path returns 0 except a shoot tap that is either a long press or passes the idle
        // and health checks; that tap returns 2.
        int result = 0;
        // gunIndex is read once here. The gun-switch branch changes hudState but still finds the
        // current gun through this earlier value.
        int gunIndex = GameState.hudState;

        // 检查是否点击了游戏区域
        if (x > 250.0F * GameState.scaleX && x < 1062.0F * GameState.scaleX
                && y > 325.0F * GameState.scaleY && y < 725.0F * GameState.scaleY)
        {
            MainActivity.frameListener.updateGameState();
        }

        // 引导期间只有暂停键起作用
        for (int j = 0; j < FightManager.spriteNames.length && (!GameState.flagBF || j == 0); j++)
        {
            // While GameState.flagBF is set, the loop condition already fails at index 1, so
            // only the pause button (index 0) is ever tested. A sprite is clickable only when its
            // hit width [5] or hit height [6] is not -1 and its enabled flag [7] is nonzero.
            // Layout coordinates are scaled to the screen. For example, the shoot button at (1000,
            // 440) with a 256 by 256 box is hit for x between 1000*scaleX and 1256*scaleX.
            if ((spriteInfo[j][5] != -1 || spriteInfo[j][6] != -1) && spriteInfo[j][7] != 0
                    && x > spriteInfo[j][0] * GameState.scaleX
                    && x < (spriteInfo[j][0] + spriteInfo[j][5]) * GameState.scaleX
                    && y > spriteInfo[j][1] * GameState.scaleY
                    && y < (spriteInfo[j][1] + spriteInfo[j][6]) * GameState.scaleY)
            {
                // The pressed texture is set before any branch checks for a long press or
                // debounce. A refused tap therefore still shows the button pressed until
                // modifySprite or substituteDefaultSprite reverts it. replace swaps every '0' in
                // the name.
                FightManager.spriteNames[j] = FightManager.spriteNames[j].replace("0", "1");   //将默认精灵变为altSprite精灵

                // Only rows 0, 4, 7, 8, 9, 10, 25 and 26 have hit boxes, and each has a branch
                // below that returns. One touch therefore acts on at most one button, the lowest
                // matching row.
                if (j == 0) //暂停
                {
                    // lastActionTime is shared with the ammo, grenade, scarecrow and freeze
                    // buttons, so a pause within 1000 ms of any of those taps is ignored. Long
                    // presses never pause.
                    if (!isLongPress && System.currentTimeMillis() - this.lastActionTime > 1000L)
                    {
                        this.lastActionTime = System.currentTimeMillis();
                        // Pausing is refused with a toast while pendingAction is 5 or less, and
                        // the debounce time has already been updated by then. The gun-switch
                        // tutorial step raises pendingAction to 6, after which pausing works.
                        if (GameState.pendingAction <= 5)
                        {
                            Toast.makeText(GameView.context, "新手引导请不要退出", Toast.LENGTH_SHORT).show();
                            return result;
                        }
                        // Pausing sets gamePaused and difficulty, calls releaseCurrentGun on
                        // GameState.world and reverts pressed sprites directly, because
                        // substituteDefaultSprite will not revert anything while gamePaused is
                        // set.
                        GameState.gamePaused = true;
                        GameState.difficulty = 15;
                        GameState.world.releaseCurrentGun();
                        FightManager.modifySprite();
                    }
                    return result;
                }
                if (j == 4) //购买子弹
                {
                    if (!isLongPress)
                    {
                        // The SDK event is sent for every short tap, before the 300 ms debounce,
                        // so taps dropped by the debounce are still reported.
                        SdkBridge.forwardToSdk("fight", "addBullet", "0");
                        if (System.currentTimeMillis() - this.lastActionTime > 300L)
                        {
                            this.lastActionTime = System.currentTimeMillis();
                            // k picks the levelStats row that holds the magazine size, with -1
                            // falling back to row 0 as in the constructor.
                            int k = WeaponData.attachmentSlots[GameState.hudState][0];
                            if (k == -1)
                            {
                                k = 0;
                            }
                            // A negative reserve is lifted to 0 before any purchase, so the
                            // addition below always starts from 0 or more.
                            if (WeaponData.attachmentSlots[GameState.hudState][1] < 0)//不能小于0
                            {
                                WeaponData.attachmentSlots[GameState.hudState][1] = 0;
                            }
                            // A purchase needs coins at least equal to the price. Otherwise
                            // control drops to the pay dialog below.
                            if (GameState.lastScoreJ >= WeaponData.attachmentSlots[WeaponData.indexOfSlot(GameState.hudState)][2])
                            {
                                // A reserve of 999 or more is clamped to 999, and the tap returns
                                // without charging coins or saving anything.
                                if (WeaponData.attachmentSlots[GameState.hudState][1] >= 999)
                                {
                                    WeaponData.attachmentSlots[GameState.hudState][1] = 999;
                                    return result;
                                }
                                // One magazine of levelStats[k][hudState][9] rounds is added. For
                                // example, a reserve of 0 and a magazine of 30 give 30.
                                WeaponData.attachmentSlots[GameState.hudState][1] += WeaponData.levelStats[k][GameState.hudState][9];
                                // Equality with one magazine means the reserve was empty before
                                // this purchase. Only then is lockFire called on every gun of the
                                // current type.
                                if (WeaponData.attachmentSlots[GameState.hudState][1] == WeaponData.levelStats[k][GameState.hudState][9])
                                {
                                    for (int m = 0; m < this.actors.size(); m++)
                                    {
                                        Shooter localPowerUp = (Shooter) this.actors.get(m);
                                        if (localPowerUp.getTypeId() == GameState.hudState)
                                        {
                                            localPowerUp.lockFire();
                                        }
                                    }
                                }
                                if (MainActivity.effectFlag && MainActivity.optionFlag)
                                {
                                    MusicPlayer.playSound(121);
                                }
                                // The cap also applies after adding, so 990 plus 30 stores 999,
                                // and the full price is still charged below.
                                if (WeaponData.attachmentSlots[GameState.hudState][1] >= 999)
                                {
                                    WeaponData.attachmentSlots[GameState.hudState][1] = 999;
                                }
                                // The reserve is saved under key hudState + 12, so gun 2 uses key
                                // 14.
                                GameState.saveData.saveInt(GameState.hudState + 12, WeaponData.attachmentSlots[GameState.hudState][1]);
                                // In the tutorial (pendingAction 2, counter 3), a purchase at step
                                // 11 advances it to step 12 and clears flagBR.
                                if (GameState.pendingAction == 2 && GameState.renderC.getCounter() == 3 && FightManager.sceneIndex == 11)
                                {
                                    FightManager.sceneIndex = 12;
                                    GameState.flagBR = false;
                                }
                                // Coins are deducted only after the reserve is saved; the floating
                                // text is spawned and the new balance is then saved under key 48.
                                GameState.lastScoreJ -= WeaponData.attachmentSlots[WeaponData.indexOfSlot(GameState.hudState)][2];//金币减少
                                GameProgress.spawnFloatingText();
                                GameState.saveData.saveInt(48, GameState.lastScoreJ);
                                return result;
                            }
                            // With too few coins, the pay dialog is requested and pressed sprites
                            // are reverted. The dialog opens at most once per round.
                            FightManager.showPayDialog();
                            FightManager.modifySprite();
                            return result;
                        }
                    }
                    return result;
                }
                if (j == 7) //换枪
                {
                    if (!isLongPress)
                    {
                        // The SDK event is sent for every short tap, even when there is no gun to
                        // switch to.
                        SdkBridge.forwardToSdk("fight", "replaceGun", "0");
                        Shooter localPowerUp = null;
                        // Switching needs at least one gun and a current type of 12 or less.
                        // Otherwise only the tutorial check below runs.
                        if (this.actors.size() != 0 && gunIndex <= 12)
                        {
                            int k = 0;
                            Shooter nextGun;
                            // Finds the gun whose type matches gunIndex and takes the next one in
                            // actors order, wrapping from the last to the first. For example,
                            // types [3, 1, 7] with gunIndex 7 switch to 3, and a single gun
                            // switches to itself.
                            while (true)
                            {
                                if (k >= this.actors.size())
                                {
                                    nextGun = null;
                                    break;
                                }
                                localPowerUp = (Shooter) this.actors.get(k);
                                if (localPowerUp.getTypeId() != gunIndex)
                                {
                                    k++;
                                    continue;
                                }
                                if (k == this.actors.size() - 1) //最后一个枪
                                {
                                    nextGun = (Shooter) this.actors.get(0);   //换回第一个枪
                                }
                                else
                                {
                                    k++;
                                    nextGun = (Shooter) this.actors.get(k);  //下一个枪
                                }
                                break;
                            }
                            // The old gun is hidden before hudState moves, so only the new gun's
                            // models are left shown.
                            localPowerUp.hideModels();
                            GameState.hudState = nextGun.getTypeId();
                            nextGun.showModels();
                            // The HUD magazine figure comes from the new gun's own ammo, truncated
                            // to int.
                            spriteInfo[15][3] = (int) nextGun.getAmmoLeft();
                            // The HUD gun icon in row 5 changes only if its texture is loaded.
                            // Otherwise the previous gun's icon stays.
                            if (TextureManager.getInstance().containsTexture(WeaponData.modelPaths[GameState.hudState][1]))
                            {
                                FightManager.spriteNames[5] = WeaponData.modelPaths[GameState.hudState][1];
                            }
                        }
                        // Finishing tutorial step 51 moves to step 52 and pendingAction 6, saved
                        // under key 131, and re-enables shoot, reload and grenade. From
                        // pendingAction 6 on, the pause button works.
                        if (GameState.pendingAction == 5)
                        {
                            if (FightManager.sceneIndex == 51)
                            {
                                FightManager.sceneIndex = 52;
                                GameState.pendingAction = 6;
                                GameState.flagBR = false;
                                GameState.saveData.saveInt(131, GameState.pendingAction);
                                spriteInfo[8][7] = 1; //射击
                                spriteInfo[9][7] = 1; //换弹夹
                                spriteInfo[10][7] = 1; //手雷
                            }
                            return result;
                        }
                    }
                    return result;
                }
                if (j == 8) //射击
                {
                    if (!isLongPress)
                    {
                        // The SDK event is sent before the idle and health checks, so blocked
                        // shots are still reported.
                        SdkBridge.forwardToSdk("fight", "shoot", "0");
                        // A shot is blocked while handlerA is busy or health is negative, and this
                        // path returns 0 instead of 2.
                        if (!GameState.handlerA.isIdle() || health < 0)
                        {
                            return result;
                        }
                        // Every gun of the captured type first gets the empty-magazine check,
                        // which may open the pay dialog, and then requestAim.
                        for (int k = 0; k < this.actors.size(); k++)
                        {
                            Shooter localPowerUp = (Shooter) this.actors.get(k);
                            if (localPowerUp.getTypeId() == gunIndex)
                            {
                                FightManager.handleEmptyMagazine((int) localPowerUp.getAmmo(), gunIndex);
                                localPowerUp.requestAim();
                            }
                        }
                        // Tutorial step 8 (pendingAction 2, counter 1) advances to step 9 on this
                        // tap, and its timer is reset.
                        if (GameState.pendingAction == 2 && GameState.renderC.getCounter() == 1 && FightManager.sceneIndex == 8)
                        {
                            FightManager.resetHealth = 0;
                            GameState.flagBR = false;
                            FightManager.sceneIndex = 9;
                        }
                    }
                    // 2 is also returned for long presses; only the blocked path above returns 0.
                    return 2;
                }
                if (j == 9) //换弹夹
                {
                    if (!isLongPress)
                    {
                        // Step 13 advances only when its timer reads exactly 50. showHints adds 5
                        // per frame at that step and caps at 50, so from 0 this takes 10 frames.
                        if (GameState.pendingAction == 2 && GameState.renderC.getCounter() == 3
                                && FightManager.sceneIndex == 13 && FightManager.resetHealth == 50)
                        {
                            GameState.flagBR = false;
                            FightManager.sceneIndex = 14;
                            FightManager.resetHealth = 0;
                        }
                        // Reloading needs health of 0 or more; a negative value skips it without
                        // feedback.
                        if (health >= 0)
                        {
                            for (int k = 0; k < this.actors.size(); k++)
                            {
                                Shooter localPowerUp = (Shooter) this.actors.get(k);
                                if (localPowerUp != null && localPowerUp.getTypeId() == gunIndex)
                                {
                                    // releaseTrigger is called on every non-null gun of the
                                    // captured type.
                                    localPowerUp.releaseTrigger();
                                }
                            }
                            // The HUD magazine figure is reset to a full magazine only when the
                            // reserve is above 0. The reserve itself is not reduced here.
                            int k = WeaponData.attachmentSlots[GameState.hudState][0];
                            if (k == -1)
                            {
                                k = 0;
                            }
                            if (WeaponData.attachmentSlots[GameState.hudState][1] > 0)
                            {
                                spriteInfo[15][3] = (int) WeaponData.levelStats[k][GameState.hudState][9];
                            }
                            return result;
                        }
                    }
                    return result;
                }
                if (j == 10) //手雷
                {
                    // Long presses, negative health and taps within 300 ms of the last timed
                    // action are dropped before anything else runs, the SDK event included.
                    if (!isLongPress && health >= 0 && System.currentTimeMillis() - this.lastActionTime > 300L)
                    {
                        this.lastActionTime = System.currentTimeMillis();
                        SdkBridge.forwardToSdk("fight", "flag", "0");
                        // Step 17 advances when its timer reads exactly 70. showHints adds 3 per
                        // frame and caps at 70: 69 after 23 frames, then 72 clamped to 70 on the
                        // 24th. The step advances even if no grenade is thrown afterwards.
                        if (FightManager.sceneIndex == 17 && FightManager.resetHealth == 70)
                        {
                            FightManager.sceneIndex = 18;
                            GameState.flagBR = false;
                        }
                        if (GameState.handlerA.isIdle())
                        {
                            // When GameState.rankB is zero or below, the tap starts
                            // paymentManager.pay with 3 as the last argument instead, unless a
                            // payment is already running.
                            if (GameState.rankB <= 0)
                            { //没有手雷就进入付费
                                if (!MainActivity.paymentManager.isPaying())
                                {
                                    FightManager.modifySprite();
                                    MainActivity.paymentManager.pay(GameState.rmbProduct02, 200, 3);
                                }
                                return result;
                            }
                            // handlerA was already checked above, so only menuRenderer.isAvailable
                            // can stop the throw here.
                            if (GameState.handlerA.isIdle() && GameState.menuRenderer.isAvailable())
                            {
                                for (int k = 0; k < this.actors.size(); k++)
                                {
                                    Shooter localPowerUp = (Shooter) this.actors.get(k);
                                    if (localPowerUp.getTypeId() == gunIndex)
                                    {
                                        // This tap only sets shotRequested on the matching
                                        // shooter; nothing else changes here.
                                        localPowerUp.shotRequested = true;
                                    }
                                }
                            }
                            return result;
                        }
                    }
                    return result;
                }
                if (j == 25) //稻草人
                {
                    // Only short taps count, debounced to 200 ms through the shared
                    // lastActionTime.
                    if (!isLongPress && System.currentTimeMillis() - this.lastActionTime > 200L)
                    {
                        this.lastActionTime = System.currentTimeMillis();
                        SdkBridge.forwardToSdk("fight", "daocaoren", "0");
                        // Step 31 of the pendingAction 4 tutorial advances to step 32 and
                        // pendingAction 5, saved under key 131. This happens before the charge
                        // check, so the tutorial moves on even with no charges.
                        if (GameState.pendingAction == 4)
                        {
                            if (FightManager.sceneIndex == 31)
                            {
                                FightManager.sceneIndex = 32;
                                GameState.pendingAction = 5;
                                GameState.flagBR = false;
                                GameState.saveData.saveInt(131, GameState.pendingAction);
                                spriteInfo[8][7] = 1;
                                spriteInfo[9][7] = 1;
                                spriteInfo[10][7] = 1;
                            }
                        }
                        // scarecrowBusy blocks the item. This class only ever clears it, in
                        // resetStage.
                        if (!FightManager.scarecrowBusy && GameState.handlerA.isIdle())
                        {
                            // GameView.stage serves as the scarecrow charge count here. Each use
                            // decrements it and saves it under key 130.
                            if (GameView.stage > 0)
                            {
                                // A charge is spent only when pickRandomIndex finds a target and
                                // that target has a sprite name. Otherwise the tap returns without
                                // cost.
                                if (GameRenderer.worldThread.pickRandomIndex() >= 0)
                                {
                                    String modelId = GameRenderer.worldThread.getSpriteName(GameRenderer.worldThread.getTargetIndex());
                                    if (modelId != null)
                                    {
                                        GameRenderer.worldThread.showText(modelId);
                                        GameView.stage--;
                                        GameState.saveData.saveInt(130, GameView.stage);
                                        return result;
                                    }
                                }
                                return result;
                            }
                            // With no charges left, the tap starts paymentManager.pay with 5 as the
                            // last argument, unless a payment is already running.
                            if (!MainActivity.paymentManager.isPaying())
                            {
                                FightManager.modifySprite();
                                MainActivity.paymentManager.pay(GameState.rmbProduct02, 200, 5);
                            }
                            return result;
                        }
                    }
                    return result;
                }
                if (j == 26) //时间冻结
                {
                    // Short taps need handlerA idle even to send the SDK event; the 200 ms
                    // debounce is checked after that.
                    if (!isLongPress && GameState.handlerA.isIdle())
                    {
                        SdkBridge.forwardToSdk("fight", "ice", "0");
                        if (System.currentTimeMillis() - this.lastActionTime > 200L)
                        {
                            this.lastActionTime = System.currentTimeMillis();
                            // Step 15 advances when its timer is exactly 50. showHints adds 2 per
                            // frame and caps at 50, which takes 25 frames from 0. Unlike the other
                            // tutorial checks, pendingAction is not tested here.
                            if (GameState.renderC.getCounter() == 3 && FightManager.sceneIndex == 15 && FightManager.resetHealth == 50)
                            {
                                GameState.flagBR = false;
                                FightManager.sceneIndex = 16;
                            }
                            if (health >= 0 && GameState.handlerA.isIdle())
                            {
                                // GameState.rankC is used as the freeze charge count here.
                                // At zero or below, the tap starts payment with 4 as the last
                                // argument.
                                if (GameState.rankC <= 0)
                                {
                                    //没有道具就进入付费
                                    if (!MainActivity.paymentManager.isPaying())
                                    {
                                        FightManager.modifySprite();
                                        MainActivity.paymentManager.pay(GameState.rmbProduct02, 200, 4);
                                    }
                                    return result;
                                }
                                // A freeze that is already running, or an effect pool that is not set
                                // up, leave the charge untouched.
                                if (!GameState.freezeActive && GameState.effectPool != null)
                                {
                                    // freezeActive is set first so later taps fall through without
                                    // spending a charge while this freeze runs. The reduced charge
                                    // count is then saved under key 126.
                                    GameState.freezeActive = true;
                                    EffectPool.armTimer();
                                    GameRenderer.worldThread.refreshAll();
                                    GameState.rankC--;
                                    GameState.saveData.saveInt(126, GameState.rankC);
                                    return result;
                                }
                            }
                            return result;
                        }
                    }
                    return result;
                }
            }
        }
        // Reached when no enabled button contains the touch.
        return result;
    }

    /**
     * 重置游戏阶段
     * 为新的一局恢复按钮状态、引导状态和武器状态
     */
    public final void resetStage()
    {
        // Column 8 holds each row's default enabled flag, so this undoes every toggle made by the
        // tutorial or the constructor. Row 28, for example, goes from 1 back to 0.
        for (int i = 0; i < spriteInfo.length; i++)
        {
            spriteInfo[i][7] = spriteInfo[i][8];
        }

        // Same magazine lookup as the constructor, with -1 falling back to levelStats row 0.
        int k = WeaponData.attachmentSlots[GameState.hudState][0];
        k = k != -1 ? k : 0;
        spriteInfo[15][3] = (int) WeaponData.levelStats[k][GameState.hudState][9];

        this.stageReady = false;
        // Clearing flagBF lets every enabled button take touches again, not only pause.
        GameState.flagBF = false;
        resetHealth = 0;
        GameState.hurtEffect = false;
        GameState.freezeEffect = false;
        GameState.touchDown = false;
        GameState.touchMoved = false;
        GameState.touchY = 0;
        GameState.touchX = 0;
        GameState.gamePaused = false;
        GameState.fpsCounter = 0;
        // guidePhase returns to 20, the value the counter 5 tutorial branch in showHints checks
        // for.
        this.guidePhase = 20;
        this.pauseGame = false;
        scarecrowBusy = false;
        // count is zeroed first because showHints shows lastTotalAmmo minus count in
        // spriteInfo[30][3], so the full total is shown when the round starts.
        GameRenderer.worldThread.count = 0;
        this.comboTimer = 200;
        GameRenderer.worldThread.setActive(false); //激活开枪
        // The round total is taken from renderC.countSegments for each round and is also shown in
        // spriteInfo[31][3].
        this.lastTotalAmmo = GameState.renderC.countSegments();
        // Each loaded gun gets refillAmmo and then makeVisible.
        for (int j = 0; j < actors.size(); j++)
        {
            Shooter localPowerUp = (Shooter) actors.get(j);
            localPowerUp.refillAmmo();
            localPowerUp.makeVisible();
        }

        GameRenderer.particles.attachToWorld();
        GameState.reviveCount = 0;
        GameState.up = false;
        // Clearing flagBM lets showPayDialog open again in the new round.
        GameState.flagBM = false;
    }

    /**
     * 加载武器到战斗系统
     * 根据武器槽位信息创建武器对象，并显示第一把武器
     *
     * @param slots 武器类型数组，-1表示空槽位
     */
    public final void loadActors(int... slots)
    {
        // Guns are appended, so a second call without unloadActors keeps the earlier ones. Slots
        // holding -1 are skipped, and each new shooter starts hidden. Afterwards the first gun is
        // selected and shown, and bulletPool is added to the world. If no gun was loaded, none of
        // this happens and selectedIndex keeps its old value.
        int l = slots.length;
        int i1 = 0;
        do
        {
            // The do-while ends only through this return, once every slot has been read. An empty
            // slots array goes straight to this final block.
            if (i1 >= l)
            {
                if (actors.size() > 0)
                {
                    Shooter localPowerUp = (Shooter) actors.get(0);
                    GameState.hudState = localPowerUp.getTypeId();
                    localPowerUp.showModels();
                    GameState.bulletPool.addAllToWorld(world);
                    if (TextureManager.getInstance().containsTexture(WeaponData.modelPaths[GameState.hudState][1]))
                    {
                        spriteNames[5] = WeaponData.modelPaths[GameState.hudState][1];
                    }
                }
                return;
            }
            int i = slots[i1];
            if (i != -1)
            {
                // context is copied into each gun at load time, so setting this manager's context
                // afterwards does not reach guns already loaded.
                Shooter temp = new Shooter(world, camera, i);
                temp.targetIndex = 0;
                temp.hideModels();
                temp.context = context;
                actors.add(temp);
            }
            i1++;
        } while (true);
    }

    /**
     * 更新精灵闪烁效果
     * 闪烁值在0到40之间往返变化
     *
     * @return 当前闪烁值
     */
    public final int flashSprites()
    {
        // Each call adds 16 to the timer. With flashInterval 20, the value moves on every second
        // call (16, then 32), and the timer drops back to 0.
        this.spriteTimer += 16;

        if (this.spriteTimer >= this.flashInterval)
        {
            // The step flips sign at a bound before it is added, so the value runs 40, 36, ... 0,
            // 4, ... 40. It stays within 0 to 40 while flashValue starts at 40 and flashStep is
            // plus or minus 4.
            if (this.flashValue >= 40 && this.flashStep > 0)
            {
                this.flashStep *= -1;
            }
            if (this.flashValue <= 0 && this.flashStep < 0)
            {
                this.flashStep *= -1;
            }
            this.flashValue += this.flashStep;
            this.spriteTimer = 0;
        }
        return this.flashValue;
    }

    /**
     * 每帧更新战斗界面
     * 更新血条和护甲条、推进新手引导提示、更新连击数并驱动当前武器
     */
    public final void showHints()
    {
        System.currentTimeMillis();
        int gunIndex = GameState.hudState;
        // Nothing in this frame update runs until at least one gun is loaded and hudState is 12 or
        // less.
        if (this.actors.size() != 0 && gunIndex <= 12)
        {
            // Row 30 shows the round total minus worldThread.count, and row 31 shows the total
            // itself as set by resetStage.
            spriteInfo[30][3] = this.lastTotalAmmo - GameRenderer.worldThread.count;
            spriteInfo[31][3] = this.lastTotalAmmo;
            // health is read from PlayerStats every frame. At 0 or below, the health bar is hidden
            // and the value clamped to 0.
            if ((health = PlayerStats.getHealth()) <= 0)
            {
                spriteInfo[12][7] = 0;
                health = 0;
            }
            if (health > 0)
            {
                // The bar width is the texture width plus 2.43 per health point, truncated. With a
                // 16 px texture and health 100 that gives 16 + 243 = 259. The armor bar uses the
                // same texture for its base width.
                spriteInfo[12][2] = (int) (TextureManager.getInstance().getTexture("BTS_res_Ebar_solid").getWidth() + health * 2.43);
                spriteInfo[12][7] = 1;
            }
            // The labelled block lets the counter 6 branch skip every remaining tutorial check
            // when no arrow exists, while the bar, combo and gun updates below still run.
            guide:
            {
                // The pendingAction 2 tutorial picks its step from renderC.getCounter() and
                // sceneIndex. Timed steps count resetHealth up each frame to a cap, and onTouch
                // advances button steps once that cap is reached. Setting flagBF limits onTouch to
                // the pause button while a hint is showing.
                if (GameState.pendingAction == 2)
                {
                    if (GameState.renderC.getCounter() == 1)
                    {
                        // Step 0 disables every button, pause included, so with flagBF set no
                        // touch reaches any button.
                        if (FightManager.sceneIndex == 0)
                        {
                            GameRenderer.worldThread.setActive(true);
                            spriteInfo[8][7] = 0;
                            spriteInfo[7][7] = 0;
                            spriteInfo[9][7] = 0;
                            spriteInfo[10][7] = 0;
                            spriteInfo[25][7] = 0;
                            spriteInfo[26][7] = 0;
                            spriteInfo[0][7] = 0;
                            spriteInfo[1][7] = 0;
                            spriteInfo[2][7] = 0;
                            spriteInfo[3][7] = 0;
                            spriteInfo[12][7] = 0;
                            spriteInfo[13][7] = 0;
                            GameState.textBZ = "一个活人！";
                            GameState.textCA = "可惜是男的？不合胃口！";
                            GameState.textCB = "想活就跟着我！";
                            GameState.flagBF = true;
                            GameState.flagBY = true;
                            FightManager.resetHealth = 0;
                        }
                        else if (FightManager.sceneIndex == 2)
                        {
                            // Step 2 counts up by 2 per frame and moves to step 5 once the timer
                            // passes 50, which from 0 is the 26th frame (52).
                            FightManager.resetHealth += 2;
                            spriteInfo[0][7] = 1; //暂停
                            spriteInfo[1][7] = 1;
                            spriteInfo[2][7] = 1;
                            spriteInfo[3][7] = 1;
                            GameState.flagBY = false;
                            GameState.flagBR = true;
                            GameState.textBS = "生命值";
                            GameState.textBT = "盔甲值";
                            GameState.textBU = "暂停";
                            GameState.pairBW[0] = 135;
                            GameState.pairBW[1] = 135;
                            GameState.quadBX[0] = -24;
                            GameState.quadBX[1] = 216;
                            GameState.flagBF = false;
                            GameState.indexBV = 5;
                            if (FightManager.resetHealth > 50)
                            {
                                FightManager.sceneIndex = 5;
                            }
                        }
                        else if (FightManager.sceneIndex == 5)
                        {
                            // Step 5 counts up by 2 per frame to at most 100 and re-enables pause
                            // and both bars. flagBF is cleared and then set again, so it ends set
                            // and only pause takes touches.
                            FightManager.resetHealth += 2;
                            GameState.flagBR = false;
                            GameState.flagBF = false;
                            spriteInfo[0][7] = 1;
                            spriteInfo[1][7] = 1;
                            spriteInfo[2][7] = 1;
                            spriteInfo[3][7] = 1;
                            spriteInfo[12][7] = 1;
                            spriteInfo[13][7] = 1;
                            spriteInfo[8][7] = 0;
                            GameState.textBZ = "左右滑动可以移动准星！";
                            GameState.textCA = "别乱瞄！性感的女人不好惹！";
                            GameState.textCB = "盯着你的准星！";
                            GameState.flagBF = true;
                            GameState.flagBY = true;
                            if (FightManager.resetHealth > 100)
                            {
                                FightManager.resetHealth = 100;
                            }
                        }
                        else if (FightManager.sceneIndex == 6)
                        {
                            // Step 6 counts up by 3 per frame to at most 150 and clears flagBF, so
                            // enabled buttons take touches, though shoot stays disabled.
                            if ((FightManager.resetHealth += 3) > 150)
                            {
                                FightManager.resetHealth = 150;
                            }
                            GameState.flagBF = false;
                            spriteInfo[8][7] = 0;
                            GameState.flagBY = false;
                        }
                        else if (FightManager.sceneIndex == 7)
                        {
                            GameState.flagBY = true;
                            GameRenderer.worldThread.setActive(true);
                            GameState.textBZ = "点击射击射杀僵尸！";
                            GameState.textCA = "瞄准一点！";
                            GameState.textCB = "把血溅到我身上你就死定了！";
                            GameState.flagBF = true;
                            // Step 7 counts up by 2 per frame to at most 50 while its hint text is
                            // shown.
                            if ((FightManager.resetHealth += 2) > 50)
                            {
                                FightManager.resetHealth = 50;
                            }
                        }
                        else if (FightManager.sceneIndex == 8)
                        {
                            // Step 8 deactivates the world thread, shows the shoot prompt and
                            // enables shoot. The shoot tap in onTouch then moves the tutorial to
                            // step 9.
                            FightManager.resetHealth = 0;
                            GameRenderer.worldThread.setActive(false);
                            GameState.textBZ = "射击的按钮高亮并且闪动！！！";
                            GameState.textCA = "";
                            GameState.textCB = "";
                            GameState.flagBY = false;
                            GameState.flagBF = false;
                            GameState.flagBR = true;
                            GameState.textBS = "点击按钮射击";
                            GameState.textBT = "";
                            GameState.textBU = "";
                            GameState.pairBW[0] = 977;
                            GameState.pairBW[1] = 472;
                            GameState.quadBX[0] = 719;
                            GameState.quadBX[1] = 354;
                            GameState.flagBF = false;
                            GameState.indexBV = 1;
                            spriteInfo[8][7] = 1;
                        }
                    }
                    else if (GameState.renderC.getCounter() == 2)
                    {
                        // Step 9 runs only while the counter is 2. It restarts the world thread
                        // and shows hint text, with touches limited to pause.
                        if (FightManager.sceneIndex == 9)
                        {
                            FightManager.resetHealth = 0;
                            GameRenderer.worldThread.setActive(true);
                            GameState.flagBR = false;
                            GameState.flagBY = true;
                            GameState.textBZ = "爆头有大量伤害！";
                            GameState.textCA = "你造吗？";
                            GameState.textCB = "爆一个给我看看！";
                            GameState.flagBF = true;
                        }
                    }
                    else if (GameState.renderC.getCounter() == 3)
                    {
                        // At counter 3, the timers of steps 10, 12, 13, 14 and 15 cap at 50, the
                        // value the reload and freeze taps in onTouch require.
                        if (FightManager.sceneIndex == 10)
                        {
                            GameState.flagBY = true;
                            GameState.flagBR = false;
                            GameRenderer.worldThread.setActive(true);
                            spriteInfo[8][7] = 0;
                            GameState.textBZ = "注意子弹，不够右上角买！";
                            GameState.textCA = "什么没钱？";
                            GameState.textCB = "高分过关钱会很多！";
                            GameState.flagBF = true;
                            if ((FightManager.resetHealth += 2) > 50)
                            {
                                FightManager.resetHealth = 50;
                            }
                        }
                        else if (FightManager.sceneIndex == 11) //购买子弹
                        {
                            // Step 11 waits for the ammo-buy tap, which onTouch turns into step
                            // 12.
                            FightManager.resetHealth = 0;
                            GameState.flagBF = false;
                            GameState.flagBY = false;
                            spriteInfo[8][7] = 0;
                            GameState.flagBR = true;
                            GameState.textBS = "花费金币";
                            GameState.textBT = "购买子弹 ";
                            GameState.textBU = "";
                            GameState.pairBW[0] = 978;
                            GameState.pairBW[1] = 155;
                            GameState.quadBX[0] = 715;
                            GameState.quadBX[1] = 212;
                            GameState.flagBF = false;
                            GameState.indexBV = 2;
                        }
                        else if (FightManager.sceneIndex == 12)
                        {
                            GameState.flagBY = true;
                            GameState.flagBR = false;
                            GameRenderer.worldThread.setActive(true);
                            spriteInfo[8][7] = 0;
                            GameState.textBZ = "请换子弹！！！";
                            GameState.textCA = "拿着一把子弹干嘛？";
                            GameState.textCB = "你又不是兰博！";
                            GameState.flagBF = true;
                            if ((FightManager.resetHealth += 2) > 50)
                            {
                                FightManager.resetHealth = 50;
                            }
                        }
                        else if (FightManager.sceneIndex == 13)
                        {
                            GameState.flagBR = true;
                            GameState.textBS = "更换弹夹";
                            GameState.textBT = "保持持续火力";
                            GameState.textBU = "";
                            GameState.pairBW[0] = 887;
                            GameState.pairBW[1] = 495;
                            GameState.quadBX[0] = 798;
                            GameState.quadBX[1] = 342;
                            GameState.flagBF = false;
                            GameState.indexBV = 6;
                            if ((FightManager.resetHealth += 5) > 50)
                            {
                                FightManager.resetHealth = 50;
                            }
                            GameState.flagBY = false;
                            GameState.flagBF = false;
                            // Step 13 enables row 4, the ammo-buy button, while keeping shoot
                            // disabled.
                            spriteInfo[4][7] = 1;
                            spriteInfo[8][7] = 0;
                        }
                        else if (FightManager.sceneIndex == 14)
                        {
                            GameState.flagBR = false;
                            GameState.flagBY = true;
                            spriteInfo[8][7] = 0;
                            GameRenderer.worldThread.setActive(true);
                            GameState.textBZ = "时间冻结,会减缓动作！";
                            GameState.textCA = "把你的手从我胸上拿回去！";
                            GameState.textCB = "这只对僵尸有用！";
                            GameState.flagBF = true;
                            if ((FightManager.resetHealth += 2) > 50)
                            {
                                FightManager.resetHealth = 50;
                            }
                        }
                        else if (FightManager.sceneIndex == 15) //时间冻结
                        {
                            GameState.flagBY = false;
                            GameState.flagBF = false;
                            GameRenderer.worldThread.setActive(false);
                            GameState.flagBR = true;
                            GameState.textBS = "使用时间冻结";
                            GameState.textBT = "减缓僵尸速度";
                            GameState.textBU = "";
                            GameState.pairBW[0] = 633;
                            GameState.pairBW[1] = 495;
                            GameState.quadBX[0] = 544;
                            GameState.quadBX[1] = 342;
                            GameState.flagBF = false;
                            GameState.indexBV = 6;
                            if ((FightManager.resetHealth += 2) >= 50)
                            {
                                FightManager.resetHealth = 50;
                            }
                        }
                        else
                        {
                            // Any other step at counter 3 resets the timer, re-enables shoot and
                            // reload, and deactivates the world thread.
                            FightManager.resetHealth = 0;
                            GameState.flagBR = false;
                            spriteInfo[9][7] = 1;
                            spriteInfo[8][7] = 1;
                            GameRenderer.worldThread.setActive(false);
                        }
                    }
                    else if (GameState.renderC.getCounter() == 4)
                    {
                        // At counter 4, any step other than 16 or 17 jumps to 18 and re-enables
                        // shoot.
                        if (FightManager.sceneIndex == 16)
                        {
                            GameRenderer.worldThread.setActive(true);
                            GameState.flagBY = true;
                            GameState.flagBR = false;
                            spriteInfo[10][7] = 0;
                            GameState.textBZ = "手雷威力巨大！";
                            GameState.textCA = "僵尸包围你的时候不要犹豫！";
                            GameState.textCB = "扔手雷最有效！";
                            GameState.flagBF = true;
                            if ((FightManager.resetHealth += 2) >= 50)
                            {
                                FightManager.resetHealth = 50;
                            }
                            spriteInfo[8][7] = 0;
                        }
                        else if (FightManager.sceneIndex == 17)
                        {
                            GameState.flagBY = false;
                            GameRenderer.worldThread.setActive(true);
                            spriteInfo[8][7] = 0;
                            GameState.flagBF = false;
                            GameState.flagBR = true;
                            GameState.textBS = "使用手雷";
                            GameState.textBT = "对付大量僵尸";
                            GameState.textBU = "";
                            GameState.pairBW[0] = 296;
                            GameState.pairBW[1] = 495;
                            GameState.quadBX[0] = 207;
                            GameState.quadBX[1] = 342;
                            GameState.flagBF = false;
                            GameState.indexBV = 6;
                            // Step 17 counts up by 3 per frame to at most 70, the value the
                            // grenade tap in onTouch requires.
                            if ((FightManager.resetHealth += 3) >= 70)
                            {
                                FightManager.resetHealth = 70;
                            }
                        }
                        else
                        {
                            FightManager.sceneIndex = 18;
                            spriteInfo[8][7] = 1;
                            GameState.flagBR = false;
                        }
                    }
                    else if (GameState.renderC.getCounter() == 5)
                    {
                        // This class only ever sets guidePhase to 20. At 20, the counter 5 branch
                        // jumps to step 18 and drops the arrow. Any other value creates the arrow
                        // on first use and redraws its overlay every frame.
                        if (this.guidePhase == 20)
                        {
                            FightManager.sceneIndex = 18;
                            GameRenderer.worldThread.setActive(true);
                            GameState.flagBY = true;
                            GameState.flagBR = false;
                            GameState.textBZ = "来自1:1:1的油桶？";
                            GameState.textCA = "涨价？打爆它！";
                            GameState.textCB = "对付成群的僵尸最有效！";
                            GameState.flagBF = true;
                            this.companion = null;
                            spriteInfo[8][7] = 1;
                        }
                        else
                        {
                            spriteInfo[8][7] = 1;
                            spriteInfo[7][7] = 1;
                            GameRenderer.worldThread.setActive(true);
                            if (this.companion == null)
                            {
                                this.companion = new GuideArrow(this.world);
                                // In this branch the arrow is aimed only once, when it is created.
                                this.companion.pointAt(new SimpleVector(210.595, -56.4, -142.788));
                            }
                            this.companion.updateOverlay(GameRenderer.frameBuffer);
                        }
                    }
                    else if (GameState.renderC.getCounter() == 6)
                    {
                        // At guidePhase 40, the arrow's translation is cleared, its overlay made
                        // visible and preparing reset, so the other counter 6 branch aims the
                        // arrow again later.
                        if (this.guidePhase == 40)
                        {
                            spriteInfo[7][7] = 1;
                            spriteInfo[8][7] = 1;
                            GameRenderer.worldThread.setActive(true);
                            GameState.flagBY = true;
                            GameState.flagBR = false;
                            GameState.textBZ = "来自红会的医疗包！不喜欢？";
                            GameState.textCA = "能救你命就行了！";
                            GameState.textCB = "打医疗包就能加血！";
                            GameState.flagBF = true;
                            if (this.companion != null)
                            {
                                this.companion.arrowObject.clearTranslation();
                            }
                            this.preparing = false;
                            GuideArrow arrow = this.companion;
                            if (arrow != null && arrow.overlay != null)
                            {
                                arrow.overlay.setVisibility(true);
                            }
                        }
                        else
                        {
                            spriteInfo[8][7] = 1;
                            if (this.companion == null)
                            {
                                break guide;
                            }
                            // preparing makes the re-aim and the world-thread stop happen once,
                            // until the guidePhase 40 branch clears it.
                            if (!this.preparing)
                            {
                                this.companion.pointAt(new SimpleVector(621.566, -56.4, -229.415));
                                GameRenderer.worldThread.setActive(false);
                                this.preparing = true;
                            }
                            this.companion.updateOverlay(GameRenderer.frameBuffer);
                        }
                    }
                }
                // The pendingAction 4 block runs on every counter value. Until sceneIndex is 31,
                // it repeats the saves and the step 30 setup every frame. At 31 it shows the
                // scarecrow prompt, which the scarecrow tap in onTouch completes.
                if (GameState.pendingAction == 4)
                {
                    if (FightManager.sceneIndex != 31)
                    {
                        GameState.saveData.saveInt(3, 1);
                        GameState.saveData.saveBoolean(54, GameState.defaultUnlocks[5]);
                        GameState.saveData.saveInt(123, GameState.colorBuffer[2]);
                        // lastScoreI wraps from 5 to 0 before it is saved under key 49.
                        if (GameState.lastScoreI == 5)
                        {
                            GameState.lastScoreI = 0;
                        }
                        GameState.saveData.saveInt(49, GameState.lastScoreI);
                        GameState.saveData.saveInt(48, GameState.lastScoreJ);
                        GameState.saveData.saveInt(131, GameState.pendingAction);
                        spriteInfo[8][7] = 0;
                        spriteInfo[10][7] = 0;
                        FightManager.sceneIndex = 30;
                        GameRenderer.worldThread.setActive(true);
                        GameState.flagBY = true;
                        GameState.flagBR = false;
                        GameState.textBZ = "把僵尸变为稻草人！";
                        GameState.textCA = "几秒时间后会变回来！";
                        GameState.textCB = "把我变成稻草人你还喜欢吗？";
                        GameState.flagBF = true;
                        GameRenderer.worldThread.setActive(true);
                        spriteInfo[8][7] = 0;
                        spriteInfo[9][7] = 0;
                        spriteInfo[10][7] = 0;
                        FightManager.resetHealth = 0;
                    }
                    else
                    {
                        GameRenderer.worldThread.setActive(false);
                        spriteInfo[8][7] = 0;
                        spriteInfo[9][7] = 0;
                        spriteInfo[7][7] = 0;
                        spriteInfo[10][7] = 0;
                        GameState.flagBR = true;
                        GameState.textBS = "把僵尸变稻草人";
                        GameState.textBT = "快速射杀";
                        GameState.textBU = "";
                        GameState.pairBW[0] = 457;
                        GameState.pairBW[1] = 495;
                        GameState.quadBX[0] = 368;
                        GameState.quadBX[1] = 342;
                        GameState.flagBF = false;
                        GameState.indexBV = 6;
                        GameRenderer.worldThread.setActive(false);
                        GameState.flagBY = false;
                        GameState.flagBF = false;
                    }
                }
                // The pendingAction 5 block works the same way, but only at counter 2. It sets
                // step 50 until sceneIndex is 51, then shows the gun-switch prompt. The gun-switch
                // tap in onTouch completes that prompt by moving to step 52 and pendingAction 6.
                if (GameState.pendingAction == 5 && GameState.renderC.getCounter() == 2)
                {
                    if (FightManager.sceneIndex != 51)
                    {
                        GameRenderer.worldThread.setActive(true);
                        spriteInfo[8][7] = 0;
                        spriteInfo[10][7] = 0;
                        spriteInfo[7][7] = 1;
                        GameState.flagBR = false;
                        FightManager.sceneIndex = 50;
                        GameState.flagBY = true;
                        GameState.textBZ = "换把新枪吧！！！";
                        GameState.textCA = "UZI-来自比利时的美女！";
                        GameState.textCB = "让人心动的颤抖频率！";
                        GameState.flagBF = true;
                        FightManager.resetHealth = 0;
                    }
                    else
                    {
                        GameRenderer.worldThread.setActive(false);
                        spriteInfo[8][7] = 0;
                        spriteInfo[9][7] = 0;
                        spriteInfo[10][7] = 0;
                        GameState.flagBR = true;
                        GameState.textBS = "更换远程武器";
                        GameState.textBT = "换枪比换子弹快";
                        GameState.textBU = "";
                        GameState.pairBW[0] = 1034;
                        GameState.pairBW[1] = 352;
                        GameState.quadBX[0] = 748;
                        GameState.quadBX[1] = 326;
                        GameState.flagBF = false;
                        GameState.indexBV = 4;
                        GameState.flagBY = false;
                    }
                }
            }
            // armor is read here for the bar and read again near the end of the frame, so the
            // value left in the static field is the second read.
            armor = GameState.handlerC.refreshCurrent();
            System.currentTimeMillis();
            System.currentTimeMillis();
            // 不同难度下护甲条的满值
            float maxArmor;
            // maxArmor depends on GameView.selectedEquip. Any value outside 0 to 3 gives 0, which
            // keeps the ratio at 0.
            switch (GameView.selectedEquip)
            {
            case 0:
                maxArmor = 40.0F;
                break;
            case 1:
                maxArmor = 80.0F;
                break;
            case 2:
                maxArmor = 100.0F;
                break;
            case 3:
                maxArmor = 100.0F;
                break;
            default:
                maxArmor = 0.0F;
                break;
            }
            float armorRatio = 0.0F;
            if (maxArmor > 0.0F)
            {
                // For example, selectedEquip 1 and armor 60 give a ratio of 0.75, so the bar adds
                // 75 × 2.43 = 182.25 to the texture width before truncation.
                armorRatio = armor / maxArmor;
            }
            // Armor of 0 or less hides the armor bar and clamps the value to 0.
            if (armor <= 0)
            {
                spriteInfo[13][7] = 0;
                armor = 0;
            }
            if (armor > 0)
            {
                spriteInfo[13][2] = (int) (TextureManager.getInstance().getTexture("BTS_res_Ebar_solid").getWidth()
                        + armorRatio * 100.0F * 2.43);
                spriteInfo[13][7] = 1;
            }
            // 低血量时周期性播放警告音
            if (health < 20)
            {
                // The warning plays when lowHealthTicks is a multiple of 155. Ticks reset to 0
                // whenever health is 20 or more, so the sound plays on the first low frame and
                // every 155 frames after that. Ticks start at 100 in the constructor, so if health
                // is already low on the first frame, the first sound comes after 55 frames.
                if (this.lowHealthTicks % 155.0F == 0.0F)
                {
                    MusicPlayer.playSound(20);
                }
                this.lowHealthTicks++;
            }
            else
            {
                this.lowHealthTicks = 0;
            }
            if (health <= 0)
            {
                health = 0;
            }
            // Row 16 shows the reserve ammo of the current gun.
            spriteInfo[16][3] = WeaponData.attachmentSlots[GameState.hudState][1];
            // 连击数长时间不变化则清零
            if (this.chainKillCounter == GameState.fpsCounter)
            {
                // comboTimer counts down only while the combo count is unchanged since the last
                // frame, and any change restores 200. Once it reaches 0, the count is zeroed every
                // frame until it changes again.
                this.comboTimer--;
                if (this.comboTimer <= 0)
                {
                    GameState.fpsCounter = 0;
                }
            }
            else
            {
                this.comboTimer = 200;
            }
            System.currentTimeMillis();
            System.currentTimeMillis();
            // Row 17 shows the combo count, and chainKillCounter keeps it for the next frame's
            // comparison.
            spriteInfo[17][3] = GameState.fpsCounter;
            this.chainKillCounter = GameState.fpsCounter;
            armor = GameState.handlerC.refreshCurrent();
            int i1 = 0;
            // Only the first gun matching hudState gets updateAutoFire and then render in each
            // frame.
            while (i1 < this.actors.size())
            {
                Shooter localPowerUp = (Shooter) this.actors.get(i1);
                if (localPowerUp.getTypeId() != GameState.hudState)
                {
                    i1++;
                    continue;
                }
                System.currentTimeMillis();
                localPowerUp.updateAutoFire();
                System.currentTimeMillis();
                System.currentTimeMillis();
                localPowerUp.render();
                System.currentTimeMillis();
                break;
            }
            System.currentTimeMillis();
            return;
        }
    }

    /**
     * 卸载所有武器
     * 清理并卸载战斗系统中的所有武器
     */
    public final void unloadActors()
    {
        // Walking from the end keeps removals from shifting guns not yet visited. remove(Object)
        // drops the first equal element, and release is called after it. The list ends empty,
        // ready for another loadActors.
        for (int i = actors.size() - 1; i >= 0; i--)
        {
            Shooter localPowerUp = (Shooter) actors.get(i);
            actors.remove(localPowerUp);
            localPowerUp.release();
        }
    }

    /**
     * 获取当前武器数值
     * 当前武器处于自动射击且有子弹时返回其第4个音效编号
     *
     * @return 当前武器的数值，没有则为0
     */
    public final int getCurrentWeaponValue()
    {
        int i = 0;
        // Returns soundIds[3] of the first gun that matches hudState, has autoFire set and has
        // ammo above 0, and only while handlerA is idle. In every other case it returns 0.
        if (GameState.handlerA.isIdle())
        {
            for (int j = 0; j < actors.size(); j++)
            {
                Shooter localPowerUp = (Shooter) actors.get(j);

                if ((localPowerUp.getTypeId() == GameState.hudState) && localPowerUp.autoFire && (localPowerUp.getAmmo() > 0.0F))
                {
                    return localPowerUp.soundIds[3];
                }
            }
            return i;
        }
        return i;
    }

    /**
     * 当前武器开始自动射击
     */
    public final void reloadCurrentGun()
    {
        // Starts automatic fire on every gun matching hudState, after the empty-magazine check
        // that may open the pay dialog. Nothing happens unless handlerA is idle.
        if (GameState.handlerA.isIdle())
        {
            for (int i = 0; i < actors.size(); i++)
            {
                Shooter localPowerUp = (Shooter) actors.get(i);

                if (localPowerUp.getTypeId() == GameState.hudState)
                {
                    handleEmptyMagazine((int) localPowerUp.getAmmo(), GameState.hudState);
                    localPowerUp.startAutoFire();
                }
            }
        }
    }

    /**
     * 当前武器停止自动射击
     */
    public final void releaseCurrentGun()
    {
        // Stops automatic fire on every gun matching hudState. Unlike the start path, it does not
        // check handlerA.
        for (int i = 0; i < actors.size(); i++)
        {
            Shooter localPowerUp = (Shooter) actors.get(i);

            if (localPowerUp.getTypeId() == GameState.hudState)
            {
                localPowerUp.stopAutoFire();
            }
        }
    }
}
