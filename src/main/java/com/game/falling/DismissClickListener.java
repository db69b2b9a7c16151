/*
 * Click handler that clears the global pause flag and then dismisses whatever scene GameState
 * currently holds, whichever view was clicked.
 */
package com.game.falling;

import android.view.View;

import com.jallatro.tools.GameState;

final class DismissClickListener implements View.OnClickListener {
    final LuckyBulletScene owner;

    DismissClickListener(LuckyBulletScene owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GameState.gamePaused = false;
        GameState.currentScene.dismiss();
    }
}
