/*
 * Stand-in for jPCT-AE's com.threed.jpct.PolygonManager; not the real library.
 */
package com.threed.jpct;

public class PolygonManager {

	private final Object3D obj;

	PolygonManager(Object3D obj) {
		this.obj = obj;
	}

	/**
	 * The world-space position of a vertex of a triangle, as a new vector. For a polygon id beyond the mesh
	 * (a placeholder box has 12 triangles) it gives the object's transformed centre, never null.
	 */
	public SimpleVector getTransformedVertex(int polygonId, int vertexIndex) {
		float[] t = null;
		if (polygonId >= 0 && polygonId < obj.mesh.triangles.size()) {
			t = obj.mesh.triangles.get(polygonId);
		}
		if (t == null || vertexIndex < 0 || vertexIndex > 2) {
			return obj.getTransformedCenter();
		}
		int i = vertexIndex * 3;
		return obj.toWorld(new SimpleVector(t[i], t[i + 1], t[i + 2]));
	}
}
