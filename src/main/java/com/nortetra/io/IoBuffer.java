/*
 * Wraps the reply bytes in a ByteBuffer that advances on every read, so callers must read fields
 * in the order the server wrote them. Reading past the end throws BufferUnderflowException.
 */
package com.nortetra.io;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * 服务器返回数据。Reads the bytes of a reply in order: int and long big-endian, byte and boolean one
 * byte each (non-zero is true), a string as an unsigned two-byte length followed by UTF-8 bytes.
 */
public class IoBuffer {

	private ByteBuffer buf;

	public IoBuffer(byte[] data) {
		buf = ByteBuffer.wrap(data);
	}

	public int getInt() {
		return buf.getInt();
	}

	public byte getByte() {
		return buf.get();
	}

	public boolean getBoolean() {
		return buf.get() != 0;
	}

	public long getLong() {
		return buf.getLong();
	}

	public String getString() {
		// & 0xFFFF makes a length of 0xFFFF come out as 65535, not -1.
		byte[] b = new byte[buf.getShort() & 0xFFFF];
		buf.get(b);
		return new String(b, Charset.forName("UTF-8"));
	}
}
