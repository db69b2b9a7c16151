/*
 * Stand-in for Bones' raft.jpct.bones.BonesIO; not the real library.
 * Bones' format is not read: any stream, null included, gives a group of one part (built the way
 * com.threed.jpct.Loader builds its placeholder objects), a skeleton and a sequence of ten clips
 * of one second each (a monster's animation states 1 to 10).
 */
package raft.jpct.bones;

import java.io.IOException;
import java.io.InputStream;

import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;

public class BonesIO {

	private BonesIO() {
	}

	public static AnimatedGroup loadGroup(InputStream in) throws IOException, ClassNotFoundException {
		Skeleton skeleton = new Skeleton();
		Object3D mesh = Loader.loadSerializedObject(in);
		Animated3D part = new Animated3D(mesh, skeleton);
		SkinClipSequence clips = new SkinClipSequence();
		for (int i = 0; i < 10; i++)
			clips.clips.add(new SkinClip(1f));
		return new AnimatedGroup(new Object3D(0), new Animated3D[] { part }, skeleton, clips);
	}
}
