/*
 * Holds the game's shared mutable state as public static fields: rendering handles, camera and
 * touch values, progress and unlock flags, save data, timing settings and payment item keys.
 * Nothing here is synchronized, and the handles that start as null must be assigned before code
 * that uses them runs. Initial values are set when the class is first loaded. DrawUtils depends on
 * scaleX, scaleY and digitSpacing from here.
 */
package com.jallatro.tools;

import android.media.AudioManager;

import camera.CameraController;
import camera.CameraShake;
import app.effect.EffectManager;
import app.level.SceneLayout;
import com.a.bullet.BulletPool;
import com.a.bullet.WeaponManager;
import com.npc.enemy.EnemyManager;
import com.game.falling.FightManager;
import com.threed.jpct.TextureManager;
import com.jallatro.audio.SoundLoader;
import com.jallatro.storage.SaveKeys;
import com.jallatro.loading.LuckyDialog;
import com.jallatro.rendering.ModelCache;
import effects.EffectPool;
import game.sprite.FadeSprite;
import game.sprite.NumberDisplay;
import player.PlayerStats;

public final class GameState {
	public static int selectedIndex = 0;
	
	public static ModelCache gameView = null;
	public static LuckyDialog currentScene;
	public static int tickCount = 0;
	/**
	 * Holds the library's own ORIGIN object, not a copy, so changing it through this field changes
	 * that shared constant.
	 */
	public static com.threed.jpct.SimpleVector originVector = com.threed.jpct.SimpleVector.ORIGIN;
	
	public static float cameraX = 0f;
	public static float cameraY = 0f;
	public static float cameraZ = 0f;
	public static float cameraYaw = 0f;
	public static EnemyManager inputState = new EnemyManager();
	public static CameraController handlerA = null;
	public static CameraShake handlerB = null;
	public static PlayerStats handlerC = null;
	public static int hitTimer, hitCooldown, hitCooldownDefault;
	public static player.Equipment equipment = new player.Equipment();
	public static player.Shield shield = null;
	public static float zoomFactor = 1f;
	/**
	 * TextureManager.getInstance returns the library singleton, so this is the same manager that
	 * DrawUtils uses.
	 */
	public static TextureManager textureManagerShared = TextureManager.getInstance();
	public static int levelIndex;
	public static int stageIndex;
	public static int fpsFrames;
	public static float touchX = 0f;
	public static float touchY = 0f;
	public static float lastTouchX = 0f;
	public static float lastTouchY = 0f;
	public static boolean touchDown = false;
	public static int touchedButton = -1;
	public static boolean paused;
	public static byte stateFlag;
	public static int frameSkip = 0;
	public static byte quality = 0;

	public static int scoreA = 0;
	public static int scoreB = 0;
	public static int scoreC = 0;
	public static int scoreD = 0;
	public static int lifeA = 0;
	public static int lifeB = 0;
	public static int lifeC = 0;
	public static float offsetX, offsetY;
	/**
	 * Key strings for paid items. They are not final, so code can reassign them at runtime.
	 */
	public static String rmbProduct01 = "SDK_RMB_01";
	public static String rmbProduct02 = "SDK_RMB_2";
	public static String rmbProduct02Fh = "SDK_RMB_2_fh";
	public static String rmbProductGold4 = "SDK_RMB_4_gold";
	public static String rmbProduct04 = "SDK_RMB_4";
	public static String rmbProduct10= "SDK_RMB_10";
	public static String rmbProduct15= "SDK_RMB_15";
	public static String rmbProduct20= "SDK_RMB_20";
	public static int coinCount = 0;
	/**
	 * Three entries, the same length as unlockedCars, unlockedTracks, unlockedModes and
	 * unlockedSkins, so valid indexes are 0 to 2.
	 */
	public static boolean carFlags[] = new boolean[3];
	public static boolean flagM;
	public static boolean flagN;
	public static float speedO, speedP;
	public static int indexQ, valueR;
	public static int lastIndexS = (-1);
	public static int counterT;
	/**
	 * Each level flag array has 30 entries, indexes 0 to 29.
	 */
	public static boolean[] levelFlagsA = new boolean[30];
	public static boolean[] levelFlagsB = new boolean[30];
	public static boolean[] bonusFlagsA = new boolean[5];
	public static boolean[] bonusFlagsB = new boolean[5];
	public static int stepY;
	public static int stepZ;
	public static int stepAA;
	public static int stepAB;
	public static boolean boostActive = false;
	public static int slotAE, slotAF, slotAG, slotAH, slotAI, slotAJ,
			slotAK, slotAL, slotAM;
	/**
	 * 4*3 gives 12 entries, indexes 0 to 11.
	 */
	public static int[] upgradeLevels = new int [4*3];
	public static boolean[] unlockedCars = new boolean[3];
	public static boolean[] unlockedTracks = new boolean[3];
	public static boolean[] unlockedModes = new boolean[3];
	public static boolean[] unlockedSkins = new boolean[3];
	public static boolean[] unlockedExtras = new boolean[2];
	public static boolean[] achievementFlags = new boolean[18];
	public static boolean[] missionFlags = new boolean[20];
	public static boolean[] trophyFlagsA = new boolean[15];
	public static boolean[] trophyFlagsB = new boolean[15];
	public static boolean[] trophyFlagsC = new boolean[15];
	public static boolean[] trophyFlagsD = new boolean[15];
	public static boolean[] trophyFlagsE = new boolean[15];
	public static boolean[] keyReleasedArray = new boolean[15];
	public static boolean[] replayFlags = new boolean[30];
	public static int replayIndex=0;
	public static boolean[] hintFlags = new boolean[15];
	public static int hintIndex;
	public static byte difficulty = 1;
	public static boolean[] tutorialFlags = new boolean[5];
	public static boolean[] softKeyArray = new boolean[5], menuKeyArray = new boolean[5];
	public static boolean weaponFullyUpgraded, hasLevelWeapon, touchReleased, menuTouchReleased, stepFlag;
	public static int playCount, sessionPlayCount, roundScore, roundBonus, touchState, canTouch, x8, x9, x10, y5;
	/**
	 * Created when the class loads, so it is never null unless code reassigns it.
	 */
	public static SaveKeys saveData = new SaveKeys();
	public static int lastScoreI = (-1);
	public static int lastScoreJ = (-1);
	public static int upgradeCost = 0;
	public static int selectedCar = (-1);
	public static int selectedTrack = (-1);
	public static int selectedMode = (0);
	public static boolean soundOn = false;
	public static boolean musicOn = false;
	/**
	 * 15 entries with only the first two true.
	 */
	public static boolean[] defaultUnlocks = {true, true, false, false, false,
		false, false, false, false, false,
		false, false, false, false, false};
	/**
	 * 30 entries with only the first true. That is longer than achievementFlags, which has 18.
	 */
	public static boolean[] defaultAchievements = {true, false, false, false,
		false, false, false, false, false, false,
		false, false, false, false, false, false,
		false, false, false, false, false, false,
		false, false, false, false, false, false,
		false, false};
	/**
	 * 30 entries, all -1.
	 */
	public static int[] defaultSlots = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
		-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
		-1, -1, -1, -1, -1, -1, -1, -1};
	/**
	 * The ranks start at -1, a value outside any array index range.
	 */
	public static int rankA = (-1);
	public static int rankB = (-1);
	public static int rankC = (-1);
	public static int rankD = (-1);
	public static int raceTime = 0;
	public static int maxLaps = 21;
	public static EffectPool effectPool = null;
	public static int hudState = 0;
	public static FightManager world = null;
	public static BulletPool bulletPool = null;
	public static int fpsCounter = 0;
	/**
	 * targetFps starts at 30, while maxFps and refreshRate start at 60.
	 */
	public static int targetFps = 30;
	public static int frameTimer = 0;
	public static int maxFps = 60;
	public static int refreshRate = 60;
	/**
	 * Captured when GameState is first loaded, not when the app process starts.
	 */
	public static long startTimeMillis = System.currentTimeMillis();
	public static boolean loaded = false;
	public static WeaponManager weaponManager = null;
	public static int[] colorBuffer = new int[3];
	public static SoundLoader soundLoader = null;
	public static int volumeLevel = 1;
	public static int windowWidth = 0;
	public static int windowHeight = 0;
	/**
	 * Both scales start at 0. Until they are set, every DrawUtils position comes out as 0, and any
	 * size scaled through them comes out as 0.
	 */
	public static float scaleX = 0f;
	public static float scaleY = 0f;
	public static AudioManager audioManager = null;
	/**
	 * DrawUtils indexes this array by skin number, so only skins 0 and 1 are valid, and a higher
	 * skin throws ArrayIndexOutOfBoundsException.
	 */
	public static int[] digitSpacing = { 20, 20 };
	public static boolean gamePaused = false;
	public static boolean freezeActive = false;
	public static int crosshairSpread, spreadTicks, reloadStage, reviveCount;
	public static boolean reloadActive, hurtEffect, freezeEffect, touchMoved, up;
	public static EffectManager menuRenderer = null;
	public static int menuIndex = 0;
	public static boolean flagBB;
	public static boolean flagBC;
	public static boolean flagBD;
	public static boolean flagBE;
	public static boolean flagBF;
	public static boolean flagBG;
	public static int countBH;
	public static int countBI;
	public static int countBJ;
	public static boolean flagBK;
	public static boolean flagBL;
	public static boolean flagBM;
	/**
	 * Starts at -1, while the other counters in this block start at 0 or false.
	 */
	public static int pendingAction = (-1);
	public static boolean flagBO;
	public static boolean flagBR = false;
	public static String textBS = "";
	public static String textBT = "";
	public static String textBU = "";
	public static int indexBV = 0;
	/**
	 * pairBW holds two ints and quadBX holds four, all starting at 0.
	 */
	public static int[] pairBW = { 0, 0 };
	public static int[] quadBX = { 0, 0, 0, 0 };
	public static boolean flagBY = false;
	
	public static String textBZ = "";
	public static String textCA = "";
	public static String textCB = "";
	public static int introScrollX, orderScrollX;
	public static boolean rewardLabelsHidden;
	/**
	 * The type constants run from 1 to 4, but they are not final and can be changed.
	 */
	public static int typeOne=1;
	public static int typeTwo=2;
	public static int typeThree=3;
	public static int typeFour=4;
	public static String objNameMyCar = "objname_mycar";
	public static String objNameNpcCar = "objname_npccar";
	public static String objNameMillison = "objname_millison";
	
	public static NumberDisplay numberDisplay = null;
	public static FadeSprite fadeSprite = null;
	public static SceneLayout renderC = null;

}
