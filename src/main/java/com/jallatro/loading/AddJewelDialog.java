/*
 * Shows a full-screen prompt with two caller-supplied strings and two image buttons whose click
 * listeners also come from the caller. The constructor only stores these values, and onCreate
 * inflates the layout, fills the text views and wires the buttons, so everything must be passed in
 * before the dialog is first shown. Closing the dialog through dismiss also clears the game
 * world's pause flag.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

public final class AddJewelDialog extends Dialog
{
	Context context;
	TextView staminaText;
	TextView needText;
	LinearLayout layout;
	ImageButton buyButton;
	ImageButton cancelButton;
	ImageView jewelIcon;
	View.OnClickListener buyListener;
	View.OnClickListener cancelListener;
	String staminaInfo;
	String needInfo;
	public int state = 0;
   
   /*******************************************************************************
    * 描    述：构造函数
    ******************************************************************************/
	public AddJewelDialog(Context context, String staminaInfo, String needInfo,
						View.OnClickListener buyListener, View.OnClickListener cancelListener)
	{
		super(context,R.style.FullScreenDialog);
		this.context = context;
		this.staminaInfo = staminaInfo;
		this.needInfo = needInfo;
		this.buyListener = buyListener;
		this.cancelListener = cancelListener;
	}
	
    /*******************************************************************************
     * 描    述：释放资源
     ******************************************************************************/
    public final void dismiss()
    {
    	super.dismiss();
    	
		// Closing the dialog lets the game run again by clearing the world's pause flag;
		// GameState.world must already exist or this line throws a NullPointerException.
		if (GameState.world.pauseGame)
		{
			GameState.world.pauseGame = false; 
		}
	
    	// Only a hint to the runtime to collect the views and drawables just released; the
    	// collection is not guaranteed to run.
    	System.gc();
    }
    
    
    /*******************************************************************************
     * 描    述：初始化界面
     ******************************************************************************/
    protected final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);

      this.setContentView(R.layout.main_addjewel);
      
      layout = (LinearLayout)findViewById(R.id.bg);
      layout.setBackgroundResource(R.drawable.ic_launcher);
      
      jewelIcon = (ImageView)findViewById(R.id.i_alert_main_jewel);
      staminaText = (TextView)findViewById(R.id.i_alert_main_tili);
      
      jewelIcon.setBackgroundResource(R.drawable.mtj2);
      staminaText.setText(staminaInfo);
      
      needText = (TextView)findViewById(R.id.i_alert_main_needjewel);
      needText.setText(needInfo);
      
      buyButton = (ImageButton)findViewById(R.id.i_alert_main_buy);
      // Neither button closes the dialog by itself here, so the buy and cancel listeners must call
      // dismiss if the prompt should go away.
      buyButton.setOnClickListener(buyListener);
      cancelButton = (ImageButton)findViewById(R.id.i_alert_main_quxiao5);
      cancelButton.setOnClickListener(cancelListener);
      
      Window window = getWindow();
      window.setWindowAnimations(R.style.scale);
    }
}
