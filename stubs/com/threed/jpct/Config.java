/*
 * Stand-in for jPCT-AE's com.threed.jpct.Config; not the real library. jPCT's defaults.
 */
package com.threed.jpct;

public class Config {

	public static int maxPolysVisible = 4096;
	public static float farPlane = 1000f;
	public static float nearPlane = 1f;
	public static boolean glUseIgnorantBlits = false;
	public static float collideOffset = 40f;
	public static float collideSectorOffset = 3f;

	private Config() {
	}
}
