/*
 * Keeps one ResetPasswordMessageAction, made when the class loads, and getInstance always returns
 * that same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class ResetPasswordMessageAction extends AbstractAction {

	private static ResetPasswordMessageAction action = new ResetPasswordMessageAction();

	public static ResetPasswordMessageAction getInstance() {
		return action;
	}
}
