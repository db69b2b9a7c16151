/*
 * Click handler for FightManager's jewel dialog: it resumes the game, resets the owning
 * FightManager's chain-kill counter, dismisses FightManager.jewelDialog and clears dialogShown.
 */
package com.game.falling;

import android.view.View;

import com.jallatro.tools.GameState;

final class DismissListener implements View.OnClickListener {
    final FightManager dialog;

    DismissListener(FightManager fightManager) {
        this.dialog = fightManager;
    }

    @Override
    public final void onClick(View v) {
        GameState.gamePaused = false;
        this.dialog.chainKillCounter = 0;
        FightManager.jewelDialog.dismiss();
        if (FightManager.dialogShown) {
            FightManager.dialogShown = false;
        }
    }
}
