/*
 * Receives shake ticks from the ShakeDetector set up in MainActivity and sets the static b_shake
 * flag, which this listener never clears.
 */
package com.jallatro.zombieKiller3D.qq;

import com.jallatro.tools.TickListener;

final class ShakeListener implements TickListener {
    final MainActivity activity;

    ShakeListener(final MainActivity gameActivity) {

		super();
		activity = gameActivity;
    }
    
	/** Called when a shake is detected. */
	@Override
	public final void onTick() {
		MainActivity.b_shake = true;
		System.out.println("I'm mshaker");
	}
}
