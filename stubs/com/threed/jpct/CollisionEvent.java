/*
 * Stand-in for jPCT-AE's com.threed.jpct.CollisionEvent; not the real library.
 */
package com.threed.jpct;

public class CollisionEvent {

	private final Object3D object;
	private final Object3D source;

	CollisionEvent(Object3D object, Object3D source) {
		this.object = object;
		this.source = source;
	}

	/** The object that has been hit. */
	public Object3D getObject() {
		return object;
	}

	/** The object whose checkForCollision caused the event. */
	public Object3D getSource() {
		return source;
	}
}
