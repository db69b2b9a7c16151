/*
 * Dismisses the shared GameView.controller and then sets GameState.gamePaused to false, so the
 * game is no longer marked paused.
 */
package com.jallatro.touch;

import android.view.View;
import com.jallatro.tools.GameState;

final class CancelResetListener implements View.OnClickListener {
    final GameView gameView;

    CancelResetListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        GameView.controller.dismiss();
        GameState.gamePaused = false;
    }
}
