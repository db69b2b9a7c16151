/*
 * Holds a context, a static copy of its resources shared by every instance, and the renderer
 * passed in, all set by the constructor.
 */
package com.jallatro.rendering;

import android.content.Context;
import android.content.res.Resources;

import com.jallatro.touch.GameRenderer;

/**
 * 所有游戏资源类
 */
public final class ResourceHolder
 {

 	public Context context = null;
 	public static Resources resources = null;
 	public GameRenderer soundBank;
  	public ResourceHolder(Context glassesPlayer, GameRenderer br)
 	{
 		this.context = glassesPlayer;
 		resources = context.getResources();
 		soundBank= br;
 	}
}
