package com.jallatro.rendering;

import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;

/**
 * 
 *  Additional functionality for object class
 */
public final class TexturedObject3D extends BaseObject3D 
{
	
	public String textureName = "";
	public TexturedObject3D(Object3D source) 
	{
		super(source);
	}
	
	@Override
	public final void addCollisionListener(CollisionListener collisionListener)
	{
		super.addCollisionListener(collisionListener);
	}
	
	/**
	 * Non-positive and NaN values are ignored. The scale is set, not multiplied, so two calls
	 * with 2 give 2.
	 */
	@Override
	public final void setScale(float scale)
	{
		if(!(scale > 0.0f))
		{
		    return;
		}
		super.setScale(scale);
	}
	
	/**
	 * Skips the reload when target matches the last applied non-empty name.
	 */
	@Override
	public final void setTexture(String target)
	{
		if (!textureName.equals("") && textureName.equals(target))
	    {
	    }
	    else 
	    {
	    	super.setTexture(target);
	        textureName = target;
	    }
	}
}
