/*
 * Eager singleton; setting a receiver on the getInstance result affects all callers.
 */
package com.nortetra.action.friend;

import com.nortetra.action.AbstractAction;

public class DeleteFriendMessageAction extends AbstractAction {

	private static DeleteFriendMessageAction action = new DeleteFriendMessageAction();

	public static DeleteFriendMessageAction getInstance() {
		return action;
	}
}
