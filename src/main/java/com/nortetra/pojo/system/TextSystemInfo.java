/*
 * Reads a text notice's body, the int id before the string, into an entry whose type the factory
 * has already set.
 */
package com.nortetra.pojo.system;

import com.nortetra.io.IoBuffer;

/**
 * 文字通知: an int id and the text.
 */
public class TextSystemInfo extends AbstractSystemInfo {

	private int infoId;
	private String text;

	@Override
	public void encode(IoBuffer in) {
		infoId = in.getInt();
		text = in.getString();
	}

	public String getText() {
		return text;
	}
}
