/*
 * Base for the payment channels. Subclasses get the activity and Payment object from the
 * constructor and call super.pay so that rmb and xo hold the current purchase; onActivityResult
 * does nothing here and may be overridden.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.content.Intent;

/**
 * 各计费方式的基类
 */
public abstract class APay {
	protected Activity context;
	protected Payment paymentInstance;
	protected int rmb;
	protected String xo;

	public APay(Activity context, Payment paymentInstance) {
		this.context = context;
		this.paymentInstance = paymentInstance;
	}

	/**
	 * 购买商品，保存金额和购买代码供结果回调使用
	 */
	public void pay(int payNumber, int rmb, String codeType, String xo, String appid, PayCallback payCallback) {
		this.rmb = rmb;
		this.xo = xo;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
