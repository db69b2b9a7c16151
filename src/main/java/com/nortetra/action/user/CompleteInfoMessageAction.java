/*
 * Keeps one CompleteInfoMessageAction, made when the class loads, and getInstance always returns
 * that same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class CompleteInfoMessageAction extends AbstractAction {

	private static CompleteInfoMessageAction action = new CompleteInfoMessageAction();

	public static CompleteInfoMessageAction getInstance() {
		return action;
	}
}
