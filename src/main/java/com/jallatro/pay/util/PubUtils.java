/*
 * Static helpers for the payment code: carrier and SIM checks through TelephonyManager, the device
 * id, string trimming, URL encoding, MD5 hex hashing and logging of a server reply. Most failures
 * give 0, an empty string or the input back rather than an exception.
 */
package com.jallatro.pay.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.security.MessageDigest;

public class PubUtils {
	private static final String TAG = "XOPayment:PubUtils";

	/**
	 * 运营商：1 移动，2 联通，3 电信，0 其它或无卡
	 */
	public static int getIMSI(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// A missing telephony service and a null operator both give 0, as does any operator string
		// outside the three lists below.
		String operator = tm == null ? null : tm.getSimOperator();
		if (operator == null) {
			return 0;
		}
		if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
			return 1;
		} else if (operator.equals("46001") || operator.equals("46006")) {
			return 2;
		} else if (operator.equals("46003") || operator.equals("46005") || operator.equals("46011")) {
			return 3;
		}
		return 0;
	}

	public static boolean simCardReady(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	/**
	 * 截取前 len 个字符
	 */
	public static String strLen2(String str, int len) {
		// str must not be null. For example, ("abcdef", 3) gives "abc" and ("ab", 3) gives "ab"
		// unchanged.
		if (str.length() > len) {
			return str.substring(0, len);
		}
		return str;
	}

	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			// Never returns null, so the result can be concatenated directly.
			return imei == null ? "" : imei;
		} catch (Exception e) {
			// 新系统不允许读取设备号
			return "";
		}
	}

	public static String urlEncodeUTF(String str) {
		if (str == null) {
			return "";
		}
		try {
			return URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			// If UTF-8 encoding fails, the raw string is returned unencoded.
			return str;
		}
	}

	public static String MD5(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuffer sb = new StringBuffer();
			for (byte b : digest) {
				// Masking with 0xff makes negative bytes print as two hex digits, so -1 becomes
				// "ff" and a successful result is always 32 lowercase characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 解析通知服务器的返回并记入日志
	 */
	public static void parseJson(String json) {
		if (json == null) {
			PayLog.Log(TAG, "notify no reply");
			return;
		}
		try {
			JSONObject obj = new JSONObject(json);
			PayLog.Log(TAG, "notify reply:" + obj.toString());
		} catch (Exception e) {
			PayLog.Log(TAG, "notify reply not json:" + json);
		}
	}
}
