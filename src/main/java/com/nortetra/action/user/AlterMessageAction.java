/*
 * Keeps one AlterMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class AlterMessageAction extends AbstractAction {

	private static AlterMessageAction action = new AlterMessageAction();

	public static AlterMessageAction getInstance() {
		return action;
	}
}
