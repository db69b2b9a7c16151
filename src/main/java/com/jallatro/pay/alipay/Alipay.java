/*
 * Payment channel whose pay never completes a purchase. After the base class stores rmb and xo, it
 * reports result 2, failure, to the callback at once on the calling thread.
 */
package com.jallatro.pay.alipay;

import android.app.Activity;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

/**
 * 支付宝计费：本版本不带支付宝SDK，购买一律返回失败
 */
public class Alipay extends APay {
	private static final String TAG = "XOPayment:Alipay";

	public Alipay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);
		PayLog.Log(TAG, "init...");
	}

	@Override
	public void pay(int payNumber, int rmb, String codeType, String xo, String appid, PayCallback payCallback) {
		super.pay(payNumber, rmb, codeType, xo, appid, payCallback);
		payCallback.payResult(payNumber, 2, "支付宝SDK不可用");
	}
}
