/*
 * Created once when the class loads; every getInstance call returns this same instance.
 */
package com.nortetra.action.ranking;

import com.nortetra.action.AbstractAction;

public class SumitGamePointMessageAction extends AbstractAction {

	private static SumitGamePointMessageAction action = new SumitGamePointMessageAction();

	public static SumitGamePointMessageAction getInstance() {
		return action;
	}
}
