/*
 * Unlocks the weapon indexed by gameState.animTimer for a jewel price taken from column 8 of level
 * 0 of its slot, then saves the jewels and the unlock flag. A weapon with no slot only gets a
 * toast.
 */
package com.jallatro.touch;

import android.view.View;
import android.widget.Toast;
import com.game.falling.WeaponData;
import com.jallatro.storage.SaveKeys;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.tools.GameState;

final class UnlockWeaponCostListener implements View.OnClickListener
{
    final GameView gameView;

    UnlockWeaponCostListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        int i = WeaponData.slotAt(GameView.gameState.animTimer);
        // The hint dialog stays open when the weapon has no slot, because this return comes before
        // the dismiss.
        if(i == -1)
        {
            Toast.makeText(GameView.context, "\u6b64\u67aa\u4e0d\u5728\u5e93\u4e2d", 0).show();
            return;
        }
        gameView.hintDialog.dismiss();
        if(GameState.lastScoreI >= (int)WeaponData.levelStats[0][i][8])
        {
            GameState.lastScoreI = GameState.lastScoreI - (int)WeaponData.levelStats[0][i][8];
            GameState.saveData.saveInt(49, GameState.lastScoreI);
            GameState.defaultUnlocks[GameView.gameState.animTimer] = true;
            SaveKeys saveData = GameState.saveData;
            // The unlock flag is saved under animTimer + 49, so weapon 3 uses key 52.
            int j = GameView.gameState.animTimer + 49;
            boolean flag = GameState.defaultUnlocks[GameView.gameState.animTimer];
            saveData.saveBoolean(j, flag);
        } else
        if(!GameState.flagBM)
        {
            GameState.flagBM = true;
            JewelActionDialog jewelactiondialog = new JewelActionDialog(GameView.context, (int)WeaponData.levelStats[0][i][8]);
            jewelactiondialog.show();
            // The other jewel shortfall dialogs in these listeners use mode 3, but this one uses
            // mode 1 and asks for the weapon's price.
            jewelactiondialog.setMode(1);
            jewelactiondialog.setCancelable(false);
        }
    }
}
