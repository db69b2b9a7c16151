/*
 * Builds the full-screen weapon gift dialog with a get button and an exit button. Their listeners
 * come from DialogManager and are attached in onCreate. DialogManager shows it as non-cancelable,
 * so only these buttons close it.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.jallatro.zombieKiller3D.qq.R;

/**
 * 领取武器礼包弹框
 */
public final class WeaponGiftDialog extends Dialog {
	Context context;
	View background;
	ImageButton getButton;
	ImageButton exitButton;
	int index;
	View.OnClickListener getListener;
	/**
	 * The get listener starts a payment, and the exit listener dismisses the dialog and clears
	 * DialogManager's reference.
	 */
	View.OnClickListener exitListener;

	public WeaponGiftDialog(Context context, View.OnClickListener getListener,
			View.OnClickListener exitListener) {
		super(context, R.style.FullScreenDialog);
		this.context = context;
		this.index = index;
		this.getListener = getListener;
		this.exitListener = exitListener;
	}

	@Override
	public final void dismiss() {
		super.dismiss();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weapon_gift_dialong);
		background = findViewById(R.id.bg);
		getButton = (ImageButton) findViewById(R.id.tehui_get);
		getButton.setOnClickListener(getListener);
		exitButton = (ImageButton) findViewById(R.id.tehui_exit);
		exitButton.setOnClickListener(exitListener);
		getWindow().setWindowAnimations(R.style.scale);
	}
}
