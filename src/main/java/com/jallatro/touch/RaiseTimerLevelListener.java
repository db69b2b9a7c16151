/*
 * Spends 500 coins to add 10 to GameView.hintCounter, capped at 30 and saved under key 128, with
 * the coins saved under key 48. A short balance calls resetBattle instead.
 */
package com.jallatro.touch;

import android.view.View;
import com.jallatro.tools.GameState;

final class RaiseTimerLevelListener implements View.OnClickListener
{
    final GameView gameView;

    RaiseTimerLevelListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.buyStaminaDialog.dismiss();
        if(GameState.lastScoreJ >= 500)
        {
            GameView.hintCounter = GameView.hintCounter + 10;
            // From 25 the counter would reach 35 and is cut to 30, and the 500 coins are charged
            // even when it was already at 30.
            if(GameView.hintCounter > 30)
                GameView.hintCounter = 30;
            GameState.saveData.saveInt(128, GameView.hintCounter);
            GameState.lastScoreJ = GameState.lastScoreJ - 500;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
        } else
        {
            GameView.resetBattle();
        }
    }
}
