/*
 * getInstance hands out one shared instance, created on the first call; addActivity appends
 * activities in order, duplicates included, and exit finishes them in that order.
 */
package com.jallatro.tools;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps every activity that registers itself, so that one call can finish them all.
 */
public class MyApplication extends Application {
	private static MyApplication instance;
	private List<Activity> activityList = new LinkedList<Activity>();

	public static MyApplication getInstance() {
		if (instance == null) {
			instance = new MyApplication();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	// finish every registered activity
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		// The list is emptied after finishing, so a second exit finishes nothing until activities
		// are added again.
		activityList.clear();
	}
}
