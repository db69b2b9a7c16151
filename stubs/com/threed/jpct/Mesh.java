/*
 * Stand-in for jPCT-AE's com.threed.jpct.Mesh; not the real library.
 * Holds an object's triangles in object space (9 floats each); drawing data are not kept.
 */
package com.threed.jpct;

import java.util.ArrayList;
import java.util.List;

public class Mesh implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	final List<float[]> triangles = new ArrayList<float[]>();

	Mesh() {
	}

	Mesh(Mesh src) {
		for (float[] t : src.triangles) {
			triangles.add(t.clone());
		}
	}

	/** jPCT frees spare vertex space here; nothing to free in the stand-in. */
	public void compress() {
	}

	void addTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3) {
		triangles.add(new float[] { x1, y1, z1, x2, y2, z2, x3, y3, z3 });
	}

	/** An axis-aligned box of the given half edge around the origin (placeholder geometry). */
	void addBox(float h) {
		float[][] c = new float[8][];
		for (int i = 0; i < 8; i++) {
			c[i] = new float[] { (i & 1) == 0 ? -h : h, (i & 2) == 0 ? -h : h, (i & 4) == 0 ? -h : h };
		}
		int[][] faces = { { 0, 1, 3, 2 }, { 4, 6, 7, 5 }, { 0, 4, 5, 1 }, { 2, 3, 7, 6 }, { 0, 2, 6, 4 }, { 1, 5, 7, 3 } };
		for (int[] f : faces) {
			quad(c[f[0]], c[f[1]], c[f[2]], c[f[3]]);
		}
	}

	void quad(float[] a, float[] b, float[] c, float[] d) {
		addTriangle(a[0], a[1], a[2], b[0], b[1], b[2], c[0], c[1], c[2]);
		addTriangle(a[0], a[1], a[2], c[0], c[1], c[2], d[0], d[1], d[2]);
	}

	/** min x, max x, min y, max y, min z, max z of all vertices, or null for an empty mesh. */
	float[] calcBoundingBox() {
		if (triangles.isEmpty()) {
			return null;
		}
		float[] b = { Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE };
		for (float[] t : triangles) {
			for (int v = 0; v < 9; v += 3) {
				for (int a = 0; a < 3; a++) {
					b[a * 2] = Math.min(b[a * 2], t[v + a]);
					b[a * 2 + 1] = Math.max(b[a * 2 + 1], t[v + a]);
				}
			}
		}
		return b;
	}
}
