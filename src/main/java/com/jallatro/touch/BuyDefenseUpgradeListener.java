/*
 * Handles the buy button of the battle view's defense offer. It raises cursorB to 100 at 10 coins
 * per missing point and saves the coins under key 48 and cursorB under key 191. A short balance
 * opens the pay dialog when a world exists, and the battle view closes in every path.
 */
package com.jallatro.touch;

import android.view.View;
import com.game.falling.FightManager;
import com.jallatro.storage.SaveKeys;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;

final class BuyDefenseUpgradeListener implements View.OnClickListener
{
    final GameView gameView;

    BuyDefenseUpgradeListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        int coins = GameState.lastScoreJ;
        GameProgress gameState = GameView.gameState;
        // Only 10 coins are charged per missing point here: cursorB at 70 costs 30 * 10 = 300,
        // which needs 301 coins or more.
        if(coins > (100 - GameProgress.cursorB) * 10)
        {
            GameState.lastScoreJ = GameState.lastScoreJ - (100 - GameProgress.cursorB) * 10;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
            GameProgress gameState1 = GameView.gameState;
            GameProgress gameState2 = GameView.gameState;
            GameProgress.cursorB = GameProgress.cursorB + (100 - GameProgress.cursorB);
            SaveKeys saveData = GameState.saveData;
            GameProgress gameState3 = GameView.gameState;
            saveData.saveInt(191, GameProgress.cursorB);
        } else
        if(GameState.world != null)
        {
            FightManager world = GameState.world;
            FightManager.showPayDialog();
        }
        gameView.battleView.dismiss();
    }
}
