/*
 * Builds a full-screen message dialog with a title, an HTML-formatted message, and left and right
 * buttons. All texts and listeners come through the constructor and are applied in onCreate. The
 * shown flag becomes true in onCreate and false on dismiss.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.zombieKiller3D.qq.R;

/**
 * 用于弹框 左边和右边按钮可以选择
 * 
 */
public final class MessageDialog extends Dialog {
	/**
	 * Set to true when onCreate builds the views and reset by dismiss.
	 */
	public boolean shown = false;
	TextView titleView;
	TextView messageView;
	Button leftButton;
	Button rightButton;
	Context context;
	String title;
	String message;
	String leftText;
	View.OnClickListener leftListener;
	String rightText;
	View.OnClickListener rightListener;

	public MessageDialog(Context context, String title, String message,
			String leftText, View.OnClickListener leftListener, String rightText,
			View.OnClickListener rightListener) {
		super(context, R.style.FullScreenDialog);
		this.context = context;
		this.title = title;
		this.message = message;
		this.leftText = leftText;
		this.leftListener = leftListener;
		this.rightText = rightText;
		this.rightListener = rightListener;

	}

	@Override
	public final void dismiss() {
		super.dismiss();
		shown = false;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_alert_dialog);
		titleView = (TextView) findViewById(R.id.l_alert_dialog_title);
		titleView.setText(title);
		messageView = (TextView) findViewById(R.id.l_alert_dialog_msg);
		// Html.fromHtml treats newlines as plain whitespace, so each one becomes <br> to keep the
		// line breaks.
		message = message.replace("\n", "<br>");
		messageView.setText(Html.fromHtml(message));
		leftButton = (Button) findViewById(R.id.l_alert_dialog_button_left);
		leftButton.setText(leftText);
		leftButton.setOnClickListener(leftListener);
		// leftText must not be null, because equals is called on it. An empty text makes the
		// button invisible, but it still takes up its space.
		if (leftText.equals("")) {
			leftButton.setVisibility(View.INVISIBLE);
		}
		shown = true;
		rightButton = (Button) findViewById(R.id.l_alert_dialog_button_right);
		rightButton.setText(rightText);
		rightButton.setOnClickListener(rightListener);
	}
}
