/*
 * Stand-in for jPCT-AE's com.threed.jpct.util.MemoryHelper; not the real library.
 */
package com.threed.jpct.util;

public class MemoryHelper {

	private MemoryHelper() {
	}

	public static void compact() {
		System.gc();
	}
}
