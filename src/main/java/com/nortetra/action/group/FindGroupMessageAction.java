/*
 * The only instance exists from class load; getInstance always returns it.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class FindGroupMessageAction extends AbstractAction {

	private static FindGroupMessageAction action = new FindGroupMessageAction();

	public static FindGroupMessageAction getInstance() {
		return action;
	}
}
