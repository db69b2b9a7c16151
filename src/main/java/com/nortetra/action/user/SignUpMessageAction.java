/*
 * Keeps one SignUpMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class SignUpMessageAction extends AbstractAction {

	private static SignUpMessageAction action = new SignUpMessageAction();

	public static SignUpMessageAction getInstance() {
		return action;
	}
}
