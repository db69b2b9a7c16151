/*
 * Dismisses the battleView of the GameView it was built with on every click and does nothing else.
 */
package com.jallatro.touch;

import android.view.View;

final class CancelAttackUpgradeListener implements View.OnClickListener
{
    final GameView gameView;

    CancelAttackUpgradeListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.battleView.dismiss();
    }
}
