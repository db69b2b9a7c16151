/*
 * Keeps one LoginMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class LoginMessageAction extends AbstractAction {

	private static LoginMessageAction action = new LoginMessageAction();

	public static LoginMessageAction getInstance() {
		return action;
	}
}
