/*
 * Runs UI actions requested by message code on the handler's thread. Codes 0 and 1 open gift
 * dialogs, 6 shows the revive dialog and pauses the game, 7 shows the splash once, and 8 shows a
 * loading dialog and loads saved progress, while other codes are ignored. Dialogs are kept in
 * MainActivity statics so the click listeners can dismiss them.
 */
package com.jallatro.zombieKiller3D.qq;

import android.os.Handler;
import android.os.Message;

import com.jallatro.game.hud.GameProgress;
import com.jallatro.loading.LoadingDialog2;
import com.jallatro.loading.LogoDialog;
import com.jallatro.loading.ReviveDialog;
import com.jallatro.tools.GameState;

final class MessageHandler extends Handler {
	@Override
    public final void handleMessage(final Message msg) {
            
            switch(msg.what){
            case 0:
                                            MainActivity.dialogManager.showWeaponGiftDialog(1);
                            break;
            case 1:
                                            MainActivity.dialogManager.showGiftPromptDialog(1);
                            break;
            case 6:
                            // Nothing happens while paymentManager reports a payment in progress.
                            if(!MainActivity.paymentManager.isPaying()){
                                    // The revive dialog is built once and reused for later code-6
                                    // messages, with the shared revive and dismiss listeners as
                                    // its buttons.
                                    if(MainActivity.reviveDialog==null){
                                            MainActivity.reviveDialog = new ReviveDialog(MainActivity.context,MainActivity.reviveListener,
                                                            MainActivity.dismissListener);
                                    }
                                    MainActivity.reviveDialog.show();
                                    MainActivity.reviveDialog.setCancelable(false);
                                    // Pauses the game while the revive dialog is shown; both of
                                    // its buttons are handled by the listeners passed in above.
                                    GameState.gamePaused=true;
                                                                    
                            }
                            break;
            case 7:
                            // firstRun is cleared right away, so repeated code-7 messages show the
                            // splash only once per process.
                            if(MainActivity.firstRun)
                            {
                                    MainActivity.splashDialog = new LogoDialog(MainActivity.context);
                                    MainActivity.splashDialog.show();
                                    MainActivity.splashDialog.setCancelable(false);
                                    MainActivity.firstRun=false;
                            }
                            break;
            case 8:
                            System.currentTimeMillis();
                            // Every code-8 message creates a new loading dialog and replaces the
                            // previous reference.
                            MainActivity.loadingDialog = new LoadingDialog2(MainActivity.context);
                            MainActivity.loadingDialog.show();
                            MainActivity.loadingDialog.setCancelable(false);
                            System.currentTimeMillis();
                            System.currentTimeMillis();
                            // Progress loads after the dialog is shown, on this same thread.
                            GameProgress.loadProgress();
                            System.currentTimeMillis();
                            break;
            }
}
}
