/*
 * Stand-in for Bones' raft.jpct.bones.SkinClipSequence; not the real library.
 */
package raft.jpct.bones;

import java.util.ArrayList;
import java.util.List;

public class SkinClipSequence implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	final List<SkinClip> clips = new ArrayList<SkinClip>();

	SkinClipSequence() {
	}

	public int getSize() {
		return clips.size();
	}

	public SkinClip getClip(int index) {
		return clips.get(index);
	}
}
