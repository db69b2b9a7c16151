/*
 * Raises the attachment level of the weapon at gameState.animTimer by one, reading the next
 * level's price type and price from levelStats and paying in coins or jewels. The menu view always
 * closes first. Weapons with no slot, or without their defaultUnlocks flag, are left untouched.
 * The level is saved under the slot number, and the coins and jewels under keys 48 and 49.
 */
package com.jallatro.touch;

import android.view.View;
import android.widget.Toast;
import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.jallatro.loading.JewelActionDialog;
import com.jallatro.tools.GameState;

final class UpgradeWeaponListener implements View.OnClickListener {
    final GameView gameView;

    UpgradeWeaponListener(GameView gameView)
    {
        this.gameView = gameView;
    }

    @Override
    public final void onClick(View view)
    {
        gameView.menuView.dismiss();
        int slot = WeaponData.slotAt(GameView.gameState.animTimer);
        if(slot == -1 || !GameState.defaultUnlocks[GameView.gameState.animTimer])
            return;
        // column 7 of the next level: 0 = already at the top, 1 = paid in coins, 2 = paid in jewels; column 8 is the price
        int costType = (int)WeaponData.levelStats[WeaponData.attachmentSlots[slot][0] + 1][slot][7];
        // costType holds a single value, so at most one of the three blocks below runs, and any
        // other value changes nothing.
        if(costType == 0)
            Toast.makeText(GameView.context, "\u5df2\u7ecf\u5f3a\u5316\u5230\u6700\u9ad8\u7b49\u7ea7", 0).show();
        if(costType == 1)
        {
            // The int balance is compared with the float price, and the difference is truncated
            // back to an int: 450 coins against a price of 300 leave 150, and level 2 becomes 3.
            if(GameState.lastScoreJ >= WeaponData.levelStats[WeaponData.attachmentSlots[slot][0] + 1][slot][8])
            {
                GameState.lastScoreJ = (int)(GameState.lastScoreJ - WeaponData.levelStats[WeaponData.attachmentSlots[slot][0] + 1][slot][8]);
                GameState.saveData.saveInt(48, GameState.lastScoreJ);
                WeaponData.attachmentSlots[slot][0]++;
                GameState.saveData.saveInt(slot, WeaponData.attachmentSlots[slot][0]);
            } else
            if(GameState.world != null)
            {
                FightManager world = GameState.world;
                FightManager.showPayDialog();
            }
        }
        if(costType == 2)
        {
            if(GameState.lastScoreI >= WeaponData.levelStats[WeaponData.attachmentSlots[slot][0] + 1][slot][8])
            {
                GameState.lastScoreI = (int)(GameState.lastScoreI - WeaponData.levelStats[WeaponData.attachmentSlots[slot][0] + 1][slot][8]);
                GameState.saveData.saveInt(49, GameState.lastScoreI);
                WeaponData.attachmentSlots[slot][0]++;
                GameState.saveData.saveInt(slot, WeaponData.attachmentSlots[slot][0]);
            } else
            if(!GameState.flagBM)
            {
                GameState.flagBM = true;
                JewelActionDialog jewelactiondialog = new JewelActionDialog(GameView.context, (int)WeaponData.levelStats[WeaponData.attachmentSlots[slot][0] + 1][slot][8]);
                jewelactiondialog.show();
                jewelactiondialog.setMode(3);
                jewelactiondialog.setCancelable(false);
            }
        }
        // This cap runs after every path, including those that bought nothing, and keeps the level
        // at 6 or less.
        if(WeaponData.attachmentSlots[slot][0] > 6)
            WeaponData.attachmentSlots[slot][0] = 6;
    }
}
