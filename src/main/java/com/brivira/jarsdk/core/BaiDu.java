/*
 * Wraps Baidu mobile statistics. The constructor reads a channel id from the bundled asset
 * "xo.appid", then registers the app key, a session timeout of 30 and the channel with
 * StatService. It also keeps the context in a static field that getApp and statistics read later,
 * so an instance must exist before either runs.
 */
package com.brivira.jarsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mobstat.StatService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class BaiDu {
	public static Context ctx = null;
	public static String apikey = "YOUR_BAIDU_APP_KEY";// 百度统计 AppKey
	public static String appId = "2";// 应用的渠道标识

	/**
	 * 初始化百度-打渠道
	 * 
	 * @param context
	 */
	public BaiDu(Context context) {
		try {
			ctx = context;
			// getApp returns null only when the asset cannot be opened, so a missing file keeps
			// channel "2", while an empty file yields an empty channel.
			if (getApp() == null)
				appId = "2";
			else
				appId = getApp();
			// 开启统计功能
			StatService.setAppKey(apikey);
			StatService.setSessionTimeOut(30);
			StatService.setAppChannel(ctx, appId, true);

		} catch (Exception error) {
			error.printStackTrace();
		}
	}

	public static String getApp() {
		InputStreamReader inputStreamReader = null;
		InputStream is = null;
		try {
			try {
				is = ctx.getResources().getAssets().open("xo.appid");
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}

			inputStreamReader = new InputStreamReader(is, "gbk");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		BufferedReader reader = new BufferedReader(inputStreamReader);
		StringBuffer sb = new StringBuffer("");
		String line = "";
		try {
			// Lines are joined with no separator, so an asset whose two lines are 1 and 2 returns
			// "12".
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return sb.toString();
	}

	/**
	 * 在Activity恢复时开始统计。
	 * 
	 * @param context
	 */
	public void onResume(Context context) {
		ctx = context;
		// 打开应用时Activity的onResume中加入此段代码
		StatService.onResume(context);
	}

	/**
	 * 在统计Activity退出后，停止打点。
	 * 
	 * @param context
	 */
	public void onPause(Context context) {
		StatService.onPause(context);
	}

	/**
	 * 发送统计事件。
	 * 
	 * @param model
	 * @param Action
	 * @param event
	 */
	public void statistics(final String model, final String Action,
			final String event) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			public void run() {
				// The event id is Action followed by event, so "login" and "1" become "login1". It
				// is sent on the main looper with a count of 1.
				StatService.onEvent(ctx, model, Action + event, 1);
			}
		});
	}
}
