/*
 * Its single instance is created at class load, and every getInstance call returns that same
 * shared object.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class DeleteReplyItemMessageAction extends AbstractAction {

	private static DeleteReplyItemMessageAction action = new DeleteReplyItemMessageAction();

	public static DeleteReplyItemMessageAction getInstance() {
		return action;
	}
}
