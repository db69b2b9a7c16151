/*
 * Spends 10 jewels to add 5 to rankC, saving the jewels under key 49 and rankC under key 126. The
 * stamina dialog is closed before anything else happens.
 */
package com.jallatro.touch;

import android.view.View;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.tools.GameState;

final class BuyBasicItemsListener implements View.OnClickListener
{
    final GameView gameView;

    BuyBasicItemsListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.buyStaminaDialog.dismiss();
        // An exact balance is enough here: 10 jewels buy it and leave 0, while 9 fall through to
        // the jewel dialog branch.
        if(GameState.lastScoreI >= 10)
        {
            GameState.lastScoreI = GameState.lastScoreI - 10;
            GameState.saveData.saveInt(49, GameState.lastScoreI);
            GameState.rankC = GameState.rankC + 5;
            GameState.saveData.saveInt(126, GameState.rankC);
        } else
        if(!GameState.flagBM)
        {
            // With too few jewels, the dialog opens asking for 10 only while flagBM was
            // still false.
            GameState.flagBM = true;
            JewelActionDialog jewelactiondialog = new JewelActionDialog(GameView.context, 10);
            jewelactiondialog.show();
            jewelactiondialog.setMode(3);
            jewelactiondialog.setCancelable(false);
        }
    }
}
