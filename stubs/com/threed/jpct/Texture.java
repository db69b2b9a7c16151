/*
 * Stand-in for jPCT-AE's com.threed.jpct.Texture; not the real library.
 * Accepts any stream, null included; width and height come from a PNG or JPEG header when there is one, else 0.
 */
package com.threed.jpct;

import java.io.InputStream;

public class Texture implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private int width;
	private int height;
	private final boolean useAlpha;
	private boolean clamping;

	public Texture(InputStream in) {
		this(in, false);
	}

	/**
	 * Only the size is read here and useAlpha is merely stored; no pixels are decoded. jPCT-AE's
	 * Texture loads the image itself and uses the flag to keep its alpha channel.
	 */
	public Texture(InputStream in, boolean useAlpha) {
		this.useAlpha = useAlpha;
		byte[] data = readAll(in);
		readSize(data);
	}

	private static byte[] readAll(InputStream in) {
		if (in == null) {
			return new byte[0];
		}
		try {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} catch (Exception e) {
			return new byte[0];
		}
	}

	private static int u8(byte[] d, int i) {
		return d[i] & 0xff;
	}

	private void readSize(byte[] d) {
		if (d.length >= 24 && u8(d, 0) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
			width = (u8(d, 16) << 24) | (u8(d, 17) << 16) | (u8(d, 18) << 8) | u8(d, 19);
			height = (u8(d, 20) << 24) | (u8(d, 21) << 16) | (u8(d, 22) << 8) | u8(d, 23);
			return;
		}
		if (d.length >= 4 && u8(d, 0) == 0xff && u8(d, 1) == 0xd8) {
			int i = 2;
			while (i + 9 < d.length) {
				if (u8(d, i) != 0xff) {
					i++;
					continue;
				}
				int marker = u8(d, i + 1);
				if (marker >= 0xc0 && marker <= 0xcf && marker != 0xc4 && marker != 0xc8 && marker != 0xcc) {
					height = (u8(d, i + 5) << 8) | u8(d, i + 6);
					width = (u8(d, i + 7) << 8) | u8(d, i + 8);
					return;
				}
				int len = (u8(d, i + 2) << 8) | u8(d, i + 3);
				i += 2 + len;
			}
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** jPCT packs the pixels here; there are none to pack. */
	public void compress() {
	}

	public void setClamping(boolean b) {
		clamping = b;
	}
}
