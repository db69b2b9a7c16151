/*
 * Holds its single instance from class load; getInstance returns it, so all callers share one
 * receiver.
 */
package com.nortetra.action.apk;

import com.nortetra.action.AbstractAction;

public class URLDownloadMessageAction extends AbstractAction {

	private static URLDownloadMessageAction action = new URLDownloadMessageAction();

	public static URLDownloadMessageAction getInstance() {
		return action;
	}
}
