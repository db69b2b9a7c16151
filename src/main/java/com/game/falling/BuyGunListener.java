/*
 * Spends 500 of GameState.lastScoreJ to raise GameView.stage by 3, saving both values, unpausing
 * and closing FightManager.jewelDialog; below 500 it shows the pay dialog, but only when a world
 * exists.
 */
package com.game.falling;

import android.view.View;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;

final class BuyGunListener implements View.OnClickListener {
    final FightManager dialog;

    BuyGunListener(FightManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (GameState.lastScoreJ >= 500) {
            GameState.lastScoreJ -= 500;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
            GameView.stage += 3;
            GameState.gamePaused = false;
            GameState.saveData.saveInt(130, GameView.stage);
            FightManager.jewelDialog.dismiss();
        } else if (GameState.world != null) {
            FightManager.showPayDialog();
        }
        // Cleared whichever branch ran.
        FightManager.dialogShown = false;
    }
}
