/*
 * Reads an apk record as version number, version name, url and size, in that order; only the
 * version number and url have getters.
 */
package com.nortetra.pojo;

import com.nortetra.io.IoBuffer;

/**
 * 游戏的apk版本
 */
public class GameApk {

	private int version;
	private String versionName;
	private String url;
	private int size;

	public void initData(IoBuffer in) {
		version = in.getInt();
		versionName = in.getString();
		url = in.getString();
		size = in.getInt();
	}

	public int getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}
}
