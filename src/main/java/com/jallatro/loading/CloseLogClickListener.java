/*
 * Alternative close handler for JewelActionDialog that dismisses first and then reports the same
 * close event to the SDK bridge, leaving the pause flag untouched.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.touch.SdkBridge;

final class CloseLogClickListener implements View.OnClickListener
{
  final JewelActionDialog dialog;
  
  CloseLogClickListener(JewelActionDialog jewelActionDialog)
  {
    this.dialog = jewelActionDialog;
  }
  
  public final void onClick(View view)
  {
    this.dialog.dismiss();
    SdkBridge.getInstance().forwardToSdk("jewl", "close", "0");
  }
}
