/*
 * Stand-in for jPCT-AE's com.threed.jpct.Light; not the real library. Lights only affect drawing.
 */
package com.threed.jpct;

public class Light {

	private final float[] intensity = new float[3];
	private float distanceOverride = -1f;
	private final SimpleVector position = new SimpleVector();

	/**
	 * w is ignored; jPCT-AE adds the light to it.
	 */
	public Light(World w) {
	}

	public void setIntensity(float r, float g, float b) {
		intensity[0] = r;
		intensity[1] = g;
		intensity[2] = b;
	}

	public void setDistanceOverride(float d) {
		distanceOverride = d;
	}

	public void setPosition(SimpleVector p) {
		position.x = p.x;
		position.y = p.y;
		position.z = p.z;
	}
}
