/*
 * Eager singleton: getInstance returns the one action and its receiver.
 */
package com.nortetra.action.lottery;

import com.nortetra.action.AbstractAction;

public class LotteryMessageAction extends AbstractAction {

	private static LotteryMessageAction action = new LotteryMessageAction();

	public static LotteryMessageAction getInstance() {
		return action;
	}
}
