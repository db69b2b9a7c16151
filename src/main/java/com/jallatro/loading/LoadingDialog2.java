/*
 * Full-screen loading screen laid out for a 1280 by 720 design and scaled by GameState.scaleX and
 * scaleY. onCreate sizes the views and posts LoadingTicker2 on handler; the ticker updates the
 * text and reposts itself every 100 ms until it dismisses this dialog. dismiss recycles the
 * background and removes any queued tick so no update reaches the closed window.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

import java.util.Random;

public final class LoadingDialog2 extends Dialog
{
	Context context;
	TextView stepText;
	TextView loadText;
	View loadingBg;
	boolean pending = true;
	public ViewUtils helper;
	ImageView stepImage;
	private Animation animation = null;
	public boolean needsInit = true;
	/**
	 * new Handler() binds to the looper of the constructing thread, so the dialog must be built on
	 * the UI thread for the ticks to touch its views.
	 */
	final Handler handler = new Handler();
	final Runnable tickTask = new LoadingTicker2(this);
	public static int loadPhase = 1;
	/**
	 * Static, so the dot animation count carries over into later dialogs instead of restarting at
	 * zero.
	 */
	public static int tickCount = 0;
	int frameIndex = 0;
   
	public LoadingDialog2(Context context)
	{
		super(context,R.style.FullScreenDialog);
		this.context = context;
	}
	
    public static int randomStep()
	{
		Random random = new Random();
		// Returns a value from 0 to 12 inclusive, using a fresh Random on each call.
		int result = random.nextInt(13) + 0;
		return result;
	}
    
    /*******************************************************************************
     * 描    述：释放资源
     ******************************************************************************/
    public final void dismiss()
    {
    	super.dismiss();
    	
    	helper.recycleBackground(loadingBg);
    	
    	handler.removeCallbacks(tickTask);
    }
    
    
    /*******************************************************************************
     * 描    述：初始化界面
     ******************************************************************************/
    protected final void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      
      this.setContentView(R.layout.first_load_loading);
      
      loadingBg = findViewById(R.id.loading_bg);
      FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams)loadingBg.getLayoutParams();
      // For example, with scaleX and scaleY both 1.5 the background becomes 1920 by 1080 pixels.
      bgParams.width = ((int)(1280.0F * GameState.scaleX));
      bgParams.height = ((int)(720.0F * GameState.scaleY));
      loadingBg.setLayoutParams(bgParams);
    
      this.stepText = ((TextView)findViewById(R.id.step2));
      loadText = ((TextView)findViewById(R.id.load));
      LinearLayout.LayoutParams loadParams = (LinearLayout.LayoutParams)this.loadText.getLayoutParams();
	  loadParams.width = ((int)(18F * GameState.scaleX));
	  this.loadText.setLayoutParams(loadParams);

      RelativeLayout.LayoutParams stepParams = (RelativeLayout.LayoutParams)this.stepText.getLayoutParams();
      stepParams.width = ((int)(210F * GameState.scaleX));
      stepParams.height = ((int)(50F * GameState.scaleY));
      stepParams.rightMargin = ((int)(40F * GameState.scaleX));
      stepParams.bottomMargin = ((int)(20F * GameState.scaleY));
      this.stepText.setLayoutParams(stepParams);
      
      handler.post(tickTask);
    }
}
