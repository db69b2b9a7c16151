/*
 * Reads one game entry as gameId, name, version and url, in that order; only gameId has a getter.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 单个游戏信息
 */
public class GameData {

	private int gameId;
	private String name;
	private int version;
	private String url;

	public void init(IoBuffer in) {
		gameId = in.getInt();
		name = in.getString();
		version = in.getInt();
		url = in.getString();
	}

	public int getGameId() {
		return gameId;
	}
}
