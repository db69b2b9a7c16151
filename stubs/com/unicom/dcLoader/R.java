/*
 * Stand-in for com.unicom.dcLoader.R, the resource ids of the China Unicom billing SDK (not served by
 * any registry). The SDK's launcher drawable is not in this app, so ic_launcher is 0: the dialogs'
 * setBackgroundResource(0) then just clears the background.
 */
package com.unicom.dcLoader;

public final class R {
	public static final class drawable {
		public static int ic_launcher = 0;
	}
}
