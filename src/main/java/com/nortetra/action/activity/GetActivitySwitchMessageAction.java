/*
 * Eagerly built singleton; every getInstance caller gets the same object and therefore the same
 * receiver.
 */
package com.nortetra.action.activity;

import com.nortetra.action.AbstractAction;

public class GetActivitySwitchMessageAction extends AbstractAction {

	private static GetActivitySwitchMessageAction action = new GetActivitySwitchMessageAction();

	public static GetActivitySwitchMessageAction getInstance() {
		return action;
	}
}
