/*
 * One instance exists from class load on, so a receiver set through getInstance applies for every
 * caller.
 */
package com.nortetra.action.apk;

import com.nortetra.action.AbstractAction;

public class DownloadResourcesMessageAction extends AbstractAction {

	private static DownloadResourcesMessageAction action = new DownloadResourcesMessageAction();

	public static DownloadResourcesMessageAction getInstance() {
		return action;
	}
}
