/*
 * Built once at class load; all getInstance callers share this instance and its receiver.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class EditorThemeMessageAction extends AbstractAction {

	private static EditorThemeMessageAction action = new EditorThemeMessageAction();

	public static EditorThemeMessageAction getInstance() {
		return action;
	}
}
