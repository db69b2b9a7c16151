/*
 * Stand-in for jPCT-AE's com.threed.jpct.Matrix; not the real library.
 * 4x4 float matrix in jPCT's row-vector convention (v' = v * M, translation in row 3).
 * Besides the members the game calls, it holds the maths Object3D and Camera need.
 */
package com.threed.jpct;

public class Matrix implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	final float[][] mat = new float[4][4];

	/** A new identity matrix. */
	public Matrix() {
		setIdentity();
	}

	public void setIdentity() {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				mat[i][j] = (i == j) ? 1f : 0f;
			}
		}
	}

	/** Row 0 as a new vector. */
	SimpleVector getXAxis() {
		return new SimpleVector(mat[0][0], mat[0][1], mat[0][2]);
	}

	/** Row 1 as a new vector. */
	public SimpleVector getYAxis() {
		return new SimpleVector(mat[1][0], mat[1][1], mat[1][2]);
	}

	/** Row 2 as a new vector. */
	SimpleVector getZAxis() {
		return new SimpleVector(mat[2][0], mat[2][1], mat[2][2]);
	}

	Matrix cloneMatrix() {
		Matrix m = new Matrix();
		m.setTo(this);
		return m;
	}

	void setTo(Matrix m) {
		for (int i = 0; i < 4; i++) {
			System.arraycopy(m.mat[i], 0, mat[i], 0, 4);
		}
	}

	/** this = this * b */
	void matMul(Matrix b) {
		float[][] r = new float[4][4];
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				float s = 0f;
				for (int k = 0; k < 4; k++) {
					float a = mat[i][k];
					float v = b.mat[k][j];
					if (a != 0f && v != 0f) {
						s += a * v;
					}
				}
				r[i][j] = s;
			}
		}
		for (int i = 0; i < 4; i++) {
			System.arraycopy(r[i], 0, mat[i], 0, 4);
		}
	}

	/** Mixes columns p and q of every row: cp' = c*cp + s*cq, cq' = -s*cp + c*cq. */
	private void mix(int p, int q, float a) {
		float c = (float) Math.cos(a);
		float s = (float) Math.sin(a);
		for (int i = 0; i < 4; i++) {
			float tp = mat[i][p];
			float tq = mat[i][q];
			mat[i][p] = c * tp + s * tq;
			mat[i][q] = -s * tp + c * tq;
		}
	}

	void rotateX(float a) {
		mix(1, 2, a);
	}

	void rotateY(float a) {
		mix(0, 2, a);
	}

	void rotateZ(float a) {
		mix(0, 1, a);
	}

	/** Post-multiplies the rotation about the given axis by the given angle. */
	void rotateAxis(SimpleVector axis, float a) {
		SimpleVector k = axis.normalize();
		float c = (float) Math.cos(a);
		float s = (float) Math.sin(a);
		float t = 1f - c;
		Matrix r = new Matrix();
		r.mat[0][0] = c + k.x * k.x * t;
		r.mat[0][1] = k.x * k.y * t - k.z * s;
		r.mat[0][2] = k.x * k.z * t + k.y * s;
		r.mat[1][0] = k.y * k.x * t + k.z * s;
		r.mat[1][1] = c + k.y * k.y * t;
		r.mat[1][2] = k.y * k.z * t - k.x * s;
		r.mat[2][0] = k.z * k.x * t - k.y * s;
		r.mat[2][1] = k.z * k.y * t + k.x * s;
		r.mat[2][2] = c + k.z * k.z * t;
		matMul(r);
	}

	/** Adds v to the translation row. */
	void translate(float x, float y, float z) {
		mat[3][0] += x;
		mat[3][1] += y;
		mat[3][2] += z;
	}

	/** Multiplies the 3x3 part by f. */
	void scale3x3(float f) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				mat[i][j] *= f;
			}
		}
	}

	/** A new matrix holding the inverse of the 3x3 part (no translation), or null if singular. */
	Matrix invert3x3() {
		float a = mat[0][0], b = mat[0][1], c = mat[0][2];
		float d = mat[1][0], e = mat[1][1], f = mat[1][2];
		float g = mat[2][0], h = mat[2][1], k = mat[2][2];
		float det = a * (e * k - f * h) - b * (d * k - f * g) + c * (d * h - e * g);
		if (det == 0f || Float.isNaN(det) || Float.isInfinite(det)) {
			return null;
		}
		Matrix r = new Matrix();
		r.mat[0][0] = (e * k - f * h) / det;
		r.mat[0][1] = (c * h - b * k) / det;
		r.mat[0][2] = (b * f - c * e) / det;
		r.mat[1][0] = (f * g - d * k) / det;
		r.mat[1][1] = (a * k - c * g) / det;
		r.mat[1][2] = (c * d - a * f) / det;
		r.mat[2][0] = (d * h - e * g) / det;
		r.mat[2][1] = (b * g - a * h) / det;
		r.mat[2][2] = (a * e - b * d) / det;
		return r;
	}

	/** A new matrix holding the inverse of this affine matrix, or null if singular. */
	Matrix invert() {
		Matrix r = invert3x3();
		if (r == null) {
			return null;
		}
		SimpleVector t = new SimpleVector(-mat[3][0], -mat[3][1], -mat[3][2]);
		SimpleVector it = r.transform3x3(t);
		r.mat[3][0] = it.x;
		r.mat[3][1] = it.y;
		r.mat[3][2] = it.z;
		return r;
	}

	/** v * M (3x3 part only), zero components skipped so an infinite matrix gives no NaN for them. */
	SimpleVector transform3x3(SimpleVector v) {
		float[] in = { v.x, v.y, v.z };
		float[] out = new float[3];
		for (int j = 0; j < 3; j++) {
			float s = 0f;
			for (int i = 0; i < 3; i++) {
				if (in[i] != 0f && mat[i][j] != 0f) {
					s += in[i] * mat[i][j];
				}
			}
			out[j] = s;
		}
		return new SimpleVector(out[0], out[1], out[2]);
	}

	/** v * M with translation. */
	SimpleVector transform(SimpleVector v) {
		SimpleVector r = transform3x3(v);
		r.x += mat[3][0];
		r.y += mat[3][1];
		r.z += mat[3][2];
		return r;
	}
}
