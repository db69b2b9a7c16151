/*
 * Holds ten Bullets that all share one sphere mesh. addAllToWorld must run once first: it adds and
 * deactivates each bullet, leaving all of them free. fire revives the first free bullet at the
 * camera. updateBullets moves the live bullets and retires any that are farther than maxRange from
 * the camera.
 */
package com.a.bullet;

import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.Primitives;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.tools.GameState;

public final class BulletPool {
	private Bullet[] bullets = null;
	private Object3D bulletModel = null;

	public BulletPool() {
		Object3D sphere = Primitives.getSphere(0.1f);

		bullets = new Bullet[10];

		for (int i = 0; i < 10; i++) {
			bullets[i] = new Bullet(sphere);
		}
	}

	public final void updateBullets(Camera camera, float maxRange) {
		if (bullets != null) {
			for (int i = 0; i < 10; i++) {
				Bullet b = bullets[i];
				if (b != null) {
					if (b.isAlive()) {
						b.update();
						// Collision is tested along the bullet's Z axis over one step of its
						// speed.
						b.checkForCollision(b.getZAxis(), b.speed);
						float dist = b.distanceTo(camera.getPosition());
						if (dist > maxRange) {
							b.deactivate();
						}
					}
				}
			}
		}
	}

	/**
	 * headDist, nearDist, farDist and spreadRatio are copied onto the bullet unchanged. aim is
	 * read only for type 2.
	 */
	public final void fire(Camera camera, float size, float headDist, float nearDist, float farDist, float spreadRatio, int type, SimpleVector aim) {
		Bullet bullet = null;
		for (int i = 0; i < 10; i++) {
			if (!bullets[i].isAlive()) {
				bullet = bullets[i];
				break;
			}
		}

		if (bullet != null) {
			bullet.slotAt(type);
			bullet.reset();
			bullet.placeAtCamera(camera);
			if (type == 2) {
				bullet.setOffset(aim.x, aim.y);
			}
			bullet.setScale(size);
			bullet.nearDist = nearDist;
			bullet.headDist = headDist;
			bullet.farDist = farDist;
			bullet.spreadRatio = spreadRatio;
		}
		// These two lines run even when all ten bullets are alive and the shot is dropped.
		GameState.touchDown = true;
		GameState.handlerA.start(GameState.hudState);
	}

	public final void addAllToWorld(World world) {
		for (int i = 0; i < 10; i++) {
			bullets[i].addToWorld(world);
			// Deactivating right after adding leaves every bullet not alive, which is what fire
			// looks for.
			bullets[i].deactivate();
		}
		bulletModel = null;
	}
}
