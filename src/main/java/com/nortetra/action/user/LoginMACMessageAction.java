/*
 * Keeps one LoginMACMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class LoginMACMessageAction extends AbstractAction {

	private static LoginMACMessageAction action = new LoginMACMessageAction();

	public static LoginMACMessageAction getInstance() {
		return action;
	}
}
