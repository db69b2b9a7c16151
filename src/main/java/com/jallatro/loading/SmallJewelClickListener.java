/*
 * Buy handler for the smaller purchase in JewelActionDialog: it dismisses the dialog, then asks
 * MainActivity's payment manager to pay for GameState.rmbProduct15 with the arguments 1500 and 0.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;

final class SmallJewelClickListener implements View.OnClickListener
{
  final JewelActionDialog dialog;
  
  SmallJewelClickListener(JewelActionDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
	  this.dialog.dismiss();
	  
	  MainActivity.paymentManager.pay(GameState.rmbProduct15, 1500, 0);
  }
}
