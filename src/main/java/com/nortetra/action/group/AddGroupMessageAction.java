/*
 * Eager singleton: every getInstance call returns the same action and receiver.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class AddGroupMessageAction extends AbstractAction {

	private static AddGroupMessageAction action = new AddGroupMessageAction();

	public static AddGroupMessageAction getInstance() {
		return action;
	}
}
