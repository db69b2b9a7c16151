/*
 * Declares a one-method callback interface whose onTick takes no arguments and returns nothing.
 */
package com.jallatro.tools;

public interface TickListener {
	public abstract void onTick();
}
