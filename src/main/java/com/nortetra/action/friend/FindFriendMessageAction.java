/*
 * Built once at class load; getInstance returns this instance with whatever receiver it holds.
 */
package com.nortetra.action.friend;

import com.nortetra.action.AbstractAction;

public class FindFriendMessageAction extends AbstractAction {

	private static FindFriendMessageAction action = new FindFriendMessageAction();

	public static FindFriendMessageAction getInstance() {
		return action;
	}
}
