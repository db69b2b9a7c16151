/*
 * The only instance is made at class load; getInstance returns it every time.
 */
package com.nortetra.action.ad;

import com.nortetra.action.AbstractAction;

public class PushAdMessageAction extends AbstractAction {

	private static PushAdMessageAction action = new PushAdMessageAction();

	public static PushAdMessageAction getInstance() {
		return action;
	}
}
