/*
 * Trades 500 coins for 3 more GameView.stage, saving the coins under key 48 and the stage under
 * key 130. With fewer coins it opens the pay dialog when a world exists.
 */
package com.jallatro.touch;

import android.view.View;
import com.game.falling.FightManager;
import com.jallatro.tools.GameState;

final class BuyStageBonusListener implements View.OnClickListener {
    final GameView gameView;

    BuyStageBonusListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.buyStaminaDialog.dismiss();
        // The stamina dialog is already closed at this point, so neither branch leaves it open.
        if(GameState.lastScoreJ >= 500)
        {
            GameState.lastScoreJ = GameState.lastScoreJ - 500;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
            GameView.stage = GameView.stage + 3;
            GameState.saveData.saveInt(130, GameView.stage);
        } else
        if(GameState.world != null)
        {
            FightManager world = GameState.world;
            FightManager.showPayDialog();
        }
    }
}
