/*
 * Reads the running app's own version code from the package manager; if its package is not found,
 * the stack trace is printed and 0 is returned.
 */
package com.brivira.jarsdk.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PubUtil {
	/**
	 * 获取应用程序版本号
	 */
	public static int getVserionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		int ver = 0;
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			ver = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ver;
	}
}
