/*
 * Creates the music player for an activity and loads sound effect files from the app assets into
 * the renderer's shared sound pool, returning the pool's id for each loaded sound.
 */
package com.jallatro.audio;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;

import com.jallatro.touch.GameRenderer;

import java.io.IOException;

/**
 * 游戏音效管理类
 */
public final class SoundLoader
{
    public int streamId = 0;
	MusicPlayer music = null;
	public Context context = null;
	public Resources resources = null;

	public SoundLoader(Activity ctx)
	{
		super();
		// Creating the loader also runs the MusicPlayer constructor, which sets the static player
		// and activity that playMusic later reads.
		music= new MusicPlayer(ctx);
		context = ctx;
		resources = ctx.getResources();
	}	
	
	public final int load(String soundName)
	{
		AssetFileDescriptor afd = null;
        try 
        {
        	
			afd=this.resources.getAssets().openFd(soundName);
          
		} catch (IOException e) 
		{
			
			e.printStackTrace();
		}
        
        // The returned id is what the pool's play call takes; every sound is loaded with priority
        // 1.
        return GameRenderer.soundPool.load(afd,1);
	}	
}
