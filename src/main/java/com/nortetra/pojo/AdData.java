/*
 * Reads one ad from a reply as id, type, title and url, and these must be read in exactly that
 * order.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 广告数据
 */
public class AdData {

	private int adId;
	private int adType;//广告类型：0 玩家提交、1 系统自定义
	private String title;
	private String url;

	public void encode(IoBuffer in) {
		adId = in.getInt();
		adType = in.getInt();
		title = in.getString();
		url = in.getString();
	}

	public int getAdId() {
		return adId;
	}
}
