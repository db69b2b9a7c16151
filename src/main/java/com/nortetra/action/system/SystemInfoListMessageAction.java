/*
 * Keeps one SystemInfoListMessageAction, made when the class loads, and getInstance always returns
 * that same object.
 */
package com.nortetra.action.system;

import com.nortetra.action.AbstractAction;

public class SystemInfoListMessageAction extends AbstractAction {

	private static SystemInfoListMessageAction action = new SystemInfoListMessageAction();

	public static SystemInfoListMessageAction getInstance() {
		return action;
	}
}
