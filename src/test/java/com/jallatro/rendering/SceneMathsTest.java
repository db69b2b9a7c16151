package com.jallatro.rendering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import raft.jpct.bones.AnimatedGroup;
import raft.jpct.bones.BonesIO;

import com.threed.jpct.Camera;
import com.threed.jpct.CollisionEvent;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Loader;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;

/**
 * The 3D maths the game's movement, aiming and hits rest on, used the way the game uses it
 * (MonsterActor.faceTarget, Bullet.placeAtCamera/update, CameraController yaw, monster groups, hit tests).
 */
public class SceneMathsTest {

	private static final float EPS = 1e-3f;

	private static void assertVec(float x, float y, float z, SimpleVector v) {
		assertEquals(x, v.x, EPS);
		assertEquals(y, v.y, EPS);
		assertEquals(z, v.z, EPS);
	}

	@Test
	public void facingAndAimingFollowJpctRotationConventions() {
		// faceTarget: clearRotation(); rotateY(atan2(dx, dz)) makes the z axis point at the target
		Object3D body = new Object3D(0);
		body.clearRotation();
		body.rotateY((float) Math.atan2(3, 4));
		assertVec(0.6f, 0f, 0.8f, body.getZAxis());

		// a bullet aligned to the camera flies along the camera's direction, whatever its scale
		Camera cam = new World().getCamera();
		cam.setPosition(new SimpleVector(0, -10, 0));
		cam.lookAt(new SimpleVector(30, -10, 40));
		assertVec(0.6f, 0f, 0.8f, cam.getDirection());
		cam.rotateAxis(cam.getBack().getYAxis(), (float) (Math.PI / 2)); // yaw a quarter turn
		SimpleVector dir = cam.getDirection();
		assertEquals(0f, dir.y, EPS);
		assertEquals(0f, dir.x * 0.6f + dir.z * 0.8f, EPS);
		Object3D bullet = Primitives.getSphere(0.1f);
		bullet.setScale(3f);
		bullet.align(cam);
		assertVec(dir.x, dir.y, dir.z, bullet.getZAxis());
		assertEquals(3f, bullet.getScale(), EPS);
	}

	@Test
	public void monsterPartsFollowTheirRootAndClonesGetTheirOwn() throws Exception {
		AnimatedGroup group = BonesIO.loadGroup(null);
		AnimatedGroup monster = group.clone(false);
		assertNotSame(group.getRoot(), monster.getRoot());
		monster.getRoot().translate(100f, 0f, 50f);
		monster.getRoot().rotateY((float) (Math.PI / 2));
		monster.get(0).translate(0f, 0f, 10f);
		// the part's own offset turns with the root: (0,0,10) becomes (10,0,0)
		assertVec(110f, 0f, 50f, monster.get(0).getTransformedCenter());
		assertVec(0f, 0f, 0f, group.get(0).getTransformedCenter());
	}

	@Test
	public void rayTestGivesDistanceOrTheMissValue() throws Exception {
		AnimatedGroup monster = BonesIO.loadGroup(null).clone(false);
		monster.getRoot().translate(0f, 0f, 100f);
		SimpleVector eye = new SimpleVector(0, 0, 0);
		assertEquals(100f - Loader.placeholderSize, monster.get(0).rayIntersectsAABB(eye, new SimpleVector(0, 0, 1)), EPS);
		assertEquals(1.0E12f, monster.get(0).rayIntersectsAABB(eye, new SimpleVector(1, 0, 0)), 0f);
		// the head probe is a sphere that is never built: jPCT has no box for it, so it is never hit
		Object3D head = Primitives.getSphere(5f);
		head.translate(0f, 0f, 100f);
		assertEquals(1.0E12f, head.rayIntersectsAABB(eye, new SimpleVector(0, 0, 1)), 0f);
	}

	@Test
	public void bulletCollisionReachesTheTargetsListener() {
		World world = new World();
		Object3D plane = Primitives.getPlane(1, 20f);
		plane.build();
		TexturedObject3D target = new TexturedObject3D(plane);
		target.setScale(2f);
		target.setScale(2f); // sets, not multiplies
		assertEquals(2f, target.getScale(), 0f);
		target.setScale(1f);
		target.translate(0f, 0f, 30f);
		target.setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
		final List<CollisionEvent> events = new ArrayList<CollisionEvent>();
		target.addCollisionListener(new CollisionListener() {
			private static final long serialVersionUID = 1L;

			public void collision(CollisionEvent ce) {
				events.add(ce);
			}

			public boolean requiresPolygonIDs() {
				return false;
			}
		});
		world.addObject(target);
		Object3D bullet = Primitives.getSphere(0.1f);
		bullet.build();
		world.addObject(bullet);
		bullet.setCollisionMode(2);

		assertEquals(-100, bullet.checkForCollision(bullet.getZAxis(), 10f)); // too far for one step
		int hit = bullet.checkForCollision(bullet.getZAxis(), 50f);
		assertNotEquals(-100, hit);
		assertEquals(1, events.size());
		assertSame(target, events.get(0).getObject());
		assertSame(bullet, events.get(0).getSource());
		target.setVisibility(false);
		assertEquals(-100, bullet.checkForCollision(bullet.getZAxis(), 50f));
		assertEquals(1, events.size());
	}
}
