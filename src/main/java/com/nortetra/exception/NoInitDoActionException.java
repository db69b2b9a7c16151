package com.nortetra.exception;

/**
 * Thrown by an action whose receiver was never set, so the message has nowhere to go.
 */
public class NoInitDoActionException extends Exception {

	public NoInitDoActionException(String message) {
		super(message);
	}
}
