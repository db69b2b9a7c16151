/*
 * Keeps one ChangeGameStatusMessageAction, made when the class loads, and getInstance always hands
 * back that same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class ChangeGameStatusMessageAction extends AbstractAction {

	private static ChangeGameStatusMessageAction action = new ChangeGameStatusMessageAction();

	public static ChangeGameStatusMessageAction getInstance() {
		return action;
	}
}
