/*
 * Stand-in for jPCT-AE's com.threed.jpct.Camera; not the real library.
 * Position plus a back matrix (world to camera, row-vector convention); jPCT's y axis points down.
 */
package com.threed.jpct;

public class Camera implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final SimpleVector position = new SimpleVector();
	private final Matrix back = new Matrix();
	private float fov = 1.25f;
	private float fovMin = 0.5f;
	private float fovMax = 1.5f;

	Camera() {
	}

	public SimpleVector getPosition() {
		return new SimpleVector(position);
	}

	public void setPosition(SimpleVector p) {
		position.x = p.x;
		position.y = p.y;
		position.z = p.z;
	}

	/** Column 2 of the back matrix as a new unit vector. */
	public SimpleVector getDirection() {
		return new SimpleVector(back.mat[0][2], back.mat[1][2], back.mat[2][2]).normalize();
	}

	/** The live back matrix. */
	public Matrix getBack() {
		return back;
	}

	/** Turns the camera to the target; world up is -y (y points down). */
	public void lookAt(SimpleVector target) {
		SimpleVector z = target.calcSub(position).normalize();
		if (z.x == 0f && z.y == 0f && z.z == 0f) {
			return;
		}
		// x = down cross z, with down = (0,1,0)
		SimpleVector x = new SimpleVector(z.z, 0f, -z.x).normalize();
		if (x.x == 0f && x.z == 0f) {
			x = new SimpleVector(1f, 0f, 0f);
		}
		SimpleVector y = new SimpleVector(z.y * x.z - z.z * x.y, z.z * x.x - z.x * x.z, z.x * x.y - z.y * x.x);
		back.setIdentity();
		back.mat[0][0] = x.x;
		back.mat[1][0] = x.y;
		back.mat[2][0] = x.z;
		back.mat[0][1] = y.x;
		back.mat[1][1] = y.y;
		back.mat[2][1] = y.z;
		back.mat[0][2] = z.x;
		back.mat[1][2] = z.y;
		back.mat[2][2] = z.z;
	}

	public void moveCamera(SimpleVector dir, float speed) {
		position.x += dir.x * speed;
		position.y += dir.y * speed;
		position.z += dir.z * speed;
	}

	public void rotateAxis(SimpleVector axis, float angle) {
		back.rotateAxis(axis, angle);
	}

	public void rotateX(float angle) {
		back.rotateX(angle);
	}

	public void setFOV(float fov) {
		this.fov = Math.max(fovMin, Math.min(fovMax, fov));
	}

	public void setFOVLimits(float lo, float hi) {
		fovMin = lo;
		fovMax = hi;
	}

	float getFOV() {
		return fov;
	}
}
