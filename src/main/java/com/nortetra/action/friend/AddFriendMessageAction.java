/*
 * The single instance is made eagerly; getInstance returns it, so the receiver is shared.
 */
package com.nortetra.action.friend;

import com.nortetra.action.AbstractAction;

public class AddFriendMessageAction extends AbstractAction {

	private static AddFriendMessageAction action = new AddFriendMessageAction();

	public static AddFriendMessageAction getInstance() {
		return action;
	}
}
