/*
 * Builds a fixed-size full-screen dialog that can blink one action button while it is shown. The
 * constructor creates six click listeners that all end in stopAnimationAndHide. The exit listener
 * is attached only after onCreate has found the exit button. The animating flag pairs
 * showWithAnimation with stopAnimationAndHide, so each one acts only when the other has run.
 * Hiding also clears GameState.soundOn and hides GameState.currentScene.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

/** 幸运陈列架弹框  */
public final class LuckyDialog extends Dialog {
	Context context;
	ImageButton exitButton;
	LinearLayout rootLayout;
	Button actionButton = null;
	TextView titleView;

	public View.OnClickListener closeListener;
	public View.OnClickListener dismissListener;
	public View.OnClickListener exitListener;
	public View.OnClickListener backListener;
	public View.OnClickListener hideListener;
	public View.OnClickListener cancelListener;

	/**
	 * True between showWithAnimation and stopAnimationAndHide; it stops a second show or a second
	 * hide.
	 */
	boolean animating;

	public LuckyDialog(final Context context) {
		super(context, R.style.FullScreenDialog);
		actionButton = null;
		titleView = null;
		animating = false;
		closeListener = (new LuckyCloseListener(this));
		dismissListener = (new LuckyDismissListener(this));
		exitListener = (new LuckyExitListener(this));
		backListener = (new LuckyBackListener(this));
		hideListener = (new LuckyHideListener(this));
		cancelListener = (new LuckyCancelListener(this));
		this.context = context;
		// A placeholder root; onCreate replaces it with the layout's bg view.
		rootLayout = new LinearLayout(context);
		WindowManager.LayoutParams layoutParams = getWindow()
				.getAttributes();
		// The window is set to 500 by 300 before the content exists.
		layoutParams.width = 500;
		layoutParams.height = 300;
		getWindow().setAttributes(layoutParams);
	}

	/**
	 * exitButton is found only in onCreate, so a call before the first show() attaches nothing.
	 */
	public final void setExitListener() {
		if(exitButton!=null)
		{ 
		exitButton.setOnClickListener(exitListener);
		}
	}

	public final void showWithAnimation() {
		if (!animating) {
			animating = true;
			if (actionButton != null) {
				View view = actionButton;
				if (view != null) {
					// The button fades from opaque to invisible over 300 ms. Infinite repeats in
					// mode 2 (reverse) make it pulse on a 600 ms cycle until clearAnimation.
					AlphaAnimation alphaAnimation = new AlphaAnimation(
							1.0F, 0.0F);
					alphaAnimation.setDuration(300L);
					alphaAnimation
							.setInterpolator(new LinearInterpolator());
					alphaAnimation.setRepeatCount(-1);
					alphaAnimation.setRepeatMode(2);
					view.startAnimation(alphaAnimation);
				}
			}
			// Uses super.show() so the dialog appears only through this guarded path.
			super.show();
		}
	}

	final void stopAnimationAndHide() {
		// Does nothing unless showWithAnimation ran first, so repeated clicks on several buttons
		// do not repeat the hide.
		if (animating) {
			animating = false;
			if (actionButton != null) {
				View view = actionButton;
				if (view != null) {
					view.clearAnimation();
				}
			}
			GameState.soundOn = false;
			GameState.currentScene.hide();
		}
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		System.gc();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lucky_dialong);
		rootLayout = (LinearLayout) findViewById(R.id.bg);
		
		exitButton = (ImageButton) findViewById(R.id.tehui_exit);

		getWindow().setWindowAnimations(R.style.mystyle);
	}
}
