/*
 * Dismisses the hint dialog of its GameView on click and leaves the game state alone.
 */
package com.jallatro.touch;

import android.view.View;

final class DismissHintDialogListener implements View.OnClickListener {
    final GameView gameView;

    DismissHintDialogListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.hintDialog.dismiss();
    }
}
