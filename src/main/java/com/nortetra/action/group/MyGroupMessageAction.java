/*
 * Singleton created at class load; getInstance always returns the same action.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class MyGroupMessageAction extends AbstractAction {

	private static MyGroupMessageAction action = new MyGroupMessageAction();

	public static MyGroupMessageAction getInstance() {
		return action;
	}
}
