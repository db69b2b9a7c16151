/*
 * One instance exists from class load on; getInstance returns it, so the receiver is shared.
 */
package com.nortetra.action.ranking;

import com.nortetra.action.AbstractAction;

public class ShowRankingMessageAction extends AbstractAction {

	private static ShowRankingMessageAction action = new ShowRankingMessageAction();

	public static ShowRankingMessageAction getInstance() {
		return action;
	}
}
