/*
 * Turns scroll gestures into the scroll speeds stored in GameState, while every boolean callback
 * returns false and the other gestures do nothing. Which scrolls count depends on
 * GameState.difficulty: each handled value has its own rectangle in a 1280x720 layout, scaled to
 * the window. The activity field is filled in by MainActivity after construction.
 */
package com.jallatro.zombieKiller3D.qq;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.jallatro.tools.GameState;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener
{
	MainActivity activity;

	@Override
	public final boolean onDoubleTap(final MotionEvent e) {
		
		return false;
	}

	@Override
	public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX,
			final float velocityY)
	{
		if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 200) {
			// swipe left: no action
		} else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 200) {
			// swipe right: no action
		}

		return false;
	}

	@Override
	public final void onLongPress(final MotionEvent e) {
		
	}

	
	@Override
	public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX,
			final float distanceY) {
		// While pendingAction is 3 or 4, scrolling is ignored.
		if (GameState.pendingAction == 3 || GameState.pendingAction == 4)
			return false;
		if (GameState.difficulty == 30) {
			// The rectangle test uses the scroll's starting point e1; with scaleX 1.5 the x range
			// 520..880 becomes 780..1320 pixels. Without braces, only the setScrollOffset call
			// depends on the test.
			if(e1.getX()>520 * GameState.scaleX && 
					e1.getX()<880 * GameState.scaleX &&
					e1.getY()<460 * GameState.scaleY &&
					e1.getY()>370 * GameState.scaleY)
			
			activity.setScrollOffset(distanceX, distanceY);
		}
		if (GameState.difficulty == 3) {
			
			if(e1.getX()>520 * GameState.scaleX && 
					e1.getX()<880 * GameState.scaleX &&
					e1.getY()< 550 * GameState.scaleY &&
					e1.getY()>300 * GameState.scaleY)

			activity.setScrollOffset(distanceX, distanceY);
			
		}
		if (GameState.difficulty == 4) {
			// coinCount is set to 2 on every scroll in this state, whether or not the start lies
			// inside the rectangle.
			GameState.coinCount=2;
			if(e1.getX()>10 * GameState.scaleX && 
					e1.getX()<360 * GameState.scaleX &&
					e1.getY()<680 * GameState.scaleY &&
					e1.getY()>50 * GameState.scaleY )
			{
				GameState.flagM = false;
				activity.setScrollOffset(distanceX, distanceY);
			}
		}
		if (GameState.difficulty == 12) {
			
			if(e1.getX()>410 * GameState.scaleX && 
					e1.getX()<1150 * GameState.scaleX &&
					e1.getY()<620 * GameState.scaleY &&
					e1.getY()> 165 * GameState.scaleY){
				// flagN, like flagM above, is cleared only for scrolls that start inside the
				// rectangle.
				GameState.flagN = false;
			activity.setScrollOffset(distanceX, distanceY);
			}
		}
		if (GameState.difficulty == 15) {
			
			if(e1.getX()>520 * GameState.scaleX && 
					e1.getX()<880 * GameState.scaleX &&
					e1.getY()<460 * GameState.scaleY &&
					e1.getY()>370 * GameState.scaleY)
			activity.setScrollOffset(distanceX, distanceY);
		}
		return false;
	}

	@Override
	public final void onShowPress(final MotionEvent e) {
		
	}

	@Override
	public final boolean onSingleTapUp(final MotionEvent e) {
		
		return false;
	}

}
