/*
 * Runs one step of the loading dialog every 100 ms on the dialog's handler. Each step advances the
 * progress bar from GameState.tickCount, reveals memo lines, cycles the Loading dots, swaps the
 * background image and shows one tip. Its step count lives in the shared GameRenderer.lastState,
 * which drives all of the text, dot and image timing, and it stops by dismissing the dialog once
 * tickCount reaches 100.
 */
package com.jallatro.loading;

import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

final class LoadingTicker
    implements Runnable
{

    LoadingTicker(LoadingDialog loadingdialog)
    {
        dialog = loadingdialog;
    }

    @Override
    public final void run()
    {
        ImageView imageview = (ImageView)dialog.findViewById(R.id.step);
        dialog.findViewById(R.id.step1);
        TextView textview = (TextView)dialog.findViewById(R.id.step2);
        dialog.statusText = (TextView)dialog.findViewById(R.id.load);
        // Not reset here, so every timing below counts from whatever value the counter held when
        // this dialog started.
        GameRenderer.lastState++;
        dialog.progressParams = imageview.getLayoutParams();
        // Uses the value before the increment below; for example, tickCount 95 draws 741 pixels
        // and then becomes 96.
        dialog.progressParams.width = (int)((double)GameState.tickCount * 7.8000000000000002D);
        // Past 90% the bar advances on its own until the dialog closes
        if(GameState.tickCount >= 90)
            GameState.tickCount++;
        imageview.setLayoutParams(dialog.progressParams);
        // Clamps the count and stops by calling dismiss instead of reposting, so this is the last
        // run, though the rest of the method still executes once.
        if(GameState.tickCount >= 100)
        {
            GameState.tickCount = 100;
            dialog.dismiss();
        } else
        {
            dialog.handler.postDelayed(dialog.ticker, 100L);
        }
        if(GameRenderer.lastState > 5)
        {
            TextView textview1 = dialog.line1Text;
            LoadingDialog loadingdialog = dialog;
            textview1.setText((new StringBuilder()).append(loadingdialog.storyLines[0 + GameState.slotAK * 3]).toString());
        }
        if(GameRenderer.lastState > 8)
        {
            TextView textview2 = dialog.line2Text;
            LoadingDialog loadingdialog1 = dialog;
            textview2.setText((new StringBuilder()).append(loadingdialog1.storyLines[1 + GameState.slotAK * 3]).toString());
        }
        if(GameRenderer.lastState > 11)
        {
            TextView textview3 = dialog.line3Text;
            LoadingDialog loadingdialog2 = dialog;
            textview3.setText((new StringBuilder()).append(loadingdialog2.storyLines[2 + GameState.slotAK * 3]).toString());
        }
        // Each dot count lasts five steps and the cycle repeats every 25 steps: lastState 12 gives
        // 12/5 = 2, which shows two dots, and 27 gives 5 % 5 = 0, which shows none.
        switch (GameRenderer.lastState / 5 % 5) {
            case 0:
                {
                    dialog.statusText.setText("Loading");
                    break;
                }
            case 1:
                {
                    dialog.statusText.setText("Loading.");
                    break;
                }
            case 2:
                {
                    dialog.statusText.setText("Loading..");
                    break;
                }
            case 3:
                {
                    dialog.statusText.setText("Loading...");
                    break;
                }
            case 4:
                {
                    dialog.statusText.setText("Loading....");
                    break;
                }
        }
        int[] clips = {R.drawable.load0, R.drawable.load1, R.drawable.load2, R.drawable.load3, R.drawable.load4};
        // Picks a drawable id between load0 and load4 every 15 steps and fades it out over 2000
        // ms. That is longer than the 1.5 s gap, so the next swap cuts the fade short.
        if (GameRenderer.lastState % 30 == 0) {
            dialog.backgroundImage.setBackgroundResource(LoadingDialog.randomInt(clips[0], clips[4]));
            dialog.fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            dialog.fadeAnimation.setDuration(2000L);
            dialog.backgroundImage.startAnimation(dialog.fadeAnimation);
        } else if (GameRenderer.lastState % 30 == 15) {
            dialog.backgroundImage.setBackgroundResource(LoadingDialog.randomInt(clips[0], clips[4]));
            dialog.fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
            dialog.fadeAnimation.setDuration(2000L);
            dialog.backgroundImage.startAnimation(dialog.fadeAnimation);
        }
        // Advances raceTime, wrapping 22 to 0 to match the 23 tips, and saves it under key 269 so
        // the next dialog starts on the following tip.
        if(dialog.pendingHint)
        {
            dialog.pendingHint = false;
            textview.setText((new StringBuilder("\u79D8\u7C4D:")).append(dialog.tips[GameState.raceTime]).toString());
            if(++GameState.raceTime > 22)
                GameState.raceTime = 0;
            GameState.saveData.saveInt(269, GameState.raceTime);
        }
    }

    final LoadingDialog dialog;
}
