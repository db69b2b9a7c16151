/*
 * Stand-in for jPCT-AE's com.threed.jpct.CollisionListener; not the real library.
 */
package com.threed.jpct;

public interface CollisionListener extends java.io.Serializable {

	void collision(CollisionEvent ce);

	boolean requiresPolygonIDs();
}
