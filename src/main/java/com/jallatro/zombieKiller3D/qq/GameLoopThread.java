/*
 * Runs a background loop that ticks every 200 ms forever and does work only once the activity has
 * a renderer. While the boss has health it plays a sound on most ticks, and it counts ticks to
 * give out a hint every 1500 ticks. It reads and writes counters on its activity and on
 * MainActivity statics that the UI and GL threads share.
 */
package com.jallatro.zombieKiller3D.qq;

import com.jallatro.audio.MusicPlayer;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;

public final class GameLoopThread extends Thread
{
	
    final MainActivity activity;
    
    public GameLoopThread(final MainActivity a) {
        super();
        activity=a;
    }
    
    @Override
    public final void run() {
        while (true) {
            try {
	        	if (activity.renderer != null) {
	        		if (GameRenderer.getBossHealth()!=0) {
	                    // count3 runs from 0 to 6: six ticks increment it and may play a sound,
	                    // and the seventh resets it to 0, so one tick in seven is silent.
	                    if (activity.count3 <= 5) {
	                            activity.count3++;
	                            activity.agponeCount = GameRenderer.getBossHealth();
	                            if (activity.agponeCount != 0) {
	                                    // The boss health value itself is passed as the sound id,
	                                    // and only positive values play, with both music and
	                                    // effects enabled.
	                                    int damageSound = GameRenderer.getBossHealth();
	                                    if (damageSound > 0 && MainActivity.musicFlag && MainActivity.effectFlag) {
	                                            MusicPlayer.playSound(damageSound);
	                                    }
	                            }
	                    } else {
	                    	activity.count3 = 0;
	                    }
	        		}

	                // Ticks left until the next hint; the counter resets to 0 when it reaches
	                // 1500.
	                MainActivity.frameTimerMax = (1500 - MainActivity.frameTimer);
	                if (MainActivity.frameTimer >= 1500) {
	                    GameView.hintCounter++;
	                    // Caps the stored hints at 30.
	                    if (GameView.hintCounter >= 30)
	                        GameView.hintCounter = 30; 
	                    MainActivity.frameTimer = 0;
	                } else {
	                    MainActivity.frameTimer++;
	                }
	            }
                Thread.sleep(200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
		
	}

}
