/*
 * Builds a full-screen item purchase dialog with one text and two image buttons. It uses fields
 * the caller fills in before show(). Dismissing it recycles the root layout background and asks
 * for a garbage collection.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.zombieKiller3D.qq.R;

/**
 * 购买物品弹框
 */
public final class ItemBuyDialog extends Dialog {
	/**
	 * Read by dismiss, so it must be assigned before the dialog closes.
	 */
	public ViewUtils recycler;
	ImageButton buyButton;
	ImageButton cancelButton;
	TextView needJewelView;
	LinearLayout rootLayout;
	/**
	 * needJewelText and both listeners are applied in onCreate, so they must be set before the
	 * first show().
	 */
	String needJewelText;
	View.OnClickListener buyListener;
	View.OnClickListener cancelListener;

	@Override
	public final void dismiss() {
		super.dismiss();
		recycler.recycleBackground(rootLayout);
		System.gc();
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_buy);
		((LinearLayout) findViewById(R.id.bg))
				.setBackgroundResource(R.drawable.ic_launcher);
		needJewelView = (TextView) findViewById(R.id.i_alert_main_needjewel);
		needJewelView.setText(needJewelText);
		buyButton = (ImageButton) findViewById(R.id.i_alert_main_buy);
		buyButton.setOnClickListener(buyListener);
		cancelButton = (ImageButton) findViewById(R.id.i_alert_main_quxiao);
		cancelButton.setOnClickListener(cancelListener);

		getWindow().setWindowAnimations(R.style.scale);
	}

	protected ItemBuyDialog(Context context) {
		super(context, R.style.FullScreenDialog);
	}
}
