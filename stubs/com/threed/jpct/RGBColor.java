/*
 * Stand-in for jPCT-AE's com.threed.jpct.RGBColor; not the real library.
 */
package com.threed.jpct;

public class RGBColor implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	final int r;
	final int g;
	final int b;

	public RGBColor() {
		this(0, 0, 0);
	}

	public RGBColor(int r, int g, int b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}
}
