/*
 * Keeps one SystemMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.system;

import com.nortetra.action.AbstractAction;

public class SystemMessageAction extends AbstractAction {

	private static SystemMessageAction action = new SystemMessageAction();

	public static SystemMessageAction getInstance() {
		return action;
	}
}
