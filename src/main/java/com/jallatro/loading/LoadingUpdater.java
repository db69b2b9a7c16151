package com.jallatro.loading;

import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

/**
 * LoadingUpdater - Runnable that drives the loading screen progress bar,
 * story text, loading animation, and random cover art.
 *
 * Called every 100ms by the Handler. Each cycle:
 *  - Increments the tick counter and widens the step bar from tickCount
 *  - Shows story line 1 after tick 5, line 2 after tick 8, line 3 after tick 11
 *  - Changes the "Loading..." dots every 5 ticks (cycle of 25 ticks)
 *  - Fades out a random cover image every 15 ticks
 *  - Shows the next tip on the first run and saves the tip index
 *  - Dismisses when tickCount reaches 100
 */
final class LoadingUpdater
implements Runnable
{
    final LoadingDialog3 dialog;

    /**
     * Constructor.
     */
    LoadingUpdater(LoadingDialog3 d) {
        this.dialog = d;
    }

    @Override
    public final void run()
    {
        // Step bar image
        ImageView stepBar = (ImageView) this.dialog.findViewById(R.id.step);

        this.dialog.findViewById(R.id.step1);

        // Tip text view
        TextView tipText = (TextView) this.dialog.findViewById(R.id.step2);

        // Animated loading label
        this.dialog.loadingLabel = (TextView) this.dialog.findViewById(R.id.load);

        // Increment the state ticker
        GameRenderer.lastState++;

        // Widen the step bar proportionally to tickCount (780 at 100)
        this.dialog.stepParams = stepBar.getLayoutParams();
        // The width comes from tickCount before the acceleration below: 50 gives 390 px and 99
        // gives 772 px. The bar never draws the clamped 100.
        this.dialog.stepParams.width = (int) ((double) GameState.tickCount * 7.8);

        // Accelerate the tick after 90 to make loading complete faster
        if (GameState.tickCount >= 90) {
            // From 90 on, each run adds 3: 90, 93, 96, 99, 102. The last value is clamped to 100
            // below.
            GameState.tickCount += 3;
        }

        stepBar.setLayoutParams(this.dialog.stepParams);

        // Dismiss when loading complete
        if (GameState.tickCount >= 100) {
            // The clamp leaves tickCount at exactly 100 for other readers. On this branch no
            // further run is posted.
            GameState.tickCount = 100;
            this.dialog.dismiss();
        } else {
            this.dialog.handler.postDelayed(this.dialog.updateTask, 100L);
        }

        // Story text lines - appear one by one
        if (GameRenderer.lastState > 5) {
            // storyLines holds 30 stages of 3 lines (90 entries), so slotAK must be 0-29; slotAK 4
            // reads indices 12, 13 and 14. Lines appear once lastState passes 5, 8 and 11, 300 ms
            // apart. These checks still run on the pass that dismissed the dialog.
            this.dialog.textLine1.setText("" + this.dialog.storyLines[GameState.slotAK * 3 + 0]);
        }
        if (GameRenderer.lastState > 8) {
            this.dialog.textLine2.setText("" + this.dialog.storyLines[GameState.slotAK * 3 + 1]);
        }
        if (GameRenderer.lastState > 11) {
            this.dialog.textLine3.setText("" + this.dialog.storyLines[GameState.slotAK * 3 + 2]);
        }

        // Animated "Loading..." dots (changes every 5 ticks, cycle of 25 ticks)
        switch ((GameRenderer.lastState / 5) % 5)
        {
            // lastState 0-4 shows no dots, 5-9 one dot, up to 20-24 with four dots, and 25 wraps
            // back. default is reached only for a negative lastState, since Java's % keeps the
            // sign.
            case 0:
                this.dialog.loadingLabel.setText("Loading");
                break;
            case 1:
                this.dialog.loadingLabel.setText("Loading.");
                break;
            case 2:
                this.dialog.loadingLabel.setText("Loading..");
                break;
            case 3:
                this.dialog.loadingLabel.setText("Loading...");
                break;
            case 4:
                this.dialog.loadingLabel.setText("Loading....");
                break;
            default:
                break;
        }

        // Random cover image fade (every 15 ticks)
        int[] coverIds = new int[] { R.drawable.load0, R.drawable.load1, R.drawable.load2, R.drawable.load3, R.drawable.load4 };
        // This fires at lastState 0, 15, 30 and so on. 15 runs take 1.5 s, which is shorter than
        // the 2 s fade, so each new cover starts before the previous fade ends.
        if ((GameRenderer.lastState % 30) == 0) {
            // Show a new random cover and fade it out
            this.dialog.flashImage.setBackgroundResource(LoadingDialog3.randomInRange(coverIds[0], coverIds[4]));
            this.dialog.flashAnimation = new AlphaAnimation(1.0f, 0.0f);
            this.dialog.flashAnimation.setDuration(2000L);
            this.dialog.flashImage.startAnimation(this.dialog.flashAnimation);
        } else if ((GameRenderer.lastState % 30) == 15) {
            // Same at the half-way point
            this.dialog.flashImage.setBackgroundResource(LoadingDialog3.randomInRange(coverIds[0], coverIds[4]));
            this.dialog.flashAnimation = new AlphaAnimation(1.0f, 0.0f);
            this.dialog.flashAnimation.setDuration(2000L);
            this.dialog.flashImage.startAnimation(this.dialog.flashAnimation);
        }

        // Show the next tip once and save its index
        if (this.dialog.firstTip) {
            this.dialog.firstTip = false;
            // raceTime indexes tips, which has 23 entries (0-22), and wraps back to 0 after 22.
            // The stored value is the index of the next tip, not the one just shown.
            String tip = "\u79d8\u7c4d:" + this.dialog.tips[GameState.raceTime];
            tipText.setText(tip);
            GameState.raceTime++;
            if (GameState.raceTime > 22) {
                GameState.raceTime = 0;
            }
            GameState.saveData.saveInt(269, GameState.raceTime);
        }
    }
}
