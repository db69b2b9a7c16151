/*
 * Builds the full-screen dialog that shows what the next upgrade of the current weapon slot needs.
 * onCreate reads the slot from the game progress timer and moves to the next level unless the slot
 * is already at the last one. It picks an icon from that level's stats and fills the texts and
 * buttons from fields the caller must set before show(). Dismissing the dialog recycles the root
 * layout background through recycler and asks for a garbage collection.
 */
package com.jallatro.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.falling.WeaponData;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.zombieKiller3D.qq.R;

/**
 * 购买宝石弹框
 * 
 */
public final class BuyJewelDialog extends Dialog {
	/**
	 * Used by dismiss, so it must be assigned before the dialog is closed.
	 */
	public ViewUtils recycler;
	Button buyButton;
	Button cancelButton;
	TextView needJewelView;
	ImageView jewelIcon;
	TextView tiliView;
	LinearLayout rootLayout;
	/**
	 * Both texts and both listeners are read in onCreate, so they must be set before the first
	 * show().
	 */
	String tiliText;
	String jewelText;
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
		setContentView(R.layout.main_level);
		((LinearLayout) findViewById(R.id.bg))
				.setBackgroundResource(R.drawable.ic_launcher);

		int slot = WeaponData.slotAt(GameProgress.animTimer);
		int level = WeaponData.attachmentSlots[slot][0];
		// 取下一等级
		if (level < WeaponData.levelStats.length - 1) {
			level++;
		}

		jewelIcon = (ImageView) findViewById(R.id.i_alert_main_jewel);

		int jewelType = (int) WeaponData.levelStats[level][slot][7];
		// Only type 1 swaps the icon; every other value keeps the layout's own image.
		switch (jewelType) {
		case 1:
			jewelIcon.setBackgroundResource(R.drawable.mtj2);
			break;

		default:

			break;
		}
		tiliView = (TextView) findViewById(R.id.i_alert_main_tili);
		tiliView.setText(tiliText);
		needJewelView = (TextView) findViewById(R.id.i_alert_main_needjewel);
		needJewelView.setText(jewelText);
		buyButton = (Button) findViewById(R.id.i_alert_main_buy);
		buyButton.setOnClickListener(buyListener);
		cancelButton = (Button) findViewById(R.id.i_alert_main_quxiao);
		cancelButton.setOnClickListener(cancelListener);

		getWindow().setWindowAnimations(R.style.scale);
	}

	protected BuyJewelDialog(Context context) {
		super(context, R.style.FullScreenDialog);
	}
}
