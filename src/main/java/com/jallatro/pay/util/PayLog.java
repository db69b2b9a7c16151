/*
 * Writes debug-level log lines only while Payment reports debug mode; otherwise every call does
 * nothing.
 */
package com.jallatro.pay.util;

import android.util.Log;

import com.jallatro.pay.Payment;

public class PayLog {
	public static void Log(String tag, String msg) {
		if (Payment.isDebug()) {
			Log.d(tag, msg);
		}
	}
}
