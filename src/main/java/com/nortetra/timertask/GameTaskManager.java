/*
 * A lazily created single instance owns one Timer that runs HeartBeatTask first after 5 seconds,
 * then every 9 minutes (540000 ms). Calling run again while the Timer exists does nothing, and
 * quit clears it so a later run starts a fresh Timer.
 */
package com.nortetra.timertask;

import java.util.Timer;

/**
 * 定时任务
 */
public class GameTaskManager {
	
	private static GameTaskManager action = null;

	public static GameTaskManager getInstance(){
		if(action == null){
			action = new GameTaskManager();
		}
		return action;
	}
	
	private Timer timer = null;
	
	public void run(){
		if(timer == null){
			timer = new Timer();
			timer.schedule(new HeartBeatTask(), 5*1000, 9*60*1000);
		}
	}
	
	public void quit(){
		if(timer != null){
			timer.cancel();
			timer = null;
		}
	}
}
