/*
 * Offers two jewel purchases and a cancel button in a fixed-size window. The click listeners are
 * created as fields bound to this dialog; onCreate reports a display event to the SDK bridge and
 * wires the two purchase buttons, while the cancel button gets its listener only through setMode
 * after creation. Every listener path ends in dismiss, which resets GameState.flagBM and recycles
 * the background through helper.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jallatro.touch.SdkBridge;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

public final class JewelActionDialog extends Dialog
{
	Context context;
	
	LinearLayout layout;
	Button smallButton;
	Button cancelButton;
	Button bigButton;
	public ViewUtils helper;
	int selected;
	boolean closed = false;
	int type;
	int row = 0;
	int maxCount = 0;
	
   
   /*******************************************************************************
    * 描    述：构造函数
    ******************************************************************************/
	public JewelActionDialog(Context context, int jewelCount)
	{
		super(context,R.style.FullScreenDialog);
		
		this.context = context;
		this.type = jewelCount;
		
		// The window is sized to 500 by 300 pixels before the dialog is shown; changes to this
		// attributes object take effect only once setAttributes writes them back.
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.width = 500;
		lp.height = 300;
		this.selected = 0;
		this.getWindow().setAttributes(lp);
	}
	
	public final void setMode(int mode)
	{
		// cancelButton is only found in onCreate, so calling this before the dialog is shown does
		// nothing; modes 1 to 3 all attach closeListener, and any other value leaves the button as
		// it was.
		if (this.cancelButton != null)
			switch(mode)
			{
			case 3:
				this.cancelButton.setOnClickListener(this.closeListener);
				break;
			case 2:
				this.cancelButton.setOnClickListener(this.closeListener);
				break;
			case 1:
				this.cancelButton.setOnClickListener(this.closeListener);
				break;
			default:
				break;
			}
	}
	
	public View.OnClickListener smallListener = new SmallJewelClickListener(this);
	
	public View.OnClickListener bigListener = new BigJewelClickListener(this);
	
	public View.OnClickListener closeListener = new CloseJewelClickListener(this);
	
	public View.OnClickListener logCloseListener = new CloseLogClickListener(this);
	
	public View.OnClickListener dismissListener = new DismissClickListener(this);
	
    /*******************************************************************************
     * 描    述：释放资源
     ******************************************************************************/
    public final void dismiss()
    {
    	super.dismiss();
	    
	    GameState.flagBM = false;
	    
	    // helper is a public field assigned from outside; if it is still null when a listener
	    // dismisses the dialog, this line throws.
	    helper.recycleBackground(layout);
	    
	    System.gc();
    }
    
    /*******************************************************************************
     * 描    述：初始化界面
     ******************************************************************************/
    protected final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      SdkBridge.getInstance().forwardToSdk("jewl", "times", "0");
      
      this.setContentView(R.layout.jewelaction2);
      findViewById(R.id.bg);
      
      this.row = 4;
      this.maxCount = 10;
      
      this.smallButton = ((Button)findViewById(R.id.i_alert_main_jewel_small));
      this.smallButton.setOnClickListener(this.smallListener);
      
      this.cancelButton = ((Button)findViewById(R.id.i_alert_main_quxiao2));
      
      this.bigButton = ((Button)findViewById(R.id.i_alert_main_jewel_big));
      this.bigButton.setOnClickListener(this.bigListener);
      
      Window window = getWindow();
      window.setWindowAnimations(R.style.scale);
    }
    
}
