/*
 * Buy handler for the larger purchase in JewelActionDialog: it dismisses the dialog first, then
 * asks MainActivity's payment manager to pay for GameState.rmbProductGold4 with the arguments 400
 * and 0.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;

final class BigJewelClickListener implements View.OnClickListener
{
  final JewelActionDialog dialog;
  
  BigJewelClickListener(JewelActionDialog dialog)
  {
	    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
	  this.dialog.dismiss();
	  
	  MainActivity.paymentManager.pay(GameState.rmbProductGold4, 400, 0);
  }
}
