package com.jallatro.touch;

import android.hardware.SensorEventListener;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.jallatro.tools.GameState;

public final class GameView extends GLSurfaceView implements SensorEventListener, SurfaceHolder.Callback{

public static int mode=0;
public static int savedMonth=-1;
public static int pageIndex=0;
public static int lastIndex=-1;
public com.jallatro.scene.model.SceneModel scene;

// Tracks consecutive daily logins (capped at 3) and grants a bonus that grows with the streak.
public static void updateStreak(){

new java.util.Date(System.currentTimeMillis());
	java.util.Date date=new java.util.Date(System.currentTimeMillis());

	int today = date.getDate();
	int currentMonth=date.getMonth();
pageIndex=GameState.saveData.readInt(258);
savedMonth=GameState.saveData.readInt(257);
lastIndex=GameState.saveData.readInt(256);

// Slots 256, 257 and 258 hold the last day of month, the month and the streak; -1 means never
// saved, so any unset slot starts a fresh streak of 1.
if(pageIndex<=0 || lastIndex==-1 || savedMonth==-1){
	pageIndex=1;
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=1;
}
else if(savedMonth!=currentMonth){
	pageIndex=1;
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=1;
}
else if(lastIndex==today){
	mode=0;
}
else if(today-lastIndex==1){
	pageIndex++;
	if(pageIndex>3){
		pageIndex=3;
	}
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=pageIndex;
}else{
	pageIndex=1;
	GameState.saveData.saveInt(258, pageIndex);
	GameState.saveData.saveInt(257, currentMonth);
	GameState.saveData.saveInt(256, today);
	mode=1;
}

// Slot 252 gains 4 per streak day, so a streak of 2 adds 8; a stored -1 counts as 0.
if(mode==1){
	GameState.selectedMode=GameState.saveData.readInt(252);
	if(GameState.selectedMode==-1){
		GameState.selectedMode=0;
	}
	GameState.selectedMode+=4;
	GameState.saveData.saveInt(252,GameState.selectedMode);
	GameState.difficulty=20;
}else if(mode==2){
	GameState.selectedMode=GameState.saveData.readInt(252);
	if(GameState.selectedMode==-1){
		GameState.selectedMode=0;
	}
	GameState.selectedMode+=8;
	GameState.saveData.saveInt(252,GameState.selectedMode);
	GameState.difficulty=20;
}else if(mode>=3){
	GameState.selectedMode=GameState.saveData.readInt(252);
	if(GameState.selectedMode==-1){
		GameState.selectedMode=0;
	}
	GameState.selectedMode+=12;
	GameState.saveData.saveInt(252,GameState.selectedMode);
	GameState.difficulty=20;
}

}
}
