package com.jallatro.touch;

import android.view.View;
import com.jallatro.tools.GameState;

final class ConfirmResetListener implements View.OnClickListener
{
    final GameView gameView;

    ConfirmResetListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        // Unpauses and closes the controller before setting difficulty to 32 and showing the
        // loading dialog back to the menu.
        GameState.gamePaused = false;
        GameView.controller.dismiss();
        GameState.difficulty = 32;
        gameView.showShopDialog();
    }
}
