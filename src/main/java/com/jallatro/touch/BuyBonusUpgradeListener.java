/*
 * Handles the buy button of the battle view's bonus offer. It raises collectedCountA to 40 at 40
 * coins per missing point and saves the coins under key 48 and the count under key 188. Too few
 * coins open the pay dialog when a world exists, and the battle view always closes.
 */
package com.jallatro.touch;

import android.view.View;
import com.game.falling.FightManager;
import com.jallatro.storage.SaveKeys;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;

final class BuyBonusUpgradeListener implements View.OnClickListener {
    final GameView gameView;

    BuyBonusUpgradeListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        int coins = GameState.lastScoreJ;
        GameProgress gameState = GameView.gameState;
        // At collectedCountA 25 the price is 15 * 40 = 600, and at least 601 coins are needed
        // because an equal balance fails this test.
        if(coins > (40 - GameProgress.collectedCountA) * 40)
        {
            GameState.lastScoreJ = GameState.lastScoreJ - (40 - GameProgress.collectedCountA) * 40;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
            GameProgress gameState1 = GameView.gameState;
            GameProgress gameState2 = GameView.gameState;
            GameProgress.collectedCountA = GameProgress.collectedCountA + (40 - GameProgress.collectedCountA);
            SaveKeys saveData = GameState.saveData;
            GameProgress gameState3 = GameView.gameState;
            saveData.saveInt(188, GameProgress.collectedCountA);
        } else
        if(GameState.world != null)
        {
            FightManager world = GameState.world;
            FightManager.showPayDialog();
        }
        gameView.battleView.dismiss();
    }
}
