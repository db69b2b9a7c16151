/*
 * Shows a short toast with the given message, using the context of the RedeemCodeManager it was
 * built with.
 */
package com.jallatro.payment;

import android.widget.Toast;

/**
 * 在主线程显示兑换结果提示
 */
final class ToastRunnable implements Runnable {

	final RedeemCodeManager host;
	final String msg;

	ToastRunnable(RedeemCodeManager host, String msg) {
		this.host = host;
		this.msg = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(host.context, msg, Toast.LENGTH_SHORT).show();
	}
}
