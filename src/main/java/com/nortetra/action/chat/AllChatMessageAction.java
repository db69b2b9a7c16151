/*
 * Eager singleton: getInstance returns the one instance, and its receiver is shared.
 */
package com.nortetra.action.chat;

import com.nortetra.action.AbstractAction;

public class AllChatMessageAction extends AbstractAction {

	private static AllChatMessageAction action = new AllChatMessageAction();

	public static AllChatMessageAction getInstance() {
		return action;
	}
}
