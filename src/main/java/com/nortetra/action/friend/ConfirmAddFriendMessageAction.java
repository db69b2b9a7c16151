/*
 * One instance is created when the class loads, and every getInstance call returns that same
 * object.
 */
package com.nortetra.action.friend;

import com.nortetra.action.AbstractAction;

public class ConfirmAddFriendMessageAction extends AbstractAction {

	private static ConfirmAddFriendMessageAction action = new ConfirmAddFriendMessageAction();

	public static ConfirmAddFriendMessageAction getInstance() {
		return action;
	}
}
