/*
 * Stand-in for Bones' raft.jpct.bones.Animated3D; not the real library. A part of an AnimatedGroup.
 */
package raft.jpct.bones;

import com.threed.jpct.Object3D;

public class Animated3D extends Object3D {

	private static final long serialVersionUID = 1L;

	private final Skeleton skeleton;

	Animated3D(Object3D src, Skeleton skeleton) {
		super(src);
		this.skeleton = skeleton;
	}

	public Skeleton getSkeleton() {
		return skeleton;
	}
}
