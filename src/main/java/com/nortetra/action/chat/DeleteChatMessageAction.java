/*
 * Its only instance is built at class load, and getInstance returns it, receiver included.
 */
package com.nortetra.action.chat;

import com.nortetra.action.AbstractAction;

public class DeleteChatMessageAction extends AbstractAction {

	private static DeleteChatMessageAction action = new DeleteChatMessageAction();

	public static DeleteChatMessageAction getInstance() {
		return action;
	}
}
