package com.jallatro.touch;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.Toast;
import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.loading.AddJewelDialog;
import com.jallatro.loading.BuyJewelDialog;
import com.jallatro.loading.DialogManager;
import com.jallatro.loading.ItemBuyDialog;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.loading.LoadingDialog;
import com.jallatro.loading.LoadingDialog3;
import com.jallatro.loading.WeaponBuyDialog;
import com.jallatro.payment.PaymentManager;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import com.jallatro.zombieKiller3D.qq.TouchHandler;

import java.util.Date;

/**
 * This GL surface view turns touches into screen changes. Down and move go to handlePress. On
 * release it folds drag distances into scroll positions, clears every pressed flag and then runs
 * the hit boxes of the current GameState.state. The static fields are shared by every instance.
 */
public final class GameView extends GLSurfaceView implements SensorEventListener, SurfaceHolder.Callback {
    public static GameProgress gameState;
    public static Context context;
    public static long lastClickTime = 0L;
    public static boolean pending = false;
    /**
     * When the pause or upgrade screen is left while pending is false, this is lowered by 2 (not
     * below 0) and written to save slot 128.
     */
    public static int hintCounter = -1;
    public static float elapsedTime = -1.0f;
    public static boolean[] pauseFlags = new boolean[10];
    public static boolean[] hintFlags = new boolean[20];
    public static boolean jumpHeld = false;
    /**
     * Each *ReturnState field records the state a screen goes back to; all start at 2, the main
     * menu.
     */
    public static byte previousState = 2;
    public static byte shopReturnState = 2;
    public static byte weaponReturnState = 2;
    public static byte rankReturnState = 2;
    public static byte startReturnState = 2;
    public static byte luckyReturnState = 2;
    public static boolean giftBought = false;
    public static boolean giftPurchased = false;
    /**
     * Holds the time of the last accepted release in the purchase area; releases within 1000 ms of
     * it are ignored.
     */
    long lastPurchaseTime;
    public LoadingDialog3 animator;
    public AddJewelDialog buyStaminaDialog;
    public BuyJewelDialog menuView;
    public WeaponBuyDialog battleView;
    public LoadingDialog hud;
    public ItemBuyDialog itemBuyDialog;
    public DialogManager equipManager;
    public boolean surfaceReady = false;
    public boolean rankSent = false;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // getAction() is compared unmasked, so only the primary pointer's down (0), move (2) and
        // up (1) are handled. Actions carrying a pointer index, and cancel, fall through every
        // branch.
        int action = event.getAction();
        if (action == 0) {
            // ACTION_DOWN
            handlePress(event.getX(), event.getY(), false);
        } else if (action == 2) {
            // ACTION_MOVE
            handlePress(event.getX(), event.getY(), true);
        } else if (action == 1) {
            // x1/y1 stay in device pixels for the purchase-area test below, which scales its
            // bounds by GameState.scaleX/scaleY.
            float x1 = event.getX();
            float y1 = event.getY();

            // Touch position mapped onto the 1280x720 layout
            float scaledX = 1280.0f * x1 / MainActivity.screenWidth;
            // Every hit box in the switch uses this 1280x720 space. Example: on a 1920x1080 screen
            // a release at (960, 540) gives scaledX 640 and scaledY 360.
            float scaledY = 720.0f * y1 / MainActivity.screenHeight;

            // These are set before any handler runs, so both flags are already true inside the
            // state switch.
            GameState.touchReleased = true;
            GameState.menuTouchReleased = true;

            // Example: releases at t=0 and t=600 ms trigger the purchase area once, and a third at
            // t=1100 ms triggers it again.
            if (GameState.selectedButton == 3
                    && x1 > 250.0f * GameState.scaleX
                    && x1 < 1062.0f * GameState.scaleX
                    && y1 > 325.0f * GameState.scaleY
                    && y1 < 725.0f * GameState.scaleY
                    && System.currentTimeMillis() - lastPurchaseTime > 1000L) {

                // The time is stamped before the call, so if updateGameState throws, the next
                // second is still blocked.
                lastPurchaseTime = System.currentTimeMillis();
                TouchHandler.updateGameState();
            }

            // Reset touch state
            gameState.dragEnded = true;
            // The vertical drag becomes whole steps of 100 scaled pixels added to canTouch, and
            // the int cast truncates toward zero. Example: canTouch 3, netTouchY 250 and scaleY 1
            // give 3 + 2.5 = 5.5, stored as 5.
            GameState.canTouch = (int)(GameState.canTouch - gameState.netTouchY / (-100.0f * GameState.scaleY));

            // This clamps canTouch to 0..8, and any result above 7 becomes 8.
            if (GameState.canTouch > 7) {
                GameState.canTouch = 8;
            }
            if (GameState.canTouch < 0) {
                GameState.canTouch = 0;
            }

            // x8 gets the same conversion from y5, in steps of 120 scaled pixels. Example: x8 0,
            // y5 130 and scaleY 1 give 1.08, stored as 1.
            GameState.x8 = (int)(GameState.x8 - GameState.y5 / (-120.0f * GameState.scaleY));
            GameState.x9 = (int)(GameState.x9 - GameState.y5 / (-120.0f * GameState.scaleY));
            GameState.x10 = (int)(GameState.x10 - GameState.y5 / (-120.0f * GameState.scaleY));

            // The accumulators are zeroed only after every conversion above has read them, so each
            // drag is applied once.
            GameState.y5 = 0;
            gameState.netTouchY = 0;

            // x8 ends in 0..1.
            if (GameState.x8 > 1) {
                GameState.x8 = 1;
            }
            if (GameState.x8 < 0) {
                GameState.x8 = 0;
            }
            if (GameState.x9 > 0) {
                GameState.x9 = 0;
            }
            if (GameState.x9 < 0) {
                GameState.x9 = 0;
            }
            if (GameState.x10 > 0) {
                GameState.x10 = 0;
            }
            if (GameState.x10 < 0) {
                GameState.x10 = 0;
            }

            // Every pressed-flag group is cleared before the state switch, so none survives the
            // release.
            for (int i = 0; i < GameState.itemFlags.length; i++) {
                GameState.itemFlags[i] = false;
            }
            for (int i = 0; i < GameState.buttonFlags.length; i++) {
                // While buttonFlags[3] is set, nothing in buttonFlags is cleared; otherwise every
                // entry is.
                if (!GameState.buttonFlags[3]) {
                    GameState.buttonFlags[i] = false;
                }
            }
            for (int i = 0; i < GameState.dialogFlags.length; i++) {
                GameState.dialogFlags[i] = false;
            }
            for (int i = 0; i < GameState.particleFlags.length; i++) {
                GameState.particleFlags[i] = false;
            }
            for (int i = 0; i < GameState.animFlags.length; i++) {
                GameState.animFlags[i] = false;
            }
            for (int i = 0; i < GameState.levelDataFlags.length; i++) {
                GameState.levelDataFlags[i] = false;
            }
            for (int i = 0; i < GameState.scoreFlags.length; i++) {
                GameState.scoreFlags[i] = false;
            }
            for (int i = 0; i < GameState.gameStateFlags.length; i++) {
                GameState.gameStateFlags[i] = false;
            }
            for (int i = 0; i < GameState.overlayFlags.length; i++) {
                GameState.overlayFlags[i] = false;
            }
            for (int i = 0; i < GameState.progressFlags.length; i++) {
                GameState.progressFlags[i] = false;
            }
            for (int i = 0; i < GameState.rewardFlags.length; i++) {
                GameState.rewardFlags[i] = false;
            }
            for (int i = 0; i < pauseFlags.length; i++) {
                pauseFlags[i] = false;
            }
            for (int i = 0; i < GameState.tutorialFlags.length; i++) {
                GameState.tutorialFlags[i] = false;
            }
            for (int i = 0; i < hintFlags.length; i++) {
                hintFlags[i] = false;
            }

            // State machine based on current state
            switch (GameState.state) {
                case 2: // Main menu
                    // No two hit boxes in this case overlap, so one release triggers at most one
                    // of them.
                    if (scaledX > 800.0f && scaledX < 900.0f && scaledY > 0.0f && scaledY < 100.0f) {
                        PaymentManager.effects.open(context, "");
                    }
                    if (scaledX > 40.0f && scaledX < 130.0f && scaledY > 0.0f && scaledY < 90.0f) {
                        MainActivity.sendEmptyGameMessage();
                    }
                    if (scaledX > 40.0f && scaledX < 270.0f && scaledY > 630.0f && scaledY < 720.0f) {
                        MusicPlayer.playSound(7);
                        gameState.openStore();
                        // This is remembered so the shop's back button (state 6) returns here.
                        shopReturnState = GameState.state;
                        GameState.state = 6;
                    }
                    // This opens state 21, with a 0..2 index taken from a daily counter.
                    if (scaledX > 1100.0f && scaledX < 1250.0f && scaledY > 430.0f && scaledY < 600.0f) {
                        MusicPlayer.playSound(7);
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tehui", "start", "0");

                        // Save slot 255 holds the counter, 253 the day of month and 254 the month
                        // of the last advance, with -1 meaning never written. Date.getDate() is
                        // 1..31 and getMonth() is 0..11, both in local time.
                        int value = GameState.saveData.getInt(255);
                        Date today = new Date(System.currentTimeMillis());
                        int day = today.getDate();
                        int month = today.getMonth();

                        // On first use the counter starts at 0 and today is stamped.
                        if (value == -1) {
                            GameState.saveData.putInt(255, 0);
                            GameState.saveData.putInt(253, day);
                            GameState.saveData.putInt(254, month);
                            value = 0;
                        } else {
                            int savedDay = GameState.saveData.getInt(253);
                            int savedMonth = GameState.saveData.getInt(254);
                            // A new month restarts at 0. A later day in the same month advances by
                            // one however many days passed, wrapping 2 to 0. Example: value 1
                            // stamped on day 5 becomes 2 on day 9 and 0 the next day. A second tap
                            // on the same day keeps both value and stamp.
                            if (savedDay == -1 || savedMonth == -1 || savedMonth != month) {
                                GameState.saveData.putInt(255, 0);
                                GameState.saveData.putInt(253, day);
                                GameState.saveData.putInt(254, month);
                                value = 0;
                            } else if (day - savedDay > 0) {
                                value++;
                                if (value > 2) value = 0;
                                GameState.saveData.putInt(255, value);
                                GameState.saveData.putInt(253, day);
                                GameState.saveData.putInt(254, month);
                            }
                        }
                        // animCount receives the counter, always 0..2 here.
                        gameState.animCount = value;
                        GameState.state = 21;
                    }
                    if (scaledX > 150.0f && scaledX < 230.0f && scaledY > 0.0f && scaledY < 100.0f) {
                        MusicPlayer.playSound(7);
                        // This is remembered so the settings close box returns here.
                        previousState = GameState.state;
                        GameState.state = 3;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "control", "0");
                    }
                    if (scaledY > 630.0f && scaledY < 720.0f) {
                        if (scaledX > 280.0f && scaledX < 510.0f) {
                            MusicPlayer.playSound(7);
                            rankReturnState = GameState.state;
                            GameState.state = 12;
                            // Shown while rankSent is false; rankSent starts false for each new
                            // GameView.
                            if (!rankSent) {
                                DialogManager.showGiftPromptDialog(0);
                                rankSent = true;
                            }
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "ranklist", "0");
                        }
                        if (scaledX > 760.0f && scaledX < 990.0f) {
                            MusicPlayer.playSound(7);
                            updateStreak();
                            luckyReturnState = GameState.state;
                            GameState.state = 20;
                        }
                        if (scaledX > 520.0f && scaledX < 750.0f) {
                            MusicPlayer.playSound(7);
                            FightManager.setWeaponMode(1);
                            // When colorBuffer[2] is -1 the selection fields are left as they
                            // were. Slot indices below 9 give animStep 0 and bottomSelected slot -
                            // 5 (slot 7 gives 2). Slots 9, 10 and 11 give animStep 1, 2 and 3 with
                            // bottomSelected 3. Any other index leaves both unchanged.
                            if (GameState.colorBuffer[2] != -1) {
                                gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
                                if (gameState.animTimer < 9) {
                                    gameState.animStep = 0;
                                    gameState.bottomSelected = WeaponData.indexOfSlot(GameState.colorBuffer[2]) - 5;
                                } else if (gameState.animTimer == 9) {
                                    gameState.animStep = 1;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 10) {
                                    gameState.animStep = 2;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 11) {
                                    gameState.animStep = 3;
                                    gameState.bottomSelected = 3;
                                }
                                gameState.tickCounter = -1;
                            }
                            weaponReturnState = GameState.state;
                            GameState.state = 4;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "weapon", "0");
                            // Shown at most once per GameView, with surfaceReady as the once-flag,
                            // and not at all once giftPurchased is set.
                            if (!giftPurchased && !surfaceReady) {
                                DialogManager.showWeaponGiftDialog(0);
                                surfaceReady = true;
                            }
                        }
                        if (scaledX > 1000.0f && scaledX < 1240.0f) {
                            MusicPlayer.playSound(7);
                            // Each chapter covers five goldSpent values, from 0-4 as chapter 0 to
                            // 25-29 as chapter 5. Example: 12 gives chapter 2. Outside 0..29
                            // chapterIndex keeps its old value.
                            if (gameState.goldSpent >= 0 && gameState.goldSpent <= 4) {
                                GameState.chapterIndex = 0;
                            } else if (gameState.goldSpent >= 5 && gameState.goldSpent <= 9) {
                                GameState.chapterIndex = 1;
                            } else if (gameState.goldSpent >= 10 && gameState.goldSpent <= 14) {
                                GameState.chapterIndex = 2;
                            } else if (gameState.goldSpent >= 15 && gameState.goldSpent <= 19) {
                                GameState.chapterIndex = 3;
                            } else if (gameState.goldSpent >= 20 && gameState.goldSpent <= 24) {
                                GameState.chapterIndex = 4;
                            } else if (gameState.goldSpent >= 25 && gameState.goldSpent <= 29) {
                                GameState.chapterIndex = 5;
                            }
                            // goldSpent also indexes replayFlags, which other screens clear over
                            // indices 0..29.
                            GameState.replayFlags[gameState.goldSpent] = true;
                            startReturnState = GameState.state;
                            GameState.state = 10;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "start", "0");
                        }
                    }
                    // Throttled by the static lastClickTime, which the shop shares. The click
                    // sound plays even when the purchase is skipped.
                    if (scaledX > 600.0f && scaledX < 670.0f && scaledY > 10.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(7);
                        if (System.currentTimeMillis() - lastClickTime > 1000L) {
                            lastClickTime = System.currentTimeMillis();
                            buyStamina();
                        }
                    }
                    if (scaledX > 1180.0f && scaledX < 1250.0f && scaledY > 20.0f && scaledY < 90.0f) {
                        MusicPlayer.playSound(7);
                        // The end dialog needs a world, but the SDK event is sent either way.
                        if (GameState.world != null) {
                            FightManager.showEndDialog();
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "buyjewel", "0");
                    }
                    if (scaledX > 320.0f && scaledX < 500.0f && scaledY > 300.0f && scaledY < 350.0f) {
                        MusicPlayer.playSound(7);
                        FightManager.setWeaponMode(0);
                        // Mode 0 reads colorBuffer[0]. Slot 4 gives animFrame 1 and tickCounter 3;
                        // other slots give tickCounter equal to the slot and animFrame 0.
                        if (GameState.colorBuffer[0] != -1) {
                            gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[0]);
                            if (gameState.animTimer == 4) {
                                gameState.animFrame = 1;
                                gameState.tickCounter = 3;
                            } else {
                                gameState.tickCounter = WeaponData.indexOfSlot(GameState.colorBuffer[0]);
                                gameState.animFrame = 0;
                            }
                            gameState.bottomSelected = -1;
                        }
                        weaponReturnState = GameState.state;
                        GameState.state = 4;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "level", "0");
                    }
                    // This matches the bottom-bar weapon button but reports "level" to the SDK and
                    // skips the gift dialog.
                    if (scaledX > 320.0f && scaledX < 500.0f && scaledY > 550.0f && scaledY < 620.0f) {
                        MusicPlayer.playSound(7);
                        FightManager.setWeaponMode(1);
                        if (GameState.colorBuffer[2] != -1) {
                            gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
                            if (gameState.animTimer < 9) {
                                gameState.animStep = 0;
                                gameState.bottomSelected = WeaponData.indexOfSlot(GameState.colorBuffer[2]) - 5;
                            } else if (gameState.animTimer == 9) {
                                gameState.animStep = 1;
                                gameState.bottomSelected = 3;
                            } else if (gameState.animTimer == 10) {
                                gameState.animStep = 2;
                                gameState.bottomSelected = 3;
                            } else if (gameState.animTimer == 11) {
                                gameState.animStep = 3;
                                gameState.bottomSelected = 3;
                            }
                            gameState.tickCounter = -1;
                        }
                        weaponReturnState = GameState.state;
                        GameState.state = 4;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "level", "0");
                    }
                    break;

                case 3: // Settings
                    if (scaledX > 425.0f && scaledX < 625.0f && scaledY > 480.0f && scaledY < 550.0f) {
                        MusicPlayer.playSound(7);
                        GameState.state = 16;
                    }
                    if (scaledX > 705.0f && scaledX < 905.0f && scaledY > 480.0f && scaledY < 550.0f) {
                        MusicPlayer.playSound(7);
                        GameState.state = 17;
                    }
                    // This returns to whichever screen opened settings, as recorded in
                    // previousState.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 170.0f && scaledY < 230.0f) {
                        MusicPlayer.playSound(13);
                        GameState.state = previousState;
                    }
                    // Music pauses or resumes immediately; the effect toggle below only flips its
                    // flag.
                    if (scaledX > 450.0f && scaledX < 540.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.musicEnabled = !MainActivity.musicEnabled;
                        if (!MainActivity.musicEnabled) {
                            MusicPlayer.pauseMusic();
                        } else {
                            MusicPlayer.resumeMusic();
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "music", "0");
                    }
                    if (scaledX > 680.0f && scaledX < 770.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.soundEnabled = !MainActivity.soundEnabled;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "effect", "0");
                    }
                    if (scaledX > 450.0f && scaledX < 540.0f && scaledY > 300.0f && scaledY < 400.0f) {
                        MusicPlayer.playSound(7);
                        GameState.softKeyArray[3] = !GameState.softKeyArray[3];
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("control", "reword", "0");
                    }
                    if (scaledX > 680.0f && scaledX < 770.0f && scaledY > 300.0f && scaledY < 400.0f) {
                        MusicPlayer.playSound(7);
                        GameState.softKeyArray[4] = !GameState.softKeyArray[4];
                    }
                    break;

                case 4:
                    handleWeaponTouch(scaledX, scaledY);
                    break;

                case 6:
                    if (scaledY > 630.0f && scaledY < 720.0f) {
                        if (scaledX > 520.0f && scaledX < 750.0f) {
                            MusicPlayer.playSound(7);
                            FightManager.setWeaponMode(1);
                            // This uses the same slot mapping as the main menu's weapon button.
                            if (GameState.colorBuffer[2] != -1) {
                                gameState.animTimer = WeaponData.indexOfSlot(GameState.colorBuffer[2]);
                                if (gameState.animTimer < 9) {
                                    gameState.animStep = 0;
                                    gameState.bottomSelected = WeaponData.indexOfSlot(GameState.colorBuffer[2]) - 5;
                                } else if (gameState.animTimer == 9) {
                                    gameState.animStep = 1;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 10) {
                                    gameState.animStep = 2;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 11) {
                                    gameState.animStep = 3;
                                    gameState.bottomSelected = 3;
                                }
                                gameState.tickCounter = -1;
                            }
                            weaponReturnState = GameState.state;
                            GameState.state = 4;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "weapon", "0");
                            if (!giftPurchased && !surfaceReady) {
                                DialogManager.showWeaponGiftDialog(0);
                                surfaceReady = true;
                            }
                        }
                        if (scaledX > 760.0f && scaledX < 990.0f) {
                            MusicPlayer.playSound(7);
                            updateStreak();
                            luckyReturnState = GameState.state;
                            GameState.state = 20;
                        }
                        // On the main menu this box opens the shop; here it only plays the click.
                        if (scaledX > 40.0f && scaledX < 270.0f) {
                            MusicPlayer.playSound(7);
                        }
                        if (scaledX > 280.0f && scaledX < 510.0f) {
                            MusicPlayer.playSound(7);
                            rankReturnState = GameState.state;
                            GameState.state = 12;
                            if (!rankSent) {
                                DialogManager.showGiftPromptDialog(0);
                                rankSent = true;
                            }
                        }
                        // Unlike the main menu's start button, this sets neither chapterIndex nor
                        // replayFlags.
                        if (scaledX > 1000.0f && scaledX < 1240.0f) {
                            MusicPlayer.playSound(7);
                            startReturnState = GameState.state;
                            GameState.state = 10;
                            SdkBridge.getInstance();
                            SdkBridge.forwardToSdk("main", "start", "0");
                        }
                    }
                    if (scaledX > 40.0f && scaledX < 130.0f && scaledY > 0.0f && scaledY < 90.0f) {
                        MusicPlayer.playSound(13);
                        // The shop never returns to state 10; that falls back to 2.
                        if (shopReturnState == 10) {
                            shopReturnState = 2;
                        }
                        GameState.state = shopReturnState;
                    }
                    if (scaledX > 600.0f && scaledX < 670.0f && scaledY > 10.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(7);
                        if (System.currentTimeMillis() - lastClickTime > 1000L) {
                            lastClickTime = System.currentTimeMillis();
                            buyStamina();
                        }
                    }
                    if (scaledX > 1180.0f && scaledX < 1250.0f && scaledY > 20.0f && scaledY < 90.0f) {
                        MusicPlayer.playSound(7);
                        // Here the end dialog is throttled by lastClickTime, but the SDK event is
                        // still sent on every tap.
                        if (System.currentTimeMillis() - lastClickTime > 1000L) {
                            lastClickTime = System.currentTimeMillis();
                            if (GameState.world != null) {
                                FightManager.showEndDialog();
                            }
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "buyjewel", "0");
                    }
                    break;

                case 7:
                    handleResultTouch(scaledX, scaledY);
                    break;

                case 9:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        GameState.state = 2;
                    }
                    break;

                case 10:
                    handleStartTouch(scaledX, scaledY);
                    break;

                case 11:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        GameState.state = 2;
                    }
                    break;

                case 12: // Rank list
                    handleRankTouch(scaledX, scaledY);
                    break;

                case 13:
                    if (scaledX > 570.0f && scaledX < 760.0f && scaledY > 510.0f && scaledY < 620.0f) {
                        // This restores save slots 0..11 from column 0 of saveDefaults and slots
                        // 12..23 from column 1. Example: i=3 writes slots 3 and 15.
                        for (int i = 0; i < 12; i++) {
                            GameState.saveData.putInt(i, WeaponData.saveDefaults[i][0]);
                            GameState.saveData.putInt(i + 12, WeaponData.saveDefaults[i][1]);
                        }
                        MusicPlayer.playSound(7);
                        MusicPlayer.playMusic("beijing.ogg");
                        showShopDialog();
                    }
                    break;

                case 14:
                    // replayFlags are cleared on every release on this screen, even one that hits
                    // no button.
                    for (int i = 0; i < 30; i++) {
                        GameState.replayFlags[i] = false;
                    }
                    if (scaledX > 520.0f && scaledX < 720.0f && scaledY > 530.0f && scaledY < 650.0f) {
                        MusicPlayer.playSound(7);
                        if (!giftPurchased) {
                            // Sends message 0 while giftPurchased is false and 1 once it is set.
                            MainActivity.handler.sendEmptyMessage(0);
                        } else {
                            MainActivity.handler.sendEmptyMessage(1);
                        }
                    }
                    break;

                case 15: // Pause menu
                    if (scaledX > 425.0f && scaledX < 625.0f && scaledY > 475.0f && scaledY < 545.0f) {
                        MusicPlayer.playSound(13);
                        jumpHeld = false;
                        GameState.gamePaused = false;
                        for (int i = 0; i < 30; i++) {
                            GameState.replayFlags[i] = false;
                        }
                        // The chapter comes from levelIndex + 1, five levels per chapter. Example:
                        // levelIndex 4 gives 5, which is chapter 1. Outside 0..29 chapterIndex
                        // keeps its value.
                        if (GameState.levelIndex + 1 >= 0 && GameState.levelIndex + 1 <= 4) {
                            GameState.chapterIndex = 0;
                        } else if (GameState.levelIndex + 1 >= 5 && GameState.levelIndex + 1 <= 9) {
                            GameState.chapterIndex = 1;
                        } else if (GameState.levelIndex + 1 >= 10 && GameState.levelIndex + 1 <= 14) {
                            GameState.chapterIndex = 2;
                        } else if (GameState.levelIndex + 1 >= 15 && GameState.levelIndex + 1 <= 19) {
                            GameState.chapterIndex = 3;
                        } else if (GameState.levelIndex + 1 >= 20 && GameState.levelIndex + 1 <= 24) {
                            GameState.chapterIndex = 4;
                        } else if (GameState.levelIndex + 1 >= 25 && GameState.levelIndex + 1 <= 29) {
                            GameState.chapterIndex = 5;
                        }
                        // Unless pending is set, leaving takes two from hintCounter, floored at 0,
                        // and saves it with elapsedTime. Example: hintCounter 1 becomes 0, not -1.
                        if (!pending) {
                            hintCounter -= 2;
                            if (hintCounter < 0) hintCounter = 0;
                            GameState.saveData.putInt(128, hintCounter);
                            GameState.saveData.saveFloat(elapsedTime);
                        }
                        showShopDialog();
                    }
                    if (scaledX > 705.0f && scaledX < 905.0f && scaledY > 475.0f && scaledY < 545.0f) {
                        MusicPlayer.playSound(7);
                        GameState.gamePaused = false;
                        GameState.state = 30;
                    }
                    // The pause screen has its own toggle boxes, and its lower pair flips
                    // menuKeyArray rather than softKeyArray.
                    if (scaledX > 470.0f && scaledX < 520.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.musicEnabled = !MainActivity.musicEnabled;
                        if (!MainActivity.musicEnabled) {
                            MusicPlayer.pauseMusic();
                        } else {
                            MusicPlayer.resumeMusic();
                        }
                    }
                    if (scaledX > 700.0f && scaledX < 750.0f && scaledY > 260.0f && scaledY < 310.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.soundEnabled = !MainActivity.soundEnabled;
                    }
                    if (scaledX > 470.0f && scaledX < 520.0f && scaledY > 330.0f && scaledY < 380.0f) {
                        MusicPlayer.playSound(7);
                        GameState.menuKeyArray[3] = !GameState.menuKeyArray[3];
                    }
                    if (scaledX > 700.0f && scaledX < 750.0f && scaledY > 330.0f && scaledY < 380.0f) {
                        MusicPlayer.playSound(7);
                        GameState.menuKeyArray[4] = !GameState.menuKeyArray[4];
                    }
                    break;

                case 16:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(13);
                        GameState.state = 2;
                    }
                    break;

                case 17:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(13);
                        GameState.state = 2;
                    }
                    break;

                case 18: // Recommended weapon
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 170.0f && scaledY < 230.0f) {
                        MusicPlayer.playSound(13);
                        GameState.state = 7;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tuijian", "exit", "0");
                    }
                    if (scaledX > 690.0f && scaledX < 900.0f && scaledY > 490.0f && scaledY < 650.0f) {
                        MusicPlayer.playSound(7);
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tuijian", "goon", "0");

                        // Column 1 of the current level's levelTable row is the weapon id, and
                        // slot is that id's index in WeaponData.
                        int weaponId = levelTable[GameState.levelIndex][1];
                        int slot = WeaponData.indexOfSlot(weaponId);

                        // An owned weapon opens state 4 with it selected, with weaponReturnState
                        // set to 7 rather than the current state.
                        if (GameState.defaultUnlocks[slot]
                                && (GameState.colorBuffer[0] != weaponId
                                    || GameState.colorBuffer[2] != weaponId)) {
                            gameState.animTimer = slot;

                            // Slots 5 and up take the mode-1 mapping and lower slots the mode-0
                            // mapping; setWeaponMode is not called here.
                            if (gameState.animTimer >= 5) {
                                if (gameState.animTimer < 9) {
                                    gameState.animStep = 0;
                                    gameState.bottomSelected = WeaponData.indexOfSlot(levelTable[GameState.levelIndex][1]) - 5;
                                } else if (gameState.animTimer == 9) {
                                    gameState.animStep = 1;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 10) {
                                    gameState.animStep = 2;
                                    gameState.bottomSelected = 3;
                                } else if (gameState.animTimer == 11) {
                                    gameState.animStep = 3;
                                    gameState.bottomSelected = 3;
                                }
                                gameState.tickCounter = -1;
                            } else {
                                if (gameState.animTimer == 4) {
                                    gameState.animFrame = 1;
                                    gameState.tickCounter = 3;
                                } else if (gameState.animTimer < 4) {
                                    gameState.tickCounter = WeaponData.indexOfSlot(levelTable[GameState.levelIndex][1]);
                                    gameState.animFrame = 0;
                                }
                                gameState.bottomSelected = -1;
                            }
                            weaponReturnState = 7;
                            GameState.state = 4;
                        } else if (GameState.jewels >= (int)WeaponData.levelStats[0][weaponId][8]) {
                            GameState.jewels -= (int)WeaponData.levelStats[0][weaponId][8];
                            GameState.saveData.putInt(49, GameState.jewels);

                            GameState.defaultUnlocks[slot] = true;
                            GameState.saveData.putBoolean(slot + 49, GameState.defaultUnlocks[slot]);

                            // Slot 5 and up fills colorBuffer[2], saves it at 123 and lowers
                            // keyReleasedArray 6..14 before raising slot + 1. Lower slots fill
                            // colorBuffer[0], save at 121 and lower 1..5. Example: slot 7 leaves
                            // only index 8 raised among 6..14.
                            if (slot >= 5) {
                                GameState.colorBuffer[2] = weaponId;
                                for (int i = 5; i < 14; i++) {
                                    GameState.keyReleasedArray[i + 1] = false;
                                }
                                GameState.keyReleasedArray[slot + 1] = true;
                                GameState.saveData.putInt(123, GameState.colorBuffer[2]);
                            } else {
                                for (int i = 0; i < 5; i++) {
                                    GameState.keyReleasedArray[i + 1] = false;
                                }
                                GameState.colorBuffer[0] = weaponId;
                                GameState.keyReleasedArray[slot + 1] = true;
                                GameState.saveData.putInt(121, GameState.colorBuffer[0]);
                            }

                            Toast.makeText(context, "已经购买指定推荐枪械", Toast.LENGTH_SHORT).show();

                            if ((GameState.colorBuffer[0] == weaponId
                                    || GameState.colorBuffer[2] == weaponId)
                                    && GameState.defaultUnlocks[slot]) {
                                Toast.makeText(context, "您已经装备推荐枪械", Toast.LENGTH_SHORT).show();
                            }
                        } else if (!GameState.buyDialogShown) {
                            GameState.buyDialogShown = true;
                            JewelActionDialog dialog = new JewelActionDialog(context,
                                    (int)WeaponData.levelStats[0][weaponId][8]);
                            dialog.show();
                            dialog.setMode(3);
                            dialog.setCancelable(false);
                        }
                    }
                    if (scaledX > 380.0f && scaledX < 580.0f && scaledY > 490.0f && scaledY < 650.0f) {
                        MusicPlayer.playSound(7);
                        MusicPlayer.playMusic("zhandoubeijing.ogg");
                        showResultDialog();
                    }
                    break;

                case 19: // Upgrade prompt
                    // replayFlags are cleared on every release here, as on screen 14.
                    for (int i = 0; i < 30; i++) {
                        GameState.replayFlags[i] = false;
                    }
                    if (scaledX > 370.0f && scaledX < 560.0f && scaledY > 480.0f && scaledY < 560.0f) {
                        MusicPlayer.playSound(7);
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("qianghua", "qianghua", "0");
                        jumpHeld = true;
                        MusicPlayer.playMusic("beijing.ogg");
                        if (GameState.levelIndex + 1 >= 0 && GameState.levelIndex + 1 <= 4) {
                            GameState.chapterIndex = 0;
                        } else if (GameState.levelIndex + 1 >= 5 && GameState.levelIndex + 1 <= 9) {
                            GameState.chapterIndex = 1;
                        } else if (GameState.levelIndex + 1 >= 10 && GameState.levelIndex + 1 <= 14) {
                            GameState.chapterIndex = 2;
                        } else if (GameState.levelIndex + 1 >= 15 && GameState.levelIndex + 1 <= 19) {
                            GameState.chapterIndex = 3;
                        } else if (GameState.levelIndex + 1 >= 20 && GameState.levelIndex + 1 <= 24) {
                            GameState.chapterIndex = 4;
                        } else if (GameState.levelIndex + 1 >= 25 && GameState.levelIndex + 1 <= 29) {
                            GameState.chapterIndex = 5;
                        }
                        showShopDialog();
                    }
                    // Continue sets GameRenderer.pendingRestart, moves to state 31 and applies the
                    // same hint deduction as the pause screen.
                    if (scaledX > 690.0f && scaledX < 890.0f && scaledY > 480.0f && scaledY < 560.0f) {
                        MusicPlayer.playMusic("beijing.ogg");
                        GameState.state = 31;
                        GameRenderer.pendingRestart = true;
                        if (!pending) {
                            hintCounter -= 2;
                            if (hintCounter < 0) hintCounter = 0;
                            GameState.saveData.putInt(128, hintCounter);
                            GameState.saveData.saveFloat(elapsedTime);
                        }
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("qianghua", "goon", "0");
                        MusicPlayer.playSound(7);
                    }
                    // The close box does what the upgrade button does apart from the SDK event it
                    // sends.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 140.0f && scaledY < 190.0f) {
                        MusicPlayer.playSound(7);
                        jumpHeld = true;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("qianghua", "exit", "0");
                        if (GameState.levelIndex + 1 >= 0 && GameState.levelIndex + 1 <= 4) {
                            GameState.chapterIndex = 0;
                        } else if (GameState.levelIndex + 1 >= 5 && GameState.levelIndex + 1 <= 9) {
                            GameState.chapterIndex = 1;
                        } else if (GameState.levelIndex + 1 >= 10 && GameState.levelIndex + 1 <= 14) {
                            GameState.chapterIndex = 2;
                        } else if (GameState.levelIndex + 1 >= 15 && GameState.levelIndex + 1 <= 19) {
                            GameState.chapterIndex = 3;
                        } else if (GameState.levelIndex + 1 >= 20 && GameState.levelIndex + 1 <= 24) {
                            GameState.chapterIndex = 4;
                        } else if (GameState.levelIndex + 1 >= 25 && GameState.levelIndex + 1 <= 29) {
                            GameState.chapterIndex = 5;
                        }
                        MusicPlayer.playMusic("beijing.ogg");
                        showShopDialog();
                    }
                    break;

                case 20: // Lucky draw
                    // Both boxes return to luckyReturnState; only the draw starts the particles.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 140.0f && scaledY < 190.0f) {
                        MusicPlayer.playSound(13);
                        GameState.state = luckyReturnState;
                    }
                    if (scaledX > 720.0f && scaledX < 920.0f && scaledY > 490.0f && scaledY < 560.0f) {
                        MusicPlayer.playSound(7);
                        GameState.state = luckyReturnState;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "lucky", "0");
                        GameRenderer.particles.start();
                    }
                    break;

                case 21: // Special offers
                    if (scaledX > 1000.0f && scaledX < 1100.0f && scaledY > 80.0f && scaledY < 150.0f) {
                        MusicPlayer.playSound(7);
                        GameState.state = 2;
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("tehui", "exit", "0");
                    }
                    if (scaledX > 230.0f && scaledX < 460.0f && scaledY > 560.0f && scaledY < 640.0f) {
                        MusicPlayer.playSound(7);
                        // The same product is paid with amount 100 when touchedButton is 3 and 10
                        // otherwise. Once giftBought is set, a toast replaces the payment.
                        if (GameState.touchedButton == 3) {
                            if (!giftBought) {
                                MainActivity.paymentHelper.pay(GameState.rmbProduct01, 100, 0);
                            } else {
                                Toast.makeText(context, "您已经购买过特惠礼包", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (!giftBought) {
                                MainActivity.paymentHelper.pay(GameState.rmbProduct01, 10, 0);
                            } else {
                                Toast.makeText(context, "您已经购买过特惠礼包", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    if (scaledX > 530.0f && scaledX < 760.0f && scaledY > 560.0f && scaledY < 640.0f) {
                        MusicPlayer.playSound(7);
                        if (!giftPurchased) {
                            MainActivity.paymentHelper.pay(GameState.rmbProduct20, 2000, 0);
                        } else {
                            Toast.makeText(context, "您已经购买过武器大礼包", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // No bought flag is checked, so this product can be paid for repeatedly.
                    if (scaledX > 840.0f && scaledX < 1070.0f && scaledY > 560.0f && scaledY < 640.0f) {
                        MusicPlayer.playSound(7);
                        MainActivity.paymentHelper.pay(GameState.rmbProduct10, 1000, 0);
                    }
                    break;

                case 22: // Lucky draw
                    // This returns to state 10 rather than a recorded state, and plays no sound.
                    if (scaledX > 900.0f && scaledX < 950.0f && scaledY > 140.0f && scaledY < 190.0f) {
                        GameState.state = 10;
                    }
                    if (scaledX > 520.0f && scaledX < 720.0f && scaledY > 480.0f && scaledY < 560.0f) {
                        SdkBridge.getInstance();
                        SdkBridge.forwardToSdk("main", "lucky", "0");
                        GameRenderer.particles.start();
                    }
                    break;

                case 101:
                    if (scaledX > 990.0f && scaledX < 1240.0f && scaledY > 615.0f && scaledY < 695.0f) {
                        MusicPlayer.playSound(13);
                        GameState.state = 102;
                    }
                    break;

                case 102:
                    if (scaledX > 0.0f && scaledX < 100.0f && scaledY > 0.0f && scaledY < 80.0f) {
                        MusicPlayer.playSound(13);
                        GameState.state = 2;
                    }
                    break;

                default:
                    break;
            }

            // touchState is reset only on release; down and move leave it alone here.
            GameState.touchState = 0;
        }
        return false;
    }

}
