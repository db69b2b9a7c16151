/*
 * Stand-in for jPCT-AE's com.threed.jpct.Loader; not the real library.
 * jPCT's serialized format is not read: any stream, null included, gives a new visible object with an empty
 * mesh (so rays and collisions miss it), or a box of half edge placeholderSize when a test sets that above 0.
 * Like jPCT's serialized objects it comes back built (bounding box, centre and pivot set).
 */
package com.threed.jpct;

import java.io.InputStream;

public class Loader {

	/** Half edge of the box given to loaded placeholder objects; 0 = empty mesh. */
	public static float placeholderSize = 0f;

	private Loader() {
	}

	public static Object3D loadSerializedObject(InputStream in) {
		Object3D o = new Object3D(0);
		if (placeholderSize > 0f) {
			o.mesh.addBox(placeholderSize);
		}
		o.build();
		return o;
	}
}
