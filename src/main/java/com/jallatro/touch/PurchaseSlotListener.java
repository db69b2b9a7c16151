package com.jallatro.touch;

import android.view.View;
import com.game.falling.WeaponData;
import com.jallatro.tools.GameState;

final class PurchaseSlotListener implements View.OnClickListener
{
    final GameView gameView;

    PurchaseSlotListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.buyStaminaDialog.dismiss();
        // The price is upgradeCost coins, and an exact balance is enough.
        if(GameState.lastScoreJ >= GameState.upgradeCost)
        {
            GameState.lastScoreJ = GameState.lastScoreJ - GameState.upgradeCost;
            GameState.saveData.saveInt(48, GameState.lastScoreJ);
            // first level whose column 7 is zero, or the top level 6 when there is none
            int slot;
            for(slot = 0; slot < 7; slot++)
                if(WeaponData.levelStats[slot][GameState.colorBuffer[2]][7] == 0.0F)
                    break;
            if(slot >= 7)
                slot = 6;

            // The found level goes into column 0 of entry colorBuffer[2], and that same index is
            // the save key.
            WeaponData.attachmentSlots[GameState.colorBuffer[2]][0] = slot;
            GameState.saveData.saveInt(GameState.colorBuffer[2], WeaponData.attachmentSlots[GameState.colorBuffer[2]][0]);
        } else
        {
            GameView.resetBattle();
        }
    }
}
