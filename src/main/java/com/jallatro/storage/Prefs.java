/*
 * Static access to the activity's private preferences; init must run first, because every read and
 * write goes through the preferences and editor it sets.
 */
package com.jallatro.storage;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Random;

public final class Prefs {

	private static SharedPreferences.Editor editor;
	private static SharedPreferences preferences;
	public static Random random = new Random(System.currentTimeMillis());// 随机生成数工具包

	public static Activity activity;

	static long lastSaveTime = 0l;
	public static boolean enabled = true;

	/**
	 * An absent key gives -1, as in readFloat, so -1 can't be told apart from a stored -1.
	 */
	public static int readInt(String key) {
		return preferences.getInt(key, -1);
	}

	public static void init(Activity act) {
		activity = act;
		// Mode 0 is private to the app.
		preferences = act.getPreferences(0);
		editor = preferences.edit();
	}

	public static void saveFloat(String key, float value) {
		// Every save commits at once, synchronously, through the one shared editor.
		editor.putFloat(key, value);
		editor.commit();
	}

	public static void saveInt(String key, int value) {
		editor.putInt(key, value);
		editor.commit();
	}

	public static boolean readBoolean(String key, boolean def) {
		return preferences.getBoolean(key, def);
	}

	public static void saveBoolean(String key, boolean b) {
		editor.putBoolean(key, b);
		editor.commit();
	}

	public static float readFloat(String key) {
		return preferences.getFloat(key, -1);
	}

}
