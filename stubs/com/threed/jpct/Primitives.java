/*
 * Stand-in for jPCT-AE's com.threed.jpct.Primitives; not the real library.
 * Objects come back not yet built, as in jPCT.
 */
package com.threed.jpct;

public class Primitives {

	private Primitives() {
	}

	/** A square in the x/y plane (z = 0) around the origin, quads x quads cells of edge scale. */
	public static Object3D getPlane(int quads, float scale) {
		Object3D o = new Object3D(quads * quads * 2);
		float start = -quads * scale / 2f;
		for (int i = 0; i < quads; i++) {
			for (int j = 0; j < quads; j++) {
				float x0 = start + i * scale;
				float y0 = start + j * scale;
				float x1 = x0 + scale;
				float y1 = y0 + scale;
				o.mesh.quad(new float[] { x0, y0, 0f }, new float[] { x1, y0, 0f }, new float[] { x1, y1, 0f }, new float[] { x0, y1, 0f });
			}
		}
		return o;
	}

	/** A sphere of radius scale around the origin (20 segments around, 10 rings). */
	public static Object3D getSphere(float scale) {
		int seg = 20;
		int rings = 10;
		Object3D o = new Object3D(seg * rings * 2);
		for (int r = 0; r < rings; r++) {
			double t0 = Math.PI * r / rings;
			double t1 = Math.PI * (r + 1) / rings;
			for (int s = 0; s < seg; s++) {
				double p0 = 2 * Math.PI * s / seg;
				double p1 = 2 * Math.PI * (s + 1) / seg;
				o.mesh.quad(point(t0, p0, scale), point(t0, p1, scale), point(t1, p1, scale), point(t1, p0, scale));
			}
		}
		return o;
	}

	private static float[] point(double theta, double phi, float radius) {
		return new float[] { (float) (radius * Math.sin(theta) * Math.cos(phi)), (float) (radius * Math.cos(theta)), (float) (radius * Math.sin(theta) * Math.sin(phi)) };
	}
}
