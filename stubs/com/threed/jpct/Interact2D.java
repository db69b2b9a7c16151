/*
 * Stand-in for jPCT-AE's com.threed.jpct.Interact2D; not the real library.
 */
package com.threed.jpct;

public class Interact2D {

	private Interact2D() {
	}

	/**
	 * Screen position of the object's transformed centre seen by its world's camera (jPCT's projection:
	 * scale = width / fov), or null when the object is in no world or behind the camera.
	 */
	public static SimpleVector projectCenter3D2D(FrameBuffer fb, Object3D o) {
		World w = o.world;
		if (w == null || fb == null) {
			return null;
		}
		Camera cam = w.getCamera();
		SimpleVector p = o.getTransformedCenter().calcSub(cam.getPosition());
		SimpleVector c = cam.getBack().transform3x3(p);
		if (c.z <= 0f) {
			return null;
		}
		float scale = fb.width / cam.getFOV();
		return new SimpleVector(fb.width / 2f + c.x * scale / c.z, fb.height / 2f + c.y * scale / c.z, c.z);
	}
}
