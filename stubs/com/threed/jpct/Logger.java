/*
 * Stand-in for jPCT-AE's com.threed.jpct.Logger; not the real library.
 */
package com.threed.jpct;

public class Logger {

	private Logger() {
	}

	public static void log(String msg) {
		System.out.println("[jPCT] " + msg);
	}
}
