/*
 * Carries a request keyed by device mac and game id, and collects the game activities read back
 * from a buffer. decode writes both request fields into the given map as strings. encode reads an
 * int count, then that many GameActivity records, each parsing itself from the same buffer in
 * turn.
 */
package com.nortetra.message.activity;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.activity.GameActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GameActivityMessage extends AbstractMessage {
	private int gameId;
	private String mac;
	/**
	 * encode appends to this list, so calling encode twice on one instance keeps the earlier
	 * entries.
	 */
	private List<GameActivity> activityList = new ArrayList<GameActivity>();

	public GameActivityMessage() {
		super(59);
	}

	public void decode(Map<String, String> map) {
		map.put("mac", this.mac);
		map.put("gameId", new StringBuilder(String.valueOf(this.gameId))
				.toString());
	}

	public void encode(IoBuffer in) {
		int size = in.getInt();
		for (int i = 0; i < size; i++) {
			GameActivity activity = new GameActivity();
			activity.encode(in);
			this.activityList.add(activity);
		}
	}

	public List<GameActivity> getActivityList() {
		return this.activityList;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}
}
