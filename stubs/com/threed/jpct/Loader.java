/*
 * Stand-in for jPCT-AE's com.threed.jpct.Loader; not the real library.
 * jPCT's serialized format is not read: any stream, null included, gives a new visible object whose mesh is
 * one solid box of half edge placeholderSize around the origin, so that aimed rays and collisions find it.
 * Like jPCT's serialized objects it comes back built (bounding box, centre and pivot set).
 */
package com.threed.jpct;

import java.io.InputStream;

public class Loader {

	/** Half edge of the box given to every loaded placeholder object. */
	public static final float placeholderSize = 20f;

	private Loader() {
	}

	public static Object3D loadSerializedObject(InputStream in) {
		Object3D o = new Object3D(0);
		o.mesh.addBox(placeholderSize);
		o.build();
		return o;
	}
}
