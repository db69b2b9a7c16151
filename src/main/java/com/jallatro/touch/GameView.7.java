package com.jallatro.touch;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.jallatro.loading.ItemBuyDialog;
import com.jallatro.loading.MessageDialog;
import com.jallatro.loading.WeaponBuyDialog;
import com.jallatro.zombieKiller3D.qq.MainActivity;

public final class GameView extends GLSurfaceView implements SensorEventListener, SurfaceHolder.Callback
{

    public static Context context;
    public static com.jallatro.game.hud.GameProgress gameState;
    /**
     * These statics start at -1 and are shared by all instances.
     */
    public static int hintCounter = -1;
    public static float elapsedTime = -1F;
    public static boolean pending = false;
    public static MessageDialog controller;

    public com.jallatro.loading.DialogManager equipManager;
    public com.jallatro.loading.LoadingDialog3 animator;
    public com.jallatro.loading.LoadingDialog hud;
    public com.jallatro.loading.AddJewelDialog buyStaminaDialog;
    public com.jallatro.loading.BuyJewelDialog menuView;
    public ItemBuyDialog hintDialog;
    public WeaponBuyDialog battleView;


    View.OnClickListener menuListener = new ConfirmResetListener(this);
    View.OnClickListener backListener = new CancelResetListener(this);
    public View.OnClickListener buyStaminaClickListener = new RaiseTimerLevelListener(this);
    public View.OnClickListener buyCancelClickListener = new CloseBuyDialogListener(this);

    private void buyStamina()
    {
        SdkBridge.getInstance();
        // This is reported before the pending check, so it is sent even when no purchase dialog
        // follows.
        SdkBridge.forwardToSdk("main", "buytili", "0");
        if(pending)
        {
                Toast.makeText(context, "\u60A8\u5DF2\u7ECF\u8D2D\u4E70\u8FC7\u65E0\u9650\u4F53\u529B\uFF0C\u65E0\u987B\u8D2D\u4E70\u4F53\u529B\uFF01", 0).show();
            } else
        	{

                // Below 30 a purchase dialog is offered. From 30 up only a toast is shown.
                if(hintCounter < 30){
                	buyStaminaDialog = new com.jallatro.loading.AddJewelDialog(context, "\u60A8\u7684\u4F53\u529B\u503C\u4E0D\u8DB3\uFF0C\u662F\u5426\u70B9\u51FB\u8D2D\u4E70", "500\u91D1\u5E01=10\u4F53\u529B", buyStaminaClickListener, buyCancelClickListener);
                	buyStaminaDialog.show();
                	buyStaminaDialog.setCancelable(false);
                }else 
                	if (hintCounter >= 30){
                	Toast.makeText(context, "\u4F60\u5F53\u524D\u7684\u4F53\u529B\u662F\u6EE1\u7684", 0).show();
                }
        }
        
    }

    private static void strengthenWeapon()
    {
        int weaponId = com.game.falling.WeaponData.slotAt(com.jallatro.game.hud.GameProgress.selectedSlot);
        // -1 means the selected slot has no weapon, so nothing is reported or charged.
        if(weaponId == -1)
        {
            return;
        }
        // Next level index for the SDK report: current level plus one, unless it is already past
        // the last row of levelStats. With 8 rows, level 3 reports 4 and level 8 reports 8.
        int slotIndex = com.game.falling.WeaponData.attachmentSlots[weaponId][0] > com.game.falling.WeaponData.levelStats.length - 1 ? com.game.falling.WeaponData.attachmentSlots[weaponId][0] : com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1;
        SdkBridge.getInstance();
        // The SDK is notified on every attempt, before unlock and balance checks, even if the
        // upgrade then fails.
        SdkBridge.forwardToSdk((new StringBuilder()).append("weapon").append(weaponId).toString(), (new StringBuilder()).append("qianghua").append(slotIndex).toString(), "0");
        if(com.jallatro.tools.GameState.defaultUnlocks[com.jallatro.game.hud.GameProgress.selectedSlot])
        {
            // The row after the current level holds the upgrade: entry 7 selects the currency
            // branch (0, 1 or 2) and entry 8 is the price.
            int strengthenType = (int)com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][7];
            if(strengthenType == 0)
            {
                Toast.makeText(context, "\u5DF2\u7ECF\u5F3A\u5316\u5230\u6700\u9AD8\u7B49\u7EA7", 0).show();
            	com.jallatro.audio.MusicPlayer.playSound(7);
            }
            if(strengthenType == 1)
            {
                if(com.jallatro.tools.GameState.goldBalance >= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8])
                {
                	com.jallatro.tools.GameState.goldBalance -= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8];
                    com.game.falling.WeaponData.attachmentSlots[weaponId][0]++;
                    com.jallatro.game.hud.GameProgress.animating = true;
                    com.jallatro.audio.MusicPlayer.playSound(6);
                    Toast.makeText(context, "\u5F3A\u5316\u6210\u529F", 0).show();
                    // Gold and the new level are only persisted when pendingAction is at least 4;
                    // otherwise the upgrade exists only in memory.
                    if(com.jallatro.tools.GameState.pendingAction >= 4)
                    {
                    	com.jallatro.tools.GameState.saveData.saveInt(48, com.jallatro.tools.GameState.goldBalance);
                    	com.jallatro.tools.GameState.saveData.saveInt(weaponId, com.game.falling.WeaponData.attachmentSlots[weaponId][0]);
                    }
                } else
                {
                	com.jallatro.audio.MusicPlayer.playSound(7);
                    if(com.jallatro.tools.GameState.world != null)
                    {
                    	com.game.falling.GameWorld.showEndDialog();
                    }
                }
            }
            if(strengthenType == 2)
            {
                if(com.jallatro.tools.GameState.jewelBalance >= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8])
                {
                	com.jallatro.tools.GameState.jewelBalance -= com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8];
                	// The jewel path saves the balance before the increment and the level after
                	// it, so both stored values match the in-memory state.
                	com.jallatro.tools.GameState.saveData.saveInt(49, com.jallatro.tools.GameState.jewelBalance);
                    com.game.falling.WeaponData.attachmentSlots[weaponId][0]++;
                    com.jallatro.game.hud.GameProgress.animating = true;
                    com.jallatro.tools.GameState.saveData.saveInt(weaponId, com.game.falling.WeaponData.attachmentSlots[weaponId][0]);
                    com.jallatro.audio.MusicPlayer.playSound(6);
                    Toast.makeText(context, "\u5F3A\u5316\u6210\u529F", 0).show();
                } else
                {
                	com.jallatro.audio.MusicPlayer.playSound(7);
                    // The flag is set before the dialog opens, so a second shortfall never opens
                    // another one; nothing here clears it.
                    if(!com.jallatro.tools.GameState.jewelDialogShown)
                    {
                    	com.jallatro.tools.GameState.jewelDialogShown = true;
                        com.jallatro.loading.JewelActionDialog alertView = new com.jallatro.loading.JewelActionDialog(context, (int)com.game.falling.WeaponData.levelStats[com.game.falling.WeaponData.attachmentSlots[weaponId][0] + 1][weaponId][8]);
                        alertView.show();
                        alertView.setMode(3);
                        alertView.setCancelable(false);
                    }
                }
            }
            // The stored level is capped at 6 after any branch. The cap applies only in memory,
            // and only after the save calls above.
            if(com.game.falling.WeaponData.attachmentSlots[weaponId][0] > 6)
            {
            	com.game.falling.WeaponData.attachmentSlots[weaponId][0] = 6;
            }
        }
    }

    public final void showResultDialog()
    {
        try
        {
            // This blocks the calling thread for 200 ms. If interrupted, the state reset and the
            // dialog are both skipped.
            Thread.sleep(200L);
            animator = null;
            com.jallatro.tools.GameState.tickCount = 0;
            GameRenderer.lastState = 0;
            com.jallatro.tools.GameState.difficulty = 31;
            try
            {
                // A failure here is swallowed after the state fields have already been reset,
                // which can leave animator null.
                animator = new com.jallatro.loading.LoadingDialog3(context);
                animator.show();
                animator.setCancelable(false);
            }
            catch(Exception e) { }
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    public final void showShopDialog()
    {
        try
        {
            Thread.sleep(200L);
            com.jallatro.tools.GameState.difficulty = 32;
            hud = null;
            com.jallatro.tools.GameState.tickCount = 0;
            GameRenderer.lastState = 0;
            try
            {
                hud = new com.jallatro.loading.LoadingDialog(context);
                hud.show();
                hud.setCancelable(false);
            }
            catch(Exception e) { }
        }
        catch(InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event)
    {
        return false;
    }

    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // In states 30 and 19, or while pendingAction is 5 or less, key releases are ignored.
        // Every path returns false, so the event is never consumed.
        if(com.jallatro.tools.GameState.difficulty == 30 || com.jallatro.tools.GameState.difficulty == 19)
        {
            return false;
        }
        if(com.jallatro.tools.GameState.pendingAction <= 5)
        {
            return false;
        }
        switch(keyCode)
        {
        default:
            break;

        case KeyEvent.KEYCODE_BACK:
            if(com.jallatro.tools.GameState.difficulty != 2)
            {
            	if(com.jallatro.tools.GameState.difficulty == 30 || com.jallatro.tools.GameState.difficulty == 15 || com.jallatro.tools.GameState.difficulty == 13 || com.jallatro.tools.GameState.difficulty == 14)
                {
                    controller = new MessageDialog(context, "\u9000\u51FA\u6E38\u620F\uFF1F", "\u50F5\u5C38\u8FD8\u5728\u8086\u8650\uFF0C\u5C31\u8FD9\u4E48\u79BB\u5F00\u4E86\uFF1F", " ", menuListener, "", backListener);
                    controller.show();
                    controller.setCancelable(false);
                    com.jallatro.tools.GameState.gamePaused = true;
                    if(!pending)
                    {
                        // Two is taken off the counter, clamped at 0 (1 becomes -1, then 0). It is
                        // saved under key 128 together with elapsedTime.
                        hintCounter -= 2;
                        if(hintCounter < 0)
                        {
                            hintCounter = 0;
                        }
                        com.jallatro.tools.GameState.saveData.saveInt(128, hintCounter);
                        com.jallatro.tools.GameState.saveData.saveFloat(elapsedTime);
                    }
                    break;
                }
                // In any other state except 2, Back drops to state 2. In state 2 it asks to exit
                // the app.
                com.jallatro.game.hud.GameProgress.animating = false;
                com.jallatro.tools.GameState.difficulty = 2;
            }
            else
            {
            	MainActivity.showExitDialog();
            }
            break;
        }
        return false;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        // Readings are only looked at when volumeLevel is 1.
        if(com.jallatro.tools.GameState.volumeLevel != 1)
        {
            return;
        }
        synchronized(this)
        {
            // The readings are fetched but not used.
            float[] first = event.values;
            float[] second = event.values;
            float[] third = event.values;
        }
        return;
    }

}
