/*
 * One shared instance is created at class load, and getInstance returns it to every caller.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class GroupMemberMessageAction extends AbstractAction {

	private static GroupMemberMessageAction action = new GroupMemberMessageAction();

	public static GroupMemberMessageAction getInstance() {
		return action;
	}
}
