/*
 * Keeps one LogActionMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.system;

import com.nortetra.action.AbstractAction;

public class LogActionMessageAction extends AbstractAction {

	private static LogActionMessageAction action = new LogActionMessageAction();

	public static LogActionMessageAction getInstance() {
		return action;
	}
}
