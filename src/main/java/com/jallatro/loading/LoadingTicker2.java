/*
 * Runs one frame of the loading screen: it refreshes the view references, cycles the Loading dots
 * and advances GameState.tickCount toward 105. At 105 it reads a saved setting once, prepares game
 * state from it and dismisses the dialog; until then it reposts itself every 100 ms.
 */
package com.jallatro.loading;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.falling.FightManager;
import com.jallatro.storage.SaveKeys;
import com.jallatro.touch.GameView;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.R;

final class LoadingTicker2 implements Runnable
{
  final LoadingDialog2 dialog;
  
  LoadingTicker2(LoadingDialog2 dialog)
  {
    this.dialog = dialog;
  }
  
  public final void run()
  {
	  this.dialog.stepImage = (ImageView)this.dialog.findViewById(R.id.step);
	  this.dialog.findViewById(R.id.step1);
	  
	  this.dialog.loadText = ((TextView)this.dialog.findViewById(R.id.load));
	  
	  //一直在变的loading和点
	    ++LoadingDialog2.tickCount;
	    // The dots change every 5 ticks and repeat every 25; tickCount 12 gives 12/5 = 2, so the
	    // text shows Loading..
	    int mod = LoadingDialog2.tickCount/5;
		switch (mod%5)
		{
		    case 0:
		        this.dialog.loadText.setText("Loading");
		        break; 
		    case 1:
		       this.dialog.loadText.setText("Loading.");
		        break;
		    case 2:
		        this.dialog.loadText.setText("Loading..");
		        break;   
		    case 3: 
		        this.dialog.loadText.setText("Loading...");
		        break;
		    case 4: 
		        this.dialog.loadText.setText("Loading....");
		        break;  
		}
		
		//进度的变化
	    if(GameState.tickCount >= 90)
	    {
	    	GameState.tickCount++;
	    }
	    
	    if(GameState.tickCount >= 105)
	    {
	    	GameState.tickCount = 105;
	    	
		    //释放资源
		    if (this.dialog.pending)
		    {
		      // Cleared first so this block runs once, even if ticks continue.
		      this.dialog.pending = false;
		      
			  SaveKeys saveData = GameState.saveData;
			  
			  // A saved value below 3, such as 2, becomes pendingAction 0 with difficulty 7;
			  // exactly 3 picks scene 18 and difficulty 10; 4 changes nothing more; 5 or more
			  // updates the streak.
			  GameState.pendingAction = saveData.readInt(131);
	
			  if (GameState.pendingAction < 3)
			  {
				  GameState.pendingAction = 0;
				  GameState.difficulty = 7;
			  }
			  if (GameState.pendingAction == 3)
			  {
				  FightManager.sceneIndex = 18;
				  GameState.difficulty = 10;
			  }
			  if (GameState.pendingAction >= 5)
			  {
				GameView.updateStreak();
				
				Log.v("lucky", " Commons.LuckyZidan======" + GameState.selectedMode);
			  }
			  
			  this.dialog.dismiss();
		    }
		    
		    // After the dismiss above, isShowing is false, so the ticker stops reposting.
		    if (this.dialog.isShowing())
		    {
		    	this.dialog.handler.postDelayed(this.dialog.tickTask, 100L);
		    }
	    }
	    else
	    {
	    	this.dialog.handler.postDelayed(this.dialog.tickTask, 100L);
	    }
	    
	  if (this.dialog.needsInit)
	  {
	      LoadingDialog2.randomStep();
	      
	      this.dialog.needsInit = false;
	  }
  }
}
