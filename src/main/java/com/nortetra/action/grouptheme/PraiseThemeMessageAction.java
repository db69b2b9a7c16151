/*
 * Created eagerly; getInstance always returns it, so a receiver set once applies everywhere.
 */
package com.nortetra.action.grouptheme;

import com.nortetra.action.AbstractAction;

public class PraiseThemeMessageAction extends AbstractAction {

	private static PraiseThemeMessageAction action = new PraiseThemeMessageAction();

	public static PraiseThemeMessageAction getInstance() {
		return action;
	}
}
