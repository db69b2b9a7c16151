/*
 * Eagerly created singleton; all callers of getInstance get one object and one receiver.
 */
package com.nortetra.action.group;

import com.nortetra.action.AbstractAction;

public class DisbandGroupMessageAction extends AbstractAction {

	private static DisbandGroupMessageAction action = new DisbandGroupMessageAction();

	public static DisbandGroupMessageAction getInstance() {
		return action;
	}
}
