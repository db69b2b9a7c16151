/*
 * getInstance always returns the one instance created at class load.
 */
package com.nortetra.action.chat;

import com.nortetra.action.AbstractAction;

public class SendChatMessageAction extends AbstractAction {

	private static SendChatMessageAction action = new SendChatMessageAction();

	public static SendChatMessageAction getInstance() {
		return action;
	}
}
