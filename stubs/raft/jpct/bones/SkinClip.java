/*
 * Stand-in for Bones' raft.jpct.bones.SkinClip; not the real library.
 */
package raft.jpct.bones;

public class SkinClip implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private final float time;

	SkinClip(float time) {
		this.time = time;
	}

	/** Length of the clip in seconds. */
	public float getTime() {
		return time;
	}
}
