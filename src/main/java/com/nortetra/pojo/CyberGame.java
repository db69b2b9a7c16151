/*
 * Reads three ints from a reply in the order gameId, sceneId, amount; only amount has a getter.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 游戏元宝
 */
public class CyberGame {

	private int gameId;
	private int sceneId;
	private int amount;

	public void encode(IoBuffer in) {
		gameId = in.getInt();
		sceneId = in.getInt();
		amount = in.getInt();
	}

	public int getAmount() {
		return amount;
	}
}
