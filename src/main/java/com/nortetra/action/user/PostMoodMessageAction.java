/*
 * Keeps one PostMoodMessageAction, made when the class loads, and getInstance always returns that
 * same object.
 */
package com.nortetra.action.user;

import com.nortetra.action.AbstractAction;

public class PostMoodMessageAction extends AbstractAction {

	private static PostMoodMessageAction action = new PostMoodMessageAction();

	public static PostMoodMessageAction getInstance() {
		return action;
	}
}
