/*
 * Eager singleton: getInstance hands out the one instance and its shared receiver.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class DeleteThemeMessageAction extends AbstractAction {

	private static DeleteThemeMessageAction action = new DeleteThemeMessageAction();

	public static DeleteThemeMessageAction getInstance() {
		return action;
	}
}
