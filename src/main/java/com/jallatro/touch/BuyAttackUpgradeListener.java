/*
 * Handles the buy button of the battle view's attack offer. It raises collectedCountC to 100 at 40
 * coins per missing point and saves the coins under key 48 and the count under key 190. A short
 * balance opens the pay dialog when a world exists, and the battle view closes in every case.
 */
package com.jallatro.touch;

import android.view.View;
import com.game.falling.FightManager;
import com.jallatro.storage.SaveKeys;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;

final class BuyAttackUpgradeListener implements View.OnClickListener
{
    final GameView gameView;

    BuyAttackUpgradeListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        int coins = GameState.lastScoreJ;
        GameProgress gameState = GameView.gameState;
        // The balance must be strictly greater than the price: at collectedCountC 90 the price is
        // 10 * 40 = 400, so 401 coins buy it and 400 do not.
        if(coins > (100 - GameProgress.collectedCountC) * 40)
        {
            GameState.lastScoreJ = GameState.lastScoreJ - (100 - GameProgress.collectedCountC) * 40;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
            GameProgress gameState1 = GameView.gameState;
            GameProgress gameState2 = GameView.gameState;
            GameProgress.collectedCountC = GameProgress.collectedCountC + (100 - GameProgress.collectedCountC);
            SaveKeys saveData = GameState.saveData;
            GameProgress gameState3 = GameView.gameState;
            saveData.saveInt(190, GameProgress.collectedCountC);
        } else
        if(GameState.world != null)
        {
            FightManager world = GameState.world;
            FightManager.showPayDialog();
        }
        gameView.battleView.dismiss();
    }
}
