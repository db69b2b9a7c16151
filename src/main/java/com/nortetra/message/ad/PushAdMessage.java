/*
 * Requests an ad for a game and device. decode puts gameId and mac into the map. encode reads a
 * success flag, followed by the ad data only when that flag is true.
 */
package com.nortetra.message.ad;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.AdData;

import java.util.Map;

/**
 *  推广消息类
 */
public class PushAdMessage extends AbstractMessage {
	private int gameId;// 游戏ID
	private String mac;// 设备信息

	private AdData adData = new AdData();// 广告数据
	
	private boolean isSuccess = false;// 是否获取成功

	public PushAdMessage() {
		super(37);
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("gameId", gameId + "");
		map.put("mac", mac);
	}

	@Override
	public void encode(IoBuffer in) {
		// When the flag is false nothing more is read, so getAdData returns the default instance
		// created with the field.
		this.isSuccess = in.getBoolean();
		if (this.isSuccess) {
			this.adData.encode(in);
		}
	}

	public AdData getAdData() {
		return this.adData;
	}

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public boolean isSuccess() {
		return this.isSuccess;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

}
