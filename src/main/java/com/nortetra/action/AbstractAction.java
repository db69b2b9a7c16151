/*
 * Base for message actions. Each holds at most one Receiver, and doAction forwards a message to it
 * or, when none is set, throws NoInitDoActionException naming the concrete class.
 */
package com.nortetra.action;

import com.nortetra.exception.NoInitDoActionException;
import com.nortetra.message.AbstractMessage;

/**
 * 消息处理。Each action hands the messages of its id to the receiver the game sets on it.
 */
public abstract class AbstractAction {

	/** 接收消息的对象 */
	public interface Receiver {
		void receive(AbstractMessage message);
	}

	private Receiver receiver;

	public void setReceiver(Receiver receiver) {
		// Replaces any earlier receiver; passing null makes doAction throw again.
		this.receiver = receiver;
	}

	public void doAction(AbstractMessage message) throws NoInitDoActionException {
		if (receiver == null) {
			throw new NoInitDoActionException(getClass().getSimpleName() + " has no receiver");
		}
		receiver.receive(message);
	}
}
