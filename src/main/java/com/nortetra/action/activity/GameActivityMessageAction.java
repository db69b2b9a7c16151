/*
 * A single instance is created when the class loads, and getInstance always returns it, so its
 * receiver is shared.
 */
package com.nortetra.action.activity;

import com.nortetra.action.AbstractAction;

public class GameActivityMessageAction extends AbstractAction {

	private static GameActivityMessageAction action = new GameActivityMessageAction();

	public static GameActivityMessageAction getInstance() {
		return action;
	}
}
