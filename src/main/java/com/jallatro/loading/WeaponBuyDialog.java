/*
 * Builds a full-screen purchase dialog with a title, a message, and two buttons, all supplied
 * through the constructor. onCreate reuses the view ids of the jewel purchase layout. The title
 * goes into the tili view, the message into the needjewel view, the left listener onto the buy
 * button, and the right listener onto the cancel button. Dismissing it recycles the root layout
 * background and asks for a garbage collection.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.zombieKiller3D.qq.R;

/**
 * 带标题、内容和两个按钮的购买弹框
 * 
 */
public final class WeaponBuyDialog extends Dialog {
	/**
	 * dismiss calls recycleBackground on it, so it must be assigned before the dialog closes.
	 */
	public ViewUtils recycler;
	Context context;
	TextView titleView;
	TextView messageView;
	Button leftButton;
	Button rightButton;
	LinearLayout rootLayout;
	String title;
	String message;
	View.OnClickListener leftListener;
	View.OnClickListener rightListener;

	public WeaponBuyDialog(final Context context, String title,
			String message, View.OnClickListener leftListener,
			View.OnClickListener rightListener) {
		super(context, R.style.FullScreenDialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		recycler.recycleBackground(rootLayout);
		System.gc();
	}

	@Override
	protected final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zuozhanfu_buy);
		((LinearLayout) findViewById(R.id.bg))
				.setBackgroundResource(R.drawable.ic_launcher);
		titleView = (TextView) findViewById(R.id.i_alert_main_tili);
		titleView.setText(title);
		messageView = (TextView) findViewById(R.id.i_alert_main_needjewel);
		messageView.setText(message);
		leftButton = (Button) findViewById(R.id.i_alert_main_buy);
		leftButton.setOnClickListener(leftListener);
		rightButton = (Button) findViewById(R.id.i_alert_main_quxiao);
		// Unlike the other purchase dialogs, this one sets no window animation.
		rightButton.setOnClickListener(rightListener);
	}
}
