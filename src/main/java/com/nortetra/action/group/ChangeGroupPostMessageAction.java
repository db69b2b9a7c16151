/*
 * Created once at class load; getInstance always returns that instance, so its receiver is shared.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class ChangeGroupPostMessageAction extends AbstractAction {

	private static ChangeGroupPostMessageAction action = new ChangeGroupPostMessageAction();

	public static ChangeGroupPostMessageAction getInstance() {
		return action;
	}
}
