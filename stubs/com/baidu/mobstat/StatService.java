/*
 * Stand-in for com.baidu.mobstat.StatService, the Baidu statistics SDK (not served by any registry).
 * Only the members the game calls; nothing is recorded or sent.
 */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	public static void setAppKey(String appKey) {
	}

	public static void setSessionTimeOut(int seconds) {
	}

	public static void setAppChannel(Context context, String channel, boolean withPreference) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/**
	 * Does nothing here; Baidu's SDK records and uploads the event.
	 */
	public static void onEvent(Context context, String eventId, String label, int acc) {
	}
}
