package com.jallatro.loading;

import com.jallatro.zombieKiller3D.qq.MainActivity;

import java.util.TimerTask;

/**
 * DismissTimerTask - One-shot TimerTask that dismisses the logo splash dialog
 * and optionally notifies the activity handler.
 *
 * Scheduled by LogoUpdater.run() with a 1000ms delay.
 * When sPendingNotify is true, sends handler message 8 to
 * MainActivity.handler and then clears the flag.
 */
final class DismissTimerTask extends TimerTask
{
    final LogoUpdater updater;

    /**
     * Constructor.
     */
    DismissTimerTask(LogoUpdater u) {
        this.updater = u;
    }

    @Override
    public final void run() {
        // This runs on the Timer's background thread, not the UI thread. Several of these tasks
        // can fire for one dialog.
        this.updater.dialog.dismiss();

        if (LogoDialog.sPendingNotify) {
            MainActivity.handler.sendEmptyMessage(8);
            // The flag is cleared after sending, so later tasks from the repeated schedules skip
            // the message.
            LogoDialog.sPendingNotify = false;
        }
    }
}
