/*
 * Routes a purchase through the EgamePay SDK. The constructor initializes the SDK, and pay maps
 * rmb and codeType to a product alias from the shared config and starts the SDK payment. The
 * nested listener turns the SDK's cancel, failure and success into PayCallback codes 1, 2 and 0.
 * Send reports each outcome to a notify URL from the config, signing the query with an MD5 key and
 * issuing the request on a new thread.
 */
package com.jallatro.pay.ct189;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CT189Pay extends APay {

	private static final String TAG = "XOPayment:CT189Pay";
	/**
	 * Holds the order id of the latest pay call, and listeners read it only when they fire. A
	 * second pay before the first callback therefore makes both reports carry the newer id.
	 */
	String orderid;

	public CT189Pay(Activity activity, Payment paymentInstance) {
		super(activity, paymentInstance);
		init();
	}

	public void init() {
		EgamePay.init(this.context);
		PayLog.Log(TAG,"init...");
	}

	/** 购买 **/
	public void pay(int payNumber, int rmb, final String codeType, String xo,
			String appid, PayCallback payCallback) {
		super.pay(payNumber, rmb,codeType, xo,appid, payCallback);
		String payCode = paymentInstance.config
				.getCT189ProductCode(rmb,codeType);
		orderid = getOrderId(xo);
		HashMap<String, String> payParams = new HashMap<String, String>();
		payParams.put("toolsAlias", payCode);
		PayLog.Log(TAG,"pay：rmb=" + rmb + ",xo=" + xo
				+ ",payCode=" + payCode);
			// A missing alias is reported as failure code 2 without contacting the SDK, although
			// an order id has already been generated.
			if (payCode == null) {
				payCallback.payResult(payNumber, 2, "计费代码获取失败！");
			} else {
				EgamePay.pay(context, payParams, new IEgamePayListener(payNumber,
						payCallback));
			}
	}

	private String getOrderId(String xo) {
		String ret = "";
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
		// The id is xo, an underscore and a 14-digit local timestamp, so xo "abc" yields 18
		// characters before strLen2 is applied with 24.
		ret = xo + "_" + dateformat.format(new Date());
		return PubUtils.strLen2(ret, 24);
	}

	class IEgamePayListener implements EgamePayListener {
		int payNumber;
		PayCallback payCallback;

		public IEgamePayListener(int payNumber, PayCallback payCallback) {
			this.payNumber = payNumber;
			this.payCallback = payCallback;
		}

		public void payCancel(Map<String, String> params) {
			PayLog.Log(TAG,"IEgamePayListener payCancel:支付取消");
			payCallback.payResult(payNumber, 1, "支付取消");
			// rmb and xo are neither this listener's fields nor the pay arguments, so they hold
			// whatever the enclosing object has when the SDK calls back. In the report, status -2
			// marks a cancel, -1 a failure and 2 a success.
			Send(orderid, "支付取消", -2, rmb+"", PubUtils
					.getImei(context), "", xo+"",
					xo+"", xo+"");
		}

		public void payFailed(Map<String, String> params, int errorInt) {
			PayLog.Log(TAG,"IEgamePayListener payFailed:支付失败,code:" + errorInt);
			payCallback.payResult(payNumber, 2, "" + errorInt);
			// The SDK error code goes to the caller as the message and to the server as memo.
			Send(orderid, "支付失败", -1, rmb+"", PubUtils
					.getImei(context), errorInt+"", xo+"",
					xo+"", xo+"");
		}

		public void paySuccess(Map<String, String> params) {
			PayLog.Log(TAG,"IEgamePayListener paySuccess:支付成功");
			payCallback.payResult(payNumber, 0, "支付成功");
			Send(orderid, "支付成功", 2, rmb+"", PubUtils
					.getImei(context), "", xo+"",
					xo+"", xo+"");
		}
	}

	public void Send(final String orderid, final String code,
			final int status, final String money, final String imei,
			final String memo, final String userid, final String appid,
			final String toicp) {
		final StringBuffer sb = new StringBuffer(paymentInstance.config
				.getCT189PayClientNotifyUrl());
		// Only memo is URL-encoded; the other values enter the query exactly as given.
		sb.append("?amount=" + money);
		sb.append("&code=" + code);
		sb.append("&status=" + status);
		sb.append("&orderid=" + orderid);
		sb.append("&userid=" + userid);
		sb.append("&appid=" + appid);
		sb.append("&imei=" + imei);
		sb.append("&toicp=" + toicp);
		sb.append("&memo=" + PubUtils.urlEncodeUTF(memo));
		// The key is the MD5 of money, code, status, orderid, userid, appid and the config's app
		// key, concatenated in that order without separators.
		String key = PubUtils.MD5(money + code + status + orderid + userid
				+ appid + paymentInstance.config.getCT189PayAppKey());
		sb.append("&key=" + key);
		PayLog.Log(TAG,"Send:" + sb.toString());
		Runnable sendRunnable = new Runnable() {
			public void run() {
				HttpConnect httpc = new HttpConnect(sb.toString());
				String ret = httpc.Connect();
				PubUtils.parseJson(ret);
			}
		};
		// The request runs on its own thread so the SDK callback is not held up by network I/O.
		// The reply goes only to parseJson, and nothing returns to the caller.
		Thread t = new Thread(sendRunnable);
		t.start();
	}

}
