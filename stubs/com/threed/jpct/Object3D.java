/*
 * Stand-in for jPCT-AE's com.threed.jpct.Object3D; not the real library.
 * Transform, bounding box, ray and collision maths follow jPCT-AE; drawing state is only stored.
 * The bounding box is computed by build() (and rotateMesh/translateMesh), as in jPCT: an object never
 * built, or with an empty mesh, has none, so rayIntersectsAABB misses it.
 * Constructors and internal code call no overridable method on this.
 */
package com.threed.jpct;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Object3D implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	public static final int COLLISION_CHECK_OTHERS = 1;
	public static final int TRANSPARENCY_MODE_DEFAULT = 0;

	static final int COLLISION_CHECK_SELF = 2;
	static final float RAY_MISSES_BOX = 1.0E12f;
	static final int NO_OBJECT = -100;

	private static final AtomicInteger nextId = new AtomicInteger(0);

	final int id;
	private String name;
	Mesh mesh;
	private Matrix rotation = new Matrix();
	private Matrix translation = new Matrix();
	private SimpleVector origin = new SimpleVector();
	private SimpleVector center = new SimpleVector();
	private SimpleVector pivot = new SimpleVector();
	private float scaleFactor = 1f;
	private float[] bbox;
	private boolean visible = true;
	private String textureName;
	private int collisionMode;
	private boolean collisionOptimization;
	private transient List<CollisionListener> listeners = new CopyOnWriteArrayList<CollisionListener>();
	private Object3D parent;
	transient World world;
	private int transparency = -1;
	private int transparencyMode;
	private int[] additionalColor;
	private boolean billboarding;
	private boolean culling = true;
	private int lighting;

	/**
	 * maxTriangles is ignored here; jPCT-AE sizes the object's triangle storage by it.
	 */
	public Object3D(int maxTriangles) {
		id = nextId.getAndIncrement();
		name = "object" + id;
		mesh = new Mesh();
	}

	/** A copy of src with its own mesh and matrices; name, collision mode and listeners are not copied. */
	public Object3D(Object3D src) {
		this(src, false);
	}

	private Object3D(Object3D src, boolean reuseMesh) {
		id = nextId.getAndIncrement();
		name = "object" + id;
		mesh = reuseMesh ? src.mesh : new Mesh(src.mesh);
		rotation = src.rotation.cloneMatrix();
		translation = src.translation.cloneMatrix();
		origin = new SimpleVector(src.origin);
		center = new SimpleVector(src.center);
		pivot = new SimpleVector(src.pivot);
		scaleFactor = src.scaleFactor;
		bbox = src.bbox == null ? null : src.bbox.clone();
		visible = src.visible;
		textureName = src.textureName;
		transparency = src.transparency;
		transparencyMode = src.transparencyMode;
		additionalColor = src.additionalColor == null ? null : src.additionalColor.clone();
		billboarding = src.billboarding;
		culling = src.culling;
		lighting = src.lighting;
	}

	public static Object3D createDummyObj() {
		return new Object3D(0);
	}

	/** A new object whose mesh holds both object-space meshes (transformations are not applied). */
	public static Object3D mergeObjects(Object3D a, Object3D b) {
		return mergeAll(a, b);
	}

	public static Object3D mergeAll(Object3D... objs) {
		Object3D r = new Object3D(0);
		for (Object3D o : objs) {
			r.mesh.triangles.addAll(new Mesh(o.mesh).triangles);
		}
		return r;
	}

	public Object3D cloneObject() {
		return new Object3D(this, true);
	}

	// ---- transformation ----

	public void translate(SimpleVector v) {
		translation.translate(v.x, v.y, v.z);
	}

	public void translate(float x, float y, float z) {
		translation.translate(x, y, z);
	}

	public void rotateX(float a) {
		rotation.rotateX(a);
	}

	public void rotateY(float a) {
		rotation.rotateY(a);
	}

	public void rotateZ(float a) {
		rotation.rotateZ(a);
	}

	public void clearRotation() {
		rotation.setIdentity();
		scaleFactor = 1f;
	}

	public void clearTranslation() {
		translation.setIdentity();
	}

	public void setOrigin(SimpleVector o) {
		origin = new SimpleVector(o);
	}

	public void setRotationPivot(SimpleVector p) {
		pivot = new SimpleVector(p);
	}

	/** Absolute scale. */
	public void setScale(float s) {
		if (scaleFactor != 0f && s > 0f) {
			doScale(s / scaleFactor);
		}
	}

	/** Multiplies the current scale. */
	public void scale(float f) {
		doScale(f);
	}

	private void doScale(float f) {
		if (f > 0f) {
			scaleFactor *= f;
			rotation.scale3x3(f);
		}
	}

	public float getScale() {
		return scaleFactor;
	}

	/** Rotation := inverse of the camera's back matrix, keeping this object's scale (a new matrix). */
	public void align(Camera c) {
		Matrix m = c.getBack().invert3x3();
		if (m == null) {
			m = new Matrix();
		}
		m.scale3x3(scaleFactor);
		rotation = m;
	}

	/** Rotation := copy of o's rotation, keeping this object's scale. */
	public void align(Object3D o) {
		if (o == null) {
			return;
		}
		Matrix m = o.rotation.cloneMatrix();
		if (o.scaleFactor != 0f) {
			m.scale3x3(scaleFactor / o.scaleFactor);
		}
		rotation = m;
	}

	public void setRotationMatrix(Matrix m) {
		rotation = m;
	}

	public Matrix getRotationMatrix() {
		return rotation;
	}

	public void setTranslationMatrix(Matrix m) {
		translation = m;
	}

	public Matrix getTranslationMatrix() {
		return translation;
	}

	public void addChild(Object3D child) {
		child.parent = this;
	}

	/** Own transformation of a point: T(-pivot) * R * T(pivot + translation + origin). */
	private SimpleVector transformOwn(SimpleVector p, SimpleVector before) {
		SimpleVector q = rotation.transform3x3(new SimpleVector(p.x - before.x, p.y - before.y, p.z - before.z));
		q.x += pivot.x + translation.mat[3][0] + origin.x;
		q.y += pivot.y + translation.mat[3][1] + origin.y;
		q.z += pivot.z + translation.mat[3][2] + origin.z;
		return q;
	}

	/** An object-space point in world space, the parent chain included. */
	SimpleVector toWorld(SimpleVector p) {
		SimpleVector r = transformOwn(p, pivot);
		Object3D par = parent;
		while (par != null) {
			r = par.transformOwn(r, new SimpleVector(par.pivot.x + par.origin.x, par.pivot.y + par.origin.y, par.pivot.z + par.origin.z));
			par = par.parent;
		}
		return r;
	}

	/** The world transformation as a matrix, the parent chain included. */
	Matrix getWorldTransformation() {
		Matrix m = ownMatrix(pivot);
		Object3D par = parent;
		while (par != null) {
			m.matMul(par.ownMatrix(new SimpleVector(par.pivot.x + par.origin.x, par.pivot.y + par.origin.y, par.pivot.z + par.origin.z)));
			par = par.parent;
		}
		return m;
	}

	private Matrix ownMatrix(SimpleVector before) {
		Matrix m = rotation.cloneMatrix();
		SimpleVector t = transformOwn(new SimpleVector(), before);
		m.mat[3][0] = t.x;
		m.mat[3][1] = t.y;
		m.mat[3][2] = t.z;
		m.mat[0][3] = 0f;
		m.mat[1][3] = 0f;
		m.mat[2][3] = 0f;
		m.mat[3][3] = 1f;
		return m;
	}

	public SimpleVector getTransformedCenter() {
		return toWorld(center);
	}

	public SimpleVector getCenter() {
		return new SimpleVector(center);
	}

	/** The z axis of the rotation as a new unit vector (scale divided out). */
	public SimpleVector getZAxis() {
		SimpleVector z = rotation.getZAxis();
		z.scalarMul(1f / scaleFactor);
		return z;
	}

	/** Bakes rotation and scale (about the pivot) into the mesh; the matrix stays. */
	public void rotateMesh() {
		for (float[] t : mesh.triangles) {
			for (int v = 0; v < 9; v += 3) {
				SimpleVector p = rotation.transform3x3(new SimpleVector(t[v] - pivot.x, t[v + 1] - pivot.y, t[v + 2] - pivot.z));
				t[v] = p.x + pivot.x;
				t[v + 1] = p.y + pivot.y;
				t[v + 2] = p.z + pivot.z;
			}
		}
		bbox = mesh.calcBoundingBox();
	}

	/** Bakes translation and origin into the mesh; the matrix stays. */
	public void translateMesh() {
		float dx = translation.mat[3][0] + origin.x;
		float dy = translation.mat[3][1] + origin.y;
		float dz = translation.mat[3][2] + origin.z;
		for (float[] t : mesh.triangles) {
			for (int v = 0; v < 9; v += 3) {
				t[v] += dx;
				t[v + 1] += dy;
				t[v + 2] += dz;
			}
		}
		bbox = mesh.calcBoundingBox();
	}

	/** Computes the bounding box, and sets centre and rotation pivot to its middle. */
	public void build() {
		bbox = mesh.calcBoundingBox();
		if (bbox == null) {
			center = new SimpleVector();
		} else {
			center = new SimpleVector((bbox[0] + bbox[1]) / 2f, (bbox[2] + bbox[3]) / 2f, (bbox[4] + bbox[5]) / 2f);
		}
		pivot = new SimpleVector(center);
	}

	// ---- collision ----

	public void setCollisionMode(int mode) {
		collisionMode = mode;
	}

	public void addCollisionListener(CollisionListener l) {
		listeners.add(l);
	}

	public void setCollisionOptimization(boolean b) {
		collisionOptimization = b;
	}

	/**
	 * Distance from org along dir to this object's bounding box, or exactly 1.0E12f on a miss (also when the
	 * object has no bounding box). The ray is taken into object space (parents included).
	 */
	public float rayIntersectsAABB(SimpleVector org, SimpleVector dir) {
		float[] hit = rayHit(org, dir);
		return hit == null ? RAY_MISSES_BOX : hit[0];
	}

	/** {object-space distance, world-space distance} of the ray's entry into the box, or null on a miss. */
	private float[] rayHit(SimpleVector org, SimpleVector dir) {
		float[] b = bbox;
		if (b == null) {
			return null;
		}
		Matrix world = getWorldTransformation();
		Matrix inv = world.invert();
		if (inv == null) {
			return null;
		}
		SimpleVector o = inv.transform(org);
		SimpleVector d = inv.transform3x3(dir).normalize();
		float[] os = { o.x, o.y, o.z };
		float[] ds = { d.x, d.y, d.z };
		float tNear = -Float.MAX_VALUE;
		float tFar = Float.MAX_VALUE;
		for (int a = 0; a < 3; a++) {
			float lo = b[a * 2];
			float hi = b[a * 2 + 1];
			if (ds[a] == 0f) {
				if (os[a] < lo || os[a] > hi) {
					return null;
				}
				continue;
			}
			float t1 = (lo - os[a]) / ds[a];
			float t2 = (hi - os[a]) / ds[a];
			if (t1 > t2) {
				float s = t1;
				t1 = t2;
				t2 = s;
			}
			tNear = Math.max(tNear, t1);
			tFar = Math.min(tFar, t2);
			if (tNear > tFar || tFar < 0f) {
				return null;
			}
		}
		if (Float.isNaN(tNear) || Float.isNaN(tFar)) {
			return null;
		}
		float t = Math.max(tNear, 0f);
		SimpleVector p = world.transform(new SimpleVector(o.x + d.x * t, o.y + d.y * t, o.z + d.z * t));
		return new float[] { t, p.distance(org) };
	}

	/**
	 * Casts a ray of length step from this object's transformed centre along dir against the other visible
	 * objects of its world that have COLLISION_CHECK_OTHERS; the nearest hit gets its listeners (and this
	 * object's) called. Needs this object in a world with COLLISION_CHECK_SELF. Returns the hit object's id or -100.
	 */
	public int checkForCollision(SimpleVector dir, float step) {
		World w = world;
		if (w == null || (collisionMode & COLLISION_CHECK_SELF) == 0) {
			return NO_OBJECT;
		}
		SimpleVector org = getTransformedCenter();
		SimpleVector d = dir.normalize();
		Object3D best = null;
		float bestDist = step;
		for (Object3D o : w.objects) {
			if (o == this || !o.visible || (o.collisionMode & COLLISION_CHECK_OTHERS) == 0) {
				continue;
			}
			// Only bounding boxes are tested here, while jPCT-AE tests the hit object's polygons,
			// so a ray through an empty corner of a box counts as a hit only in this stub.
			float[] hit = o.rayHit(org, d);
			if (hit != null && hit[1] < bestDist) {
				best = o;
				bestDist = hit[1];
			}
		}
		if (best == null) {
			return NO_OBJECT;
		}
		for (CollisionListener l : listeners) {
			l.collision(new CollisionEvent(best, this));
		}
		for (CollisionListener l : best.listeners) {
			l.collision(new CollisionEvent(best, this));
		}
		return best.id;
	}

	// ---- state ----

	public void setVisibility(boolean v) {
		visible = v;
	}

	public boolean getVisibility() {
		return visible;
	}

	public void setName(String n) {
		name = n;
	}

	public String getName() {
		return name;
	}

	/** Stores the name; unknown names do not throw in the stand-in. */
	public void setTexture(String name) {
		textureName = name;
	}

	public void setTransparency(int t) {
		transparency = t;
	}

	public void setTransparencyMode(int m) {
		transparencyMode = m;
	}

	public void setAdditionalColor(int r, int g, int b) {
		additionalColor = new int[] { r, g, b };
	}

	public void setAdditionalColor(RGBColor c) {
		additionalColor = new int[] { c.r, c.g, c.b };
	}

	public void clearAdditionalColor() {
		additionalColor = null;
	}

	public void setBillboarding(boolean b) {
		billboarding = b;
	}

	public void setCulling(boolean b) {
		culling = b;
	}

	public void setLighting(int mode) {
		lighting = mode;
	}

	/** Keyframe animation only changes what is drawn. */
	public void animate(float index, int seq) {
	}

	/** Frees data kept for later changes of the mesh; nothing to free here. */
	public void strip() {
	}

	/** Prepares drawing; nothing to prepare here. */
	public void compile() {
	}

	public Mesh getMesh() {
		return mesh;
	}

	public PolygonManager getPolygonManager() {
		return new PolygonManager(this);
	}
}
