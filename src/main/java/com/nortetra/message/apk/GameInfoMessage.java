/*
 * Reads a list of game records: encode takes an int count, then that many GameData entries, each
 * initialised from the buffer in sequence. decode adds nothing to the map.
 */
package com.nortetra.message.apk;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.GameData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 游戏信息更新
 */
public class GameInfoMessage extends AbstractMessage{
	private List<GameData> gameinfoList = new ArrayList<GameData>();
	
	public GameInfoMessage() {
		super(44);
	}

	@Override
	public void decode(Map<String, String> map) {
		
	}

	@Override
	public void encode(IoBuffer in) {
		// A count of zero or less leaves the list empty.
		int size = in.getInt();
		for (int i = 0; i < size; i++) {
			GameData gd = new GameData();
			gd.init(in);
			this.gameinfoList.add(gd);
		}
	}
	
	public List<GameData> getGameinfoList() {
		return this.gameinfoList;
	}
	
}
