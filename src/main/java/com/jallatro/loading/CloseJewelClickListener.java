/*
 * Cancel handler that setMode attaches to JewelActionDialog: it reports a close event to the SDK
 * bridge, clears GameState.gamePaused so the game can resume, and then dismisses the dialog.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.touch.SdkBridge;
import com.jallatro.tools.GameState;

final class CloseJewelClickListener implements View.OnClickListener
{
  final JewelActionDialog dialog;
  
  CloseJewelClickListener(JewelActionDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public final void onClick(View view)
  {
	//取消
	SdkBridge.getInstance().forwardToSdk("jewl", "close", "0");
    if(GameState.gamePaused)
    {
    	GameState.gamePaused = false;
    }
    
    this.dialog.dismiss();
  }
}
