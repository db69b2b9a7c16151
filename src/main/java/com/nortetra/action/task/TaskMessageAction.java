/*
 * Keeps one TaskMessageAction, made at class load, and getInstance always returns that same
 * object.
 */
package com.nortetra.action.task;

import com.nortetra.action.AbstractAction;

public class TaskMessageAction extends AbstractAction {

	private static TaskMessageAction action = new TaskMessageAction();

	public static TaskMessageAction getInstance() {
		return action;
	}
}
