/*
 * Keeps one LoginOutMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class LoginOutMessageAction extends AbstractAction {

	private static LoginOutMessageAction action = new LoginOutMessageAction();

	public static LoginOutMessageAction getInstance() {
		return action;
	}
}
