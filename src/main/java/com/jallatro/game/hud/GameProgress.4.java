package com.jallatro.game.hud;

import com.game.falling.FightManager;
import com.threed.jpct.FrameBuffer;
import com.threed.jpct.Object3D;
import com.jallatro.touch.GameView;
import com.jallatro.tools.DrawUtils;
import com.jallatro.tools.GameState;

/**
 * Final holder of HUD state, mostly in static fields, so every instance shares the same values.
 * drawLevelSelect paints into the buffer field, which starts null and must point at the target
 * frame before any drawing call.
 */
public final class GameProgress {

	public static boolean aimed = false;
	public static boolean[] flags = { false, false, false };
	FrameBuffer buffer = null;
	/**
	 * Static, so the arrow bounce continues across calls and is shared by all instances rather
	 * than restarting per object.
	 */
	public static float arrowOffset = 0.0F;
	private Object3D objBack = null;
	private Object3D objFore = null;
	/**
	 * Direction of the arrow bounce: true while arrowOffset grows, false while it shrinks.
	 */
	public static boolean arrowRising = true;
	int fps = 20;
	public static boolean animating = false;
	int tick = 0;
	float timer = 0.0F;
	public static int counterA = -1;
	public static int anim = 0;
	public static int step = 0;
	public static boolean entered = false;
	public static int counterV = -1;
	public int index = 0;

	public static boolean autoSaveOn = true;

	/** Draws the level select screen: top bar, buttons, page arrows, level slots and the weapon guide. */
	private void drawLevelSelect() {
		DrawUtils.drawTexture(buffer, "main_bg_bg", 0, 0, 1280, 1280, 255);
		DrawUtils.drawTexture(buffer, "main_tilikuang", 310, 30, 0, 0, 255);
		// The multiply runs before the divide so integer division does not round the ratio to zero
		// first. A hintCounter of 30 gives the full 245 pixels, 15 gives 122, and 0 gives an empty
		// bar.
		DrawUtils.drawTexture(buffer, "main_tili_tiao", 365, 35, 245
				* GameView.hintCounter / 30, 18, 255);
		DrawUtils
				.drawTexture(buffer, "main_addtili", 625, 22, 50, 50, 255);


		// The bottom buttons and the buy button each pick their pressed art from one trophyFlagsA
		// entry: 2 here, then 6 for the rank list, 4 for start, 3 for props, 8 for buy and 1 for
		// the weapon button further down.
		if (GameState.trophyFlagsA[2])
			DrawUtils
					.drawTexture(buffer, "main_freejewel_pressed", 760, 630, 0, 0,
							255);
		else {
			DrawUtils
					.drawTexture(buffer, "main_freejewel", 760, 630, 0, 0, 255);
		}

		if (GameState.trophyFlagsA[6])
			DrawUtils.drawTexture(buffer, "main_ranklist_pressed", 280, 630,
					0, 0, 255);
		else {
			DrawUtils.drawTexture(buffer, "main_ranklist", 280, 630, 0, 0, 255);
		}

		if (GameState.trophyFlagsA[4])
			DrawUtils
					.drawTexture(buffer, "main_start_pressed", 1000, 630, 0, 0,
							255);
		else {
			DrawUtils.drawTexture(buffer, "main_start", 1000, 630, 0, 0, 255);
		}

		if (GameState.trophyFlagsA[3])
			DrawUtils.drawTexture(buffer, "main_prop_pre", 40, 630, 0, 0, 255);
		else {
			DrawUtils.drawTexture(buffer, "main_prop", 40, 630, 0, 0, 255);
		}
		
		if (GameState.trophyFlagsA[5])
			DrawUtils.drawTexture(buffer, "fanhui", 40, 10, 0, 0, 255);
		else {
			DrawUtils.drawTexture(buffer, "fanhui_pressed", 40, 10, 0, 0, 255);
		}
		
		if (GameState.trophyFlagsA[8])
			DrawUtils.drawTexture(buffer, "main_buy_pressed", 1050, 25, 0, 0, 255);
		else {
			DrawUtils.drawTexture(buffer, "main_buy", 1050, 25, 0, 0, 255);
		}

		DrawUtils.drawTexture(buffer, "main_money", 1030, 30, 0, 0, 255);
		
		
		DrawUtils.drawNumberWithSkin(buffer, GameState.lastScoreJ, 1062, 34, 0);
		
		// Save slot 252 is read on every call and copied into GameState.selectedMode, so anything
		// stored there beforehand is overwritten each frame this screen draws.
		int couponCount = GameState.saveData.readInt(252);
		GameState.selectedMode = couponCount;
		// Integer division makes this true only for counts of 4 or more. A count of 3 gives 0 and
		// hides the coupon, 4 and 7 both give 1 and show it, and any negative count stays hidden.
		if (couponCount / 4 > 0) {
			DrawUtils.drawTexture(buffer, "lucky_quan", 960, 610, 0, 0, 255);
		}

		// page arrows bounce back and forth between 0 and 15
		if (arrowRising) {
			// One half-pixel step per call, so the bounce speed follows the frame rate. The float
			// actually peaks at 15.5 and bottoms at -0.5 before turning, but the (int) casts below
			// truncate toward zero, so the pixel shift stays within 0 to 15. A full cycle takes 31
			// calls up and 32 calls down.
			arrowOffset += 0.5;
			if (arrowOffset > 15) {
				arrowRising = false;
			}
		} else {
			arrowOffset -= 0.5;
			if (arrowOffset < 0) {
				arrowRising = true;
			}
		}

		// The left arrow appears only when slotAJ is above 0, and the right arrow only when it is
		// below 5, so pages 0 to 5 are the reachable range. The left arrow moves left and the
		// right arrow moves right by the same offset, so the two swing apart in step.
		if (!(GameState.slotAJ == 0)) {
			if (GameState.slotAJ > 0)
				DrawUtils.drawTexture(buffer, "level_zuojiantou0", 370 - (int) arrowOffset,
						140, 0, 0, 255);
		}
		if (!(GameState.slotAJ == 5))
			if (GameState.slotAJ < 5)
				DrawUtils.drawTexture(buffer, "level_youjiantou0", 815
						+ (int) arrowOffset, 140, 0, 0, 255);

		// Four connector arrows, one in each gap between the five slot columns, which are 210
		// pixels apart.
		for (int i = 0; i < 4; i++)
			DrawUtils.drawTexture(buffer, "level_jiantou", 310 + i * 210, 370,
					0, 0, 255);

		DrawUtils.drawTexture(buffer, "level_quyu", 500, 135, 300, 150, 255);

		// Slot backgrounds are drawn before any slot art, so the level buttons, stars and locks
		// appear on top of them.
		for (int i = 0; i < 5; i++) {
			DrawUtils.drawTexture(buffer, "level_bg", 136 + i * 210, 285, 0, 0,
					255);
		}
		// Each page shows five levels. Page p uses array index 5*p + k for column k, so page 0
		// covers indices 0 to 4 and page 5 covers 25 to 29. defaultAchievements, levelPressed and
		// defaultSlots therefore need at least 30 entries. A slotAJ outside 0 to 5 draws no slots
		// at all.
		if (GameState.slotAJ == 0) {
			// The achieved and not-achieved branches draw the same button and dark stars. They
			// differ only in that achieved levels get gold stars and the others get a lock.
			if (GameState.defaultAchievements[0]) {
				// The pressed art is drawn 6 pixels further left and 5 pixels higher than the
				// normal art: 129,312 against 135,317. Every column keeps that same shift.
				if (GameState.levelPressed[0]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				// All three dark stars are drawn first, so the gold stars below cover them from
				// the left.
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				// Gold stars cover the first defaultSlots[i] dark stars, 50 pixels apart. A value
				// of 2 gilds the stars at x 150 and 200 and leaves 250 dark. Zero or a negative
				// value leaves all three dark.
				for (int i = 0; i < GameState.defaultSlots[0]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			} else {
				if (GameState.levelPressed[0]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				// The lock is drawn after the button and stars so it sits on top of them. Its x is
				// the column start plus 60, for example 135 + 60 = 195.
				DrawUtils.drawTexture(buffer, "level_lock", 195, 345, 0, 0, 255);
			}
			// Second column: every x here is the first column's x plus 210.
			if (GameState.defaultAchievements[1]) {
				if (GameState.levelPressed[1]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[1]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			} else
			{
				if (GameState.levelPressed[1]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[2]) {
				if (GameState.levelPressed[2]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[2]; i++)
						DrawUtils.drawTexture(buffer, "jinstar", 570 + 50 * i,
							453, 0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[2]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[3]) {
				if (GameState.levelPressed[3]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[3]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[3]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[4]) {
				if (GameState.levelPressed[4]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[4]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[4]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 1 covers indices 5 to 9, using the same five column positions as page 0.
		if (GameState.slotAJ == 1) {
			if (GameState.defaultAchievements[5]) {
				if (GameState.levelPressed[5]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[5]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[5]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[6]) {
				if (GameState.levelPressed[6]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[6]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[6]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[7]) {
				if (GameState.levelPressed[7]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[7]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[7]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[8]) {
				if (GameState.levelPressed[8]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[8]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[8]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[9]) {
				if (GameState.levelPressed[9]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[9]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[9]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 2 covers indices 10 to 14.
		if (GameState.slotAJ == 2) {
			if (GameState.defaultAchievements[10]) {
				if (GameState.levelPressed[10]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[10]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[10]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[11]) {
				if (GameState.levelPressed[11]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[11]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[11]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[12]) {
				if (GameState.levelPressed[12]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[12]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[12]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[13]) {
				if (GameState.levelPressed[13]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[13]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[13]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[14]) {
				if (GameState.levelPressed[14]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[14]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[14]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 3 covers indices 15 to 19.
		if (GameState.slotAJ == 3) {
			if (GameState.defaultAchievements[15]) {
				if (GameState.levelPressed[15]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[15]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[15]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[16]) {
				if (GameState.levelPressed[16]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[16]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[16]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[17]) {
				if (GameState.levelPressed[17]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[17]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[17]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[18]) {
				if (GameState.levelPressed[18]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[18]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[18]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[19]) {
				if (GameState.levelPressed[19]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[19]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[19]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 4 covers indices 20 to 24.
		if (GameState.slotAJ == 4) {
			if (GameState.defaultAchievements[20]) {
				if (GameState.levelPressed[20]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[20]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[20]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[21]) {
				if (GameState.levelPressed[21]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[21]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[21]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[22]) {
				if (GameState.levelPressed[22]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[22]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[22]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[23]) {
				if (GameState.levelPressed[23]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[23]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[23]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[24]) {
				if (GameState.levelPressed[24]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[24]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[24]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}
		// Page 5, the last page the arrows allow, covers indices 25 to 29.
		if (GameState.slotAJ == 5) {
			if (GameState.defaultAchievements[25]) {
				if (GameState.levelPressed[25]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[25]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 150 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[25]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 129, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 135, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 150 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 195, 345, 0, 0, 255);
			}
			if (GameState.defaultAchievements[26]) {
				if (GameState.levelPressed[26]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[26]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 360 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[26]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 339, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 345, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 360 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 405, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[27]) {
				if (GameState.levelPressed[27]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[27]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 570 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{

				if (GameState.levelPressed[27]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 549, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 555, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 570 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 615, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[28]) {
				if (GameState.levelPressed[28]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[28]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 780 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[28]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 759, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 765, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 780 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 825, 345, 0, 0, 255);
			}

			if (GameState.defaultAchievements[29]) {
				if (GameState.levelPressed[29]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				for (int i = 0; i < GameState.defaultSlots[29]; i++)
					DrawUtils.drawTexture(buffer, "jinstar", 990 + 50 * i, 453,
							0, 0, 255);
			}
			else
			{
				if (GameState.levelPressed[29]) {
					DrawUtils.drawTexture(buffer, "level_level_pressed", 969, 312,
							0, 0, 255);
				} else {
					DrawUtils.drawTexture(buffer, "level_level", 975, 317, 0, 0,
							255);
				}
				for (int i = 0; i < 3; i++)
					DrawUtils.drawTexture(buffer, "anstar", 990 + 50 * i, 453,
							0, 0, 255);
				DrawUtils.drawTexture(buffer, "level_lock", 1035, 345, 0, 0,
						255);
			}
		}

		if (GameState.trophyFlagsA[1])
			DrawUtils.drawTexture(buffer, "main_weapon_pressed", 520, 630, 0,
					0, 255);
		else {
			DrawUtils.drawTexture(buffer, "main_weapon", 520, 630, 0, 0, 255);
			// The weapon guide runs only while the weapon button is not pressed and pendingAction
			// is 3. FightManager.stage decides which guide step applies. These are separate ifs,
			// but none of them changes stage, so at most one runs per call.
			if (GameState.pendingAction == 3) {
				if (FightManager.stage == 18) {
					GameState.flagBF = true;
					// This increment runs on every frame drawn in stage 18, not once per stage, so
					// the total added depends on how many frames pass before the stage changes.
					FightManager.progress++;
					DrawUtils.drawTexture(buffer, "main_weapon", 445, 620, 0, 0,
							255);
					GameState.textBZ = "干的漂亮！";
					GameState.textCA = "奖励你一件作战服!";
					GameState.textCB = "可以有效提高自身防御值哦~";
					// flagBY and flagBF are both set here together with the three message strings,
					// and stage 20 clears both of them again.
					GameState.flagBY = true;
				}
				if (FightManager.stage == 19) {
					GameState.flagBF = true;
					// Adds 3 per frame while in stage 19, capped at 40. From 38 the sum reaches 41
					// and is clamped back to 40. From 36 it reaches 39 and is kept.
					FightManager.progress += 3;
					if (FightManager.progress >= 40)
						FightManager.progress = 40;
					GameState.textBZ = "刮目相看，来把重家伙吧！";
					GameState.textCA = "喜欢我？等你征服了它们吧!";
					GameState.textCB = "";
					GameState.flagBY = true;
				}
				if (FightManager.stage == 20) {
					// The final step clears both flags set by stages 18 and 19 before it grants
					// the equipment.
					GameState.flagBF = false;
					GameState.flagBY = false;
					// Grants equipment 0 and writes it to save key 178. This runs and saves again
					// on every frame while stage 20 and pendingAction 3 hold.
					GameView.equipOwned[0] = true;

					GameState.saveData.saveBoolean(178,
							GameView.equipOwned[0]);

					// Exactly one equipment entry is made active. Save keys 183 to 186 hold
					// equipActive[0] to [3] in that order, and key 182 holds selectedEquip.
					// Changing one of these without the matching key would store the wrong slot.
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

					// The full-screen gray layer dims everything drawn so far. It must come before
					// the guide, so that only the pulsing weapon button stays undimmed on top.
					DrawUtils.drawTexture(buffer, "gray", 0, 0, 1288, 1300, 255);
					
					// The guide button sits at the weapon button's own position, 520,630, and its
					// size changes each frame through nextPulseScale.
					DrawUtils.drawScaledTexture(buffer, "main_weapon_pressed_guide", 520,630, 255, nextPulseScale());
				}
			}
		}
	}
}
