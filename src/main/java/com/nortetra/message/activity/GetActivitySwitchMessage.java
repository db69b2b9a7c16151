/*
 * Asks whether an activity is switched on for a game. decode puts gameId and activityId into the
 * map as decimal strings. encode reads back two ints and a boolean in that order, overwriting the
 * ids with the values from the buffer.
 */
package com.nortetra.message.activity;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 判断玩家是否开启了某一个活动
 * 
 */
public class GetActivitySwitchMessage extends AbstractMessage {
	private int gameId;
	private int activityId;
	/**
	 * Stays false until encode reads the flag.
	 */
	private boolean isOpen = false;

	public GetActivitySwitchMessage() {
		super(56);
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("gameId", gameId + "");
		map.put("activityId", activityId + "");
	}

	@Override
	public void encode(IoBuffer in) {
		gameId = in.getInt();
		activityId = in.getInt();
		this.isOpen = in.getBoolean();
	}

	public boolean isOpen() {
		return isOpen;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public int getGameId() {
		return gameId;
	}

	public int getActivityId() {
		return activityId;
	}
	
}
