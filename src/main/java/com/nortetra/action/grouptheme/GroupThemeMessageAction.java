/*
 * The one instance exists from class load, and getInstance returns it on every call.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class GroupThemeMessageAction extends AbstractAction {

	private static GroupThemeMessageAction action = new GroupThemeMessageAction();

	public static GroupThemeMessageAction getInstance() {
		return action;
	}
}
