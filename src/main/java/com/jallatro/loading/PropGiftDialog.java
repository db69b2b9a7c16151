/*
 * Shows a full-screen gift dialog whose two image buttons hand their clicks to listeners the
 * caller supplies, one to take the offer and one to leave. The constructor only stores the
 * listeners. onCreate attaches them after the layout is inflated, because the buttons do not exist
 * before then.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.jallatro.zombieKiller3D.qq.R;

public final class PropGiftDialog extends Dialog {
	Context context;
	View.OnClickListener getListener;
	View.OnClickListener exitListener;
	View bg;
	ImageButton getButton;
	ImageButton exitButton;

	public PropGiftDialog(Context context, View.OnClickListener getListener,
			View.OnClickListener exitListener) {
		super(context, R.style.FullScreenDialog);
		this.context = context;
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
		setContentView(R.layout.prop_gift_dialong);

		bg = findViewById(R.id.bg);
		getButton = ((ImageButton) findViewById(R.id.tehui_get));
		// Nothing in this class dismisses the dialog on click, so whatever a button should do
		// happens in the supplied listener.
		getButton.setOnClickListener(getListener);
		exitButton = ((ImageButton) findViewById(R.id.tehui_exit));
		exitButton.setOnClickListener(exitListener);
		getWindow().setWindowAnimations(R.style.scale);
	}
}
