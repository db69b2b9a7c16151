/*
 * Stand-in for jPCT-AE's com.threed.jpct.World; not the real library.
 * Keeps the objects (safe for the enemy thread to add and remove while others iterate) and the camera;
 * rendering, lights and fog only store or do nothing.
 */
package com.threed.jpct;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class World implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private static Thread defaultThread;

	final List<Object3D> objects = new CopyOnWriteArrayList<Object3D>();
	private final Camera camera = new Camera();
	private final int[] ambient = { 100, 100, 100 };
	private int fogging;
	private final float[] fogParameters = new float[4];
	private float nearPlane = Config.nearPlane;
	private float farPlane = Config.farPlane;

	public World() {
	}

	public static void setDefaultThread(Thread t) {
		defaultThread = t;
	}

	/** Adds the object once (adding it again changes nothing) and returns its id. */
	public int addObject(Object3D o) {
		synchronized (objects) {
			if (!objects.contains(o)) {
				objects.add(o);
			}
		}
		o.world = this;
		return o.id;
	}

	public void removeObject(Object3D o) {
		objects.remove(o);
		if (o.world == this) {
			o.world = null;
		}
	}

	public void removeAllObjects() {
		for (Object3D o : objects) {
			if (o.world == this) {
				o.world = null;
			}
		}
		objects.clear();
	}

	public Object3D getObjectByName(String name) {
		for (Object3D o : objects) {
			if (o.getName().equals(name)) {
				return o;
			}
		}
		return null;
	}

	public Camera getCamera() {
		return camera;
	}

	public void buildAllObjects() {
		for (Object3D o : objects) {
			o.build();
		}
	}

	public void renderScene(FrameBuffer fb) {
	}

	public void draw(FrameBuffer fb) {
	}

	public void setAmbientLight(int r, int g, int b) {
		ambient[0] = r;
		ambient[1] = g;
		ambient[2] = b;
	}

	public void setFogging(int mode) {
		fogging = mode;
	}

	public void setFogParameters(float distance, float r, float g, float b) {
		fogParameters[0] = distance;
		fogParameters[1] = r;
		fogParameters[2] = g;
		fogParameters[3] = b;
	}

	public void setClippingPlanes(float near, float far) {
		nearPlane = near;
		farPlane = far;
	}
}
