/*
 * Spends 20 of GameState.lastScoreI for 5 more GameState.rankB, saving both, unpausing and closing
 * FightManager.jewelDialog; with less than 20 it shows the pay dialog, but only when a world
 * exists.
 */
package com.game.falling;

import android.view.View;
import com.jallatro.tools.GameState;

final class BuyClipListener implements View.OnClickListener {
    final FightManager dialog;

    BuyClipListener(FightManager dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The check is >=, so a balance of exactly 20 buys and leaves 0.
        if (GameState.lastScoreI >= 20) {
            GameState.lastScoreI -= 20;
            GameState.saveData.saveInt(49, GameState.lastScoreI);
            GameState.rankB += 5;
            GameState.saveData.saveInt(125, GameState.rankB);
            GameState.gamePaused = false;
            FightManager.jewelDialog.dismiss();
        } else if (GameState.world != null) {
            FightManager.showPayDialog();
        }
        FightManager.dialogShown = false;
    }
}
