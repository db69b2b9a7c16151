/*
 * One instance is made when the class loads; getInstance returns it, receiver included.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class CreateThemeMessageAction extends AbstractAction {

	private static CreateThemeMessageAction action = new CreateThemeMessageAction();

	public static CreateThemeMessageAction getInstance() {
		return action;
	}
}
