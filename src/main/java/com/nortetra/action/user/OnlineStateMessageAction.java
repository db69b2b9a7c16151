/*
 * Keeps one OnlineStateMessageAction, made when the class loads, and getInstance always returns
 * that same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class OnlineStateMessageAction extends AbstractAction {

	private static OnlineStateMessageAction action = new OnlineStateMessageAction();

	public static OnlineStateMessageAction getInstance() {
		return action;
	}
}
