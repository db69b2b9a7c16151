/*
 * Sends payments through the Unicom Utils SDK and reports each outcome both to the caller's
 * PayCallback and to a notify URL. init registers app and company details once. pay builds an
 * order id, looks up the product code and name, and hands them to the SDK with a new
 * PayResultListener bound to that payment's number and callback. The listener maps the SDK flag to
 * a callback code and calls Send, which builds a signed query URL and requests it on a new thread.
 * orderid is a single field that each pay overwrites, so notifications carry the id from the
 * latest pay call.
 */
package com.jallatro.pay.unicomwopay;

import android.app.Activity;

import com.unicom.dcLoader.Utils;
import com.jallatro.pay.APay;
import com.jallatro.pay.PayCallback;
import com.jallatro.pay.Payment;
import com.jallatro.pay.util.HttpConnect;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UnicomWoPay extends APay {
    private static final String TAG = "XOPayment:UnicomWoPay";
    
    public UnicomWoPay(Activity context, Payment paymentInstance) {
        super(context, paymentInstance);
        init();
    }

    public void init() {
        PayLog.Log(TAG, "init...");
        // The listener given here has payNumber -1 and no callback. Results for real payments go
        // to the listener that pay creates.
        Utils.getInstances().init(context,  paymentInstance.config.getUnicomWoGameAppid(), 
               		paymentInstance.config.getUnicomWoGameCpCode(), 
               		paymentInstance.config.getUnicomWoGameCpId(), 
               		paymentInstance.config.getUnicomWoCompayName(), 
               		paymentInstance.config.getUnicomWoCompayPhone(), 
               		paymentInstance.config.getUnicomWoGameName(), "", new PayResultListener(-1,null));
    }

    @Override
    public void pay(int payNumber,int rmb, String codeType, String xo,String appid, PayCallback payCallback) {
    	super.pay(payNumber,rmb, codeType, xo,appid, payCallback);
    	
    	PayLog.Log(TAG, "pay："+"rmb="+rmb+",xo="+xo);
    	// The amount is converted from hundredths to yuan as text, for example 150 becomes "1.5".
    	String define = ""+Float.valueOf(rmb)/100;
    	String productCode = paymentInstance.config.getUnicomWoProductCode(rmb,codeType);
    	String displayName = paymentInstance.config.getUnicomWoProductName(rmb,codeType);
    	// orderid is assigned before the product check, so even a failed lookup replaces the
    	// previous order id.
    	orderid = getOrderId(xo);
    	// The SDK is called only when both the code and the name are found. Otherwise the caller
    	// gets failure code 2 at once and no notification is sent.
    	if(productCode != null && displayName != null){
    		Utils.getInstances().setBaseInfo(context, false,true,"");
    		Utils.getInstances().pay(context, productCode, "",paymentInstance.config.getUnicomWoProductName(rmb,codeType), 
            		define, orderid,new PayResultListener(payNumber,payCallback)) ;
    	}else{
    		payCallback.payResult(payNumber,2, "计费代码获取失败！");
    	}
	}
   
    /**
     * Joins xo, an underscore and a yyyyMMddHHmmss timestamp, then passes the result to
     * PubUtils.strLen2 with limit 24.
     */
    private String getOrderId(String xo){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        return PubUtils.strLen2(xo+"_" + dateFormat.format(new Date()),24);
    }
    
    /**
     * An inner class, so it reads orderid, rmb, xo and context from the enclosing instance when
     * the result arrives, not from when pay was called.
     */
    class PayResultListener implements Utils.UnipayPayResultListener{
    	
    	PayCallback payCallback;
    	int payNumber;
    	public PayResultListener(int payNumber,PayCallback payCallback){
    		this.payNumber = payNumber;
    		this.payCallback = payCallback;
    	}
	    @Override
		public void PayResult(String paycode, int flag, String error) {
	    	PayLog.Log(TAG, "UnipayPayResultListener:"+paycode+":"+"flag="+flag+":"+"error:"+error);
	    	// Flag 9 maps to callback 0 and status 2. Flag 3 maps to callback 1 and status -2.
	    	// Flag 2 maps to callback 2 and status -1. Any other flag maps to callback 2 and
	    	// status -3.
	    	switch (flag) {
			case 2:
            	//购买失败
            	payCallback.payResult(payNumber,2, error);
            	// 联网对服务器发送通知  
            	Send(orderid, paycode, -1,""+rmb,PubUtils.getImei(context), error, 
            			xo+"", xo+"", xo+"");
				break;
			case 3:
            	//购买取消
            	payCallback.payResult(payNumber,1, error);
            	// 联网对服务器发送通知  
            	Send(orderid, paycode, -2,""+rmb,PubUtils.getImei(context), error, 
            			xo+"", xo+"", xo+"");
				break;
			case 9:
            	//购买成功
            	payCallback.payResult(payNumber,0, paycode);
            	// 联网对服务器发送通知  
            	Send(orderid, paycode, 2,""+rmb,PubUtils.getImei(context), error, 
            			xo+"", xo+"", xo+"");
				break;
			default:
            	//购买错误
            	payCallback.payResult(payNumber,2, error);
            	// 联网对服务器发送通知  
            	Send(orderid, paycode, -3,""+rmb,PubUtils.getImei(context), error, 
            			xo+"", xo+"", xo+"");
				break;
			}
		}
    }
    
    String orderid;
    /**
     * Builds a GET URL from the configured notify URL. Only memo is URL-encoded, so the other
     * values are appended exactly as passed.
     */
    public void Send(String orderid,String code,int status,String money,String imei,String memo,String userid,String appid,String toicp){
        final StringBuffer sb = new StringBuffer(paymentInstance.config.getUnicomWoPayClientNotifyUrl());
        sb.append( "?amount=" + money);
        sb.append( "&code=" + code );
        sb.append( "&status=" + status);
        sb.append( "&orderid=" + orderid);
        sb.append( "&userid=" + userid);
        sb.append( "&appid=" + appid);
        sb.append( "&imei=" + imei );
        sb.append( "&toicp=" + toicp);
        sb.append( "&memo=" + PubUtils.urlEncodeUTF(memo));
        // The key is an MD5 of money, code, status, orderid, userid and appid joined with no
        // separators, then the app key. imei, toicp and memo are not part of it. For example,
        // "1.5", "P1", 2 and "O" give "1.5P12O" followed by userid, appid and the key.
        String param = money+code+status+orderid+userid+appid+paymentInstance.config.getUnicomWoPayAppKey();
        String key = PubUtils.MD5(param);
        sb.append( "&key=" + key);
        PayLog.Log(TAG, "Send:"+sb.toString());
        // The HTTP request runs on its own thread so the caller is not blocked. The response goes
        // to PubUtils.parseJson and the result is not kept.
        Runnable runnable = new Runnable() {
            public void run() {
                HttpConnect httpc = new HttpConnect(sb.toString());
                String ret = httpc.Connect();
                PubUtils.parseJson(ret);
            }
        };
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
