/*
 * Holds the dialogs that are currently open as static fields and creates them on request. Each
 * show method wraps the given index in a pair of click listeners and builds and shows a
 * non-cancelable dialog. It does this only when no dialog of that kind is already held. The
 * listeners dismiss the dialog and set the field back to null, which allows the next call to show
 * a new one.
 */
package com.jallatro.loading;

import android.view.View;

import com.jallatro.zombieKiller3D.qq.MainActivity;

/**
 * 弹框管理类
 * 
 */
public final class DialogManager {

	/**
	 * 领取武器的礼包弹框
	 */
	public static WeaponGiftDialog weaponGiftDialog = null;

	/**
	 * 购买武器提示弹框
	 */
	static AddJewelDialog confirmDialog;

	/**
	 * 礼包弹框
	 */
	public static PropGiftDialog giftPromptDialog = null;

	/**
	 * Shared by every purchase confirmation opened from ConfirmClickListener action 2.
	 */
	public static View.OnClickListener confirmListener = new BuyClickListener();
	public static View.OnClickListener cancelListener = new CancelClickListener();
	
	/**
	 * 领取武器的礼包弹框
	 */
	
	public static void showWeaponGiftDialog(final int index) {
		// The same index selects the behaviour of both listeners.
		View.OnClickListener giftListener = new GiftClickListener(index);
		View.OnClickListener exitListener = new ConfirmClickListener(index);
		// While a gift dialog is held, a repeated call does nothing, including ignoring a
		// different index.
		if (weaponGiftDialog == null) {
			weaponGiftDialog = new WeaponGiftDialog(MainActivity.context,
					giftListener, exitListener);
			weaponGiftDialog.show();
			weaponGiftDialog.setCancelable(false);

		}
	}

	/**
	 * 礼包弹框
	 */
	public static void showGiftPromptDialog(final int index) {
		// Same pattern as the weapon gift dialog, but with the listener pair that charges
		// rmbProduct10.
		View.OnClickListener giftListener = new PowerGiftClickListener(index);
		View.OnClickListener exitListener = new PowerDialogClickListener(index);
		if (giftPromptDialog == null) {
			giftPromptDialog = new PropGiftDialog(MainActivity.context,
					giftListener, exitListener);
			giftPromptDialog.show();
			giftPromptDialog.setCancelable(false);

		}
	}	

}
