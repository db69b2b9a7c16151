/*
 * Stand-in for jPCT-AE's com.threed.jpct.SimpleVector; not the real library.
 * Only the members the game calls, computed as jPCT-AE does.
 */
package com.threed.jpct;

public class SimpleVector implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/** One shared instance, as in jPCT. */
	public static final SimpleVector ORIGIN = new SimpleVector(0f, 0f, 0f);

	public float x;
	public float y;
	public float z;

	public SimpleVector() {
	}

	public SimpleVector(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public SimpleVector(double x, double y, double z) {
		this.x = (float) x;
		this.y = (float) y;
		this.z = (float) z;
	}

	public SimpleVector(SimpleVector v) {
		this.x = v.x;
		this.y = v.y;
		this.z = v.z;
	}

	/** Returns this - v as a new vector. */
	public SimpleVector calcSub(SimpleVector v) {
		return new SimpleVector(x - v.x, y - v.y, z - v.z);
	}

	/** Returns a new unit vector; this is not changed and (0,0,0) stays (0,0,0). */
	public SimpleVector normalize() {
		float len = (float) Math.sqrt(x * x + y * y + z * z);
		if (len == 0f) {
			return new SimpleVector(0f, 0f, 0f);
		}
		return new SimpleVector(x / len, y / len, z / len);
	}

	/** Unsigned angle between the two vectors (radians). */
	public float calcAngle(SimpleVector v) {
		SimpleVector a = normalize();
		SimpleVector b = v.normalize();
		float dot = a.x * b.x + a.y * b.y + a.z * b.z;
		if (dot > 1f) {
			dot = 1f;
		} else if (dot < -1f) {
			dot = -1f;
		}
		return (float) Math.acos(dot);
	}

	public float distance(SimpleVector v) {
		float dx = x - v.x;
		float dy = y - v.y;
		float dz = z - v.z;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	public void add(SimpleVector v) {
		x += v.x;
		y += v.y;
		z += v.z;
	}

	/** Rotates this vector around the y axis: x' = x cos a - z sin a, z' = x sin a + z cos a. */
	public void rotateY(float a) {
		float c = (float) Math.cos(a);
		float s = (float) Math.sin(a);
		float nx = x * c - z * s;
		float nz = x * s + z * c;
		x = nx;
		z = nz;
	}

	public void scalarMul(float f) {
		x *= f;
		y *= f;
		z *= f;
	}
}
