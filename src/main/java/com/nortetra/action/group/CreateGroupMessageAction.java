/*
 * A single instance is built at class load; getInstance returns it, sharing its receiver.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class CreateGroupMessageAction extends AbstractAction {

	private static CreateGroupMessageAction action = new CreateGroupMessageAction();

	public static CreateGroupMessageAction getInstance() {
		return action;
	}
}
