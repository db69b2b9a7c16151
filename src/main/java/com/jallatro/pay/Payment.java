/*
 * Provides one shared entry point for in-app purchases. On the first getInstance call it unmasks a
 * serialized configuration and reads an app id from assets. It then posts a task that picks a
 * single payment channel from the int returned by PubUtils.getIMSI and the static close flags. pay
 * throttles repeated requests, substitutes the app id when no purchase code is given, and forwards
 * the request to that channel. Outcomes reach the caller only through PayCallback, and failures
 * found here use code 2.
 */
package com.jallatro.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.jallatro.pay.alipay.Alipay;
import com.jallatro.pay.ct189.CT189Pay;
import com.jallatro.pay.ctestore.CTEstorePay;
import com.jallatro.pay.mm.MmPay;
import com.jallatro.pay.unicomwopay.UnicomWoPay;
import com.jallatro.pay.util.PayLog;
import com.jallatro.pay.util.PubUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.ObjectInputStream;

public class Payment {

	private static final String TAG = "XOPayment";
	
	/**
	 * These flags are read only when init's posted task runs, so they must be set before the first
	 * getInstance for the channel choice to change.
	 */
	private static boolean closeMM = false;
	private static boolean closeCT = false;
	private static boolean closeUnicomWo = false;
	private static boolean closeAlipay = false;
	private static boolean closeCTEstore = false;
	
	
	
	private static boolean debug = true;
	static Payment instance = null;
	Activity activity;
	APay payInstance;
	public Const config;
	private String appid;
	int imsi = 0;
	boolean simCardReady = true;
	private static final byte[] KEYVALUE = "=+@j.&6^)(0-=+6^)@".getBytes();
	
	private static long showTime;
	private static long showTime1;
	private static long PayTime;
	private String productName;

	private Payment() {
	}
	
	public static Payment getInstance(Activity ac) {
		// Only the first call's Activity is kept, and later calls return the same instance and
		// ignore their argument. If initConfig throws, the error is only logged and init is
		// skipped, so no channel is chosen and every pay call reports code 2.
		if (instance == null) {
			PayLog.Log(TAG,"null instance...");
			instance = new Payment();
			instance.activity = ac;
			try {
				instance.initConfig();
				instance.init();
				debug = instance.config.isDebug();
			} catch (Exception e) {
				PayLog.Log(TAG,"config init error");
				e.printStackTrace();
			}
		}
		return instance;
	}

	// 动态获得SDK配置参数
	private void initConfig() throws Exception {
		byte[] buffer = new byte[1024];
		int len;
		int keyLen = KEYVALUE.length;
		int pos = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataInputStream encryptdis = new DataInputStream(instance.activity
				.getAssets().open("xo.const.bin2"));
		// pos survives across 1024-byte reads, so the key repeats over the whole stream rather
		// than per buffer; with this 18-byte key, stream byte 18 is XORed with key byte 0 again.
		while ((len = encryptdis.read(buffer)) != -1) {
			for (int j = 0; j < len; j++) {
				buffer[j] ^= KEYVALUE[(pos)];
				pos++;
				if (pos == keyLen) {
					pos = 0;
				}
				baos.write(buffer[j]);
			}
		}
		encryptdis.close();
		ByteArrayInputStream bais = new ByteArrayInputStream(
				baos.toByteArray());
		ObjectInputStream encryptois = new ObjectInputStream(bais);
		// The unmasked bytes must form a serialized Const; anything else makes readObject throw,
		// which getInstance catches.
		config = (Const) encryptois.readObject();
		baos.close();
		encryptois.close();
		DataInputStream appidStream = new DataInputStream(instance.activity
				.getAssets().open("xo.appid"));
		byte[] appidBuffer = new byte[1024];
		// A single read of up to 1024 bytes becomes the app id, decoded with the platform default
		// charset. An empty asset makes read return -1, the String constructor throw and
		// initConfig fail.
		int appidLen = appidStream.read(appidBuffer);
		appid = new String(appidBuffer, 0, appidLen);
		appidStream.close();
		if (debug)
			PayLog.Log(TAG,"config init getGameName:" + config.getGameName());
		PayLog.Log(TAG,"config init getAppid:" + appid);
	}

	private void init() {
		// The channel is chosen in a task posted to the calling thread's Looper, so payInstance
		// stays null until that task runs, and a pay call made before then fails with code 2.
		new Handler().post(new Runnable() {
			public void run() {
				imsi = PubUtils.getIMSI(activity);
				simCardReady = PubUtils.simCardReady(activity);
				PayLog.Log(TAG,"init instance imsi :"+imsi+",simcardReady"+simCardReady);
				// CTEstore is reached only when the code is 3 and closeCT is set. Any other code,
				// or a closed preferred channel, falls through to Alipay, and if that is closed
				// too payInstance stays null.
				if(imsi==1&&!closeMM){
					initMM();
				}else if(imsi==2&&!closeUnicomWo){
					initUnionComWO();
				}else if(imsi==3&&!closeCT){
					initCt189();
				}else if(imsi==3&&!closeCTEstore){
					initCTEstore();
				}
				else if(!closeAlipay){
					initAlipay();
				}
			}
		});
	}

	private void initAlipay(){
		payInstance = new Alipay(activity,instance);
	}
	private void initMM() {
		payInstance = new MmPay(activity,instance);
	}

	private void initCt189() {
		payInstance = new CT189Pay(activity,instance);
	}
	
	private void initCTEstore() {
		payInstance = new CTEstorePay(activity,instance);		
	}

	private void initUnionComWO() {
		payInstance = new UnicomWoPay(activity,instance);
	}
	/**
	 * 购买商品
	 * @param xo
	 * 		游戏购买代码，为空时使用 appid
	 * @param payCallback
	 * 		支付回调接口实例
	 */
	public void pay(final int payNumber,final int rmb,final String codeType,String xo,PayCallback payCallback) {
		if (payInstance!=null) {
			// xo must be non-null because equals is called on it; an empty value is replaced by
			// the app id read from assets.
			if(xo.equals("")){
				xo = appid;
			}
			try {
				// Throttling applies unless getIMSI returns 1. The same codeType within 25000 ms
				// of the last accepted request is refused, and a different one within 5000 ms.
				// After buying A at 0 s, A again at 20 s is refused, while B at 6 s would be
				// accepted.
				if(!(PubUtils.getIMSI(instance.activity)==1)){
					if(codeType.equals(productName)&&System.currentTimeMillis()-showTime<25000){
						Toast.makeText(instance.activity, "亲，您的操作太频繁啦~~", Toast.LENGTH_SHORT).show();
						payCallback.payResult(payNumber, 2, "支付过于频繁");
						return;
					}else if(!codeType.equals(productName)&&System.currentTimeMillis()-showTime1<5000){
						Toast.makeText(instance.activity, "亲，您的操作太频繁啦~~~", Toast.LENGTH_SHORT).show();
						payCallback.payResult(payNumber, 2, "支付过于频繁");
						return;
					}
				}
				// The last codeType and the timestamps are recorded only for accepted requests and
				// before the channel runs, so a request counts toward throttling even if the
				// channel later fails.
				productName = codeType;
				showTime = System.currentTimeMillis();
				showTime1 = System.currentTimeMillis();
			} catch (Exception e) {
				e.printStackTrace();
			}
			payInstance.pay(payNumber,rmb,codeType, xo,appid,payCallback);
		}else{
			payCallback.payResult(payNumber, 2, "计费对象获取失败！");
		}
	}
	

	public static boolean isDebug() {
		return debug;
	}

	public static void setDebug(boolean debug) {
		Payment.debug = debug;
	}

	public static void setCloseMM(boolean closeMM) {
		Payment.closeMM = closeMM;
	}

	public static void setCloseCT(boolean closeCT) {
		Payment.closeCT = closeCT;
	}

	public static void setCloseUnicomWo(boolean closeUnicomWo) {
		Payment.closeUnicomWo = closeUnicomWo;
	}

	public static void setCloseAlipay(boolean closeAlipay) {
		Payment.closeAlipay = closeAlipay;
	}

	public String getAppid() {
		return appid;
	}

	/**
	 * This lets a channel that starts another Activity see its result, so the hosting Activity
	 * must forward its own onActivityResult here.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if (payInstance != null) {
			payInstance.onActivityResult(requestCode, resultCode, data);
		}
	}

	public static boolean isCloseCTEstore() {
		return closeCTEstore;
	}

	public static void setCloseCTEstore(boolean closeCTEstore) {
		Payment.closeCTEstore = closeCTEstore;
	}
	

}
