/*
 * Bridges a host game to a payment SDK and Baidu statistics through static state. The constructor
 * must run first: it stores the Activity context and a Handler, then initPay builds Payment, BaiDu
 * and UpdateGame, and every later static call reads those fields. showPaySDK records a statistics
 * event, then posts the purchase to the Handler with an amount looked up from the parallel code
 * and price tables.
 */
package com.brivira.jarsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import com.brivira.jarsdk.core.BaiDu;
import com.brivira.jarsdk.core.UpdateGame;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;

public class MainJava {
	/** 充值点唯一标识 **/
	public static final String[] chargeCodeName = { "pay_jh", "pay_th", "pay_rmb4",
			"pay_rmb10", "pay_rmb20", "pay_rmb29" };
	/**
	 * Amounts line up by index with chargeCodeName, so both arrays must keep the same length and
	 * order; getProductRMB relies on that pairing.
	 */
	public static int[] MMPayCodeRmb = { 600, 10, 400, 1000, 2000, 2900 };
	public static Handler mHandler = null;

	public static String Pay_result_fun;
	/**
	 * Order counter passed to each pay call; it starts at 0 and grows by one per purchase for the
	 * life of the process.
	 */
	public static int payNumber = 0;
	public static Context mContext = null;
	public static Payment payment = null;

	static BaiDu baiduStatic = null;
	static UpdateGame updateGame = null;

	public MainJava(Context xxpay_Context) {
		mContext = xxpay_Context;
		// The no-argument Handler binds to the calling thread's looper, so payments posted later
		// run on whichever thread built this object.
		mHandler = new Handler();
		initPay();
	}

	/**
	 * 初始化支付
	 */
	public static void initPay() {
		Payment.setCloseCTEstore(true);
		// The stored context must be an Activity, or this cast throws ClassCastException.
		payment = Payment.getInstance((Activity) mContext);
		// BaiDu is built before UpdateGame because UpdateGame's background thread calls
		// BaiDu.getApp, which reads the static context that the BaiDu constructor sets.
		baiduStatic = new BaiDu(mContext);
		updateGame = new UpdateGame(mContext);
		baiduStatic.statistics("login", "login", "1");
	}

	/**
	 * 
	 * @param productType
	 *            --充值点唯一标识
	 * @param Pay_result
	 *            --回调方法
	 * 
	 * @return
	 */

	public static int showPaySDK(final String productType,
			final String Pay_result) {
		Pay_result_fun = Pay_result;
		try {
			// A statistics failure is caught on its own so it cannot stop the payment below.
			StaticBaiDu(productType, "用户出发", "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					// Post-increment means the first purchase uses number 0 and the next uses 1.
					// The amount comes from the code table, so "pay_rmb10" gives 1000 and an
					// unknown code gives 0.
					payment.pay(payNumber++, getProductRMB(productType),
							productType, BaiDu.getApp(), new PayCallback() {

								@Override
								public void payResult(int arg0, int arg1,
										String arg2) {

								}
							});
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 百度统计
	 * 
	 * @param model
	 * @param Action
	 * @param event
	 * @return
	 */
	public static int StaticBaiDu(String model, String Action, String event) {
		try {
			baiduStatic.statistics(model, Action, event);
			Log.v("", "st." + model + "-" + Action + "-" + event);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always returns -1, whether or not the event was sent.
		return -1;
	}

	/**
	 * 调用Unity c#的ShowDialog--未实现
	 * 
	 * @param UnityCallBackGameObjectName
	 * @param UnityCallBackGameObjectMethodName
	 * @return
	 */

	public static int showDialog(final String UnityCallBackGameObjectName,
			final String UnityCallBackGameObjectMethodName) {
		try {
			new Thread(new Runnable() {

				@Override
				public void run() {

				}

			}).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 获取应用程序版本名称信息
	 * 
	 * @return 当前应用的版本名称
	 */
	public static String getVserionName() {
		PackageManager pm = mContext.getPackageManager();
		String ver = "";
		try {
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			ver = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Stays the empty string when the package lookup fails.
		return ver;
	}

	/**
	 * 获取应用程序版本号
	 */
	public static int getVserionCode() {
		PackageManager pm = mContext.getPackageManager();
		int ver = 0;
		try {
			PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), 0);
			ver = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ver;
	}

	/**
	 * Linear scan for the first matching code; "pay_th" sits at index 1 and yields 10, while a
	 * null or unmatched key returns 0.
	 */
	public static int getProductRMB(String key) {
		int i = 0;
		for (int j = 0; j < chargeCodeName.length; j++) {
			if (chargeCodeName[j].equals(key)) {
				i = MMPayCodeRmb[j];
				break;
			}
		}
		return i;
	}
}
