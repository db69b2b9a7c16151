/*
 * Keeps one lazily created instance holding a texture, and reports that texture's size either raw
 * or multiplied by the global scale factors.
 */
package com.jallatro.rendering;

import com.threed.jpct.Texture;
import com.jallatro.tools.GameState;

/**
 * 
 * 纹理信息类
 *
 */
public final class TextureInfo
{
	private static TextureInfo instance = null;
	public Texture texture;
	 
	public static TextureInfo getInstance()
	{
		
		if (instance == null)
		{
			instance = new TextureInfo();
		}
		return instance;
	}

	
	public final int getScaledWidth() 
	{
		// The product is truncated toward zero, so width 101 with scaleX 0.5 gives 50; a null
		// texture gives 0.
		return texture!=null ? (int) (texture.getWidth() * GameState.scaleX) : 0;
	}

	public final int getScaledHeight() 
	{
		return texture !=null ? (int)(texture.getHeight() * GameState.scaleY) : 0 ;
	}
  

	public final int getWidth() 
	{
		return texture!=null ? texture.getWidth() : 0;
	}

	public final int getHeight() 
	{
		return texture!=null ? texture.getHeight() : 0;
	}
}
