/*
 * Runs the game from the GL render thread as a state machine keyed on GameState.difficulty, with
 * shared state kept in static fields here and in GameState. onSurfaceCreated builds the world,
 * camera, sky box, pools and fight manager once per process and sets state 1. The first frame in
 * state 1 loads sounds, textures and models, starts the enemy thread and moves to state 2. State
 * 31 builds the level picked by slotAK and enters state 30, which steps enemies, spawns and camera
 * each frame. State 32 tears the level down and returns to state 10 or 22, and every frame ends
 * with the shared render, HUD and frame-rate pass.
 */
package com.jallatro.touch;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.telephony.TelephonyManager;

import camera.CameraController;
import camera.CameraShake;

import com.game.enemy.EnemyManager;
import com.a.bullet.BulletPool;
import com.a.bullet.WeaponManager;
import com.game.falling.FightManager;
import com.game.falling.LuckyBulletScene;
import com.game.falling.ZoneBounds;
import com.threed.jpct.Camera;
import com.threed.jpct.Config;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Light;
import com.threed.jpct.Logger;
import com.threed.jpct.RGBColor;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.threed.jpct.util.MemoryHelper;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.audio.SoundLoader;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.loading.LuckyDialog;
import com.jallatro.rendering.ModelCache;
import com.jallatro.rendering.ResourceHolder;
import com.jallatro.rendering.TextureLoader;
import com.jallatro.texture.TextCache;
import com.jallatro.texture.TextRenderer;
import com.jallatro.tools.GameState;
import com.jallatro.ui.UiState;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import effects.EffectPool;
import app.level.Level1Layout;
import app.level.Level2Layout;
import app.level.Level3Layout;
import app.level.LevelOneData;
import app.level.LevelPartOne;
import app.level.LevelPartThree;
import app.level.LevelPartTwo;
import app.level.LevelThreeData;
import app.level.LevelTwoData;
import app.level.MapZoneOne;
import app.level.MapZoneThree;
import app.level.MapZoneTwo;
import app.level.RouteOne;
import app.level.RouteTwo;
import app.level.SceneLayout;
import app.level.StageFour;
import app.level.StageOne;
import app.level.StageThree;
import app.level.StageTwo;
import app.level.TrackOne;
import app.level.TrackPath;
import app.level.TrackThree;
import app.level.TrackTwo;
import app.level.TunnelSectionA;
import app.level.TunnelSectionB;
import app.level.TunnelSectionC;
import app.level.TunnelSectionD;
import app.level.ZoneFour;
import app.level.ZoneOne;
import app.level.ZoneThree;
import app.level.ZoneTwo;
import player.PlayerStats;
import app.scene.SceneLoader;
import app.scene.SkyBox;
import game.sprite.FadeSprite;
import game.sprite.NumberDisplay;
import game.sprite.SpawnManager;

import java.io.IOException;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Core renderer connecting OpenGL viewport with assets, sounds and the loading dialog;
 * controls state transitions and gameplay rhythm
 */
public final class GameRenderer implements GLSurfaceView.Renderer {
   public static int lastState = 0;
   /**
    * Static, so the message sent from onSurfaceCreated goes out at most once per process; it is
    * cleared right after the send.
    */
   public static boolean firstLaunch = true;
   /**
    * Maps each game sound key to the id that SoundPool.load returned; the same key number is
    * passed as the load priority. Filled during the one-time load in state 1.
    */
   public static ConcurrentHashMap soundIds = null;
   /**
    * Created in the constructor with room for 250 streams on the music stream, so the pool exists
    * before any frame loads into it.
    */
   public static SoundPool soundPool = null;
   public static boolean ready = false;
   /**
    * Reassigned at the start of every frame, so it holds the GL10 of the most recent onDrawFrame
    * call.
    */
   public static GL10 gl = null;
   /**
    * Read only in state 30 while not paused. When set, it is cleared, the camera controller
    * advances a step if idle, and chasers are hidden.
    */
   public static boolean pendingReset = false;
   /**
    * When true in state 31, the texture and model swap, level model loading and sprite creation
    * are skipped and the counter shows 99; it is cleared before state 30 starts.
    */
   public static boolean pendingRestart = false;
   public static EGLConfig eglConfig;
   /**
    * Created in the constructor and again in onSurfaceCreated. State 31 swaps texture sets only
    * while it is non-null.
    */
   public static TextureLoader assetLoader = null;
   /**
    * Taken from the sky box in onSurfaceCreated. onDrawFrame renders it every frame, so frames
    * before that call fail inside the frame-wide catch.
    */
   public static World world;
   public static Camera camera = null;
   /**
    * Replaced on each onSurfaceChanged, which disposes the previous buffer first.
    */
   public static FrameBuffer frameBuffer = null;
   public static Context appContext;
   /**
    * Made the world's default thread and started during the state 1 load. Updated every unpaused
    * frame in state 30 and cleared in states 31 and 32.
    */
   public static EnemyManager worldThread = null;
   /**
    * Set true by the state 1, 31 and 32 transitions; nothing in this class reads it back.
    */
   public static boolean dirty = false;
   public static SpawnManager entities = null;
   /**
    * Updated at the start of every frame once onSurfaceCreated has built it, before the state
    * switch runs.
    */
   public static LuckyBulletScene particles = null;
   /**
    * Time of the first onSurfaceCreated setup in this process.
    */
   public static Date startDate;
   /**
    * Built during the state 1 load. Its drawScreen runs in every frame's shared render path, so it
    * must exist before that path succeeds.
    */
   public static GameProgress scene;
   public static float lightLevel = 0.0F;
   public static SceneLoader overlay = null;

   /**
    * Built once in onSurfaceCreated and removed at once. State 31 rebuilds or removes it per level
    * segment type.
    */
   public SkyBox skyBox;
   /**
    * Per-instance guard so the heavy load in state 1 runs only once for this renderer, even if
    * state 1 is entered again.
    */
   public boolean initialized = false;
   public boolean paused = false;

   public UiState hud;
   public Resources resources;
   private RGBColor clearColor = new RGBColor();
   /**
    * Created during the state 1 load with this renderer passed in.
    */
   public ResourceHolder loadingScreen;
   /**
    * Set only for segment types 3 and 5 in state 31; null otherwise until then.
    */
   public Light light = null;

   /**
    * Runs before the GL surface exists, so it only sets jPCT config, the texture loader, the sound
    * pool and the dialog. World and camera setup happen in onSurfaceCreated.
    */
   public GameRenderer(Context context) {
      appContext = context;
      resources = appContext.getResources();
      Config.maxPolysVisible = 5000;
      // onSurfaceCreated later raises the far plane to 5000, so this value lasts only until the
      // surface is first created.
      Config.farPlane = 1500f;
      Config.nearPlane = 1f;
      Config.glUseIgnorantBlits = true;
      assetLoader = new TextureLoader(context);
      soundPool = new SoundPool(250, AudioManager.STREAM_MUSIC, 100);
      soundIds = new ConcurrentHashMap();
      // The dialog is shown and hidden right away, so it exists but is not on screen when
      // construction ends. setCancelable(false) keeps it from being dismissed by the user later.
      GameState.currentScene = new LuckyDialog(context);
      GameState.currentScene.show();
      GameState.currentScene.hide();
      GameState.currentScene.setCancelable(false);
   }

   /**
    * Returns the fight manager's current weapon value only while the state is 30 and
    * GameState.world exists; any other state, or a null manager, gives 0.
    */
   public static int getBossHealth() {
      return (GameState.world != null && GameState.difficulty == 30)
            ? GameState.world.getCurrentWeaponValue() : 0;
   }

   /**
    * Loads the menu texture sets in a fixed order and adds 2 to tickCount after each of the seven
    * steps that bump it, 14 in all. resetResources sits between the pre-start and rank sets with
    * no bump. State 1 calls this, and so does state 32 to restore the sets that state 31 unloads.
    */
   private static void preloadAssets() {
      System.currentTimeMillis();
      TextureLoader.loadMainTextures();
      GameState.tickCount += 2;
      TextureLoader.loadWeaponTextures();
      GameState.tickCount += 2;
      TextureLoader.loadControlTextures();
      GameState.tickCount += 2;
      TextureLoader.prepareResources();
      GameState.tickCount += 2;
      TextureLoader.loadLevelTextures();
      GameState.tickCount += 2;
      TextureLoader.loadPreStartTextures();
      GameState.tickCount += 2;
      TextureLoader.resetResources();
      TextureLoader.loadRankTextures();
      GameState.tickCount += 2;
      TextureLoader.loadDlTextures();
      System.currentTimeMillis();
   }

   /**
    * Each call runs the current state's step, then the shared render, HUD, camera and frame-rate
    * pass. An exception anywhere is printed and ends the frame early, and the touch deltas are
    * still cleared after the catch.
    */
   @Override
   public final void onDrawFrame(GL10 gl) {
      try {
         GameRenderer.gl = gl;
         if (particles != null) {
            particles.updateFrame();
         }
         // GameState.difficulty is the state number. Values with no case here skip to the shared
         // render path.
         switch (GameState.difficulty) {
            case 1:
               if (!initialized) {
                  initialized = true;
                  // tickCount serves as a loading progress value here. It restarts at 0, grows in
                  // steps of 2 as each part loads, and is forced to 91 at the end.
                  GameState.tickCount = 0;
                  GameState.tickCount += 2;
                  System.currentTimeMillis();
                  loadingScreen = new ResourceHolder(appContext, this);
                  GameState.tickCount += 2;

                  // All three sound groups open their files through this loader's context assets.
                  SoundLoader sounds = GameState.soundLoader;
                  // weapon sounds
                  try {
                     // Each group has its own try block, so an IOException on one file skips the
                     // rest of that group only, and the next group still loads.
                     soundIds.put(55, soundPool.load(sounds.context.getAssets().openFd("Gun/ak47-test.ogg"), 55));
                     soundIds.put(56, soundPool.load(sounds.context.getAssets().openFd("Gun/awp_clipin.ogg"), 56));
                     soundIds.put(57, soundPool.load(sounds.context.getAssets().openFd("Gun/awp_clipout.ogg"), 57));
                     soundIds.put(58, soundPool.load(sounds.context.getAssets().openFd("Gun/ak47_clipin.ogg"), 58));
                     soundIds.put(59, soundPool.load(sounds.context.getAssets().openFd("Gun/ak47_clipout.ogg"), 59));
                     soundIds.put(60, soundPool.load(sounds.context.getAssets().openFd("Gun/ak47_end.ogg"), 60));
                     soundIds.put(61, soundPool.load(sounds.context.getAssets().openFd("Gun/awp1.ogg"), 61));
                     soundIds.put(62, soundPool.load(sounds.context.getAssets().openFd("Gun/de_clipin.ogg"), 62));
                     soundIds.put(63, soundPool.load(sounds.context.getAssets().openFd("Gun/de_clipout.ogg"), 63));
                     soundIds.put(64, soundPool.load(sounds.context.getAssets().openFd("Gun/deagle-1.ogg"), 64));
                     soundIds.put(65, soundPool.load(sounds.context.getAssets().openFd("Gun/gn_clipin.ogg"), 65));
                     soundIds.put(66, soundPool.load(sounds.context.getAssets().openFd("Gun/gn_fire.ogg"), 66));
                     soundIds.put(67, soundPool.load(sounds.context.getAssets().openFd("Gun/gt_collect.ogg"), 67));
                     soundIds.put(68, soundPool.load(sounds.context.getAssets().openFd("Gun/jtl_clipin.ogg"), 68));
                     soundIds.put(69, soundPool.load(sounds.context.getAssets().openFd("Gun/jtl_clipout.ogg"), 69));
                     soundIds.put(70, soundPool.load(sounds.context.getAssets().openFd("Gun/jtl1.ogg"), 70));
                     soundIds.put(71, soundPool.load(sounds.context.getAssets().openFd("Gun/jtl1_end.ogg"), 71));
                     soundIds.put(72, soundPool.load(sounds.context.getAssets().openFd("Gun/jtl1-test.ogg"), 72));
                     soundIds.put(73, soundPool.load(sounds.context.getAssets().openFd("Gun/M4_end.ogg"), 73));
                     soundIds.put(74, soundPool.load(sounds.context.getAssets().openFd("Gun/m4a1_clipin.ogg"), 74));
                     soundIds.put(75, soundPool.load(sounds.context.getAssets().openFd("Gun/m4a1_clipout.ogg"), 75));
                     soundIds.put(76, soundPool.load(sounds.context.getAssets().openFd("Gun/m4a1-1-test.ogg"), 76));
                     soundIds.put(77, soundPool.load(sounds.context.getAssets().openFd("Gun/usp_unsil-1.ogg"), 77));
                     soundIds.put(78, soundPool.load(sounds.context.getAssets().openFd("Gun/usp_clipin.ogg"), 78));
                     soundIds.put(79, soundPool.load(sounds.context.getAssets().openFd("Gun/usp_clipout.ogg"), 79));
                     soundIds.put(80, soundPool.load(sounds.context.getAssets().openFd("Gun/mp5-1.ogg"), 80));
                     soundIds.put(81, soundPool.load(sounds.context.getAssets().openFd("Gun/mp5_clipin.ogg"), 81));
                     soundIds.put(82, soundPool.load(sounds.context.getAssets().openFd("Gun/mp5-1-test.ogg"), 82));
                     soundIds.put(83, soundPool.load(sounds.context.getAssets().openFd("Gun/MP5_end.ogg"), 83));
                     soundIds.put(84, soundPool.load(sounds.context.getAssets().openFd("Gun/mp5_clipout.ogg"), 84));
                     soundIds.put(85, soundPool.load(sounds.context.getAssets().openFd("Gun/xm1014-1.ogg"), 85));
                     soundIds.put(86, soundPool.load(sounds.context.getAssets().openFd("Gun/xm1014_insertshell.ogg"), 86));
                     soundIds.put(87, soundPool.load(sounds.context.getAssets().openFd("Gun/mac10-1.ogg"), 87));
                     soundIds.put(88, soundPool.load(sounds.context.getAssets().openFd("Gun/mac10_clipin.ogg"), 88));
                     soundIds.put(89, soundPool.load(sounds.context.getAssets().openFd("Gun/mac10-1-test.ogg"), 89));
                     soundIds.put(90, soundPool.load(sounds.context.getAssets().openFd("Gun/mac10_end.ogg"), 90));
                     soundIds.put(91, soundPool.load(sounds.context.getAssets().openFd("Gun/mac10_clipout.ogg"), 91));
                     // Key 92 opens the same asset as key 55, so the two keys get separate pool
                     // ids for one file.
                     soundIds.put(92, soundPool.load(sounds.context.getAssets().openFd("Gun/ak47-test.ogg"), 92));
                     soundIds.put(93, soundPool.load(sounds.context.getAssets().openFd("Gun/nobullet.ogg"), 93));
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
                  // effect and enemy sounds
                  try {
                     // The keys in the three groups don't overlap, so no put here replaces an
                     // entry from another group.
                     soundIds.put(35, soundPool.load(sounds.context.getAssets().openFd("effect/shouleiboom.ogg"), 35));
                     soundIds.put(19, soundPool.load(sounds.context.getAssets().openFd("effect/ice.ogg"), 19));
                     soundIds.put(20, soundPool.load(sounds.context.getAssets().openFd("effect/bloodLow.ogg"), 20));
                     soundIds.put(22, soundPool.load(sounds.context.getAssets().openFd("sounds/zombie_attch.ogg"), 22));
                     soundIds.put(23, soundPool.load(sounds.context.getAssets().openFd("sounds/zombie_woman_apper.ogg"), 23));
                     soundIds.put(24, soundPool.load(sounds.context.getAssets().openFd("sounds/zombie_woman_death.ogg"), 24));
                     soundIds.put(25, soundPool.load(sounds.context.getAssets().openFd("sounds/zombie_man_apper.ogg"), 25));
                     soundIds.put(26, soundPool.load(sounds.context.getAssets().openFd("sounds/zombie_man_death.ogg"), 26));
                     soundIds.put(27, soundPool.load(sounds.context.getAssets().openFd("sounds/zombie_zhadanmo_apper.ogg"), 27));
                     soundIds.put(28, soundPool.load(sounds.context.getAssets().openFd("sounds/zombie_zhadanmo_death.ogg"), 28));
                     soundIds.put(29, soundPool.load(sounds.context.getAssets().openFd("sounds/man_boss_apper.ogg"), 29));
                     soundIds.put(30, soundPool.load(sounds.context.getAssets().openFd("sounds/man_boss_hurt.ogg"), 30));
                     soundIds.put(31, soundPool.load(sounds.context.getAssets().openFd("sounds/man_boss_die.ogg"), 31));
                     soundIds.put(32, soundPool.load(sounds.context.getAssets().openFd("sounds/women_boss_apper.ogg"), 32));
                     soundIds.put(33, soundPool.load(sounds.context.getAssets().openFd("sounds/women_boss_hurt.ogg"), 33));
                     soundIds.put(34, soundPool.load(sounds.context.getAssets().openFd("sounds/women_boss_die.ogg"), 34));
                     soundIds.put(135, soundPool.load(sounds.context.getAssets().openFd("sounds/run.ogg"), 135));
                     soundIds.put(101, soundPool.load(sounds.context.getAssets().openFd("sounds/wuyachu.ogg"), 101));
                     soundIds.put(102, soundPool.load(sounds.context.getAssets().openFd("sounds/wuyasi.ogg"), 102));
                  } catch (IOException e) {
                     e.printStackTrace();
                     // Only this group also reports the failure through the jPCT Logger.
                     Logger.log("error:Load soundfile with failing assets");
                  }
                  // menu and music sounds
                  try {
                     soundIds.put(1, soundPool.load(sounds.context.getAssets().openFd("sounds/start.ogg"), 1));
                     soundIds.put(6, soundPool.load(sounds.context.getAssets().openFd("sounds/shengji.ogg"), 6));
                     soundIds.put(7, soundPool.load(sounds.context.getAssets().openFd("sounds/anniu2.ogg"), 7));
                     soundIds.put(13, soundPool.load(sounds.context.getAssets().openFd("sounds/anniu3.ogg"), 13));
                     soundIds.put(14, soundPool.load(sounds.context.getAssets().openFd("sounds/shengli.ogg"), 14));
                     soundIds.put(15, soundPool.load(sounds.context.getAssets().openFd("sounds/shibai.ogg"), 15));
                     soundIds.put(16, soundPool.load(sounds.context.getAssets().openFd("sounds/beijing.ogg"), 16));
                     soundIds.put(17, soundPool.load(sounds.context.getAssets().openFd("sounds/zhandoubeijing.ogg"), 17));
                     soundIds.put(18, soundPool.load(sounds.context.getAssets().openFd("sounds/zhandoubeijing1.ogg"), 18));
                     soundIds.put(120, soundPool.load(sounds.context.getAssets().openFd("sounds/xingxing.ogg"), 120));
                     soundIds.put(121, soundPool.load(sounds.context.getAssets().openFd("sounds/goumaizidan.ogg"), 121));
                     soundIds.put(122, soundPool.load(sounds.context.getAssets().openFd("sounds/rengdao.ogg"), 122));
                  } catch (IOException e) {
                     e.printStackTrace();
                  }

                  // Each texture is registered under a name that later code uses to look it up.
                  TextureLoader.loadTexture("BossFrame", "BossFrame.png");
                  TextureLoader.loadTexture("BossBlood", "BossBlood.png");
                  TextureLoader.loadTexture("BossEnergy", "BossEnergy.png");
                  TextureLoader.loadTexture("BossBlack", "BossBlack.png");
                  TextureLoader.loadTexture("BossAttack", "BossAttack.png");
                  TextureLoader.loadTexture("BossLeft", "BossLeft.png");
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  TextureLoader.loadSuccessTextures();
                  TextureLoader.loadFailedTextures();
                  TextureLoader.loadPauseTextures();
                  System.currentTimeMillis();
                  // Adds 14 to tickCount on top of the bumps made here.
                  preloadAssets();
                  System.currentTimeMillis();
                  TextureLoader.loadTexture("kedu", "kedu.png");
                  TextureLoader.loadTexture("control_kedu", "control_kedu.png");
                  hud = new UiState();
                  GameState.tickCount += 2;
                  // Needs world from onSurfaceCreated. The frame buffer is set here, and
                  // onSurfaceChanged sets it again whenever the surface is resized.
                  scene = new GameProgress(world);
                  GameState.tickCount += 2;
                  scene.setFrameBuffer(frameBuffer);
                  GameState.tickCount += 2;
                  scene.loadModels();
                  GameState.tickCount += 2;
                  GameState.tickCount += 2;
                  GameState.gameView = new ModelCache(world);
                  GameState.tickCount += 2;
                  // The enemy manager is made the world's default thread before start, so world
                  // work after this goes through it.
                  worldThread = new EnemyManager(world);
                  World.setDefaultThread(worldThread);
                  worldThread.start();
                  // Both managers are built against the same world that later states fill and
                  // clear.
                  entities = new SpawnManager(world);
                  overlay = new SceneLoader(world);
                  GameState.tickCount += 2;
                  // Camera controller and shake both wrap the shared camera, and the player stats
                  // object is reset at every level start in state 31.
                  GameState.handlerA = new CameraController(camera);
                  GameState.handlerB = new CameraShake(camera);
                  GameState.tickCount += 2;
                  GameState.handlerC = new PlayerStats();
                  // Menu music starts at volume 0.8 on both channels once the loading is done.
                  MusicPlayer.getPlayer().setVolume(0.8f, 0.8f);
                  MusicPlayer.playMusic("beijing.ogg");
                  MemoryHelper.compact();

                  System.currentTimeMillis();

                  // Whatever the bumps added up to, the load ends with tickCount at 91.
                  GameState.tickCount = 90;
                  GameState.tickCount = 91;
               }
               // pendingAction comes from save slot 131, read in onSurfaceCreated. A value of -1
               // is reset to 0 here; any other value marks the renderer dirty.
               if (GameState.pendingAction == -1) {
                  GameState.pendingAction = 0;
                  GameState.difficulty = 7;
               } else {
                  dirty = true;
               }
               // Every pass through state 1 leaves in state 2, whichever branch above ran.
               GameState.difficulty = 2;
               break;

            // The menu idle state advances tickCount and animates the menu models every frame.
            case 2:
               GameState.tickCount += 1;
               scene.animateModels();
               break;

            // States 4, 7, 10, 20 and 22 only advance tickCount; what they show comes from the
            // shared render path below.
            case 4:
               GameState.tickCount += 1;
               break;

            case 7:
               GameState.tickCount += 1;
               break;

            case 10:
               GameState.tickCount += 1;
               break;

            case 20:
               GameState.tickCount += 1;
               break;

            case 22:
               GameState.tickCount += 1;
               break;

            case 30:
               // tickCount grows by 2 per frame until it passes 100. For example, starting at 97
               // it goes 99, 101 and then stays at 101.
               if (GameState.tickCount <= 100) {
                  GameState.tickCount += 1;
                  GameState.tickCount += 1;
               }
               // Pausing stops the simulation only; the scene, HUD and camera rotation below still
               // run each frame.
               if (!GameState.gamePaused) {
                  System.currentTimeMillis();
                  // Order per frame: enemy thread, spawned objects, then originVector is read from
                  // the camera before the controller and shake move it.
                  worldThread.update();
                  System.currentTimeMillis();
                  entities.updateAll();
                  System.currentTimeMillis();
                  GameState.originVector = camera.getPosition();
                  GameState.handlerA.update();
                  System.currentTimeMillis();
                  GameState.handlerB.tick();
                  System.currentTimeMillis();
                  // The flag is consumed once, so a single request advances the camera script at
                  // most one step.
                  if (pendingReset) {
                     pendingReset = false;
                     if (GameState.handlerA.isIdle()) {
                        GameState.handlerA.loadNextStep();
                     }
                     entities.hideChasers();
                  }
                  System.currentTimeMillis();
               }
               break;

            case 31:
               // Clears the previous level object so a slotAK outside the mapped range cannot
               // reuse an old level.
               if (GameState.renderC != null) {
                  GameState.renderC = null;
               }
               // slotAK values 0 to 29 each pick a level class. Any other value leaves
               // renderC null. The later resetCounter call then throws, the frame-wide catch
               // swallows it, and the state stays 31.
               switch (GameState.slotAK) {
                  case 0:
                     GameState.renderC = new StageFour();
                     break;

                  case 1:
                     GameState.renderC = new ZoneOne();
                     break;

                  case 2:
                     GameState.renderC = new ZoneTwo();
                     break;

                  case 3:
                     GameState.renderC = new ZoneThree();
                     break;

                  case 4:
                     GameState.renderC = new ZoneFour();
                     break;

                  case 5:
                     GameState.renderC = new LevelPartOne();
                     break;

                  case 6:
                     GameState.renderC = new LevelPartTwo();
                     break;

                  case 7:
                     GameState.renderC = new LevelPartThree();
                     break;

                  case 8:
                     GameState.renderC = new StageThree();
                     break;

                  case 9:
                     GameState.renderC = new RouteOne();
                     break;

                  case 10:
                     GameState.renderC = new TrackOne();
                     break;

                  case 11:
                     GameState.renderC = new TrackTwo();
                     break;

                  case 12:
                     GameState.renderC = new TrackThree();
                     break;

                  case 13:
                     GameState.renderC = new LevelOneData();
                     break;

                  case 14:
                     GameState.renderC = new LevelTwoData();
                     break;

                  case 15:
                     GameState.renderC = new LevelThreeData();
                     break;

                  case 16:
                     GameState.renderC = new Level1Layout();
                     break;

                  case 17:
                     GameState.renderC = new Level2Layout();
                     break;

                  case 18:
                     GameState.renderC = new StageTwo();
                     break;

                  case 19:
                     GameState.renderC = new StageOne();
                     break;

                  case 20:
                     GameState.renderC = new Level3Layout();
                     break;

                  case 21:
                     GameState.renderC = new MapZoneOne();
                     break;

                  case 22:
                     GameState.renderC = new MapZoneTwo();
                     break;

                  case 23:
                     GameState.renderC = new MapZoneThree();
                     break;

                  case 24:
                     GameState.renderC = new TrackPath();
                     break;

                  case 25:
                     GameState.renderC = new RouteTwo();
                     break;

                  case 26:
                     GameState.renderC = new TunnelSectionA();
                     break;

                  case 27:
                     GameState.renderC = new TunnelSectionB();
                     break;

                  case 28:
                     GameState.renderC = new TunnelSectionC();
                     break;

                  case 29:
                     GameState.renderC = new TunnelSectionD();
                     break;

                  default:
                     break;
               }
               // Kept in a local so the later spawn and segment lookups use the same slot value as
               // the switch above.
               int level = GameState.slotAK;
               // On a restart the gameplay textures and models are still loaded, so the whole swap
               // is skipped.
               if (!pendingRestart) {
                  if (assetLoader != null) {
                     // Gameplay textures load before the menu sets are unloaded, and these are the
                     // same sets preloadAssets loads. State 32 reverses this swap.
                     TextureLoader.loadGameTextures();
                     GameState.tickCount += 3;
                     TextureLoader.unloadLevelTextures();
                     TextureLoader.unloadMainTextures();
                     GameState.tickCount += 3;
                     TextureLoader.unloadPreStartTextures();
                     TextureLoader.unloadDlTextures();
                     GameState.tickCount += 3;
                     TextureLoader.unloadRankTextures();
                     TextureLoader.unloadWeaponTextures();
                     TextureLoader.unloadControlTextures();
                     MemoryHelper.compact();
                     System.gc();
                  }
                  scene.unloadModels();
                  System.gc();
               }
               System.currentTimeMillis();
               // Player stats, level counter, camera controller and enemy thread are all reset
               // before the world is set up for the new level.
               GameState.handlerC.reset();
               GameState.renderC.resetCounter();
               GameState.handlerA.reset();
               worldThread.clearFlag();
               worldThread.removeAll();
               // The segment type picks sky, ambient light, fog and point light: 0 white ambient,
               // 1 warm dim ambient, 2 grey fog from 600, 3 point light with dark ambient, 4
               // lighter fog from 400, 5 point light plus fog, 6 no sky. Other values change
               // nothing.
               GameState.frameSkip = SceneLayout.mapSegmentType(level);
               // Runs only when the world has no object named SkyBox. onSurfaceCreated removes the
               // sky, so the first level always passes this test.
               if (world.getObjectByName("SkyBox") == null) {
                  if (GameState.frameSkip == 0) {
                     skyBox.rebuild(world, "sky_0_other", "sky_0_other",
                           "sky_0_other", "sky_0_other", "sky_0_top", "sky_0_top");
                     world.setAmbientLight(255, 255, 255);
                  } else {
                     if (GameState.frameSkip == 1) {
                        skyBox.rebuild(world, "sky_0_other", "sky_0_other",
                              "sky_0_other", "sky_0_other", "sky_0_top", "sky_0_top");
                        world.setAmbientLight(108, 82, 42);
                     } else {
                        if (GameState.frameSkip == 2) {
                           world.setFogging(1);
                           world.setFogParameters(600, 128, 128, 128);
                           world.setAmbientLight(128, 128, 128);
                           skyBox.rebuild(world, "sky_0_other", "sky_0_other",
                                 "sky_0_other", "sky_0_other", "sky_0_top", "sky_0_top");
                        } else {
                           if (GameState.frameSkip == 3) {
                              // The point light reaches 300 units and sits at the level's start
                              // position with y reduced by 10. For example, a start y of 40 puts
                              // the light at y 30.
                              light = new Light(world);
                              light.setIntensity(50, 50, 50);
                              light.setDistanceOverride(300);
                              world.setAmbientLight(10, 10, 10);
                              if (GameState.frameSkip == 3) {
                                 SimpleVector position = GameState.renderC.getStartPosition();
                                 position.y = position.y - 10;
                                 light.setPosition(position);
                              }
                              skyBox.rebuild(world, "sky_1_other", "sky_1_other",
                                    "sky_1_other", "sky_1_other", "sky_1_top", "sky_1_top");
                           } else {
                              if (GameState.frameSkip == 4) {
                                 world.setFogging(1);
                                 world.setFogParameters(400, 220, 220, 220);
                                 world.setAmbientLight(128, 128, 128);
                                 skyBox.rebuild(world, "sky_1_other", "sky_1_other",
                                       "sky_1_other", "sky_1_other", "sky_1_top", "sky_1_top");
                              } else {
                                 // In this branch the ambient light ends at 128 grey after the fog
                                 // setup, since the later setAmbientLight call wins.
                                 if (GameState.frameSkip == 5) {
                                    light = new Light(world);
                                    light.setIntensity(50, 50, 50);
                                    light.setDistanceOverride(300);
                                    world.setAmbientLight(10, 10, 10);
                                    if (GameState.frameSkip == 5) {
                                       SimpleVector position = GameState.renderC.getStartPosition();
                                       position.y = position.y - 10;
                                       light.setPosition(position);
                                    }
                                    world.setFogging(1);
                                    world.setFogParameters(400, 220, 220, 220);
                                    world.setAmbientLight(128, 128, 128);
                                    skyBox.rebuild(world, "sky_1_other", "sky_1_other",
                                          "sky_1_other", "sky_1_other", "sky_1_top", "sky_1_top");
                                 } else {
                                    if (GameState.frameSkip == 6) {
                                       // Type 6 removes the sky box rather than rebuilding it.
                                       skyBox.remove();
                                       world.setAmbientLight(108, 82, 42);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
               // Level model loading is skipped on a restart because those models stayed loaded.
               if (!pendingRestart) {
                  GameState.tickCount += 3;
                  // A failed model load is printed and loading goes on with props and the overlay.
                  try {
                     GameState.tickCount += 3;
                     System.currentTimeMillis();
                     GameState.gameView.loadModels();
                     System.currentTimeMillis();
                  } catch (IOException ex) {
                     ex.printStackTrace();
                  } catch (ClassNotFoundException ex) {
                     ex.printStackTrace();
                  }
                  System.currentTimeMillis();
                  GameState.gameView.loadProps();
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  overlay.load();
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  // The pools are added back to the world here, since state 32 empties the world
                  // with removeAllObjects.
                  if (GameState.effectPool != null) {
                     GameState.effectPool.addToWorld(world);
                  }
                  if (GameState.bulletPool != null) {
                     GameState.bulletPool.addAllToWorld(world);
                  }
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  // State 32 disposes and nulls the weapon manager, so each fresh level builds a
                  // new one with models 100, 101 and 102.
                  if (GameState.weaponManager == null) {
                     GameState.weaponManager = new WeaponManager(world, camera);
                     GameState.weaponManager.loadModels(new int[]{100, 101, 102});
                  }
                  System.currentTimeMillis();
                  System.currentTimeMillis();
                  if (GameState.world != null) {
                     // When slots 0 and 2 both hold -1, actors load from the array {0}; otherwise
                     // they load from those two slot values.
                     if (GameState.colorBuffer[0] == -1 && GameState.colorBuffer[2] == -1) {
                        GameState.world.loadActors(new int[]{0});
                     } else {
                        GameState.world.loadActors(GameState.colorBuffer[0],
                              GameState.colorBuffer[2]);
                     }
                     GameState.tickCount += 5;
                  }
                  System.currentTimeMillis();
                  MainActivity.frameListener.reset();
                  System.currentTimeMillis();
                  MemoryHelper.compact();
               }
               // Runs on restarts too, so the fight manager resets its stage every time a level
               // starts.
               if (GameState.world != null) {
                  GameState.world.resetStage();
               }
               System.currentTimeMillis();
               // Spawning runs on every level start, restart included, with the slot saved above.
               entities.spawnLevel(level);
               if (!pendingRestart) {
                  // The number display is placed 150 below the level's extra position on y, using
                  // a copy so the level's own vector is left alone. For example, y 200 gives 50.
                  SimpleVector position = GameState.renderC.getExtraPosition();
                  if (position != null) {
                     SimpleVector pos = new SimpleVector(position);
                     pos.y = pos.y - 150;
                     TextureLoader.loadDurTextures();
                     GameState.numberDisplay = new NumberDisplay(world, pos);
                  }

                  TextureLoader.loadYlTexture();

                  GameState.fadeSprite = new FadeSprite(world);
               }
               System.currentTimeMillis();
               System.currentTimeMillis();
               // On a restart the counter display starts at 99, and the flag is cleared so the
               // next state 31 does the full swap again.
               if (pendingRestart) {
                  if (GameState.numberDisplay != null) {
                     GameState.numberDisplay.showValue(99);
                     GameState.numberDisplay.counter = 99;
                  }
                  GameState.tickCount += 1;
                  GameState.difficulty = 30;
                  pendingRestart = false;
               } else {
                  GameState.tickCount += 1;
                  GameState.difficulty = 30;
               }
               // Both branches above already set state 30, so play starts after this frame either
               // way.
               GameState.tickCount += 1;
               GameState.difficulty = 30;
               // Gameplay uses FOV 1.5; the menus use 0.9, set in onSurfaceCreated and state 32.
               // Both fall inside the 0.2 to 2 limits.
               camera.setFOV(1.5f);
               dirty = true;
               // slotAK fits in a byte for the 0 to 29 range mapped above.
               GameState.quality = (byte) GameState.slotAK;
               GameState.gamePaused = false;
               GameState.originVector = camera.getPosition();
               // The HUD counters are zeroed so the new level's display starts from nothing.
               GameProgress.coinsShown = 0;
               GameProgress.coinCount = 0;
               GameProgress.jewelsShown = 0;
               GameProgress.expShown = 0;
               GameProgress.aimed = false;
               GameProgress.frameCounter = 0;
               GameProgress.frameTick = 0;
               break;

            // Tears the level down roughly in reverse of state 31, then restores the menu
            // textures, models and camera.
            case 32:
               GameState.tickCount += 1;
               overlay.unload();
               GameState.tickCount += 3;
               worldThread.clearAll();
               SpawnManager objMgr = entities;
               // Each spawned group is removed through the iterator, and the collection is cleared
               // as well.
               Iterator groups = objMgr.objects.iterator();
               while (groups.hasNext()) {
                  groups.next();
                  groups.remove();
               }
               objMgr.objects.clear();
               GameState.tickCount += 2;
               GameState.gameView.clear();
               GameState.tickCount += 3;
               // The weapon manager is disposed and then nulled, which makes state 31 build a new
               // one for the next level.
               if (GameState.weaponManager != null) {
                  GameState.weaponManager.dispose();
               }
               if (GameState.world != null) {
                  GameState.world.unloadActors();
               }
               GameState.weaponManager = null;
               GameState.tickCount += 3;
               // World objects are removed only after every manager has released its own.
               // preloadAssets then reloads the menu textures that state 31 unloaded.
               world.removeAllObjects();
               System.gc();
               preloadAssets();
               scene.loadModels();
               // Puts the camera back at its menu position, 10 units before the target along z, at
               // 87.979 against 97.979.
               SimpleVector scenePos = new SimpleVector(12.693f, 12.786f, 97.979f);
               camera.setPosition(new SimpleVector(12.693f, 12.786f, 87.979f));
               camera.lookAt(scenePos);
               // Drops the textures loaded in state 31 along with the sprites that use them.
               TextureLoader.unloadDurYlTextures();
               GameState.numberDisplay = null;
               GameState.fadeSprite = null;
               entities.hideBlastsAndMedkits();
               camera.setFOV(0.9f);
               world.setFogging(0);
               // When pauseHeld is set, save slot 252 is read, -1 becomes 0, 8 is added, and the
               // result is saved before going to state 22. For example, -1 saves 8 and a later
               // pass saves 16.
               if (GameView.pauseHeld) {
                  GameView.pauseHeld = false;
                  GameState.selectedMode = GameState.saveData.readInt(252);
                  if (GameState.selectedMode == -1) {
                     GameState.selectedMode = 0;
                  }
                  GameState.selectedMode = GameState.selectedMode + 8;
                  GameState.saveData.saveInt(252, GameState.selectedMode);
                  GameState.difficulty = 22;
               } else {
                  GameState.difficulty = 10;
               }
               dirty = true;
               // Cleared so the next state 31 always picks a fresh level object.
               GameState.renderC = null;
               GameProgress.coinsShown = 0;
               GameProgress.coinCount = 0;
               GameProgress.jewelsShown = 0;
               GameProgress.expShown = 0;
               GameProgress.aimed = false;
               GameProgress.frameCounter = 0;
               GameProgress.frameTick = 0;
               break;

            default:
               break;
         }

         System.currentTimeMillis();
         // Every frame clears, renders and draws the world, then the scene screen, before display.
         frameBuffer.clear(clearColor);
         world.renderScene(frameBuffer);
         System.currentTimeMillis();
         if (GameState.numberDisplay != null) {
            // The number display is laid out against the world's camera after renderScene, so it
            // uses this frame's view.
            GameState.numberDisplay.updateLayout(world.getCamera());
         }
         if (GameState.fadeSprite != null) {
            GameState.fadeSprite.update();
         }
         System.currentTimeMillis();
         world.draw(frameBuffer);
         scene.drawScreen();
         frameBuffer.display();

         // The HUD is drawn straight to GL after display, and only once the frame buffer reports
         // it is initialized.
         if (frameBuffer.isInitialized()) {
            GameProgress.drawHud(gl);
            GameProgress.drawHud(gl);
         }

         System.currentTimeMillis();
         // In state 8 the touch deltas only rotate the camera; nothing else in the world moves.
         if (GameState.difficulty == 8) {
            GameState.handlerA.rotateBy(GameState.touchX, GameState.touchY);
         }
         // In play the camera is updated and turned by the touch deltas even when paused, while
         // hints and effects update only when not paused.
         if (GameState.difficulty == 30) {
            GameState.originVector = camera.getPosition();
            GameState.handlerA.update();
            GameState.handlerA.rotateBy(GameState.touchX, GameState.touchY);
            System.currentTimeMillis();
            if (!GameState.gamePaused) {
               System.currentTimeMillis();
               GameState.world.showHints();
               System.currentTimeMillis();
               GameState.effectPool.update();
            }
            System.currentTimeMillis();

            // Deltas are zeroed once applied, so a touch move turns the camera only once.
            GameState.touchX = 0.0f;
            GameState.touchY = 0.0f;
         }
         // once per second, average the frames counted with the previous figure
         if ((System.currentTimeMillis() - GameState.startTimeMillis) >= 1000L) {
            // stageIndex holds the smoothed rate. For example, 60 frames this second with 50
            // stored gives (60 + 50) >> 1 = 55. The counter is bumped after this check, so this
            // frame counts toward the next window.
            GameState.stageIndex = (GameState.fpsFrames + GameState.stageIndex) >> 1;
            GameState.fpsFrames = 0;
            GameState.startTimeMillis = System.currentTimeMillis();
         }
         GameState.fpsFrames += 1;

      } catch (Exception e) {
         e.printStackTrace();
      }
      // Zeroed here as well so the next frame starts with no stale deltas even when this one
      // threw.
      GameState.touchX = 0.0f;
      GameState.touchY = 0.0f;
   }

   @Override
   public final void onSurfaceChanged(GL10 gl, int width, int height) {
      if (frameBuffer != null) {
         frameBuffer.dispose();
      }
      frameBuffer = new FrameBuffer(gl, width, height);
      if (scene != null) {
         scene.setFrameBuffer(frameBuffer);
      }
   }

   @Override
   public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
      // Text renderers are set on every surface creation; the rest of the setup runs only while
      // masterActivity is null.
      TextCache.setRenderers(new TextRenderer("car3d_ziti.ttf"), new TextRenderer("car3d_ziti.ttf"));
      if (MainActivity.masterActivity == null) {
         MainActivity.masterActivity = MainActivity.instance;
         System.currentTimeMillis();
         // simState stays 0 when the operator is null or unmatched. The first group matches by
         // substring, the other two need an exact match, and the result is stored in
         // touchedButton.
         TelephonyManager manager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
         String simOperator = manager.getSimOperator();
         // map the SIM operator code to a carrier index
         int simState = 0;
         if (simOperator != null) {
            if (simOperator.indexOf("46000") >= 0 || simOperator.indexOf("46002") >= 0
                  || simOperator.indexOf("46007") >= 0) {
               simState = 1;
            } else if (simOperator.equals("46001")) {
               simState = 2;
            } else if (simOperator.equals("46003")) {
               simState = 3;
            }
         }
         GameState.touchedButton = simState;
         // pendingAction is read from save slot 131; state 1 and the check further down both use
         // it.
         GameState.pendingAction = GameState.saveData.readInt(131);
         long now = System.currentTimeMillis();
         startDate = new Date(now);
         if (firstLaunch) {
            MainActivity.handler.sendEmptyMessage(7);
            firstLaunch = false;
         }
         System.currentTimeMillis();
         // The sky textures must be registered before the SkyBox is built, since it looks them up
         // by these names.
         assetLoader = new TextureLoader(appContext);
         TextureLoader.loadTexture("sky_0_other", "sky_0_other.jpg");
         TextureLoader.loadTexture("sky_0_top", "sky_0_top.jpg");
         TextureLoader.loadTexture("sky_1_other", "sky_1_other.png");
         TextureLoader.loadTexture("sky_1_top", "sky_1_top.png");
         GameView.regenerateRepair();
         // The world comes from the sky box, which is then removed, so the world starts with no
         // sky until state 31 rebuilds it.
         skyBox = new SkyBox("sky_0_other", "sky_0_other", "sky_0_other",
               "sky_0_other", "sky_0_top", "sky_0_top");
         world = skyBox.getWorld();
         skyBox.remove();
         System.currentTimeMillis();
         // The far plane is raised to 5000 here, after the sky box and its world already exist.
         Config.farPlane = 5000f;
         camera = world.getCamera();
         camera.setPosition(new SimpleVector(12.693f, 12.786f, 87.979f));
         Config.collideOffset = 500;
         Config.collideSectorOffset = 20;
         // FOV limits of 0.2 to 2 cover the 0.9 menu and 1.5 gameplay values.
         camera.setFOVLimits(0.2f, 2f);
         camera.setFOV(0.9f);
         // slot 6 of each zone holds the sum of the centers of its three min/max ranges
         for (int i = 0; i < ZoneBounds.bounds.length; i++) {
            for (int j = 0; j < ZoneBounds.bounds[i].length; j++) {
               // Each center is cut toward zero by the int cast. For example, min 0 and max 5 give
               // 2.5, stored as 2; ranges centered at 5, 6 and -2 give 9 in slot 6.
               float xcenter = ZoneBounds.bounds[i][j][0] + ZoneBounds.bounds[i][j][1];
               xcenter = xcenter / 2.0f;
               int iend = (int) xcenter;
               float ycenter = ZoneBounds.bounds[i][j][2] + ZoneBounds.bounds[i][j][3];
               ycenter = ycenter / 2.0f;
               int jend = (int) ycenter;
               float zcenter = ZoneBounds.bounds[i][j][4] + ZoneBounds.bounds[i][j][5];
               zcenter = zcenter / 2.0f;
               int kend = (int) zcenter;
               ZoneBounds.bounds[i][j][6] = iend + jend + kend;
            }
         }

         // State 1 makes the first frame run the one-time load.
         GameState.difficulty = 1;
         // A stored 0 is replaced by 1 and saved, so the next launch reads 1 from slot 131.
         if (GameState.pendingAction == 0) {
            GameState.pendingAction = 1;
            GameState.saveData.saveInt(131, GameState.pendingAction);
         }
         System.currentTimeMillis();
         if (GameState.world == null) {
            GameState.world = new FightManager(this, world, camera);
         }
         System.currentTimeMillis();
         System.currentTimeMillis();
         // Both pools are added to the world as soon as they exist, and state 31 adds them again
         // after state 32 clears the world.
         GameState.effectPool = new EffectPool(world, camera);
         GameState.effectPool.addToWorld(world);
         GameState.bulletPool = new BulletPool();
         GameState.bulletPool.addAllToWorld(world);
         // This assignment runs after the pools are built and replaces whatever GameState.world
         // held; its context field is set right after.
         GameState.world = new FightManager(this, world, camera);
         GameState.world.context = appContext;
         System.currentTimeMillis();
         TextureLoader.doNothing();
         System.currentTimeMillis();
         // Built last, so particle updates at the top of onDrawFrame begin only after the world
         // and camera exist.
         particles = new LuckyBulletScene(world, camera);
         System.currentTimeMillis();
         System.currentTimeMillis();
         System.currentTimeMillis();
      }
      // Stored on every call, including surface recreations that skip the setup above.
      eglConfig = config;
   }

}
