/*
 * Checks a game for a newer package. decode puts gameId and oldVersion into the map. encode reads
 * an update flag and, only if it is true, the new apk data.
 */
package com.nortetra.message.apk;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.GameApk;

import java.util.Map;

/**
 * 更新游戏文件
 * 
 */
public class UpdateApkMessage extends AbstractMessage {

	private int gameId;	// 游戏ID
	private int oldVersion; // 老版本Id

	private GameApk newApk = new GameApk();// 游戏最新的apk

	private boolean isUpdate = false;// 是否有更新的标记
	
	public UpdateApkMessage() {
		super(36);
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("gameId", gameId + "");
		map.put("oldVersion", oldVersion + "");
	}

	@Override
	public void encode(IoBuffer in) {
		isUpdate = in.getBoolean();
		// With no update nothing further is read and newApk keeps its default contents, so
		// isUpdate tells whether getNewApk holds data from the buffer.
		if (isUpdate) {
			newApk.initData(in);
		}

	}

	public GameApk getNewApk() {
		return this.newApk;
	}

	public boolean isUpdate() {
		return this.isUpdate;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setOldVersion(int oldVersion) {
		this.oldVersion = oldVersion;
	}
	
}
