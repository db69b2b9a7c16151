/*
 * Holds three package-visible integer counters that start at zero and have no methods.
 */
package com.jallatro.game.hud;

public final class Counters {
	int first = 0;
	int second = 0;
	int third = 0;
}
