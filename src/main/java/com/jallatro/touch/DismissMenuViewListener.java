/*
 * On each click it closes the menuView of the GameView it holds and changes nothing else.
 */
package com.jallatro.touch;

import android.view.View;

final class DismissMenuViewListener implements View.OnClickListener {
    final GameView gameView;

    DismissMenuViewListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.menuView.dismiss();
    }
}
