/*
 * Payment channel that always fails. The constructor logs through PayLog, and pay stores the
 * purchase in the base class and then hands result 2 with a fixed message to the callback
 * synchronously.
 */
package com.jallatro.pay.mm;

import android.app.Activity;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

/**
 * 移动MM计费：本版本不带MM SDK，购买一律返回失败
 */
public class MmPay extends APay {
	private static final String TAG = "XOPayment:MmPay";

	public MmPay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);
		PayLog.Log(TAG, "init...");
	}

	@Override
	public void pay(int payNumber, int rmb, String codeType, String xo, String appid, PayCallback payCallback) {
		super.pay(payNumber, rmb, codeType, xo, appid, payCallback);
		payCallback.payResult(payNumber, 2, "MM SDK不可用");
	}
}
