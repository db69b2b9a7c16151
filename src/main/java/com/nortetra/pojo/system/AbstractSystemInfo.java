/*
 * Creates system-info entries in two steps: getSystemMessage always builds a TextSystemInfo
 * stamped with the given tag, and the caller then runs encode to read the entry's body.
 */
package com.nortetra.pojo.system;

import com.nortetra.io.IoBuffer;

/**
 * 系统消息. The one-byte type tag in front of an entry picks the subclass that reads it.
 */
public abstract class AbstractSystemInfo {

	private int type;

	public static AbstractSystemInfo getSystemMessage(int type) {
		// Every tag known so far carries a text notice.
		AbstractSystemInfo info = new TextSystemInfo();
		info.type = type;
		return info;
	}

	public int getType() {
		return type;
	}

	public abstract void encode(IoBuffer in);
}
