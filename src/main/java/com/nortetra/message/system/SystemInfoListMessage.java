/*
 * Sends a user id through the parameter map and reads back a count-prefixed list of typed entries.
 * For each entry, a leading type byte is passed to AbstractSystemInfo.getSystemMessage, and the
 * returned object then reads its own fields from the same buffer.
 */
package com.nortetra.message.system;

import com.nortetra.io.IoBuffer;
import com.nortetra.message.AbstractMessage;
import com.nortetra.pojo.system.AbstractSystemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取系统消息
 */
public class SystemInfoListMessage extends AbstractMessage {

	private int userId;
	private List<AbstractSystemInfo> systemInfoList = new ArrayList<AbstractSystemInfo>();

	public SystemInfoListMessage() {
		super(46);
	}

	@Override
	public void decode(Map<String, String> params) {
		// The value goes into the map as decimal text and is 0 unless setUserId was called first.
		params.put("userId", userId + "");
	}

	@Override
	public void encode(IoBuffer b) {
		int size = b.getInt();

		for (int i = 0; i < size; i++) {
			// The type byte has to be read before the entry, because it picks which object reads
			// the bytes that follow. Entries are appended to the list, so calling encode twice on
			// one instance grows it.
			int type = b.getByte();
			AbstractSystemInfo systemInfo = AbstractSystemInfo.getSystemMessage(type);
			systemInfo.encode(b);

			systemInfoList.add(systemInfo);
		}
	}

	// get set

	public List<AbstractSystemInfo> getSystemInfoList() {
		return systemInfoList;
	}

	public void setSystemInfoList(List<AbstractSystemInfo> systemInfoList) {
		this.systemInfoList = systemInfoList;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
