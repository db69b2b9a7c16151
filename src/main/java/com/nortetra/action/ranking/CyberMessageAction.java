/*
 * Its only instance is created at class load, and getInstance always returns it.
 */
package com.nortetra.action.ranking;

import com.nortetra.action.AbstractAction;

public class CyberMessageAction extends AbstractAction {

	private static CyberMessageAction action = new CyberMessageAction();

	public static CyberMessageAction getInstance() {
		return action;
	}
}
