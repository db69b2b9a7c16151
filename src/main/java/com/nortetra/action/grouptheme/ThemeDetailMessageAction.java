/*
 * One instance is built at class load; getInstance returns it with its shared receiver.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class ThemeDetailMessageAction extends AbstractAction {

	private static ThemeDetailMessageAction action = new ThemeDetailMessageAction();

	public static ThemeDetailMessageAction getInstance() {
		return action;
	}
}
