/*
 * Stand-in for Bones' raft.jpct.bones.Skeleton; not the real library. Opaque: only passed along.
 */
package raft.jpct.bones;

public class Skeleton implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	Skeleton() {
	}
}
