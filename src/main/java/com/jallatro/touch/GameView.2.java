package com.jallatro.touch;

import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import com.jallatro.loading.BuyJewelDialog;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;

/**
 * The touch results are kept in static flag arrays, here and in GameState, so readers see the
 * result of the latest touch on any instance.
 */
public final class GameView extends GLSurfaceView implements SensorEventListener, SurfaceHolder.Callback {

	/**
	 * There are ten slots. This file writes only indices 0 to 5, from the GameState.difficulty 12
	 * layout.
	 */
	public static boolean[] menuButtons = new boolean[10];
	/**
	 * There are twenty slots. This file writes indices 0, 1, 2, 5 and 10 to 13.
	 */
	public static boolean[] keyDown = new boolean[20];

	public BuyJewelDialog menuView;

	// Maps the touch point onto the 1280x720 layout and flags the button under it for the current screen.
	private static void handleTouch(float rawX, float rawY, boolean grabMode) {
		float MENU_SIZEX = 1280;
		float MENU_SIZEY = 720;
		// Scales the touch into the 1280x720 layout. On a 1920x1080 screen a touch at (960, 540)
		// becomes (640, 360). A zero screen size gives Infinity or NaN here, and then every bounds
		// test below fails.
		float menuPosX = (MENU_SIZEX * rawX) / MainActivity.screenWidth;
		float menuPosY = (MENU_SIZEY * rawY) / MainActivity.screenHeight;
		// Set on every touch, before the layout switch and apart from it.
		GameState.coinCount = 1;
		// The value of GameState.difficulty picks the button layout. A value with no case leaves
		// every flag unchanged. Most tests below write both branches, so a flag stays true only
		// while the latest touch lies inside its box. The strict comparisons leave box edges
		// outside: x = 800 misses the 800 to 900 box.
		switch (GameState.difficulty) {
		default:
			break;
		case 2:
			if (menuPosX > 800 && menuPosX < 900 && menuPosY > 0 && menuPosY < 100) {
				GameState.achievementFlags[15] = true;
			} else {
				GameState.achievementFlags[15] = false;
			}
			if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
				GameState.achievementFlags[12] = true;
			} else {
				GameState.achievementFlags[12] = false;
			}
			// Same box as flag 11 below, so one touch sets both 14 and 11.
			if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
				GameState.achievementFlags[14] = true;
			} else {
				GameState.achievementFlags[14] = false;
			}

			if (menuPosX > 150 && menuPosX < 230 && menuPosY > 0 && menuPosY < 100) {
				GameState.achievementFlags[0] = true;
			} else {
				GameState.achievementFlags[0] = false;
			}

			if (menuPosX > 520 && menuPosX < 750 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[1] = true;
			} else {
				GameState.achievementFlags[1] = false;
			}
			if (menuPosX > 760 && menuPosX < 990 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[2] = true;
			} else {
				GameState.achievementFlags[2] = false;
			}
			if (menuPosX > 280 && menuPosX < 510 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[3] = true;
			} else {
				GameState.achievementFlags[3] = false;
			}
			if (menuPosX > 1000 && menuPosX < 1240 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[4] = true;
			} else {
				GameState.achievementFlags[4] = false;
			}

			if (menuPosX > 40 && menuPosX < 270 && menuPosY > 630 && menuPosY < 720) {
				GameState.achievementFlags[5] = true;
			} else {
				GameState.achievementFlags[5] = false;
			}
			if (menuPosX > 40 && menuPosX < 130 && menuPosY > 0 && menuPosY < 90) {
				GameState.achievementFlags[6] = true;
			} else {
				GameState.achievementFlags[6] = false;
			}

			if (menuPosX > 320 && menuPosX < 500 && menuPosY > 300 && menuPosY < 360) {
				GameState.achievementFlags[8] = true;
			} else {
				GameState.achievementFlags[8] = false;
			}
			if (menuPosX > 320 && menuPosX < 500 && menuPosY > 550 && menuPosY < 620) {
				GameState.achievementFlags[9] = true;
			} else {
				GameState.achievementFlags[9] = false;
			}
			// Uses the same box as flag 14 above.
			if (menuPosY > 20 && menuPosY < 90 && menuPosX > 1180 && menuPosX < 1250) {
				GameState.achievementFlags[11] = true;
			} else {
				GameState.achievementFlags[11] = false;
			}
			if (menuPosX > 600 && menuPosX < 700 && menuPosY > 10 && menuPosY < 70) {
				GameState.achievementFlags[13] = true;
			} else {
				GameState.achievementFlags[13] = false;
			}

			break;

		case 3:
			if (menuPosX > 425 && menuPosX < 625 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedTracks[0] = true;
			} else {
				GameState.unlockedTracks[0] = false;
			}
			if (menuPosX > 705 && menuPosX < 905 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedTracks[1] = true;
			} else {
				GameState.unlockedTracks[1] = false;
			}
			if (menuPosX > 890 && menuPosX < 920 && menuPosY > 180 && menuPosY < 220) {
				GameState.unlockedTracks[2] = true;
			} else {
				GameState.unlockedTracks[2] = false;
			}
			break;
		case 6:
			if (menuPosX > 150 && menuPosX < 230 && menuPosY > 0 && menuPosY < 100) {
				GameState.hintFlags[0] = true;
			} else {
				GameState.hintFlags[0] = false;
			}
			// The bottom-row flags are rewritten only when y is inside 630 to 720. A touch
			// elsewhere keeps their previous values.
			if (menuPosY > 630 && menuPosY < 720) {
				if (menuPosX > 520 && menuPosX < 750) {
					GameState.hintFlags[1] = true;
				} else {
					GameState.hintFlags[1] = false;
				}
				if (menuPosX > 760 && menuPosX < 990) {
					GameState.hintFlags[2] = true;
				} else {
					GameState.hintFlags[2] = false;
				}
				if (menuPosX > 40 && menuPosX < 270) {
					GameState.hintFlags[3] = true;
				} else {
					GameState.hintFlags[3] = false;
				}
				if (menuPosX > 1000 && menuPosX < 1240) {
					GameState.hintFlags[4] = true;
				} else {
					GameState.hintFlags[4] = false;
				}
				if (menuPosX > 280 && menuPosX < 510) {
					GameState.hintFlags[6] = true;
				} else {
					GameState.hintFlags[6] = false;
				}
			}

			if (menuPosX > 40 && menuPosX < 130 && menuPosY > 0 && menuPosY < 90) {
				GameState.hintFlags[5] = true;
			} else {
				GameState.hintFlags[5] = false;
			}
			if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
				GameState.hintFlags[7] = true;
			} else {
				GameState.hintFlags[7] = false;
			}
			if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
				GameState.hintFlags[8] = true;
			} else {
				GameState.hintFlags[8] = false;
			}
			break;
		case 18:
			if (menuPosX > 900 && menuPosX < 950 && menuPosY > 170 && menuPosY < 230) {
				GameState.tutorialFlags[2] = true;
			} else {
				GameState.tutorialFlags[2] = false;
			}
			if (menuPosX > 380 && menuPosX < 580 && menuPosY > 490 && menuPosY < 650) {
				GameState.tutorialFlags[0] = true;
			} else {
				GameState.tutorialFlags[0] = false;
			}
			if (menuPosX > 690 && menuPosX < 900 && menuPosY > 490 && menuPosY < 650) {
				GameState.tutorialFlags[1] = true;
			} else {
				GameState.tutorialFlags[1] = false;
			}
			break;
		// Layouts 16 and 17 test the same box and write the same flag.
		case 16:
			if (menuPosX > 10 && menuPosX < 90 && menuPosY > 10 && menuPosY < 90) {
				GameState.trophyFlagsA[5] = true;
			} else {
				GameState.trophyFlagsA[5] = false;
			}
			break;

		case 17:
			if (menuPosX > 10 && menuPosX < 90 && menuPosY > 10 && menuPosY < 90) {
				GameState.trophyFlagsA[5] = true;
			} else {
				GameState.trophyFlagsA[5] = false;
			}
			break;

		case 20:
			if (menuPosX > 720 && menuPosX < 920 && menuPosY > 490 && menuPosY < 560) {
				keyDown[5] = true;
			} else {
				keyDown[5] = false;
			}
			break;

		case 19:
			if (menuPosX > 370 && menuPosX < 560 && menuPosY > 480 && menuPosY < 560) {
				keyDown[0] = true;
			} else {
				keyDown[0] = false;
			}
			if (menuPosX > 690 && menuPosX < 890 && menuPosY > 480 && menuPosY < 560) {
				keyDown[1] = true;
			} else {
				keyDown[1] = false;
			}
			if (menuPosX > 900 && menuPosX < 950 && menuPosY > 140 && menuPosY < 190) {
				keyDown[2] = true;
			} else {
				keyDown[2] = false;
			}

			break;

		// Shares keyDown 11 and 12 with layout 21, but with different boxes.
		case 22:
			if (menuPosX > 900 && menuPosX < 950 && menuPosY > 140 && menuPosY < 190) {
				keyDown[12] = true;
			} else {
				keyDown[12] = false;
			}
			if (menuPosX > 520 && menuPosX < 720 && menuPosY > 480 && menuPosY < 560) {
				keyDown[11] = true;
			} else {
				keyDown[11] = false;
			}
			break;

		case 21:
			if (menuPosX > 1000 && menuPosX < 1100 && menuPosY > 80 && menuPosY < 150) {
				keyDown[10] = true;
			} else {
				keyDown[10] = false;
			}
			if (menuPosX > 230 && menuPosX < 460 && menuPosY > 560 && menuPosY < 640) {
				keyDown[11] = true;
			} else {
				keyDown[11] = false;
			}
			if (menuPosX > 530 && menuPosX < 760 && menuPosY > 560 && menuPosY < 640) {
				keyDown[12] = true;
			} else {
				keyDown[12] = false;
			}
			if (menuPosX > 840 && menuPosX < 1070 && menuPosY > 560 && menuPosY < 640) {
				keyDown[13] = true;
			} else {
				keyDown[13] = false;
			}

			break;

		case 10:
			// Below 6 this layout ignores touches and keeps all its flags.
			if (GameState.pendingAction >= 6) {
				// As in layout 6, the bottom-row flags keep their old values when y is outside 630
				// to 720.
				if (menuPosY > 630 && menuPosY < 720) {
					if (menuPosX > 75 && menuPosX < 155) {
						GameState.trophyFlagsA[0] = true;
					} else {
						GameState.trophyFlagsA[0] = false;
					}
					if (menuPosX > 520 && menuPosX < 750) {
						GameState.trophyFlagsA[1] = true;
					} else {
						GameState.trophyFlagsA[1] = false;
					}
					if (menuPosX > 760 && menuPosX < 990) {
						GameState.trophyFlagsA[2] = true;
					} else {
						GameState.trophyFlagsA[2] = false;
					}
					if (menuPosX > 40 && menuPosX < 270) {
						GameState.trophyFlagsA[3] = true;
					} else {
						GameState.trophyFlagsA[3] = false;
					}
					if (menuPosX > 1000 && menuPosX < 1240) {
						GameState.trophyFlagsA[4] = true;
					} else {
						GameState.trophyFlagsA[4] = false;
					}
					if (menuPosX > 280 && menuPosX < 510) {
						GameState.trophyFlagsA[6] = true;
					} else {
						GameState.trophyFlagsA[6] = false;
					}
				}
				if (menuPosX > 40 && menuPosX < 130 && menuPosY > 0 && menuPosY < 90) {
					GameState.trophyFlagsA[5] = true;
				} else {
					GameState.trophyFlagsA[5] = false;
				}
				if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsA[7] = true;
				} else {
					GameState.trophyFlagsA[7] = false;
				}
				if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsA[8] = true;
				} else {
					GameState.trophyFlagsA[8] = false;
				}
				// The extras flags keep their old values when y is outside 130 to 210.
				if (menuPosY > 130 && menuPosY < 210) {
					if (menuPosX > 430 && menuPosX < 480) {
						GameState.unlockedExtras[0] = true;
					} else {
						GameState.unlockedExtras[0] = false;
					}
					if (menuPosX > 810 && menuPosX < 870) {
						GameState.unlockedExtras[1] = true;
					} else {
						GameState.unlockedExtras[1] = false;
					}
				}

				// Only the selected page (0 to 5) is tested, and any other value skips the block.
				// The slot index is page * 5 + column: page 2, column 3 gives 13. So replayFlags
				// needs at least 30 entries.
				for (int i = 0; i < 6; i++) {
					if (GameState.selectedPage == i) {
						// A touch outside this row changes no replay flag.
						if (menuPosY > 315 && menuPosY < 445) {
							if (menuPosX > 135 && menuPosX < 295) {
								// A hit first clears the whole array, so at most one replay slot
								// across all pages stays true. A miss clears only this column's
								// slot.
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 0] = true;
							} else {
								GameState.replayFlags[i * 5 + 0] = false;
							}
							if (menuPosX > 350 && menuPosX < 510) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 1] = true;
							} else {
								GameState.replayFlags[i * 5 + 1] = false;
							}
							if (menuPosX > 560 && menuPosX < 720) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 2] = true;
							} else {
								GameState.replayFlags[i * 5 + 2] = false;
							}
							if (menuPosX > 770 && menuPosX < 930) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 3] = true;
							} else {
								GameState.replayFlags[i * 5 + 3] = false;
							}
							if (menuPosX > 980 && menuPosX < 1140) {
								for (int k = 0; k < GameState.replayFlags.length; k++) {
									GameState.replayFlags[k] = false;
								}
								GameState.replayFlags[i * 5 + 4] = true;
							} else {
								GameState.replayFlags[i * 5 + 4] = false;
							}

						}
					}
				}
			}
			break;
		case 7:

			if (GameState.pendingAction >= 6) {
				// Flag 0 is rewritten only inside this y band.
				if (menuPosY > 10 && menuPosY < 80) {
					if (menuPosX > 10 && menuPosX < 90) {
						GameState.missionFlags[0] = true;
					} else {
						GameState.missionFlags[0] = false;
					}
				}
				if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
					GameState.missionFlags[2] = true;
				} else {
					GameState.missionFlags[2] = false;
				}
				if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
					GameState.missionFlags[1] = true;
				} else {
					GameState.missionFlags[1] = false;
				}
				if (menuPosX > 940 && menuPosX < 1220 && menuPosY > 480 && menuPosY < 670) {
					GameState.missionFlags[3] = true;
				} else {
					GameState.missionFlags[3] = false;
				}
				if (menuPosX > 598 && menuPosX < 700 && menuPosY > 439 && menuPosY < 500) {
					GameState.missionFlags[5] = true;
				} else {
					GameState.missionFlags[5] = false;
				}
				if (menuPosX > 598 && menuPosX < 700 && menuPosY > 265 && menuPosY < 320) {
					GameState.missionFlags[6] = true;
				} else {
					GameState.missionFlags[6] = false;
				}
				if (menuPosX > 598 && menuPosX < 700 && menuPosY > 610 && menuPosY < 680) {
					GameState.missionFlags[7] = true;
				} else {
					GameState.missionFlags[7] = false;
				}
				if (menuPosX > 168 && menuPosX < 268 && menuPosY > 610 && menuPosY < 680) {
					GameState.missionFlags[8] = true;
				} else {
					GameState.missionFlags[8] = false;
				}
				if (menuPosX > 168 && menuPosX < 268 && menuPosY > 265 && menuPosY < 320) {
					GameState.missionFlags[9] = true;
				} else {
					GameState.missionFlags[9] = false;
				}
				if (menuPosX > 168 && menuPosX < 268 && menuPosY > 439 && menuPosY < 500) {
					GameState.missionFlags[10] = true;
				} else {
					GameState.missionFlags[10] = false;
				}
			}

			break;
		case 12:
			// Flag 0 keeps its value when y is outside 10 to 90.
			if (menuPosY > 10 && menuPosY < 90) {
				if (menuPosX > 40 && menuPosX < 140) {
					GameState.trophyFlagsD[0] = true;
				} else {
					GameState.trophyFlagsD[0] = false;
				}
			}
			if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
				GameState.trophyFlagsD[2] = true;
			} else {
				GameState.trophyFlagsD[2] = false;
			}
			if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
				GameState.trophyFlagsD[1] = true;
			} else {
				GameState.trophyFlagsD[1] = false;
			}
			if (menuPosX > 390 && menuPosX < 600 && menuPosY > 20 && menuPosY < 110) {
				GameState.trophyFlagsD[3] = true;
			} else {
				GameState.trophyFlagsD[3] = false;
			}
			// These three boxes form a single choice. A hit clears all of trophyFlagsE and sets
			// one entry. A touch outside all three boxes keeps the current choice.
			if (menuPosX > 60 && menuPosX < 310 && menuPosY > 210 && menuPosY < 330) {
				for (int i = 0; i < GameState.trophyFlagsE.length; i++) {
					GameState.trophyFlagsE[i] = false;
				}
				GameState.trophyFlagsE[0] = true;
			}
			if (menuPosX > 60 && menuPosX < 310 && menuPosY > 355 && menuPosY < 475) {
				for (int i = 0; i < GameState.trophyFlagsE.length; i++) {
					GameState.trophyFlagsE[i] = false;
				}
				GameState.trophyFlagsE[1] = true;
			}
			if (menuPosX > 60 && menuPosX < 310 && menuPosY > 500 && menuPosY < 620) {
				for (int i = 0; i < GameState.trophyFlagsE.length; i++) {
					GameState.trophyFlagsE[i] = false;
				}
				GameState.trophyFlagsE[2] = true;
			}

			if (menuPosX > 300 && menuPosX < 410 && menuPosY > 300 && menuPosY < 360) {
				menuButtons[0] = true;
			} else {
				menuButtons[0] = false;
			}
			if (menuPosX > 700 && menuPosX < 810 && menuPosY > 300 && menuPosY < 360) {
				menuButtons[1] = true;
			} else {
				menuButtons[1] = false;
			}
			if (menuPosX > 1100 && menuPosX < 1210 && menuPosY > 300 && menuPosY < 360) {
				menuButtons[2] = true;
			} else {
				menuButtons[2] = false;
			}
			if (menuPosX > 300 && menuPosX < 410 && menuPosY > 500 && menuPosY < 560) {
				menuButtons[3] = true;
			} else {
				menuButtons[3] = false;
			}
			if (menuPosX > 700 && menuPosX < 810 && menuPosY > 500 && menuPosY < 560) {
				menuButtons[4] = true;
			} else {
				menuButtons[4] = false;
			}
			if (menuPosX > 1100 && menuPosX < 1210 && menuPosY > 500 && menuPosY < 560) {
				menuButtons[5] = true;
			} else {
				menuButtons[5] = false;
			}
			break;
		case 15:
			// Uses the same boxes as layout 3.
			if (menuPosX > 425 && menuPosX < 625 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedCars[0] = true;
				// gamePaused is set true on both branches, so any touch in this layout sets it.
				GameState.gamePaused = true;
			} else {
				GameState.unlockedCars[0] = false;
				GameState.gamePaused = true;
			}
			if (menuPosX > 705 && menuPosX < 905 && menuPosY > 475 && menuPosY < 545) {
				GameState.unlockedCars[1] = true;
				GameState.gamePaused = true;
			} else {
				GameState.unlockedCars[1] = false;
				GameState.gamePaused = true;
			}
			break;
		case 13:
			if (menuPosX > 550 && menuPosX < 740 && menuPosY > 505 && menuPosY < 590) {
				GameState.unlockedModes[0] = true;

			} else {
				GameState.unlockedModes[0] = false;
			}
			break;

		case 14:
			if (menuPosX > 540 && menuPosX < 740 && menuPosY > 520 && menuPosY < 640) {
				GameState.unlockedSkins[0] = true;
			} else {
				GameState.unlockedSkins[0] = false;
			}
			if (menuPosX > 680 && menuPosX < 900 && menuPosY > 520 && menuPosY < 640) {
				GameState.unlockedSkins[1] = true;
			} else {
				GameState.unlockedSkins[1] = false;
			}
			if (menuPosX > 800 && menuPosX < 920 && menuPosY > 270 && menuPosY < 350) {
				GameState.unlockedSkins[2] = true;
			} else {
				GameState.unlockedSkins[2] = false;
			}

			break;

		case 4:
			// grabMode is read only here. In grab mode, or with pendingAction below 6, this layout
			// changes nothing.
			if (!grabMode && GameState.pendingAction >= 6) {
				if (menuPosY > 10 && menuPosY < 90) {
					if (menuPosX > 40 && menuPosX < 140) {
						GameState.trophyFlagsB[0] = true;
					} else {
						GameState.trophyFlagsB[0] = false;
					}
				}
				if (menuPosX > 940 && menuPosX < 1000 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsB[2] = true;
				} else {
					GameState.trophyFlagsB[2] = false;
				}
				if (menuPosX > 1180 && menuPosX < 1250 && menuPosY > 20 && menuPosY < 90) {
					GameState.trophyFlagsB[1] = true;
				} else {
					GameState.trophyFlagsB[1] = false;
				}
				if (menuPosX > 645 && menuPosX < 870 && menuPosY > 25 && menuPosY < 100) {
					GameState.trophyFlagsB[3] = true;
				} else {
					GameState.trophyFlagsB[3] = false;
				}

				// Flag 8 is written once per locked entry, each time with the same result. If all
				// 12 entries are unlocked it keeps its old value. defaultUnlocks must have at
				// least 12 entries.
				for (int i = 0; i < 12; i++) {
					if (!GameState.defaultUnlocks[i]) {
						if (menuPosX > 1050 && menuPosX < 1240 && menuPosY > 350 && menuPosY < 430) {
							GameState.trophyFlagsB[8] = true;
						} else {
							GameState.trophyFlagsB[8] = false;
						}
					}
				}

				// Flags 13, 6 and 7 are written only when at least one entry is unlocked. Flag 7
				// uses the same box as flag 8, so a touch there can set both.
				for (int i = 0; i < 12; i++) {
					if (GameState.defaultUnlocks[i]) {
						if (menuPosX > 1060 && menuPosX < 1250 && menuPosY > 100 && menuPosY < 210) {
							GameState.trophyFlagsB[13] = true;
						} else {
							GameState.trophyFlagsB[13] = false;
						}
						if (menuPosX > 1060 && menuPosX < 1250 && menuPosY > 260 && menuPosY < 340) {
							GameState.trophyFlagsB[6] = true;
						} else {
							GameState.trophyFlagsB[6] = false;
						}
						if (menuPosX > 1050 && menuPosX < 1240 && menuPosY > 350 && menuPosY < 430) {
							GameState.trophyFlagsB[7] = true;
						} else {
							GameState.trophyFlagsB[7] = false;
						}
					}
				}
				// These four boxes use inclusive bounds, so their edges count as hits.
				if (menuPosX >= 80 && menuPosX <= 150 && menuPosY >= 460 && menuPosY <= 565) {
					GameState.trophyFlagsB[9] = true;
				} else {
					GameState.trophyFlagsB[9] = false;
				}
				if (menuPosX >= 1190 && menuPosX <= 1250 && menuPosY >= 460 && menuPosY <= 565) {
					GameState.trophyFlagsB[10] = true;
				} else {
					GameState.trophyFlagsB[10] = false;
				}
				if (menuPosX >= 80 && menuPosX <= 150 && menuPosY >= 590 && menuPosY <= 700) {
					GameState.trophyFlagsB[11] = true;
				} else {
					GameState.trophyFlagsB[11] = false;
				}
				if (menuPosX >= 1190 && menuPosX <= 1250 && menuPosY >= 590 && menuPosY <= 700) {
					GameState.trophyFlagsB[12] = true;
				} else {
					GameState.trophyFlagsB[12] = false;
				}
			}
			break;
		}

	}

}
