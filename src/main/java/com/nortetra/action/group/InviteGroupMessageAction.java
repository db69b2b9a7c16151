/*
 * Built eagerly and returned by every getInstance call, so its receiver is common to all.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class InviteGroupMessageAction extends AbstractAction {

	private static InviteGroupMessageAction action = new InviteGroupMessageAction();

	public static InviteGroupMessageAction getInstance() {
		return action;
	}
}
