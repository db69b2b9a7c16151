/*
 * Stand-in for Bones' raft.jpct.bones.SkeletonPose; not the real library.
 */
package raft.jpct.bones;

public class SkeletonPose {

	final Skeleton skeleton;

	public SkeletonPose(Skeleton s) {
		skeleton = s;
	}
}
