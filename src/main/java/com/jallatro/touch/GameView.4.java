package com.jallatro.touch;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.widget.Toast;
import com.game.scene.WeaponTable;
import com.game.scene.World;
import com.jallatro.audio.Sound;
import com.jallatro.tools.GameState;
import com.jallatro.ui.dialog.GiftDialog;
import com.jallatro.ui.dialog.PopupLayer;
import com.jallatro.ui.dialog.PopupView;
import com.jallatro.game.hud.GameProgress;

/**
 * Shown here: menu touch routing. Screen ids are kept in GameState.difficulty and changed by
 * button presses.
 */
public final class GameView extends GLSurfaceView implements SensorEventListener, SurfaceHolder.Callback {

    public static GameProgress gameProgress;
    public static Context context;
    public static long lastClickTime = 0L;
    /**
     * Every return state starts at 2, so a page opened before any save returns to screen 2.
     */
    public static byte helpReturnState = 2;
    public static byte weaponReturnState = 2;
    public static byte rankReturnState = 2;
    public static byte levelReturnState = 2;
    public static byte shopReturnState = 2;
    public static byte luckyReturnState = 2;
    public static boolean giftPurchased = false;
    public PopupView popupView;
    public PopupLayer popupLayer;
    public GiftDialog giftDialog;
    public boolean surfaceReady = false;
    public boolean rankSent = false;

    // ============================================================
    // 主界面触摸: 按坐标判断点中的按钮.
    // pendingAction==3 时只处理 (445,615,700,695) 一个按钮.
    // ------------------------------------------------------------
    private void onMenuTouch(float x, float y) {
        // Cleared on every menu touch, including touches that hit no button.
        GameState.missionFlags[3] = false;

        if (GameState.pendingAction == 3) {
            // Only stage 20 moves on from here; stage 19 is excluded by this test and any other
            // stage only plays the sound.
            if (GameState.world.stage != 19 && x > 445.0f && x <= 700.0f && y > 615.0f && y < 695.0f) {
                Sound.play(7);
                if (GameState.pendingAction == 3 && GameState.world.stage == 20) {
                    GameState.stepFlag = false;
                    GameState.world.stage = 21;
                    GameState.world.progress = 0;
                    // Same highlight the weapon button gives for slot 5: 5 - 5 = 0 selects the
                    // first bottom entry.
                    GameProgress.animTimer  = 5;
                    GameProgress.bottomSelected = 0;
                    // -1 restarts the page's tick count on the next frame update.
                    GameProgress.tickCounter = -1;
                    weaponReturnState = GameState.difficulty; // 返回状态
                    GameState.difficulty = 4; // 武器页
                }
            }
        } else {

            // All hit tests use strict bounds, so edge pixels miss. For example, x = 990 hits
            // neither the lucky button nor start. The bottom buttons are 40-270, 280-510, 520-750,
            // 760-990 and 990-1240 on y 630-720. The regions do not overlap, so checking all of
            // them without else still triggers at most one.
            if (x > 40.0f && x < 270.0f && y > 630.0f && y < 720.0f) {
                Sound.play(7);
                // Derived stats are recalculated before the help page (screen 6) reads them.
                GameProgress.recalcDerivedStats();
                helpReturnState = GameState.difficulty;
                GameState.difficulty = 6;
            }

            // 左上角返回按钮: (40,10,140,90)
            if (x > 40.0f && x < 140.0f && y > 10.0f && y < 90.0f) {
                Sound.play(13);
                // Goes back to levelReturnState, which this method never writes; it stays 2 unless
                // set elsewhere.
                GameState.difficulty = levelReturnState; // 返回到上个状态
            }

            // 顶部按钮: (600,10,670,80)
            if (x > 600.0f && x < 670.0f && y > 10.0f && y < 80.0f) {
                Sound.play(7);
                // 时间节流 1s
                if (System.currentTimeMillis() - lastClickTime > 1000L) {
                    lastClickTime = System.currentTimeMillis();
                    buyStamina();
                }
            }

            // ranklist 按钮: (280,630,510,720)
            if (x > 280.0f && x < 510.0f && y > 630.0f && y < 720.0f) {
                Sound.play(7);
                rankReturnState = GameState.difficulty; // 返回状态
                GameState.difficulty = 12;
                // rankSent limits this dialog to the first rank press of this view instance.
                if (!rankSent) {
                    GiftDialog.showFirstWeaponGiftDialog(0);
                    rankSent = true;
                }
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "ranklist", "0");
            }

            // 底部按钮: (760,630,990,720)
            if (x > 760.0f && x < 990.0f && y > 630.0f && y < 720.0f) {
                Sound.play(7);
                // Streak is updated before the lucky screen (20) opens.
                updateStreak();
                luckyReturnState = GameState.difficulty;
                GameState.difficulty = 20;
            }

            // 武器: (520,630,750,720)
            if (x > 520.0f && x < 750.0f && y > 630.0f && y < 720.0f) {
                Sound.play(7);
                // Weapon mode is set before the page opens, so the page draws in mode 1.
                World.setWeaponMode(1);

                // colorBuffer[2] 展示当前选中武器
                if (GameState.colorBuffer[2] != -1) {
                    // Slots 5..8 map to bottomSelected 0..3 with animStep 0. For example, slot 7
                    // gives 2. Slots 9, 10 and 11 map to animStep 1..3 with bottomSelected 3. Any
                    // larger index leaves animStep and bottomSelected as they were.
                    GameProgress.animTimer = WeaponTable.indexOfSlot(GameState.colorBuffer[2]);
                    if (GameProgress.animTimer < 9) {
                        GameProgress.animStep = 0;
                        GameProgress.bottomSelected = WeaponTable.indexOfSlot(GameState.colorBuffer[2]) - 5;
                    } else if (GameProgress.animTimer == 9) {
                        GameProgress.animStep = 1;
                        GameProgress.bottomSelected = 3;
                    } else if (GameProgress.animTimer == 10) {
                        GameProgress.animStep = 2;
                        GameProgress.bottomSelected = 3;
                    } else if (GameProgress.animTimer == 11) {
                        GameProgress.animStep = 3;
                        GameProgress.bottomSelected = 3;
                    }
                    GameProgress.tickCounter = -1;
                }

                // Every page saves the screen it came from in its own *ReturnState field before
                // switching, so its back action can return there.
                weaponReturnState = GameState.difficulty;
                GameState.difficulty = 4; // 武器页
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "weapon", "0");
                // Shown at most once per view instance and never after giftPurchased is set;
                // surfaceReady acts as the shown-once marker here.
                if (!giftPurchased && !surfaceReady) {
                    GiftDialog.showWeaponGiftDialog(0);
                    surfaceReady = true;
                }
            }

            // 开始 (990,630,1240,720)
            if (x > 990.0f && x < 1240.0f && y > 630.0f && y < 720.0f) {
                Sound.play(7);
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "start", "0");
                // Slot 171 of the save data is used as a stage index. Anything outside 0..30 falls
                // back to stage 0, so a damaged value opens the first stage instead of indexing
                // past the table.
                GameProgress.goldSpent = GameState.saveData.readInt(171);
                // 合法性检查
                if (GameProgress.goldSpent > 30 || GameProgress.goldSpent < 0) {
                    GameProgress.goldSpent = 0;
                }
                // Indexes up to 30 reach this lookup, so defaultAchievements must hold at least 31
                // entries. A locked stage keeps the menu open and only shows the toast.
                if (GameState.defaultAchievements[GameProgress.goldSpent]) {
                    GameState.selectedStage = GameProgress.goldSpent;
                    shopReturnState = GameState.difficulty;
                    GameState.difficulty = 7;
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "\u8bf7\u9009\u62e9\u5df2\u89e3\u9501\u7684\u5173\u5361", 0).show();
                }
            }

            // 购买宝石按钮: (1180,20,1250,90)
            if (x > 1180.0f && x < 1250.0f && y > 20.0f && y < 90.0f) {
                Sound.play(7);
                if (System.currentTimeMillis() - lastClickTime > 1000L) {
                    lastClickTime = System.currentTimeMillis();
                    // world can be null on the menu; the dialog is then skipped, but the throttle
                    // time is still consumed.
                    if (GameState.world != null) {
                        GameState.world.showEndDialog();
                    }
                }
                // This event is sent on every press, including presses dropped by the 1 s
                // throttle.
                SdkBridge.getInstance(); SdkBridge.forwardToSdk("main", "buyjewel", "0");
            }

            // ---- 关卡选择 (stagePage=0, y=315..445) ----
            if (GameState.stagePage == 0 && y > 315.0f && y < 445.0f) {
                // Stage 0 has no unlock check and leaves replayFlags untouched, unlike every other
                // slot.
                if (x > 140.0f && x < 290.0f) {
                    GameState.selectedStage = 0;
                    shopReturnState = GameState.difficulty;
                    GameState.difficulty = 7;
                }
                if (x > 350.0f && x < 500.0f) {
                    // selectedStage is written even when the stage is locked; only replayFlags and
                    // the screen change depend on the unlock flag.
                    GameState.selectedStage = 1;
                    if (GameState.defaultAchievements[1]) {
                        GameState.replayFlags[1] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[1] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.selectedStage = 2;
                    if (GameState.defaultAchievements[2]) {
                        GameState.replayFlags[2] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[2] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.selectedStage = 3;
                    if (GameState.defaultAchievements[3]) {
                        GameState.replayFlags[3] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[3] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.selectedStage = 4;
                    if (GameState.defaultAchievements[4]) {
                        GameState.replayFlags[4] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[4] = false;
                    }
                }
            }

            // ---- 关卡选择 (stagePage=1, y=315..445) ----
            if (GameState.stagePage == 1 && y > 315.0f && y < 445.0f) {
                if (x > 140.0f && x < 290.0f) {
                    GameState.selectedStage = 5;
                    if (GameState.defaultAchievements[5]) {
                        GameState.replayFlags[5] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[5] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.selectedStage = 6;
                    if (GameState.defaultAchievements[6]) {
                        GameState.replayFlags[6] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[6] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.selectedStage = 7;
                    if (GameState.defaultAchievements[7]) {
                        GameState.replayFlags[7] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[7] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.selectedStage = 8;
                    if (GameState.defaultAchievements[8]) {
                        GameState.replayFlags[8] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[8] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.selectedStage = 9;
                    if (GameState.defaultAchievements[9]) {
                        GameState.replayFlags[9] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[9] = false;
                    }
                }
            }

            // ---- 关卡选择 (stagePage=2, y=315..445) ----
            if (GameState.stagePage == 2 && y > 315.0f && y < 445.0f) {
                if (x > 140.0f && x < 290.0f) {
                    GameState.selectedStage = 10;
                    if (GameState.defaultAchievements[10]) {
                        GameState.replayFlags[10] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[10] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.selectedStage = 11;
                    if (GameState.defaultAchievements[11]) {
                        GameState.replayFlags[11] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[11] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.selectedStage = 12;
                    if (GameState.defaultAchievements[12]) {
                        GameState.replayFlags[12] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[12] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.selectedStage = 13;
                    if (GameState.defaultAchievements[13]) {
                        GameState.replayFlags[13] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[13] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.selectedStage = 14;
                    if (GameState.defaultAchievements[14]) {
                        GameState.replayFlags[14] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[14] = false;
                    }
                }
            }

            // ---- 关卡选择 (stagePage=3, y=315..445) ----
            if (GameState.stagePage == 3 && y > 315.0f && y < 445.0f) {
                if (x > 140.0f && x < 290.0f) {
                    GameState.selectedStage = 15;
                    if (GameState.defaultAchievements[15]) {
                        GameState.replayFlags[15] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[15] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.selectedStage = 16;
                    if (GameState.defaultAchievements[16]) {
                        GameState.replayFlags[16] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[16] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.selectedStage = 17;
                    if (GameState.defaultAchievements[17]) {
                        GameState.replayFlags[17] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[17] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.selectedStage = 18;
                    if (GameState.defaultAchievements[18]) {
                        GameState.replayFlags[18] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[18] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.selectedStage = 19;
                    if (GameState.defaultAchievements[19]) {
                        GameState.replayFlags[19] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[19] = false;
                    }
                }
            }

            // ---- 关卡选择 (stagePage=4, y=315..445) ----
            if (GameState.stagePage == 4 && y > 315.0f && y < 445.0f) {
                if (x > 140.0f && x < 290.0f) {
                    GameState.selectedStage = 20;
                    if (GameState.defaultAchievements[20]) {
                        GameState.replayFlags[20] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[20] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.selectedStage = 21;
                    if (GameState.defaultAchievements[21]) {
                        GameState.replayFlags[21] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[21] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.selectedStage = 22;
                    if (GameState.defaultAchievements[22]) {
                        GameState.replayFlags[22] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[22] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.selectedStage = 23;
                    if (GameState.defaultAchievements[23]) {
                        GameState.replayFlags[23] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[23] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.selectedStage = 24;
                    if (GameState.defaultAchievements[24]) {
                        GameState.replayFlags[24] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[24] = false;
                    }
                }
            }

            // ---- 关卡选择 (stagePage=5, y=315..445) ----
            if (GameState.stagePage == 5 && y > 315.0f && y < 445.0f) {
                if (x > 140.0f && x < 290.0f) {
                    GameState.selectedStage = 25;
                    if (GameState.defaultAchievements[25]) {
                        GameState.replayFlags[25] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[25] = false;
                    }
                }
                if (x > 350.0f && x < 500.0f) {
                    GameState.selectedStage = 26;
                    if (GameState.defaultAchievements[26]) {
                        GameState.replayFlags[26] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[26] = false;
                    }
                }
                if (x > 560.0f && x < 720.0f) {
                    GameState.selectedStage = 27;
                    if (GameState.defaultAchievements[27]) {
                        GameState.replayFlags[27] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[27] = false;
                    }
                }
                if (x > 770.0f && x < 930.0f) {
                    GameState.selectedStage = 28;
                    if (GameState.defaultAchievements[28]) {
                        GameState.replayFlags[28] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[28] = false;
                    }
                }
                if (x > 980.0f && x < 1140.0f) {
                    GameState.selectedStage = 29;
                    if (GameState.defaultAchievements[29]) {
                        GameState.replayFlags[29] = true; shopReturnState = GameState.difficulty; GameState.difficulty = 7;
                    } else {
                        Toast.makeText(context, "\u8bf7\u89e3\u9501\u554a\u4eb2\uff01\uff01\uff01\uff01", 0).show();
                        GameState.replayFlags[29] = false;
                    }
                }
            }

            // 切换左箭头: (370,130,480,210)
            if (x > 370.0f && x < 480.0f && y > 130.0f && y < 210.0f) {
                // The page is decremented first and then clamped, so pressing left on page 0 stays
                // at 0.
                GameState.stagePage--;
                if (GameState.stagePage <= 0) GameState.stagePage = 0;
            }
            // 切换右箭头: (810,130,900,210)
            if (x > 810.0f && x < 900.0f && y > 130.0f && y < 210.0f) {
                GameState.stagePage++;
                // Clamped to 5, the last page of five stages, so stages stay within 0..29.
                if (GameState.stagePage > 5) GameState.stagePage = 5;
            }
        }
    }

}
