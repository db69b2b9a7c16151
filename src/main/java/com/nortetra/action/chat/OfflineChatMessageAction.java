/*
 * A single shared instance exists from class load; getInstance returns it to every caller.
 */
package com.nortetra.action.chat;

import com.nortetra.action.AbstractAction;

public class OfflineChatMessageAction extends AbstractAction {

	private static OfflineChatMessageAction action = new OfflineChatMessageAction();

	public static OfflineChatMessageAction getInstance() {
		return action;
	}
}
