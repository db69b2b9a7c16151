/*
 * On click it dismisses the hintDialog of the GameView passed to its constructor and does nothing
 * more.
 */
package com.jallatro.touch;

import android.view.View;

final class CloseHintDialogListener implements View.OnClickListener {
    final GameView gameView;

    CloseHintDialogListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.hintDialog.dismiss();
    }
}
