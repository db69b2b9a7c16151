package com.jallatro.audio;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.threed.jpct.Logger;
import com.jallatro.touch.GameRenderer;
import com.jallatro.zombieKiller3D.qq.MainActivity;

import java.io.IOException;

/**
 * All state is static and shared; constructing an instance only swaps in a new player and
 * activity.
 */
public final class MusicPlayer
{
	private static Activity at = null;
	protected static boolean paused = false;
	protected static MediaPlayer mediaPlayer;
	private static boolean isPlay = false;
	
	public MusicPlayer(Activity aty)
	{
		super();
		mediaPlayer = new MediaPlayer(); 
		at = aty;
	}
	 
	/**
	 * After stop() the player must be prepared again before start(); playMusic does this through
	 * reset and prepare.
	 */
	public static void stopMusic() 
	{ 
        if (mediaPlayer == null) 
        {
        	Logger.log("error:No mediaPlayer is playing.");
    		return;
        }
        //停止   
        mediaPlayer.stop();  
	} 
	
	/**
	 * Plays only when effectFlag and musicFlag are both set and soundId is at most 250;
	 * volume 1 on both channels, priority 0, no loop, normal rate.
	 */
	public static void playSound(int soundId)
	{
		if(MainActivity.effectFlag&&soundId<=250&&MainActivity.musicFlag)
		GameRenderer.soundPool.play((Integer) GameRenderer.soundIds.get(soundId), 1, 1, 0, 0, 1);
	}	 
	
	public static void playMusic(String fileAdd) 
	{ 	
		// Music starts only when musicFlag and optionFlag are both set. If only optionFlag is
		// off, isPlay is cleared; if musicFlag is off, isPlay keeps its value.
		if(MainActivity.musicFlag)
		{
		    if(MainActivity.optionFlag)
		    {
	            AssetFileDescriptor afd = null;
				if (mediaPlayer == null) {
					mediaPlayer = new MediaPlayer();
				}
				// 出错时跳过后续的装载步骤
				load:
				{
					try 
					{	
						// Names are relative to the sounds folder of the assets; a missing file
						// ends the process.
						afd = at.getAssets().openFd("sounds/" + fileAdd);
					} 
					catch (Exception e)
					{
						e.printStackTrace(); 
						Logger.log("Tried creating Music with missing asset ... "+fileAdd);
						System.exit(0);
						break load;
					}
					// reset() first returns the player to idle, the only state that accepts
					// setDataSource, so this also replaces a track already loaded.
					try 
					{
		                // 打开一个文件来进行播放
		           	    mediaPlayer.reset();
		           	    mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
		           	    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		   	            // MediaPlayer lets the caller close the descriptor as soon as
		   	            // setDataSource returns.
		   	            afd.close();
		            } 
		            catch (IOException e) 
		            { 
		            	e.printStackTrace(); 
		            	Logger.log("Error setting data source in Music.play, IO exception");
		            	System.exit(0);
		            	break load;
		            } 
		            catch (IllegalStateException e)
		            { 
		            	e.printStackTrace(); 
		            	Logger.log("Error setting data source in Music.play, fail ...");
		            	break load;
		            } 
					try {
						mediaPlayer.prepare();
					} catch(Exception e) {
						e.printStackTrace();
						Logger.log("Error preparing MediaPlayer");
						System.exit(0);
					}
				}
			   
				if (mediaPlayer == null)
				{
		    		Logger.log("error:MediaPlayer hasn't prepared.");
		        }
				else
				{
					// Background music repeats until paused or stopped.
					mediaPlayer.setLooping(true);  
					mediaPlayer.start();
				}
			    isPlay = true;
	        
		    }
		    else
			    isPlay = false;
		}
	            
    }
	
	public static void pauseMusic() 
	{ 
        if (mediaPlayer == null) 
        {
        	Logger.log("error:No mediaPlayer is playing.");
    		return;
        }
        //暂停
        mediaPlayer.pause();  
	} 
	
	public static void resumeMusic() 
	{ 
        if (mediaPlayer== null) 
        {
        	Logger.log("error:No mediaPlayer is prepared.");
    		return;
        }
        //开始播放
    	mediaPlayer.start();
	} 
	
	/**
	 * musicFlag is cleared before the null check, so later playMusic calls do nothing even
	 * without a player. paused is set only if music was actually playing.
	 */
	public static void pauseAll()
	{
		MainActivity.musicFlag = false;
		if (mediaPlayer == null)
		{
    		Logger.log("error:No mediaPlayer is playing.");
    		return;
        }
		if(mediaPlayer.isPlaying())
		{
			mediaPlayer.pause();
			paused = true;
		}
	}
	
	public static void resumeAll()
	{
		MainActivity.musicFlag = true;
		if (mediaPlayer == null)
		{
    		Logger.log("error:No mediaPlayer is playing.");
    		return;
        }
		// Only music that pauseAll stopped is restarted; a track that was not playing stays
		// silent.
		if(paused)
		{
			mediaPlayer.start();
			paused = false;
		}
	}
	
	public static MediaPlayer getPlayer()
	{
		return mediaPlayer;
	}

}
