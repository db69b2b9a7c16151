/*
 * Fills an activity from the buffer by reading, in this fixed order, an int id, a name string and
 * an open flag.
 */
package com.nortetra.pojo.activity;

import com.nortetra.io.IoBuffer;

/**
 * 游戏活动
 */
public class GameActivity {

	private int activityId;
	private String name;
	private boolean isOpen;

	public void encode(IoBuffer in) {
		activityId = in.getInt();
		name = in.getString();
		isOpen = in.getBoolean();
	}

	public int getActivityId() {
		return activityId;
	}
}
