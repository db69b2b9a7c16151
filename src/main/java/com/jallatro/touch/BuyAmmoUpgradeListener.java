/*
 * Handles the buy button of the battle view's ammo offer. It fills ammoInClip up to 80 at 40 coins
 * per missing unit and saves the coins under key 48 and the ammo under key 189. With too few coins
 * it opens the pay dialog when a world exists, and the battle view closes either way.
 */
package com.jallatro.touch;

import android.view.View;
import com.game.falling.FightManager;
import com.jallatro.storage.SaveKeys;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.tools.GameState;

final class BuyAmmoUpgradeListener implements View.OnClickListener {
    final GameView gameView;

    BuyAmmoUpgradeListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        int coins = GameState.lastScoreJ;
        GameProgress gameState = GameView.gameState;
        // The balance must be strictly greater than the price: with ammoInClip at 50 the price is
        // 30 * 40 = 1200, so 1201 coins are needed.
        if(coins > (80 - GameProgress.ammoInClip) * 40)
        {
            GameState.lastScoreJ = GameState.lastScoreJ - (80 - GameProgress.ammoInClip) * 40;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
            GameProgress gameState1 = GameView.gameState;
            GameProgress gameState2 = GameView.gameState;
            // Adding the missing amount leaves ammoInClip at exactly 80.
            GameProgress.ammoInClip = GameProgress.ammoInClip + (80 - GameProgress.ammoInClip);
            SaveKeys saveData = GameState.saveData;
            GameProgress gameState3 = GameView.gameState;
            saveData.saveInt(189, GameProgress.ammoInClip);
        } else
        if(GameState.world != null)
        {
            FightManager world = GameState.world;
            FightManager.showPayDialog();
        }
        gameView.battleView.dismiss();
    }
}
