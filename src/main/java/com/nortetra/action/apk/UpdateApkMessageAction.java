/*
 * Created once when the class loads; getInstance always hands back that same action.
 */
package com.nortetra.action.apk;

import com.nortetra.action.AbstractAction;

public class UpdateApkMessageAction extends AbstractAction {

	private static UpdateApkMessageAction action = new UpdateApkMessageAction();

	public static UpdateApkMessageAction getInstance() {
		return action;
	}
}
