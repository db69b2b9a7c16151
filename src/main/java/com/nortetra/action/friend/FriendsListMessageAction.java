/*
 * The one instance exists from class load, and getInstance always returns it, shared receiver and
 * all.
 */
package com.nortetra.action.friend;

import com.nortetra.action.AbstractAction;

public class FriendsListMessageAction extends AbstractAction {

	private static FriendsListMessageAction action = new FriendsListMessageAction();

	public static FriendsListMessageAction getInstance() {
		return action;
	}
}
