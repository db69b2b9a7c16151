/*
 * Abstract jPCT Object3D subclass that copies a source object and adds an alpha field starting at
 * 0.
 */
package com.jallatro.rendering;

import com.threed.jpct.Object3D;

/**
 * 
 * 模型基类
 *
 */
public abstract class BaseObject3D extends Object3D
{
	protected float alpha = 0.0f;
	
	public BaseObject3D(Object3D source)
	{
		super(source);
	}

	@Override
	public void build() 
	{
		super.build();
	}
}
