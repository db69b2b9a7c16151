/*
 * Checks that the weapon at gameState.animTimer has a slot, then closes the hint dialog and
 * applies fixed changes that do not depend on which weapon it is.
 */
package com.jallatro.touch;

import android.view.View;
import android.widget.Toast;
import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.jallatro.tools.GameState;

final class UnlockWeaponListener implements View.OnClickListener
{
    final GameView gameView;

    UnlockWeaponListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        if(WeaponData.slotAt(GameView.gameState.animTimer) == -1)
        {
            Toast.makeText(GameView.context, "\u6b64\u67aa\u4e0d\u5728\u5e93\u4e2d", 0).show();
            return;
        }
        gameView.hintDialog.dismiss();
        // Sets unlock flag 5, takes 5 jewels and sets FightManager.sceneIndex to 22, and none of it is
        // saved here.
        GameState.defaultUnlocks[5] = true;
        // No balance test guards this subtraction, so a balance of 3 jewels becomes -2.
        GameState.lastScoreI = GameState.lastScoreI - 5;
        FightManager world = GameState.world;
        FightManager.sceneIndex = 22;
    }
}
