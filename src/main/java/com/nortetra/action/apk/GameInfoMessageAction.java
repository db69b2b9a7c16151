/*
 * Singleton created at class load; getInstance always returns that object and its receiver.
 */
package com.nortetra.action.apk;

import com.nortetra.action.AbstractAction;

public class GameInfoMessageAction extends AbstractAction {

	private static GameInfoMessageAction action = new GameInfoMessageAction();

	public static GameInfoMessageAction getInstance() {
		return action;
	}
}
