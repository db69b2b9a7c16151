/*
 * Click handler that only dismisses its JewelActionDialog, with no SDK report and no payment.
 */
package com.jallatro.loading;

import android.view.View;

final class DismissClickListener implements View.OnClickListener
{
  final JewelActionDialog dialog;
  
  DismissClickListener(JewelActionDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
