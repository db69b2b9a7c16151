/*
 * A single instance is made at class load and returned by every getInstance call.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class ReplyThemeMessageAction extends AbstractAction {

	private static ReplyThemeMessageAction action = new ReplyThemeMessageAction();

	public static ReplyThemeMessageAction getInstance() {
		return action;
	}
}
