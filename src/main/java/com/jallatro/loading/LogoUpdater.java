package com.jallatro.loading;

import com.jallatro.tools.GameState;

import java.util.Timer;

/**
 * LogoUpdater - Runnable that drives the logo splash screen timing.
 *
 * Schedules a DismissTimerTask to fire 1000ms later (DismissTimerTask.run()
 * dismisses the LogoDialog from the timer thread).
 *
 * Also checks tickCount: if >= 100, dismisses immediately; otherwise
 * re-posts itself every 100ms.
 */
final class LogoUpdater
implements Runnable
{
    final LogoDialog dialog;

    /**
     * Constructor.
     */
    LogoUpdater(LogoDialog d) {
        this.dialog = d;
    }

    /**
     * Every run, each 100 ms apart, schedules its own one-second dismiss on a new Timer. dismiss()
     * can therefore be called several times and from timer threads.
     */
    @Override
    public final void run()
    {
        // Fire a one-shot timer to dismiss the dialog after 1000ms
        new Timer().schedule(new DismissTimerTask(this), 1000L);

        // Check tick count (same loading state as the loading screen)
        if (GameState.tickCount >= 100) {
            // tickCount is shared with the loading screen. At 100, the dialog dismisses now rather
            // than waiting for a timer.
            GameState.tickCount = 100;
            this.dialog.dismiss();
        } else {
            this.dialog.handler.postDelayed(this.dialog.updateTask, 100L);
        }
    }
}
