/*
 * Single instance created eagerly; getInstance returns it to every caller alike.
 */
package com.nortetra.action.friend;

import com.nortetra.action.AbstractAction;

public class RandomFriendMessageAction extends AbstractAction {

	private static RandomFriendMessageAction action = new RandomFriendMessageAction();

	public static RandomFriendMessageAction getInstance() {
		return action;
	}
}
