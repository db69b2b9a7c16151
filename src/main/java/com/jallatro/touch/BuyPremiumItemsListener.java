/*
 * Spends 20 jewels to add 5 to rankB, saving the jewels under key 49 and rankB under key 125,
 * after first closing the stamina dialog.
 */
package com.jallatro.touch;

import android.view.View;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.tools.GameState;

final class BuyPremiumItemsListener implements View.OnClickListener
{
    final GameView gameView;

    BuyPremiumItemsListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.buyStaminaDialog.dismiss();
        // With 25 jewels the purchase leaves 5. At 19 jewels nothing is spent and only the jewel
        // dialog branch can run.
        if(GameState.lastScoreI >= 20)
        {
            GameState.lastScoreI = GameState.lastScoreI - 20;
            GameState.saveData.saveInt(49, GameState.lastScoreI);
            GameState.rankB = GameState.rankB + 5;
            GameState.saveData.saveInt(125, GameState.rankB);
        } else
        if(!GameState.flagBM)
        {
            // With too few jewels, the dialog opens asking for 20 only while flagBM was
            // still false.
            GameState.flagBM = true;
            JewelActionDialog jewelactiondialog = new JewelActionDialog(GameView.context, 20);
            jewelactiondialog.show();
            jewelactiondialog.setMode(3);
            jewelactiondialog.setCancelable(false);
        }
    }
}
