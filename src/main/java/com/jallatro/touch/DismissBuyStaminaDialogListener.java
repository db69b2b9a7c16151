/*
 * Closes gameView.buyStaminaDialog on each click and makes no purchase or saved change.
 */
package com.jallatro.touch;

import android.view.View;

final class DismissBuyStaminaDialogListener implements View.OnClickListener {
    final GameView gameView;

    DismissBuyStaminaDialogListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.buyStaminaDialog.dismiss();
    }
}
