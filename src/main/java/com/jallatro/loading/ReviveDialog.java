/*
 * Full-screen dialog with a get button and an exit button whose listeners are supplied by the
 * caller. onCreate inflates the layout, attaches the two listeners and sets the scale window
 * animation.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.jallatro.zombieKiller3D.qq.R;

public final class ReviveDialog extends Dialog
{
	Context context;
	ImageButton getButton, exitButton;
	View background;
	View.OnClickListener getListener;
	View.OnClickListener exitListener;
   
	/*******************************************************************************
    * 描    述：构造函数
    ******************************************************************************/
	public ReviveDialog(Context context, View.OnClickListener getListener, View.OnClickListener exitListener)
	{
		super(context,R.style.FullScreenDialog);
		this.context = context;
		// The listeners are only read in onCreate when the dialog is first shown, so they must be
		// set before show.
		this.getListener = getListener;
		this.exitListener = exitListener;
	}
	
    /*******************************************************************************
     * 描    述：释放资源
     ******************************************************************************/
    public final void dismiss()
    {
    	// dismiss adds nothing to Dialog's own: no game flag is reset and nothing is recycled, and
    	// since the buttons do not call dismiss themselves, the listeners must close the dialog.
    	super.dismiss();
    }
    
    
    /*******************************************************************************
     * 描    述：初始化界面
     ******************************************************************************/
    protected final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      
      this.setContentView(R.layout.main_fuhuo);
      
      background = findViewById(R.id.bg);
      
      getButton = (ImageButton)findViewById(R.id.tehui_get);
      getButton.setOnClickListener(getListener);
      exitButton = (ImageButton)findViewById(R.id.tehui_exit);
      exitButton.setOnClickListener(exitListener);
      
      Window window = getWindow();
      window.setWindowAnimations(R.style.scale);
    }
}
