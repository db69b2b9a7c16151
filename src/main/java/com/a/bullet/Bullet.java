/*
 * A reusable projectile built on a jPCT Object3D, carrying per-shot fields such as type, speed,
 * aim offset and stored distances. The owner sets the type with slotAt, revives the bullet with
 * reset (which picks speed and visibility by type), and positions it with placeAtCamera or moveBy.
 * It then calls update each frame to move the bullet along its own Z axis. deactivate clears the
 * transform and zeroes the per-shot fields, and for type 101 it also triggers an area effect.
 * computeDamage draws on WeaponData and FightManager for ordinary types.
 */
package com.a.bullet;

import android.util.Log;

import com.game.falling.FightManager;
import com.game.falling.WeaponData;
import com.threed.jpct.Camera;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.tools.GameState;
import com.jallatro.touch.GameRenderer;

import effects.EffectPool;

public final class Bullet extends Object3D {
	public float speed = 1.f;
	public float spreadRatio = 0.f;

	float nearDist = 0.f;
	float farDist = 0.f;
	float headDist = 0.f;
	boolean hit = false;

	public int type = 0;
	boolean triggered = false;
	public SimpleVector aimOffset = null;
	public SimpleVector scratch = null;
	public float maxRange = 0;
	boolean alive = false;
	float fallTime = 0;

	int damageLevel = 0;

	public Bullet(Object3D object) {
		super(object);
		this.aimOffset = new SimpleVector(0.f, 0.f, 0.f);
		this.scratch = new SimpleVector(0.f, 0.f, 0.f);
		this.alive = true;
		setVisibility(false);
	}
	
	/**
	 * Types 100 and 102 yield 0, and type 101 only shows an effect and yields 0. Any other type
	 * takes its level from WeaponData.attachmentSlots[type][0], gets the value from
	 * FightManager.getRangeValue, and also keeps it in headDist. hit is cleared on every call.
	 */
	public final float computeDamage(float dist, boolean headshot) {
		float dmg = 0.f;
		hit = false;
		if (type == 101) {
			if (GameState.effectPool != null) {
				EffectPool.showEffect(getTransformedCenter());
			}
		} else if (type != 100 && type != 102) {
			damageLevel = 0;
			damageLevel = WeaponData.attachmentSlots[type][0];
			headDist = FightManager.getRangeValue(dist, type, damageLevel, headshot);
			Log.v("crit", "basicDamage" + headDist);
			dmg = headDist;
		}
		return dmg;
	}

	public final int getType() {
		return this.type;
	}

	public final void placeAtCamera(Camera camera) {
		SimpleVector pos = camera.getPosition();
		this.clearTranslation();
		this.clearRotation();
		align(camera);
		translate(pos.x, pos.y, pos.z);
	}

	public final void moveBy(SimpleVector movement) {
		translate(movement);
	}

	/**
	 * The mesh is built before it joins the world; collision mode 2 matches what reset reapplies
	 * on each reuse.
	 */
	public final void addToWorld(World world) {
		build();
		strip();
		world.addObject(this);
		this.setCollisionMode(2);
	}

	public final void setTriggered(boolean flag) {
		triggered = flag;
	}

	public final float distanceTo(SimpleVector point) {
		return getTransformedCenter().distance(point);
	}

	public final boolean isTriggered() {
		return triggered;
	}

	public final void kill() {
		alive = false;
	}

	/**
	 * Returns 2 when WeaponData.indexOfSlot gives 5 or more, 1 for 0 to 4, and -1 for a negative
	 * index.
	 */
	public final int getSlot() {
		int rel = -1;
		int index = WeaponData.indexOfSlot(type);
		if (index >= 0) {
			if (index >= 5) {
				rel = 2;
			} else if (index < 5) {
				rel = 1;
			}
		}
		return rel;
	}

	public final boolean isHit() {
		return hit;
	}

	/**
	 * Speed is 5 and visible for type 101, and 15 for type 10 with visibility left as it was.
	 * Every other type gets speed 50 and is hidden. Callers may override speed afterwards.
	 */
	public final void reset() {
		this.alive = true;
		fallTime = 0;
		aimOffset.y = 0;
		aimOffset.x = 0;
		if (type == 101) {
			speed = 5.f;
			setVisibility(true);
		} else if (type == 10) {
			speed = 15.f;
		} else {
			speed = 50.f;
			setVisibility(false);
		}
		this.setCollisionMode(2);
	}

	public final void deactivate() {
		if (type == 101) {
			// The alive check keeps a second deactivate from repeating the effect; damageInRange
			// is called with the centre, 200 and 8000.
			if (GameState.effectPool != null && alive) {
				EffectPool.showEffect(getTransformedCenter());
				GameRenderer.worldThread.damageInRange(getTransformedCenter(), 200.f, 8000);
				setVisibility(false);
				MusicPlayer.playSound(35);
			}
		}
		if (type == 100) {
			setVisibility(false);
		}
		if (type == 102) {
			setVisibility(false);
		}
		clearRotation();
		clearTranslation();
		this.alive = false;
		nearDist = 0.f;
		farDist = 0.f;
		headDist = 0.f;
		spreadRatio = 0.f;
		triggered = false;
		speed = 0.f;
		aimOffset.y = 0;
		aimOffset.x = 0;
	}

	public final void update() {
		SimpleVector dir;
		// Only type 2 adds aimOffset, which BulletPool.fire sets only for that type.
		if (type == 2) {
			dir = getZAxis();
			dir.x += aimOffset.x;
			dir.y += aimOffset.y;
			dir.scalarMul(speed);
			translate(dir);
		} else if (type == 101) {
			// Grenade follows a gravity arc
			fallTime += 1.f;
			dir = getZAxis();
			// With speed 7 (as WeaponManager sets for 101), asin(0.7)≈0.775 gives 5.43. At
			// fallTime 1 the bracket is 5.43-4.9=0.53, so dir.y drops by about 0.007. At fallTime
			// 2 it is 5.43-9.8=-4.37, so dir.y rises by about 0.055, and y keeps growing faster
			// each frame.
			dir.y = (float) (dir.y - 5 * (speed * Math.asin(0.7) - 9.8 * fallTime / 2) / 400);
			dir.scalarMul(speed * 5);
			translate(dir);
		} else {
			dir = getZAxis();
			dir.scalarMul(speed);
			translate(dir);
		}
	}

	public final boolean isAlive() {
		return alive;
	}

	public final void setOffset(float x, float y) {
		aimOffset.x = x;
		aimOffset.y = y;
	}

	/**
	 * Only sets type; reset should follow so that speed and visibility match the new type.
	 */
	public final void slotAt(int slot) {
		type = slot;
	}
}
