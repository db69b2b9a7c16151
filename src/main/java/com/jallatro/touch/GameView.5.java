package com.jallatro.touch;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.game.falling.WeaponData;
import com.game.core.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.loading.AddJewelDialog;
import com.jallatro.loading.BuyJewelDialog;
import com.jallatro.loading.DialogManager;
import com.jallatro.loading.ItemBuyDialog;
import com.jallatro.loading.LoadingDialog;
import com.jallatro.loading.LoadingDialog3;
import com.jallatro.tools.GameState;

/**
 * Game view whose battle, progress and dialog state is mostly held in static fields shared with
 * GameState and World.
 */
public final class GameView extends GLSurfaceView implements SensorEventListener, SurfaceHolder.Callback {
    public static int stage = 1;


    /**
     * 世界对象存在时调用其结束处理
     */
    public static void resetBattle() {
        if (GameState.world != null) {
            World.showEndDialog();
        }
    }

    public static Context context;
    public static boolean battleRunning = false;


    public static byte defaultDifficulty = 2;
    public static int hintCounter = -1;
    public AddJewelDialog buyStaminaDialog; // 购买确认对话框
    public BuyJewelDialog menuView;
    public ItemBuyDialog hintDialog;

    // 体力购买确认监听器
    public View.OnClickListener buyStaminaClickListener = new RaiseTimerLevelListener(this);

    // 强化购买确认监听器
    public View.OnClickListener buyJewelListener = new PurchaseSlotListener(this);

    // 取消按钮监听器（通用）
    public View.OnClickListener buyCancelClickListener = new CloseBDialogListener(this);
    public DialogManager equipManager;

    public LoadingDialog3 animator;
    public static boolean pending = false;
    public LoadingDialog hud;


    /**
     * 战斗结束后的结算：保存数据并更新本关记录
     */
    public static void settleBattle() {
        // Copies difficulty into stateFlag before difficulty is overwritten with 14 further down,
        // so this must stay first.
        GameState.stateFlag = GameState.difficulty;
        GameState.saveData.putInt(133, GameProgress.ammo);
        GameState.saveData.putInt(262, GameProgress.lastStage);

        // Both counts are worth 10 each, so 3 primary and 2 secondary give a reward of 50.
        GameState.handlerC.setReward(GameState.handlerC.getPrimaryCount() * 10 + GameState.handlerC.getSecondaryCount() * 10);

        // 刷新本关的最高记录
        if (GameProgress.achieved[GameState.currentLevel]) {
            // The comparison is >=, so a tie also rewrites the record and saves it again.
            if (GameState.handlerC.getPrimaryCount() >= GameProgress.slotStats[GameState.currentLevel][0]) {
                GameProgress.slotStats[GameState.currentLevel][0] = GameState.handlerC.getPrimaryCount();
                // Primary records use keys 192+level and secondary records use 222+level, so
                // levels 0–29 never share a key.
                GameState.saveData.putInt(192 + GameState.currentLevel, GameProgress.slotStats[GameState.currentLevel][0]);
            }
            if (GameState.handlerC.getSecondaryCount() >= GameProgress.slotStats[GameState.currentLevel][1]) {
                GameProgress.slotStats[GameState.currentLevel][1] = GameState.handlerC.getSecondaryCount();
                GameState.saveData.putInt(222 + GameState.currentLevel, GameProgress.slotStats[GameState.currentLevel][1]);
            }
        }

        // Switches to pendingAction 3 and saves it under key 131, the same key handleTouch3
        // writes.
        if (World.stage == 18) {
            GameState.pendingAction = 3;
            World.progress = 0;
            GameState.saveData.putInt(131, GameState.pendingAction);
        }

        GameState.difficulty = 14;

        SdkBridge.getInstance();
        SdkBridge.forwardToSdk("fail", "start", "0");
    }

    /**
     * Touch coordinates are compared against a fixed 1280-wide layout, and every bound is
     * exclusive.
     */
    private void handleTouch3(float x, float y) {
        if (GameState.pendingAction == 0) {
            if (x > 825.0f && x < 1060.0f && y > 200.0f && y < 300.0f) {
                stage++;

                GameState.playCount++;
                GameState.sessionPlayCount++;
                GameState.pendingAction = 2;

                GameState.saveData.putInt(131, GameState.pendingAction);

                // Even levels use the first battle track and odd levels use the second.
                if (GameState.currentLevel % 2 == 0) {
                    MusicPlayer.playMusic("zhandoubeijing.ogg");
                } else {
                    MusicPlayer.playMusic("zhandoubeijing1.ogg");
                }
                battleRunning = false;
                showResultDialog();

            }
        } else if (GameState.pendingAction == 3) {
            // In state 3 the start region responds only when World.stage is 23.
            if (World.stage == 23 && x > 825.0f && x < 1060.0f && y > 200.0f && y < 300.0f) {
                MusicPlayer.playSound(1);
                GameState.pendingAction = 4;
                GameState.currentLevel = 1;

                MusicPlayer.playMusic("zhandoubeijing1.ogg");
                showResultDialog();


            }
        } else {
            // 右上角关闭按钮
            if (x > 1200.0f && x < 1280.0f && y > 0.0f && y < 100.0f) {
                MusicPlayer.playSound(13);
                GameState.difficulty = defaultDifficulty;
                // Clears all 30 replay flags whenever the top-right close button is touched.
                for (int index = 0; index < 30; index++) {
                    GameState.replayFlags[index] = false;
                }
            }
            // 开始按钮
            if (x > 825.0f && x < 1060.0f && y > 200.0f && y < 300.0f) {
                MusicPlayer.playSound(1);

                SdkBridge.getInstance();
                SdkBridge.forwardToSdk("main", "start", "0");

                // The battle starts only when pending is set or hintCounter has reached 2;
                // hintCounter starts at -1. Otherwise the stamina purchase dialog opens.
                if (pending || hintCounter >= 2) {

                    GameState.roundScore = 0;
                    GameState.roundBonus = 0;


                    if (GameState.currentLevel % 2 == 0) {
                        MusicPlayer.playMusic("zhandoubeijing.ogg");
                    } else {
                        MusicPlayer.playMusic("zhandoubeijing1.ogg");
                    }


                    showResultDialog();
                } else {
                    buyStaminaDialog = new AddJewelDialog(context, "您的体力值不足，是否点击购买", "500金币=10体力", buyStaminaClickListener, buyCancelClickListener);
                    buyStaminaDialog.show();
                    // Non-cancelable, so the dialog closes only through its buy or cancel
                    // listeners.
                    buyStaminaDialog.setCancelable(false);

                }
            }
            // 推荐武器按钮
            if (!GameState.recommendHidden && x > 150.0f && x < 340.0f && y > 600.0f && y < 670.0f) {
                MusicPlayer.playSound(7);

                SdkBridge.getInstance();
                SdkBridge.forwardToSdk("tuijian", "goon", "0");
                int weaponId = levelTable[GameState.currentLevel][1];
                int slot = WeaponData.indexOfSlot(weaponId);
                // The flag for slot s is stored at keyReleasedArray[s + 1]. Slots 0–4 fill
                // colorBuffer[0] (key 121), and slots 5 and up fill colorBuffer[2] (key 123).
                if (!GameState.defaultUnlocks[slot]) {
                    DialogManager.showWeaponGiftDialog(2);
                } else if (GameState.colorBuffer[0] == weaponId || GameState.colorBuffer[2] == weaponId) {
                    Toast.makeText(context, "已经装备该枪", 0).show();
                } else if (slot >= 5) {
                    for (int index = 5; index < 14; index++) {
                        GameState.keyReleasedArray[index + 1] = false;
                    }
                    GameState.colorBuffer[2] = weaponId;
                    GameState.keyReleasedArray[slot + 1] = true;
                    GameState.saveData.putInt(123, GameState.colorBuffer[2]);
                } else {
                    for (int index = 0; index < 5; index++) {
                        GameState.keyReleasedArray[index + 1] = false;
                    }
                    GameState.colorBuffer[0] = weaponId;
                    GameState.keyReleasedArray[slot + 1] = true;
                    GameState.saveData.putInt(121, GameState.colorBuffer[0]);
                }
            }
            // 一键强满按钮
            if (!GameState.upgradeHidden && x > 560.0f && x < 750.0f && y > 600.0f && y < 670.0f) {
                // Only the weapon in colorBuffer[2] is upgraded.
                int weaponId = GameState.colorBuffer[2];
                int level = WeaponData.attachmentSlots[weaponId][0];
                // A zero in column 7 at the next level means no further level exists.
                if ((int) WeaponData.levelStats[level + 1][weaponId][7] == 0) {
                    Toast.makeText(context, "该枪已经是最高等级", 0).show();
                } else {
                    GameState.bestScore = 0;
                    int totalCost = 0;
                    // Remaining cost is all level costs minus those up to the current level. With
                    // costs 100, 200 and 300 at level 0, that gives 600 − 100 = 500.
                    for (int lvl = 0; lvl < 7 && WeaponData.levelStats[lvl][weaponId][7] != 0.0f; lvl++) {
                        totalCost = (int) WeaponData.levelStats[lvl][weaponId][8] + totalCost;
                    }
                    int spentCost = 0;
                    for (int lvl = 0; lvl < level + 1; lvl++) {
                        spentCost += (int) WeaponData.levelStats[lvl][weaponId][8];
                    }
                    GameState.bestScore = totalCost - spentCost;
                    // The lock is set before the dialog is shown, so repeated touches cannot stack
                    // several dialogs.
                    if (!GameState.world.inputLocked) {
                        GameState.world.inputLocked = true;
                        buyStaminaDialog = new AddJewelDialog(context, "", "强满" + WeaponData.weaponNames[weaponId] + "需要" + GameState.bestScore + "金币", buyJewelListener, buyCancelClickListener);
                        buyStaminaDialog.show();
                        buyStaminaDialog.setCancelable(false);
                    }
                }
            }
            if (x > 935.0f && x < 1120.0f && y > 600.0f && y < 670.0f) {
                DialogManager.showGiftPromptDialog(0);
            }
        }
    }

}
