/*
 * Builds the parameters for liking an ad; encode reads nothing, so this message only fills the map
 * in decode.
 */
package com.nortetra.message.ad;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;

import java.util.Map;

/**
 * 点赞广告
 * 
 */
public class ClickAdMessage extends AbstractMessage{
	private int adType;//广告类型：0 玩家提交、1 系统自定义
	private int adId;//广告id
	private int userId;//用户id
	private String mac;// 设备信息

	public ClickAdMessage() {
		super(41);
	}

	@Override
	public void decode(Map<String, String> map) {
		map.put("adType", adType + "");
		map.put("adId", adId + "");
		// Only one identity key goes into the map: adType 0 sends mac, and any other value, such
		// as 1, sends userId, so the caller must set the field that matches the type.
		if (adType == 0) {// 玩家提交-- mac
			map.put("mac", mac);
		} else {// 系统定义-- userId
			map.put("userId", userId+"");
		}
	}

	@Override
	public void encode(IoBuffer in) {

	}

	public void setAdId(int adId) {
		this.adId = adId;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

}
