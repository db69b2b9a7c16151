/*
 * Reads one typed entry from the buffer and adds nothing to the parameter map. A leading byte is
 * passed to AbstractSystemInfo.getSystemMessage, and the returned object reads the rest of its
 * fields itself.
 */
package com.nortetra.message.system;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.system.AbstractSystemInfo;

import java.util.Map;

/**
 * 系统消息
 */
public class SystemMessage extends AbstractMessage {

	private AbstractSystemInfo systemInfo;

	public SystemMessage() {
		super(45);
	}

	@Override
	public void decode(Map<String, String> params) {

	}

	@Override
	public void encode(IoBuffer b) {
		int type = b.getByte();
		systemInfo = AbstractSystemInfo.getSystemMessage(type);
		systemInfo.encode(b);

	}

	// get set

	public AbstractSystemInfo getSystemInfo() {
		return systemInfo;
	}

}
