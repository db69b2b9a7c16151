/*
 * Its one instance is made when the class loads, and every getInstance call hands back that same
 * object.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class ConfirmInviteGroupMessageAction extends AbstractAction {

	private static ConfirmInviteGroupMessageAction action = new ConfirmInviteGroupMessageAction();

	public static ConfirmInviteGroupMessageAction getInstance() {
		return action;
	}
}
