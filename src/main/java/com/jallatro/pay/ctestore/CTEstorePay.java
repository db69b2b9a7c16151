/*
 * Starts a payment in the CTEStoreSDKActivity screen and turns that screen's result into a
 * PayCallback report. pay stores the callback and pay id in fields, looks up the product name and
 * code in paymentInstance.config, and launches the activity with a bundle of order details.
 * onActivityResult later reads the returned bundle and reports 0 for success, 1 for cancel and 2
 * for failure. Because the callback and payNumber are kept in fields, pay must run before the
 * result arrives, and a second pay before then replaces the first callback.
 */
package com.jallatro.pay.ctestore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.estore.ui.CTEStoreSDKActivity;
import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.PayLog;

public class CTEstorePay extends APay{
	public final static String TAG = "CTEstorePay";
	public String EgAPPID;
	PayCallback payCallback;
	public CTEstorePay(Activity context, Payment paymentInstance) {
		super(context, paymentInstance);
		init();
	}

	public void init() {
		PayLog.Log(TAG, "init...");
	}

	@Override
	public void pay(int payid, int rmb, String codeType, String xo,String appid, PayCallback payCallback) {
		this.payCallback = payCallback;
		this.payNumber = payid;
		super.pay(payid, rmb, codeType, xo,appid, payCallback);
		
		String payName = paymentInstance.config.getCTEstroreProductName(rmb,codeType);
		String payCode = paymentInstance.config.getCTEstroreProductCode(rmb,codeType);
		// rmb is in hundredths of a yuan and is converted with float division, so 150 becomes
		// "1.5" and 200 becomes "2.0".
		String rmbYuan = rmb/100f+"";
		Intent intent = new Intent();
		intent.setClass(context, CTEStoreSDKActivity.class);  
		Bundle bunde = new Bundle();
        
        bunde.putString("appcode",payCode);// 计费代码
        
        bunde.putString("channelId", 			paymentInstance.getAppid());
        
        bunde.putBoolean("ScreenHorizontal", false);
        bunde.putString("chargeName", payName); // 支付计费点名称
        bunde.putInt("priceType", 0); // 计费点类型
		bunde.putString("price", rmbYuan+""); //金额
        bunde.putString("requestId", 	   xo);// 订单号
		intent.putExtras(bunde);
		// Request code 0 is not checked again, because onActivityResult handles every result it
		// receives as this payment's result.
		context.startActivityForResult(intent, 0);
		Log.v("", "rmbYuan="+rmbYuan+",payCode"+payCode+",payName="+payName);
	}
	
	/**
	 * Set by pay and read by onActivityResult, so it always reports the id of the most recent pay
	 * call.
	 */
	public int payNumber;
	@Override    
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MainActivity forwards only results that carry an Intent; one without extras counts as a cancel.
        Bundle bundle = data.getExtras();
        if (bundle == null) {
        	PayLog.Log(TAG, "payCancel:" + resultCode);
        	payCallback.payResult(payNumber,1, "");
        	return;
        }
        // The SDK's own code in the bundle, not the activity resultCode, decides the outcome: 0 is
        // success, 3 is cancel, and every other value is failure.
        int payResultCode = bundle.getInt("resultCode");// 返回码
        String REQUESTID = bundle.getString("requestId");// 计费方传送的参数
        if(payResultCode == 0){
        	PayLog.Log(TAG, "paySuccess:"+REQUESTID);
        	payCallback.payResult(payNumber,0, REQUESTID);
        }else if(3 == payResultCode){
        	PayLog.Log(TAG, "payCancel:"+REQUESTID);
        	payCallback.payResult(payNumber,1, REQUESTID);
        }else{
        	// The failure log prints the activity resultCode, not payResultCode.
        	PayLog.Log(TAG, "payFailed:"+resultCode+",code:"+REQUESTID);
        	payCallback.payResult(payNumber,2, ""+REQUESTID);
        }
    }
}
