/*
 * Stand-in for jPCT-AE's com.threed.jpct.FrameBuffer; not the real library. Nothing is drawn.
 */
package com.threed.jpct;

import javax.microedition.khronos.opengles.GL10;

public class FrameBuffer {

	final int width;
	final int height;
	private boolean initialized;

	public FrameBuffer(GL10 gl, int w, int h) {
		width = w;
		height = h;
		initialized = true;
	}

	/**
	 * Does nothing here, as do display and blit; jPCT-AE draws.
	 */
	public void clear(RGBColor c) {
	}

	public void display() {
	}

	public void dispose() {
		initialized = false;
	}

	public boolean isInitialized() {
		return initialized;
	}

	public void blit(Texture src, int srcX, int srcY, int destX, int destY, int srcW, int srcH, int destW, int destH, int transValue, boolean additive, RGBColor addColor) {
	}
}
