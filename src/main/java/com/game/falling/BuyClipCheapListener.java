/*
 * Spends 10 of GameState.lastScoreI for 5 more GameState.rankC, saving both, unpausing and closing
 * FightManager.jewelDialog; with less than 10 it opens the pay dialog instead, but only when a
 * world exists.
 */
package com.game.falling;

import android.view.View;
import com.jallatro.tools.GameState;

final class BuyClipCheapListener implements View.OnClickListener {
    final FightManager dialog;

    BuyClipCheapListener(FightManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (GameState.lastScoreI >= 10) {
            GameState.lastScoreI -= 10;
            GameState.saveData.saveInt(49, GameState.lastScoreI);
            GameState.rankC += 5;
            GameState.saveData.saveInt(126, GameState.rankC);
            GameState.gamePaused = false;
            FightManager.jewelDialog.dismiss();
        } else if (GameState.world != null) {
            FightManager.showPayDialog();
        }
        // Reset on both branches and also when neither runs.
        FightManager.dialogShown = false;
    }
}
