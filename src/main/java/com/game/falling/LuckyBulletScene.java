/*
 * Runs a four-target shooting mini-game inside a jPCT world. The constructor builds the button and
 * path tables and loads the hidden backdrop, gun layer and bullet. startGame shows the scene,
 * creates the targets and loads the stored bullet total. After that, updateFrame moves the bullet,
 * scores misses, sways the targets and picks the one to show; drawHud paints buttons and scores,
 * and the touch handlers fire, buy, leave or pay out the reward. They share bulletCount (shots
 * left in a group of four), GameState.selectedMode (the stored total, saved at slot 252) and each
 * target's hitDelay, summed as the ring score; the scene stays active only while
 * GameState.difficulty is 8.
 */
package com.game.falling;

import android.view.View;
import android.widget.Toast;

import com.threed.jpct.Camera;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.threed.jpct.World;
import com.jallatro.payment.qq.QQPayHelper;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.touch.SdkBridge;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.AssetStreams;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import com.a.bullet.Bullet;
import camera.CameraController;

import java.util.Date;

public final class LuckyBulletScene {
    /**
     * Four targets, target i moving along barrelPaths[i]. They stay null until the first startGame
     * calls createBarrels, and onTouchDown, onTouchUp and updateFrame index them without null
     * checks, so startGame must run before any of those.
     */
    public FallingObject[] barrels;
    /**
     * One merged mesh, built on the first loadBackdrop call and afterwards only shown or hidden.
     */
    Object3D backdrop;
    Camera camera;
    public QQPayHelper qqPayHelper;
    World world;
    int selectedIndex;
    /**
     * Holds the gun and hand models; while its triggered flag is set, onTouchDown refuses to fire
     * and swayBarrels stops moving targets.
     */
    Shooter sceneLayer;
    /**
     * Grows in every updateFrame by each target's hitDelay, so it is a running sum over frames,
     * not a per-round score.
     */
    int totalHits;
    private Bullet bullet;
    /**
     * The GameState.difficulty value on entry, remapped in startGame; the back button writes it
     * back, which ends the scene on the next frame.
     */
    private byte savedMode;
    /**
     * Set by startGame and cleared by resetCamera; updateFrame and drawHud return at once while it
     * is false.
     */
    private boolean active;
    SimpleVector viewDirection;
    /**
     * Set by a shot and cleared when animTime passes 1.0; it also drives the crosshair offset up.
     */
    boolean firing;
    boolean animating;
    /**
     * Set to 50 on each missed shot and lowered by one per updateFrame until 0.
     */
    public int cooldown;
    public boolean scoped;
    /**
     * Becomes true once a shot leaves bulletCount at 0 and stays true until the reward button or
     * startGame clears it. While true, shooting is refused and the reward panel and button are
     * enabled.
     */
    public boolean outOfAmmo;
    float sway;
    int soundId;
    boolean paused;
    private float animTime;
    /**
     * Shots left in the current group, from 0 to 4. The visible target is index 4 - bulletCount,
     * so 4 shows target 0 and 1 shows target 3.
     */
    int bulletCount;
    int frameCounter;
    /**
     * Index appended to the "aim_1_" crosshair sprite name; updateFrame keeps it between
     * WeaponData.linkedIndexes[0][0] and that value plus 4.
     */
    int aimOffset;
    SimpleVector tempVector;
    /**
     * Static, so every instance uses the handler from the latest constructor; createBarrels
     * registers it on each new target.
     */
    public static CollisionHandler collisionHandler;
    /**
     * One debounce timestamp shared by the shoot button (10 ms gap) and the back button (1 s gap);
     * button 2 reads it but never updates it.
     */
    long lastShotTime;
    /**
     * True while a launched bullet is in flight; swayBarrels does nothing while it is set.
     */
    public boolean shooting;
    int pendingCount;
    /**
     * When true, a shot also puts the bullet at the camera with speed 2 and sets scoped, which
     * hides the gun layer in updateFrame and the crosshair in drawHud.
     */
    public boolean zoomEnabled;
    /**
     * Twelve sprite names, parallel to buttonRects. Touch down swaps the character '1' for '0' in
     * a name and touch up swaps it back, which flips between the two images of a button.
     */
    public String[] buttonSprites;
    /**
     * Each row is {x, y, a, b, c, width, height, enabled}. Entries 0 to 4 go to
     * DrawUtils.drawTexture unchanged, width and height only bound the touch area, and rows with
     * width and height both -1 are drawn but never touchable.
     */
    public int[][] buttonRects;
    public View.OnClickListener clickListener;
    /**
     * Each row is {start x, start y, start z, x limit, step}. The target bounces between -limit
     * and +limit on x, and the step's sign gives the current direction.
     */
    float[][] barrelPaths;
    public static String[] buttonImages;
    /**
     * One heading line followed by seven tier lines that start with the numbers 40 down to 34, the
     * same ring totals that onTouchUp pays out on.
     */
    public static String[] rewardLabels;

    static {
        // Fills the two static string tables once, when the class loads.
        String[] images = new String[5];
        images[0] = "BTS_res_shoot1.png";
        images[1] = "pay_reword1.png";
        images[2] = "lucklyBullet_one1.png";
        images[3] = "LK_buy1.png";
        images[4] = "fanhui.png";
        LuckyBulletScene.buttonImages = images;
        String[] labels = new String[8];
        labels[0] = " \u73af\u6570          \u5956\u54c1 ";
        labels[1] = "40\u73af    \u9ec4\u91d1\u5957\u88c5";
        labels[2] = "39\u73af     \u65e0\u9650\u5f39\u836f";
        labels[3] = "38\u73af    \u65e0\u9650\u4f53\u529b";
        labels[4] = "37\u73af    \u51b0\u51bb\u4f5c\u6218\u670d";
        labels[5] = "36\u73af    \u8346\u68d8\u4f5c\u6218\u670d";
        labels[6] = "35\u73af  \u624b\u96f7X10";
        labels[7] = "34\u73af\u53ca\u4ee5\u4e0b    \u73af\u6570X100\u91d1\u5e01";
        LuckyBulletScene.rewardLabels = labels;
    }

    /**
     * Builds the button and path tables, then loads the backdrop (left hidden), the gun layer and
     * the bullet. The targets are not created here; startGame creates them.
     */
    public LuckyBulletScene(World world, Camera camera) {
        super();
        this.sceneLayer = null;
        this.barrels = null;
        this.backdrop = null;
        this.aimOffset = 0;
        this.frameCounter = 0;
        this.bullet = null;
        this.sway = 0.0f;
        this.savedMode = 0;
        this.active = false;
        this.firing = false;
        this.animating = false;
        this.cooldown = 0;
        this.scoped = false;
        this.outOfAmmo = false;
        this.soundId = 0;
        this.paused = false;
        this.pendingCount = 0;
        this.animTime = 0;
        this.bulletCount = 0;
        this.lastShotTime = 0;
        this.shooting = false;
        this.zoomEnabled = false;
        this.selectedIndex = -1;
        this.totalHits = 0;
        this.buttonSprites = new String[]{"BTS_res_shoot0.png", "dragBk.png",
                "lucklyBullet_one0.png", "LK_buy0.png", "LKbullet.png",
                "LKbullet.png", "LKbullet.png", "LKbullet.png",
                "LKPoint.png", "LK_REWORD.png", "pay_reword0.png",
                "fanhui_pressed.png"};
        // Example: row 1 starts at (-100, -32.084, 111.898), bounces between x = -100 and x = 100,
        // and has a base step of 2 units per frame.
        float[][] paths = new float[4][];
        float[] path0 = new float[5];
        path0[0] = -100.0f;
        path0[1] = 2.4280014f;
        path0[2] = 1.8950043f;
        path0[3] = 100.0f;
        path0[4] = -1.0f;
        paths[0] = path0;
        float[] path1 = new float[5];
        path1[0] = -100.0f;
        path1[1] = -32.084f;
        path1[2] = 111.89801f;
        path1[3] = 100.0f;
        path1[4] = -2.0f;
        paths[1] = path1;
        float[] path2 = new float[5];
        path2[0] = -100.0f;
        path2[1] = -79.896f;
        path2[2] = 232.163f;
        path2[3] = 250.0f;
        path2[4] = -3.0f;
        paths[2] = path2;
        float[] path3 = new float[5];
        path3[0] = -100.0f;
        path3[1] = -137.915f;
        path3[2] = 342.96198f;
        path3[3] = 250.0f;
        path3[4] = -4.0f;
        paths[3] = path3;
        this.barrelPaths = paths;
        // Entries 2 and 3 of every row stay 0. Rows 9 and 10 start disabled (flag 0) and drawHud
        // enables them only while outOfAmmo is set.
        int[][] rects = new int[12][];
        int[] shootRect = new int[8];
        shootRect[0] = 1000;
        shootRect[1] = 440;
        shootRect[4] = 100;
        shootRect[5] = 256;
        shootRect[6] = 256;
        shootRect[7] = 1;
        rects[0] = shootRect;
        rects[1] = new int[]{460, 0, 0, 0, 100, -1, -1, 1};
        int[] singleRect = new int[8];
        singleRect[0] = 725;
        singleRect[1] = 35;
        singleRect[4] = 100;
        singleRect[5] = 128;
        singleRect[6] = 60;
        singleRect[7] = 1;
        rects[2] = singleRect;
        int[] buyRect = new int[8];
        buyRect[0] = 1062;
        buyRect[1] = 55;
        buyRect[4] = 100;
        buyRect[5] = 256;
        buyRect[6] = 150;
        buyRect[7] = 1;
        rects[3] = buyRect;
        rects[4] = new int[]{15, 370, 0, 0, 100, -1, -1, 1};
        rects[5] = new int[]{15, 420, 0, 0, 100, -1, -1, 1};
        rects[6] = new int[]{15, 470, 0, 0, 100, -1, -1, 1};
        rects[7] = new int[]{15, 520, 0, 0, 100, -1, -1, 1};
        rects[8] = new int[]{5, 105, 0, 0, 100, -1, -1, 1};
        rects[9] = new int[]{400, 65, 0, 0, 100, -1, -1, 0};
        int[] rewardRect = new int[8];
        rewardRect[0] = 530;
        rewardRect[1] = 450;
        rewardRect[4] = 100;
        rewardRect[5] = 256;
        rewardRect[6] = 150;
        rewardRect[7] = 0;
        rects[10] = rewardRect;
        int[] backRect = new int[8];
        backRect[0] = 40;
        backRect[1] = 10;
        backRect[4] = 100;
        backRect[5] = 128;
        backRect[6] = 128;
        backRect[7] = 1;
        rects[11] = backRect;
        this.buttonRects = rects;
        this.clickListener = new DismissClickListener(this);
        this.camera = camera;
        this.world = world;
        this.qqPayHelper = null;
        this.barrels = new FallingObject[4];
        this.active = false;
        this.viewDirection = new SimpleVector();
        this.tempVector = new SimpleVector();
        // Must exist before createBarrels runs, because every new target registers this handler as
        // its collision listener.
        collisionHandler = new CollisionHandler(camera, world);
        System.currentTimeMillis();
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Besides the backdrop, this registers the "bachang1" texture that createBarrels later
        // applies to each target.
        this.loadBackdrop();
        System.currentTimeMillis();
        System.currentTimeMillis();
        System.currentTimeMillis();
        System.currentTimeMillis();
        this.initBullet();
        System.currentTimeMillis();
        // Loads the first weapon's sound from Gun/<name>.ogg through the shared sound loader and
        // keeps its id.
        this.soundId = GameState.soundLoader.load("Gun/" + WeaponData.soundNames[0][0] + ".ogg");
    }

    /**
     * The first call loads and places all four targets; later calls only show them again and clear
     * their scores. Needs loadBackdrop to have run first so that the "bachang1" texture exists.
     */
    private void createBarrels() {
        for (int i = 0; i < 4; ++i) {
            if (this.barrels[i] != null) {
                this.barrels[i].setVisibility(true);
                // Zeroing hitDelay drops the previous round's ring score for this target.
                this.barrels[i].hitDelay = 0;
            } else {
                // Each target loads its own copy of the model, so the four can move and fall on
                // their own.
                Object3D model = Loader.loadSerializedObject(AssetStreams.openAsset("Scene/bazi.ser"));
                this.barrels[i] = new FallingObject(model);
                this.barrels[i].setTexture("bachang1");
                this.barrels[i].setLevel(i + 1);
                this.barrels[i].clearTranslation();
                this.barrels[i].build();
                this.barrels[i].strip();
                this.barrels[i].setAdditionalColor(255, 255, 255);
                this.world.addObject(this.barrels[i]);
                // In jPCT, mode 0 means no collision checks and mode 1 means other objects check
                // against this one; swayBarrels switches between the two each frame.
                this.barrels[i].setCollisionMode(0);
                this.barrels[i].setCollisionOptimization(true);
                this.barrels[i].addCollisionListener(collisionHandler);
                // The path row's first three values give the starting position; the path's x limit
                // and step are used later by swayBarrels.
                this.barrels[i].setOrigin(new SimpleVector(this.barrelPaths[i][0], this.barrelPaths[i][1], this.barrelPaths[i][2]));
                this.barrels[i].resetHitDelay();
            }
        }
    }

    /**
     * Moves every non-falling target one step along x each frame and bounces it at ±limit. Falling
     * targets are left in place and made non-collidable.
     */
    private void swayBarrels() {
        boolean movingRight;
        // No movement while a bullet is in flight, before the targets exist, or while the gun
        // layer is triggered.
        if (this.shooting || this.barrels == null || this.sceneLayer != null && this.sceneLayer.triggered) {
            return;
        }
        for (int i = 0; i < 4; ++i) {
            if (this.barrels[i] != null) {
                // At or past the right limit, the step is forced negative so the target heads
                // left.
                if (this.barrels[i].getTransformedCenter().x >= this.barrelPaths[i][3]) {
                    this.barrelPaths[i][4] = -1f * Math.abs(this.barrelPaths[i][4]);
                    movingRight = false;
                    this.sway = 0f;
                } else {
                    this.sway += 0.01f;
                    movingRight = true;
                }
                // At or past the left limit, the step is forced positive so the target heads
                // right.
                if (this.barrels[i].getTransformedCenter().x <= -this.barrelPaths[i][3]) {
                    this.barrelPaths[i][4] = 1f * Math.abs(this.barrelPaths[i][4]);
                    movingRight = true;
                    this.sway = 0f;
                } else {
                    this.sway += 0.01f;
                }
                // The random part adds up to 0.5 toward the right unless the target sits at the
                // right limit. Example: row 1 with step -2 in mid-path gives a step between -2.0
                // and -1.5.
                float step = (float) (this.barrelPaths[i][4] + Math.abs(Math.random() * 0.5d) * ((double) (movingRight
                        ? 1
                        : -1)));
                // Only non-falling targets move and can be hit; a falling target is taken out of
                // collision checks.
                if (!this.barrels[i].falling) {
                    this.barrels[i].translate(step, 0.0f, 0.0f);
                    this.barrels[i].setCollisionMode(1);
                } else {
                    this.barrels[i].setCollisionMode(0);
                }
            }
        }
    }

    /**
     * The first call builds the backdrop and registers three textures in the shared manager,
     * skipping any already there; later calls only make the backdrop visible.
     */
    private void loadBackdrop() {
        if (this.backdrop == null) {
            this.backdrop = new Object3D(0);
            if (!GameState.textureManagerShared.containsTexture("daba")) {
                GameState.textureManagerShared.addTexture("daba",
                        new Texture(AssetStreams.openAsset("Scene/daba.png")));
                // Compresses the texture manager after each added texture.
                GameState.textureManagerShared.compress();
            }
            if (!GameState.textureManagerShared.containsTexture("deng_gua")) {
                GameState.textureManagerShared.addTexture(
                        "deng_gua",
                        new Texture(AssetStreams.openAsset("Scene/deng_gua.png")));
                GameState.textureManagerShared.compress();
            }
            if (!GameState.textureManagerShared.containsTexture("bachang1")) {
                GameState.textureManagerShared.addTexture(
                        "bachang1",
                        new Texture(AssetStreams.openAsset("Scene/bachang1.png")));
                GameState.textureManagerShared.compress();
            }
            // Merges daba1.ser and daba2.ser into the empty Object3D(0) created above.
            for (int part = 1; part < 3; ++part) {
                this.backdrop = Object3D.mergeObjects(
                        this.backdrop,
                        Loader.loadSerializedObject(AssetStreams.openAsset("Scene/daba" + part + ".ser")));
            }
            this.backdrop.setAdditionalColor(255, 255, 255);
            this.backdrop.build();
            this.backdrop.strip();
            this.backdrop.getMesh().compress();
            this.world.addObject(this.backdrop);
            // Kept hidden until startGame shows it.
            this.backdrop.setVisibility(false);
        } else {
            this.backdrop.setVisibility(true);
        }
    }

    /**
     * Creates the gun layer and bullet on the first call; later calls show the gun models and add
     * the existing bullet to the world again.
     */
    private void initBullet() {
        if (this.sceneLayer == null) {
            this.sceneLayer = new Shooter(this.world, this.camera, 0);
        } else {
            this.sceneLayer.showModels();
        }
        if (this.bullet == null) {
            Object3D sphere = Primitives.getSphere(1.0f);
            this.bullet = new Bullet(sphere);
            Primitives.getSphere(5.0f);
            // Killed right away so isAlive() is false until a shot revives it.
            this.bullet.kill();
            this.world.addObject(this.bullet);
        } else {
            this.world.addObject(this.bullet);
        }
    }

    /**
     * Leaves the mini-game: marks it inactive, hides every model, deactivates the bullet and moves
     * the camera to a fixed spot looking 10 units along +z.
     */
    private void resetCamera() {
        this.active = false;
        this.sceneLayer.hideModels();
        this.backdrop.setVisibility(false);
        if (this.barrels != null) {
            for (int i = 0; i < 4; ++i) {
                if (this.barrels[i] != null) {
                    this.barrels[i].setVisibility(false);
                }
            }
        }
        SimpleVector target = new SimpleVector(12.693f, 12.786f, 97.979f);
        this.camera.setPosition(new SimpleVector(12.693f, 12.786f, 87.979f));
        this.camera.lookAt(target);
        if (this.bullet != null) {
            this.bullet.deactivate();
        }
    }

    /**
     * Hit-tests the touch against every touchable, enabled button and acts on the shoot (0), back
     * (11) and button 2 entries. Most branches return after the first button they handle.
     */
    public final void onTouchDown(float touchX, float touchY) {
        for (int i = 0; i < this.buttonSprites.length; ++i) {
            // A row is skipped if both its width and height are -1 or if its enabled flag is 0.
            if ((this.buttonRects[i][5] != -1
                    || this.buttonRects[i][6] != -1)
                    && this.buttonRects[i][7] != 0) {
                // Rectangles are in layout units and scaled to the screen. Example: button 0 at x
                // 1000 with width 256 and GameState.scaleX 1.5 takes touches with x between 1500
                // and 1884.
                if (touchX > ((float) this.buttonRects[i][0])
                        * GameState.scaleX
                        && touchX < ((float) (this.buttonRects[i][0] + this.buttonRects[i][5]))
                                * GameState.scaleX
                        && touchY > ((float) this.buttonRects[i][1])
                                * GameState.scaleY
                        && touchY < ((float) (this.buttonRects[i][1] + this.buttonRects[i][6]))
                                * GameState.scaleY) {
                    this.buttonSprites[i] = this.buttonSprites[i].replace(
                            "1", "0");
                    if (i == 0) {
                        // Shots less than 10 ms apart are ignored.
                        if (System.currentTimeMillis()
                                - this.lastShotTime > 10) {
                            this.lastShotTime = System.currentTimeMillis();
                            if (this.outOfAmmo || this.sceneLayer.triggered) {
                                return;
                            }
                            // With no shots left, shows a toast and asks the payment manager to
                            // buy GameState.rmbProduct04 instead of firing.
                            if (this.bulletCount <= 0) {
                                this.bulletCount = 0;
                                Toast.makeText(GameRenderer.appContext,
                                        "\u5e78\u8fd0\u5b50\u5f39\u4e0d\u8db3\u8bf7\u8d2d\u4e70",
                                        Toast.LENGTH_SHORT).show();
                                MainActivity.paymentManager.pay(
                                        GameState.rmbProduct04, 400, 1);
                                return;
                            }
                            // Fires only when no bullet is alive, none is triggered and the gun
                            // animation from the last shot has ended.
                            if (!this.bullet.isAlive()
                                    && !this.bullet.isTriggered()
                                    && !this.firing) {
                                // A full count of 4 marks the first shot of a group, so four are
                                // taken from the stored total and saved. Example: selectedMode 12
                                // becomes 8, and the HUD count goes from 3 to 2.
                                if (this.bulletCount == 4) {
                                    GameState.selectedMode -= 4;
                                    GameState.saveData.saveInt(252,
                                            GameState.selectedMode);
                                }
                                if (this.bulletCount >= 0) {
                                    // first visible target that is not falling, or -1
                                    int target = 0;
                                    while (true) {
                                        if (target < 4) {
                                            if (this.barrels[target].getVisibility()) {
                                                if (this.barrels[target].falling) {
                                                    ++target;
                                                    continue;
                                                }
                                                break;
                                            }
                                            ++target;
                                            continue;
                                        } else {
                                            target = 0 - 1;
                                            break;
                                        }
                                    }
                                    // With no target that is visible and not falling, there is
                                    // nothing to shoot at and nothing changes.
                                    if (target == -1) {
                                        return;
                                    }
                                    // the aim ray hits the target's box: launch the bullet
                                    if (1E12f != this.barrels[target].rayIntersectsAABB(this.camera
                                            .getPosition(), this.camera
                                            .getDirection())) {
                                        this.bullet.reset();
                                        this.bullet
                                                .placeAtCamera(this.camera);
                                        this.bullet.setTriggered(true);
                                        this.shooting = true;
                                    } else {
                                        // The aim ray misses the target's box, so the shot is
                                        // scored at once without launching the bullet: the
                                        // target's score is set to 0 and one shot is used up.
                                        --this.bulletCount;
                                        // Once outOfAmmo is true it stays true; otherwise it
                                        // becomes true when this shot leaves bulletCount at 0 or
                                        // below.
                                        this.outOfAmmo = !this.outOfAmmo
                                                ? this.bulletCount <= 0
                                                        : true;
                                        this.barrels[target].hitDelay = 0;
                                        this.cooldown = 50;
                                    }
                                    // Runs for both hits and misses: resets the sway, primes the
                                    // gun layer, starts the 0-to-1 gun animation and shows a
                                    // splash.
                                    this.sway = 0f;
                                    this.sceneLayer.prime();
                                    this.animating = true;
                                    this.firing = true;
                                    this.animTime = 0f;
                                    // The splash appears at vertex 2 of polygon 58 of the gun
                                    // model, in world space.
                                    GameState.effectPool
                                            .showSplash(
                                                    this.sceneLayer
                                                            .getGunModel()
                                                            .getPolygonManager()
                                                            .getTransformedVertex(
                                                                    58, 2),
                                                    this.sceneLayer
                                                            .getGunModel());
                                    if (MainActivity.effectFlag && MainActivity.optionFlag) {
                                        MusicPlayer.playSound(77);
                                    }
                                    if (this.zoomEnabled) {
                                        this.bullet
                                                .placeAtCamera(this.camera);
                                        this.bullet.speed = 2f;
                                        this.scoped = true;
                                        this.shooting = true;
                                    }
                                }
                                // Saves the total again so slot 252 holds a non-negative value
                                // after every handled shot.
                                if (GameState.selectedMode >= 0) {
                                    GameState.saveData.saveInt(252,
                                            GameState.selectedMode);
                                }
                                return;
                            }
                        }
                        return;
                    }
                    // The back button, debounced to 1 s. Writing the saved difficulty back leaves
                    // GameState.difficulty unequal to 8, so the next updateFrame calls
                    // resetCamera.
                    if (i == 11 && System.currentTimeMillis() - this.lastShotTime > 1000L) {
                        this.lastShotTime = System.currentTimeMillis();
                        GameState.difficulty = this.savedMode;
                        this.buttonSprites[i] = "fanhui_pressed";
                        return;
                    }
                    // Button 2 opens GameState.currentScene as a non-cancelable dialog with an
                    // exit listener, debounced to 1 s against the last shot or back press.
                    if (i == 2) {
                        if (System.currentTimeMillis()
                                - this.lastShotTime > 1000L
                                && GameState.currentScene != null) {
                            GameState.currentScene.setExitListener();
                            GameState.currentScene.showWithAnimation();
                            GameState.currentScene
                                    .setCancelable(false);
                            if (!GameState.soundOn) {
                                GameState.soundOn = true;
                            }
                        }
                        return;
                    }
                } else {
                    // Each touchable button the touch misses sets the back sprite name to
                    // "fanhui_pressed".
                    this.buttonSprites[11] = "fanhui_pressed";
                }
            }
        }
        // Reached only if no branch returned; puts the buy and shoot sprites back to their '0'
        // images.
        this.buttonSprites[3] = this.buttonSprites[3].replace("1", "0");
        this.buttonSprites[0] = this.buttonSprites[0].replace("1", "0");
    }

    public final boolean isOutOfAmmo() {
        return this.outOfAmmo;
    }

    /**
     * Prepares a round: remaps and stores the current difficulty, sets difficulty to 8, resets
     * bullet and flags, loads the stored bullet total, shows the scene, creates the targets and
     * aims the camera. Must run before updateFrame, drawHud or the touch handlers are used.
     */
    public final void startGame() {
        // 0x0c is stored as 2 and 0x16 as 0x0a; any other value is stored unchanged.
        if (GameState.difficulty == 0x0c) {
            this.savedMode = (byte) 2;
        } else {
            this.savedMode = GameState.difficulty;
            if (this.savedMode == 0x16) {
                this.savedMode = (byte) 0x0a;
            }
        }
        if (this.sceneLayer != null) {
            this.sceneLayer.triggered = false;
        }
        if (this.bullet != null) {
            this.bullet.deactivate();
            this.bullet.kill();
            this.bullet.setTriggered(false);
            this.bullet.translate(0f, -60f, 10f);
        }
        // updateFrame keeps the scene alive only while difficulty stays 8.
        GameState.difficulty = (byte) 8;
        this.active = true;
        this.shooting = false;
        this.outOfAmmo = false;
        this.firing = false;
        this.paused = false;
        this.lastShotTime = 0L;
        this.sway = 0f;
        // A stored -1 is read as 0.
        GameState.selectedMode = GameState.saveData.readInt(252);
        if (GameState.selectedMode == -1) {
            GameState.selectedMode = 0;
        }
        CameraController.animating = false;
        // A total of 4 or more gives a full group of four shots and rounds the total down to a
        // multiple of 4; for example 10 becomes 8. Anything less gives no shots and a total of 0.
        if (GameState.selectedMode >= 4) {
            this.bulletCount = 4;
            GameState.selectedMode = GameState.selectedMode / 4 * 4;
        } else {
            this.bulletCount = 0;
            GameState.selectedMode = 0;
        }
        new Date(System.currentTimeMillis());
        this.loadBackdrop();
        this.backdrop.setVisibility(true);
        this.initBullet();
        this.createBarrels();
        // The camera sits at (0, -60, 10) and looks along +z toward (0, -60, 50); the miss checks
        // in updateFrame measure bullet distance from (0, -60, 0).
        this.camera.setPosition(new SimpleVector(0f, -60f, 10f));
        this.camera.lookAt(new SimpleVector(0f, -60f, 50f));
        this.camera.setFOV(1.25f);
        this.viewDirection = this.camera.getDirection();
        this.animTime = 0f;
        this.frameCounter = 0;
        this.aimOffset = 0;
        this.animating = false;
        this.selectedIndex = 0;
        this.totalHits = 0;
        GameState.offsetX = 0f;
        GameState.offsetY = 0f;
        if (GameState.currentScene != null) {
            this.buttonSprites[11] = "fanhui_pressed.png";
            // The dialog opens only once per process, after a 200 ms pause on the calling thread;
            // GameState.loaded blocks later calls.
            if (!GameState.loaded) {
                try {
                    Thread.sleep(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                GameState.currentScene.setExitListener();
                GameState.currentScene.showWithAnimation();
                GameState.currentScene
                        .setCancelable(false);
                if (!GameState.soundOn) {
                    GameState.soundOn = true;
                }
                GameState.loaded = true;
            }
            this.sway = 0f;
            GameState.gamePaused = false;
        }
    }

    /**
     * Handles release: restores the released button's '1' image and acts on the reward button (10)
     * and the buy button (3).
     */
    public final void onTouchUp(float touchX, float touchY) {
        for (int i = 0; i < this.buttonSprites.length; ++i) {
            if ((this.buttonRects[i][5] != -1
                    || this.buttonRects[i][6] != -1)
                    && this.buttonRects[i][7] != 0
                    && touchX > ((float) this.buttonRects[i][0])
                            * GameState.scaleX
                    && touchX < ((float) (this.buttonRects[i][0] + this.buttonRects[i][5]))
                            * GameState.scaleX
                    && touchY > ((float) this.buttonRects[i][1])
                            * GameState.scaleY
                    && touchY < ((float) (this.buttonRects[i][1] + this.buttonRects[i][6]))
                            * GameState.scaleY) {
                this.buttonSprites[i] = this.buttonSprites[i].replace(
                        "0", "1");
                this.buttonSprites[i] = this.buttonSprites[i].replace(
                        "fanhui_pressed", "fanhui");
                if (i == 1) {
                    this.buttonSprites[i] = "fanhui";
                }
                // The reward button is enabled only while outOfAmmo is set, and it pays out once
                // per round because it clears that flag.
                if (i == 10) {
                    if (this.outOfAmmo) {
                        this.outOfAmmo = false;
                        // total rings scored on all four targets
                        int rings = 0;
                        for (int index = 0; index < 4; ++index) {
                            rings += this.barrels[index].hitDelay;
                            this.barrels[index].hitDelay = 0;
                        }
                        MusicPlayer.playSound(6);
                        // Reports a bucketed score to the SDK: totals of 33 or more are sent
                        // exactly, 21–32 as "30", 11–20 as "20", and 10 or less as "10".
                        if (rings >= 33) {
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("luckyBullet", "" + rings, "0");
                        } else if (rings > 20) {
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("luckyBullet", "30", "0");
                        } else if (rings > 10) {
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("luckyBullet", "20", "0");
                        } else {
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("luckyBullet", "10", "0");
                        }
                        // The payout depends on how far the total is below 40. Example: 37 rings
                        // gives point 3, which unlocks equipOwned[2] or, if already owned, adds
                        // 8000 coins.
                        int point = 40 - rings;
                        // 34 rings or fewer pay rings × 100 coins, saved at slot 48; 20 rings
                        // gives 2000.
                        if (point >= 6) {
                            GameState.lastScoreJ += rings * 100;
                            GameState.saveData.saveInt(48, GameState.lastScoreJ);
                            Toast.makeText(GameView.context, "\u5956\u52b1\u91d1\u5e01" + rings * 100, 0).show();
                        } else {
                            // Points 5 to 1 cover totals of 35 to 39. Each grants a one-time
                            // unlock, or coins if it is already owned. A total of 40 or more gives
                            // point 0 or less, which matches no case, so nothing is granted.
                            switch (point) {
                            case 5: {
                                GameState.rankB += 10;
                                GameState.saveData.saveInt(125, GameState.rankB);
                                Toast.makeText(GameView.context, "\u624b\u96f7*10", 0).show();
                                break;
                            }
                            case 4: {
                                if (!GameView.equipOwned[1]) {
                                    GameView.equipOwned[1] = true;
                                    GameState.saveData.saveBoolean(179, GameView.equipOwned[1]);
                                    Toast.makeText(GameView.context, "\u5956\u52b1\u8346\u68d8\u4f5c\u6218\u670d", 0).show();
                                    break;
                                }
                                GameState.lastScoreJ += 6000;
                                GameState.saveData.saveInt(48, GameState.lastScoreJ);
                                Toast.makeText(GameView.context, "\u5956\u52b1\u91d1\u5e016000", 0).show();
                                break;
                            }
                            case 3: {
                                if (!GameView.equipOwned[2]) {
                                    GameView.equipOwned[2] = true;
                                    GameState.saveData.saveBoolean(180, GameView.equipOwned[2]);
                                    Toast.makeText(GameView.context, "\u5956\u52b1\u51b0\u51bb\u4f5c\u6218\u670d", 0).show();
                                    break;
                                }
                                GameState.lastScoreJ += 8000;
                                GameState.saveData.saveInt(48, GameState.lastScoreJ);
                                Toast.makeText(GameView.context, "\u5956\u52b1\u91d1\u5e018000", 0).show();
                                break;
                            }
                            case 2: {
                                if (!GameView.pending) {
                                    GameView.pending = true;
                                    GameState.saveData.saveBoolean(265, GameView.pending);
                                    Toast.makeText(GameView.context, "\u65e0\u9650\u4f53\u529b\u89e3\u9501\u6210\u529f", 0).show();
                                    break;
                                }
                                GameState.lastScoreJ += 10000;
                                GameState.saveData.saveInt(48, GameState.lastScoreJ);
                                Toast.makeText(GameView.context, "\u5956\u52b1\u7b49\u503c10000\u91d1\u5e01", 0).show();
                                break;
                            }
                            case 1: {
                                if (!GameView.hasUnlimitedAmmo) {
                                    GameView.hasUnlimitedAmmo = true;
                                    GameState.saveData.saveBoolean(266, GameView.hasUnlimitedAmmo);
                                    Toast.makeText(GameView.context, "\u65e0\u9650\u5f39\u836f\u89e3\u9501\u6210\u529f", 0).show();
                                    break;
                                }
                                GameState.lastScoreJ += 15000;
                                GameState.saveData.saveInt(48, GameState.lastScoreJ);
                                Toast.makeText(GameView.context, "\u5956\u52b1\u7b49\u503c15000\u91d1\u5e01", 0).show();
                            }
                            }
                        }
                        // Refills the group for the next round if the stored total still covers
                        // four more shots.
                        if (GameState.selectedMode >= 4) {
                            this.bulletCount = 4;
                        }
                        this.shooting = false;
                    }
                    return;
                }
                // Buy is offered only during a round and while the stored total is below 99 groups
                // of four.
                if (i == 3) {
                    if (!this.outOfAmmo
                            && GameState.selectedMode / 4 < 99) {
                        MainActivity.paymentManager.pay(
                                GameState.rmbProduct04, 400, 1);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Adds every existing scene object back to the world, then resets the view offsets and the
     * frame listener and unpauses.
     */
    public final void attachToWorld() {
        int i = 0;
        while (i < 4) {
            if (this.barrels[i] != null) {
                this.world.addObject(this.barrels[i]);
            }
            ++i;
        }
        if (this.sceneLayer != null) {
            this.sceneLayer.attachToWorld();
        }
        if (this.backdrop != null) {
            this.world.addObject(this.backdrop);
        }
        if (this.bullet != null) {
            this.world.addObject(this.bullet);
        }
        GameState.offsetX = 0f;
        GameState.offsetY = 0f;
        MainActivity.frameListener.reset();
        GameState.gamePaused = false;
    }

    /**
     * Draws every enabled button sprite, the crosshair, the four target scores and the stored
     * group count. It also updates the enabled flags, so those changes show on the next frame.
     */
    public final void drawHud() {
        if (!this.active) {
            return;
        }
        for (int i = 0; i < this.buttonSprites.length; ++i) {
            if (this.buttonRects[i][7] == 1) {
                DrawUtils.drawTexture(
                        GameRenderer.frameBuffer,
                        this.buttonSprites[i],
                        this.buttonRects[i][0],
                        this.buttonRects[i][1],
                        this.buttonRects[i][2],
                        this.buttonRects[i][3],
                        this.buttonRects[i][4]);
            }
        }
        // The crosshair is drawn only when not scoped, not out of ammo and GameState.soundOn is
        // false.
        if (!this.scoped && !this.outOfAmmo && !GameState.soundOn) {
            DrawUtils.drawTexture(GameRenderer.frameBuffer, "aim_1_"
                    + this.aimOffset, 578, 298, 0, 0, 100);
        }
        // Each non-negative target score is drawn in a column at x 105, 50 units apart, starting
        // at y 136.
        for (int i = 0; i < 4; ++i) {
            if (this.barrels != null && this.barrels[i] != null
                    && this.barrels[i].hitDelay >= 0) {
                DrawUtils.drawNumberDefault(
                        GameRenderer.frameBuffer,
                        this.barrels[i].hitDelay,
                        105,
                        50 * i + 136,
                        1,
                        2);
            }
        }
        // Bullet icons in rows 4 to 7 are enabled one per remaining shot; a count of 2 enables
        // rows 4 and 5 only.
        for (int i = 0; i < 4; ++i) {
            this.buttonRects[i + 4][7] = 0;
        }
        for (int i = 0; i < this.bulletCount; ++i) {
            this.buttonRects[i + 4][7] = 1;
        }
        if (this.outOfAmmo) {
            this.buttonRects[9][7] = 1;
            this.buttonRects[10][7] = 1;
        } else {
            this.buttonRects[9][7] = 0;
            this.buttonRects[10][7] = 0;
        }
        // Clamps a negative total to 0 before showing it as a count of groups of four.
        if (GameState.selectedMode < 0) {
            GameState.selectedMode = 0;
        }
        DrawUtils.drawNumberDefault(GameRenderer.frameBuffer,
                GameState.selectedMode / 4, 1108, 135, 0, 0);
    }

    /**
     * Per-frame logic, only while active: moves and scores the bullet, sways targets, steps the
     * crosshair and gun animation, and leaves when difficulty is no longer 8. It then refills or
     * chooses the visible target.
     */
    public final void updateFrame() {
        int target;
        if (!this.active) {
            return;
        }
        if (this.cooldown > 0) {
            --this.cooldown;
        }
        GameState.originVector = this.camera.getPosition();
        GameState.handlerA.rotateBy(GameState.touchX, GameState.touchY);
        if (this.sceneLayer != null && !this.scoped) {
            this.sceneLayer.render();
        }
        // Only a live bullet is advanced and tested for collision along its z axis at its current
        // speed.
        if (this.bullet != null && this.bullet != null && this.bullet.isAlive()) {
            this.bullet.update();
            this.bullet.checkForCollision(this.bullet.getZAxis(),
                    this.bullet.speed);
            // Measures against the first target that is not falling, or target 0 when all of them
            // fall.
            for (target = 0; target < 4; ++target) {
                if (!this.barrels[target].falling) {
                    break;
                }
            }
            if (target == 4) {
                target = 0;
            }
            if (this.bullet.isTriggered()) {
                // Example: if the target's center is 300 units from (0, -60, 0), the launched
                // bullet counts as a miss once it is more than 1000 units from that point.
                SimpleVector start = new SimpleVector(0f, -60f, 0f);
                SimpleVector center = this.barrels[target].getTransformedCenter();
                SimpleVector centerStart = new SimpleVector(0f, -60f, 0f);
                // the bullet flew well past the target: count it as a miss
                if (this.bullet.distanceTo(start) > center.distance(centerStart) + 700f) {
                    --this.bulletCount;
                    this.outOfAmmo = !this.outOfAmmo ? this.bulletCount <= 0
                            : true;
                    this.cooldown = 50;
                    this.bullet.deactivate();
                    this.bullet.translate(0f, -60f, 10f);
                    this.shooting = false;
                    if (this.zoomEnabled) {
                        this.camera.setPosition(new SimpleVector(0f, -60f, 0f));
                        this.scoped = false;
                    }
                }
            } else if (this
                    .bullet
                    .distanceTo(new SimpleVector(0f, -60f, 0f)) > 700f) {
                this.bullet.deactivate();
                this.bullet.translate(0f, -60f, 10f);
                this.shooting = false;
                --this.bulletCount;
                this.outOfAmmo = !this.outOfAmmo ? this.bulletCount <= 0
                        : true;
                this.cooldown = 50;
            }
        }
        this.swayBarrels();
        // The crosshair offset changes once every 6 frames. It rises by 3 while firing, capped at
        // base + 4, and otherwise falls by 1 down to base, where base is
        // WeaponData.linkedIndexes[0][0]. Worked with base 0: firing goes 0, 3, 4.
        ++this.frameCounter;
        if (this.frameCounter > 5) {
            this.frameCounter = 0;
            if (this.firing) {
                this.aimOffset += 3;
                if (this.aimOffset > WeaponData.linkedIndexes[0][0] + 4) {
                    this.aimOffset = WeaponData.linkedIndexes[0][0] + 4;
                }
            } else {
                --this.aimOffset;
                if (this.aimOffset < WeaponData.linkedIndexes[0][0]) {
                    this.aimOffset = WeaponData.linkedIndexes[0][0];
                }
            }
        }
        // animTime grows by 0.024 per frame, so the gun and hand animation ends after 42 frames
        // (42 × 0.024 = 1.008).
        if (this.firing && this.animating) {
            this.animTime += 0.024f;
            if (this.animTime > 1.0f) {
                this.animTime = 0f;
                this.firing = false;
                this.animating = false;
            }
            this.sceneLayer.getGunModel().animate(this.animTime, 1);
            this.sceneLayer.getHandModel().animate(this.animTime, 1);
        }
        if (GameState.effectPool != null) {
            GameState.effectPool.update();
        }
        this.selectedIndex = 0;
        // resetCamera clears active, so this runs only once after difficulty changes.
        if (GameState.difficulty != 8 && this.active) {
            this.resetCamera();
        }
        // With no shots left, only target 0 is shown and the group is refilled from the stored
        // total, using the same rounding as startGame.
        if (this.bulletCount == 0) {
            this.barrels[0].setVisibility(true);
            this.barrels[1].setVisibility(false);
            this.barrels[2].setVisibility(false);
            this.barrels[3].setVisibility(false);
            if (GameState.selectedMode >= 4) {
                this.bulletCount = 4;
                GameState.selectedMode = GameState.selectedMode / 4 * 4;
            } else {
                this.bulletCount = 0;
                GameState.selectedMode = 0;
            }
        } else {
            for (int i = 0; i < 4; ++i) {
                // The target to show is index 4 - bulletCount; targets that are falling keep their
                // visibility so they can finish the fall.
                boolean visible = i == 4 - this.bulletCount;
                if (i >= 0 && i < 4 && this.barrels != null
                        && this.barrels[i] != null) {
                    this.barrels[i].updateFall();
                    // Added every frame, so a target's score counts once per frame it is held.
                    this.totalHits += this.barrels[i].hitDelay;
                    if (!this.barrels[i].falling) {
                        this.barrels[i].setVisibility(visible);
                    }
                }
            }
        }
    }

    /**
     * Hides targets 0 to 2 if they exist; target 3 keeps its visibility.
     */
    final void hideBarrels() {
        if (this.barrels != null) {
            for (int i = 0; i < 3; ++i) {
                if (this.barrels[i] != null) {
                    this.barrels[i].setVisibility(false);
                }
            }
        }
    }
}
