/*
 * Keeps one UserDetailMessageAction, made when the class loads, and getInstance always returns
 * that same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class UserDetailMessageAction extends AbstractAction {

	private static UserDetailMessageAction action = new UserDetailMessageAction();

	public static UserDetailMessageAction getInstance() {
		return action;
	}
}
