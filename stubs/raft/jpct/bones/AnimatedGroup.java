/*
 * Stand-in for Bones' raft.jpct.bones.AnimatedGroup; not the real library.
 * Parts hang under a root object that is never added to a world; moving the root moves every part.
 * Skinning only changes what is drawn and does nothing here.
 */
package raft.jpct.bones;

import java.util.Arrays;
import java.util.Iterator;

import com.threed.jpct.Object3D;
import com.threed.jpct.World;

public class AnimatedGroup implements java.io.Serializable, Iterable<Animated3D> {

	private static final long serialVersionUID = 1L;

	private final Object3D root;
	private final Animated3D[] parts;
	private final Skeleton skeleton;
	private final SkinClipSequence clips;
	private SkeletonPose pose;

	AnimatedGroup(Object3D root, Animated3D[] parts, Skeleton skeleton, SkinClipSequence clips) {
		this.root = root;
		this.parts = parts;
		this.skeleton = skeleton;
		this.clips = clips;
		for (Animated3D p : parts) {
			root.addChild(p);
		}
	}

	/** Copies of the parts under a new root; skeleton and clips are shared. */
	public AnimatedGroup clone(boolean reuseMesh) {
		// reuseMesh is ignored and every part is copied the same way, whereas in Bones it decides
		// whether the clones share the originals' mesh data.
		Animated3D[] copies = new Animated3D[parts.length];
		for (int i = 0; i < parts.length; i++) {
			copies[i] = new Animated3D(parts[i], skeleton);
		}
		return new AnimatedGroup(new Object3D(root), copies, skeleton, clips);
	}

	public Animated3D get(int index) {
		return parts[index];
	}

	public int getSize() {
		return parts.length;
	}

	public Object3D getRoot() {
		return root;
	}

	public Iterator<Animated3D> iterator() {
		return Arrays.asList(parts).iterator();
	}

	public void addToWorld(World w) {
		for (Animated3D p : parts) {
			w.addObject(p);
		}
	}

	public void removeFromWorld(World w) {
		for (Animated3D p : parts) {
			w.removeObject(p);
		}
	}

	public SkinClipSequence getSkinClipSequence() {
		return clips;
	}

	public void animateSkin(float index, int seq) {
	}

	public void setSkeletonPose(SkeletonPose p) {
		pose = p;
	}
}
