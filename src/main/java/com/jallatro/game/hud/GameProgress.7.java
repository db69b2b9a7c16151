package com.jallatro.game.hud;

import com.game.falling.WeaponData;
import com.game.falling.FightManager;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.threed.jpct.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.storage.SaveKeys;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;
import com.jallatro.view.TouchGLView;
import com.jallatro.zombieKiller3D.qq.MainActivity;

public final class GameProgress {

	public static int flowerFrame = 0;
	public static float animOffset = 0.0F;
	public static int starFrame = 0;
	public static int selectedMenu = 0;
	public static boolean dialogShowing = false;
	public static boolean dialogPressed = false;
	public static boolean needRefresh = true;
	public static boolean canTouch = true;
	public static int shownLevelReward = 0;
	public static int shownKillReward = 0;
	public static int shownHitReward = 0;
	public static int shownTotalReward = 0;
	public static boolean rewardCountDone = false;
	public static boolean showLevelReward = false;
	public static int pageIndex = 0;
	public static boolean popupVisible = false;
	public static int selectedItem = -1;
	public static boolean[] itemFlags = { false, false, false };
	FrameBuffer frameBuffer = null;
	World world = null;
	private Object3D model = null;
	float pulseOffset = 0.0F;
	int pulseTick = 0;
	int pulseDirection = 1;
	int stepCounter = 0;

	// 刷新图片
	private void drawMainMenu() {

		DrawUtils.drawImage(frameBuffer, "main_bg_bg", 0, 0, 1280, 1280, 255);

		// 画底框///////////////////////////////////////////////////////////////////////////////////////////////////////////

		DrawUtils.drawImage(frameBuffer, "main_tilikuang", 310, 30, 0, 0, 255);// 底框
		// The multiply comes before the integer divide so the width keeps its precision. A stamina
		// of 15 gives 15 * 245 / 30 = 122 px, and 30 fills the whole 245 px bar.
		DrawUtils.drawImage(frameBuffer, "main_tili_tiao", 365, 35, (TouchGLView.stamina * 245) / 30,
				18, 255);// 底框（里）

		// 背景人
		DrawUtils.drawImage(frameBuffer, "main_3d_0", 735, 90, 0, 0, 255);
		DrawUtils.drawImage(frameBuffer, "main_3d_1", 735, 602, 0, 0, 255);

		boolean[] ss = GameState.hintFlags;
		// //////////////////////////////////////画提示图标///////////////////////////////////////
		DrawUtils.drawImage(frameBuffer, "main_addtili", 625, 22, 50, 50, 255);

		if (GameState.buttonPressed[1])
			DrawUtils.drawImage(frameBuffer, "main_weapon_pressed", 520, 630, 0, 0,
					255);// 武器
		else
			DrawUtils.drawImage(frameBuffer, "main_weapon", 520, 630, 0, 0, 255);

		if (GameState.buttonPressed[2])
			DrawUtils.drawImage(frameBuffer, "main_freejewel_pressed", 760, 630, 0,
					0, 255);// 免费宝石
		else
			DrawUtils.drawImage(frameBuffer, "main_freejewel", 760, 630, 0, 0, 255);

		if (GameState.buttonPressed[6])
			DrawUtils.drawImage(frameBuffer, "main_ranklist_pressed", 280, 630, 0, 0,
					255);// 排行榜
		else
			DrawUtils.drawImage(frameBuffer, "main_ranklist", 280, 630, 0, 0, 255);

		if (GameState.buttonPressed[4])
			DrawUtils.drawImage(frameBuffer, "main_start_pressed", 1000, 630, 0, 0,
					255);// 开始按钮
		else
			DrawUtils.drawImage(frameBuffer, "main_start", 1000, 630, 0, 0, 255);
		if (GameState.buttonPressed[3])
			DrawUtils.drawImage(frameBuffer, "main_prop_pre", 40, 630, 0, 0, 255);
		else
			DrawUtils.drawImage(frameBuffer, "main_prop", 40, 630, 0, 0, 255);

		if (GameState.buttonPressed[5])
			DrawUtils.drawImage(frameBuffer, "fanhui", 40, 10, 0, 0, 255);// 返回
		else
			DrawUtils.drawImage(frameBuffer, "fanhui_pressed", 40, 10, 0, 0, 255);

		if (GameState.buttonPressed[8])
			DrawUtils.drawImage(frameBuffer, "main_buy_pressed", 1050, 25, 0, 0, 255);// 充值
		else
			DrawUtils.drawImage(frameBuffer, "main_buy", 1050, 25, 0, 0, 255);

		// /////////////////////////////////////////写文字//////////////////////////////////////////
		// 画钱框
		DrawUtils.drawImage(frameBuffer, "main_money", 1030, 30, 0, 0, 255);// 框
		DrawUtils.drawNumber(frameBuffer, GameState.money, 1062, 34, 0);// 钱数

		// 排行榜
		DrawUtils.drawImage(frameBuffer, "rank_title", 100, 105, 0, 0, 255);

		DrawUtils.drawImage(frameBuffer, "rank_title_you", 612, 105, 0, 0, 255);

		for (int i = 0; i < 3; i++) {
			DrawUtils.drawImage(frameBuffer, "rank_di", 107 + i * 190, 185, 0, 0,
					255);
		}

		// Four gray rows are spaced 75 px apart, and each red row sits 38 px below its gray row,
		// for both the left and right lists.
		for (int i = 0; i < 4; i++) {
			DrawUtils.drawImage(frameBuffer, "rank_huidi", 115, 234 + i * 75, 0, 0,
					255);
			DrawUtils.drawImage(frameBuffer, "rank_huidi_you", 627, 234 + i * 75, 0,
					0, 255);
		}

		for (int i = 0; i < 4; i++) {
			DrawUtils.drawImage(frameBuffer, "rank_hongdi", 115, 272 + i * 75, 0,
					0, 255);
			DrawUtils.drawImage(frameBuffer, "rank_hongdi_you", 627, 272 + i * 75,
					0, 0, 255);
		}

		// /////////////////////////////////////////////////////////////////////////////
		SaveKeys save = GameState.saveData;
		int type = GameState.luckyCount;
		// The lucky count is re-read from save slot 252 every frame. The icon appears only once
		// the count reaches 4.
		GameState.luckyCount = save.readInt(252);
		if (GameState.luckyCount / 4 > 0) {
			DrawUtils.drawImage(frameBuffer, "lucky_quan", 960, 610, 0, 0,
					255);
		}

	}

	// 上下
	private float pulseScale() {

		pulseTick++;

		// pulseScale and pulseScaleSmall share pulseOffset and pulseDirection. Calling both in one
		// frame doubles the speed, and switching from the large pulse clamps the offset down to
		// 10.
		pulseOffset += 0.5f * pulseDirection;

		pulseTick = 0;
		if (pulseOffset > 20.0f) {
			pulseOffset = 20.0f;
			pulseDirection = -1;
		}
		if (pulseOffset < 0) {
			pulseOffset = 0;
			pulseDirection = 1;
		}
		// The offset moves 0.5 per call between 0 and 20, so the scale swings from 1.0 to 1.2 and
		// each direction takes 40 calls.
		return (pulseOffset * 0.01f + 1);
	}

	// 上下
	private float pulseScaleSmall() {

		pulseTick += 1;

		pulseOffset += 0.5f * pulseDirection;

		pulseTick = 0;
		if (pulseOffset > 10.0f) {
			pulseOffset = 10.0f;
			pulseDirection = -1;
		}
		if (pulseOffset < 0) {
			pulseOffset = 0;
			pulseDirection = 1;
		}
		// The range here is 0 to 10, so the scale swings from 1.0 to 1.07 and each direction takes
		// 20 calls.
		return (pulseOffset * 0.007f + 1);
	}

	// 画PRE界面

	private void drawPreStart() {

		DrawUtils.drawImage(frameBuffer, "prestart_btnbk0", 0, 0, 640, 720, 255);
		DrawUtils.drawImage(frameBuffer, "prestart_btnbk1", 640, 0, 640, 720, 255);

		// The start button is drawn plainly here except at tutorialStep 0 and at step 3 with
		// guideStage 23. In those two cases it is drawn pulsing further down, on top of the gray
		// overlay.
		if (GameState.tutorialStep != 0) {
			if (GameState.tutorialStep == 3) {
				FightManager fightManager = GameState.fightManager;
				if (FightManager.guideStage != 23)
					DrawUtils.drawImage(frameBuffer, "prestart_btnStart0", 825, 200,
							0, 0, 255);
			} else
				DrawUtils.drawImage(frameBuffer, "prestart_btnStart0", 825, 200, 0,
						0, 255);
		}

		DrawUtils.drawImage(frameBuffer, "prestart_btnStart1buchong0", 925, 600, 0,
				0, 255);
		DrawUtils.drawImage(frameBuffer, "new_exit", 1220, 8, 0, 0, 255);

		// 第二把武器是否已强化满
		int weaponIndex = GameState.equippedWeapons[2];

		// A negative slot value means no weapon is equipped there. Level 6 is treated as the top
		// and is checked first, so the stats table is never read at level 7. Below that, a zero in
		// column 7 of the next level's stats also counts as fully upgraded.
		if (weaponIndex >= 0) {
			int upgradeLevel = WeaponData.upgradeLevels[weaponIndex][0];
			if (upgradeLevel == 6) {
				GameState.weaponFullyUpgraded = true;
			} else {
				float[][][] weaponArray = WeaponData.stats;
				if ((int) weaponArray[upgradeLevel + 1][weaponIndex][7] == 0) {
					GameState.weaponFullyUpgraded = true;
				} else {
					GameState.weaponFullyUpgraded = false;
				}
			}
		} else {
			GameState.weaponFullyUpgraded = false;
		}

		TouchGLView glView = MainActivity.glView;
		// Column 1 of the level table is the weapon this level calls for. Holding it in slot 0 or
		// slot 2 both count.
		int caoyaozhuangbeibiaoqi = TouchGLView.levelTable[GameState.currentLevel][1];
		if (GameState.equippedWeapons[0] == caoyaozhuangbeibiaoqi
				|| GameState.equippedWeapons[2] == caoyaozhuangbeibiaoqi) {
			GameState.hasLevelWeapon = true;
		} else {
			GameState.hasLevelWeapon = false;
		}

		// 显示提示
		if (GameState.hasLevelWeapon)
			DrawUtils.drawImage(frameBuffer, "pre_start_yiyou", 220, 575, 0,
					0, 255);
		else
			DrawUtils.drawImage(frameBuffer, "prestart_btnStart1zhuangbei0", 150,
					600, 0, 0, 255);

		if (GameState.weaponFullyUpgraded)
			DrawUtils.drawImage(frameBuffer, "pre_start_yiyou", 610, 575, 0,
					0, 255);
		else
			DrawUtils.drawImage(frameBuffer, "prestart_btnStart1qianghua0", 550, 600,
					0, 0, 255);

		if (GameState.tutorialStep == 0) {
			int level = FightManager.progress;
			// The gray overlay is drawn before the pulsing button so that only the button stands
			// out.
			DrawUtils.drawImage(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
			DrawUtils.drawScaled(frameBuffer, "prestart_btnStart0", 825, 200, 255,
					pulseScale());
		}
		if (GameState.tutorialStep == 3) {
			FightManager fightManager = GameState.fightManager;
			int stage = FightManager.guideStage;
			if (stage == 23) {
				DrawUtils.drawImage(frameBuffer, "gray", 0, 0, 1288, 1300, 9);
				DrawUtils.drawScaled(frameBuffer, "prestart_btnStart0", 825, 200, 255,
						pulseScale());
			}
		}

		// 武器图片编号
		int currentWeaponIndex = caoyaozhuangbeibiaoqi + 1;
		int weaponLevel = GameState.equippedWeapons[2] + 1;

		// 画武器
		String k1;
		String k2;
		// Weapons 2, 4, 10 and 12 use the "_1" variant of their image.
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
			DrawUtils.drawImage(frameBuffer, k1, 130, 380, 0, 0, 255);
		if (weaponLevel > 0)
			DrawUtils.drawImage(frameBuffer, k2, 510, 380, 0, 0, 255);
	}

	private void drawSuccess() {
		// 背景
		DrawUtils.drawImage(frameBuffer, "success_touming", 0, 0, 1280, 1280, 255);
		DrawUtils.drawImage(frameBuffer, "yindao_bg", 290, 115, 700, 700, 255);
		DrawUtils.drawImage(frameBuffer, "success_bg", 287, 115, 700, 180, 255);
		DrawUtils.drawImage(frameBuffer, "succ_fail_bg", 350, 340, 600, 230, 255);
		DrawUtils.drawImage(frameBuffer, "success_xian", 360, 325, 560, 4, 7);

		// 共三颗星星
		for (int i = 0; i < 3; i++) {
			// The three empty star slots sit 180 px apart, matching the animated stars at 325, 505
			// and 685.
			DrawUtils.drawImage(frameBuffer, "biganstar", 425 + i * 180, 250, 0,
					0, 255);
		}

		DrawUtils.drawImage(frameBuffer, "money", 620, 340, 0, 0, 255);
		// These counters only ever grow and clamp to their targets. They are not reset here, so
		// they must be zeroed before this screen is shown again.
		if (!showLevelReward) {
			DrawUtils.drawNumber(frameBuffer, 0, 780, 338, 0);
		} else {
			shownLevelReward += 10;
			if (shownLevelReward > GameState.levelResult.rewards[GameState.currentLevel]) {
				shownLevelReward = GameState.levelResult.rewards[GameState.currentLevel];
			}
			DrawUtils.drawNumber(frameBuffer, shownLevelReward, 780, 338, 0);
		}

		// The kill and hit figures climb 5 per frame toward ten times the bonus. A kill bonus of 7
		// reaches 70 after 14 frames.
		shownKillReward += 5;
		if (shownKillReward > GameState.levelResult.getKillBonus() * 10) {

			shownKillReward = GameState.levelResult.getKillBonus() * 10;
		}
		DrawUtils.drawImage(frameBuffer, "money", 620, 374, 0, 0, 255);
		DrawUtils.drawNumber(frameBuffer, shownKillReward, 780, 372, 0);

		shownHitReward += 5;
		if (shownHitReward > GameState.levelResult.getHitBonus() * 10) {

			shownHitReward = GameState.levelResult.getHitBonus() * 10;
		}
		DrawUtils.drawImage(frameBuffer, "money", 620, 406, 0, 0, 255);
		DrawUtils.drawNumber(frameBuffer, shownHitReward, 780, 403, 0);

		DrawUtils.drawImage(frameBuffer, "money", 620, 451, 0, 0, 255);
		// The total is drawn before it is advanced, so the number on screen trails by one frame.
		// rewardCountDone becomes true on the frame the target is reached, even when the target is
		// 0.
		DrawUtils.drawNumber(frameBuffer, shownTotalReward, 780, 448, 0);
		shownTotalReward += 10;

		if (shownTotalReward > GameState.levelResult.getTotalReward()) {
			shownTotalReward = GameState.levelResult.getTotalReward();
		}
		if (shownTotalReward == GameState.levelResult.getTotalReward()) {
			rewardCountDone = true;
		}

		// Frames 1 to 29 play hua0 to hua5 at one height, and frames 31 to 59 replay them 50 px
		// lower. Frame 30 and everything after 59 draw nothing.
		flowerFrame++;
		if (flowerFrame > 0 && flowerFrame < 30) {
			DrawUtils.drawImage(frameBuffer, "hua" + (flowerFrame / 5), 550, 250, 0, 0,
					255);
			DrawUtils.drawImage(frameBuffer, "hua" + (flowerFrame / 5), 550, 350, 0, 0,
					255);

		}

		if (flowerFrame > 30 && flowerFrame < 60) {
			DrawUtils.drawImage(frameBuffer, "hua" + ((flowerFrame - 30) / 5), 550, 300, 0,
					0, 255);
			DrawUtils.drawImage(frameBuffer, "hua" + ((flowerFrame - 30) / 5), 550, 400, 0,
					0, 255);

		}
		if (GameState.resultButtonPressed[0])
			DrawUtils.drawImage(frameBuffer, "success_queren_pressed", 520, 510, 0,
					0, 255);
		else
			DrawUtils.drawImage(frameBuffer, "success_queren", 520, 510, 0, 0, 255);

		/** 过关后画星星 */
		starFrame++;
		// Grade is the number of stars that animate. Each star runs for 56 frames through xing0 to
		// xing7 at 7 frames per image, then holds on xing7. Star n starts at frame 56 * (n - 1) +
		// 1 with sound 120. Any other grade draws no stars.
		if (GameState.grade == 1) {
			if (starFrame > 0 && starFrame < 56) {
				DrawUtils.drawImage(frameBuffer, "xing" + (starFrame / 7), 325, 142, 0, 0,
						255);
			}
			if (starFrame == 1) {
				MusicPlayer.playSound(120);
			}
			if (starFrame >= 56) {
				DrawUtils.drawImage(frameBuffer, "xing7", 325, 142, 0, 0, 255);
			}
		} else if (GameState.grade == 2) {
			if (starFrame > 0 && starFrame < 56) {
				DrawUtils.drawImage(frameBuffer, "xing" + (starFrame / 7), 325, 142, 0, 0,
						255);
			}
			if (starFrame == 1) {
				MusicPlayer.playSound(120);
			}
			if (starFrame >= 56) {
				DrawUtils.drawImage(frameBuffer, "xing7", 325, 142, 0, 0, 255);
			}

			if (starFrame == 57) {
				MusicPlayer.playSound(120);
			}
			if (starFrame > 56 && starFrame < 112) {
				DrawUtils.drawImage(frameBuffer, "xing" + ((starFrame - 56) / 7), 505, 142,
						0, 0, 255);
			}
			if (starFrame >= 112) {
				DrawUtils.drawImage(frameBuffer, "xing7", 505, 142, 0, 0, 255);
			}

		} else if (GameState.grade == 3) {
			if (starFrame > 0 && starFrame < 56) {
				DrawUtils.drawImage(frameBuffer, "xing" + (starFrame / 7), 325, 142, 0, 0,
						255);
			}
			if (starFrame == 1) {

				MusicPlayer.playSound(120);
			}
			if (starFrame >= 56) {
				DrawUtils.drawImage(frameBuffer, "xing7", 325, 142, 0, 0, 255);
			}

			if (starFrame > 56 && starFrame < 112) {
				DrawUtils.drawImage(frameBuffer, "xing" + ((starFrame - 56) / 7), 505, 142,
						0, 0, 255);
			}
			if (starFrame == 57) {
				MusicPlayer.playSound(120);
			}
			if (starFrame >= 112) {
				DrawUtils.drawImage(frameBuffer, "xing7", 505, 142, 0, 0, 255);
			}
			if (starFrame > 112 && starFrame < 168) {
				DrawUtils.drawImage(frameBuffer, "xing" + ((starFrame - 56 - 56) / 7), 685, 142,
						0, 0, 255);
			}
			if (starFrame == 113) {
				MusicPlayer.playSound(120);
			}
			if (starFrame >= 168) {
				DrawUtils.drawImage(frameBuffer, "xing7", 685, 142, 0, 0, 255);
			}

		}

	}

}
