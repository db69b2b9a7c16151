/*
 * Keeps one HeartbeatMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class HeartbeatMessageAction extends AbstractAction {

	private static HeartbeatMessageAction action = new HeartbeatMessageAction();

	public static HeartbeatMessageAction getInstance() {
		return action;
	}
}
