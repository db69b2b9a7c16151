/*
 * Wraps a 3D object built from another one as a world item whose update and hit reaction depend on
 * an integer kind that matches the constants below and the ItemNames indexes.
 * SpawnManager.updateAll calls update and removes the item once it is hidden, and CollisionHandler
 * calls onHit when a bullet strikes it. Chasers and roamers close in on the camera and hurt the
 * player on contact, and medkits pulse in brightness. Tracked items follow a monster named by
 * label until it dies or eight seconds pass.
 */
package game.sprite;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.game.enemy.MonsterActor;
import com.threed.jpct.CollisionListener;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.World;
import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import player.PlayerStats;

/* World item that reacts to the player and to bullets depending on its kind. */
public final class Collectible extends Object3D {
	
	private final int KIND_CHASER = 0;
	private final int KIND_ROAMER = 1;
	private final int KIND_TYPE2 = 2;
	private final int KIND_BLAST = 3;
	private final int KIND_TRACKED = 4;
	private final int KIND_MEDKIT = 5;
	private final int KIND_TYPE6 = 6;
	
	private int power = 20; // damage dealt when a chaser reaches the player
	/**
	 * Set true by the constructor; chasers and roamers only move or hit the player while it is
	 * true.
	 */
	private boolean armed = false;
	private int kind = 0;
	String label = null;
	/**
	 * trackTarget resets spawnTime and lastTime; for tracked items their difference drives the
	 * 8000 ms expiry in update.
	 */
	public long spawnTime = System.currentTimeMillis();
	public long lastTime = System.currentTimeMillis(); 
	
	float rotation = 0;
	/**
	 * pulse is the medkit's grey tint, moved by pulseStep on every update.
	 */
	private float pulse = 0;
	private int pulseStep = 5;
	
	public Collectible(Object3D obj, int kind) {
		super(obj);
		this.kind = kind;
		armed = true;
	}
	
	public final void update() {
		SimpleVector rollCenter = GameState.originVector;
		// Rotation is rebuilt from scratch on every call: the item first yaws by the angle of its
		// x and z offset from GameState.originVector.
		clearRotation();
		rotateY(0);
		rotateY((float) Math.atan2(getTransformedCenter().x-rollCenter.x, getTransformedCenter().z-rollCenter.z));
		switch (kind) {
		case KIND_MEDKIT:
			setAdditionalColor((int) pulse,(int) pulse,(int) pulse);
			scale(3f);
			// The bound check runs before the step, so with step 5 pulse climbs 0, 5, ... 260,
			// reverses down to -5, then climbs again.
			if ((pulse > 255) || (pulse < 0)) {
				pulseStep = -pulseStep;
			}
			pulse+=pulseStep;
			break;
		case	KIND_CHASER:
		case	KIND_ROAMER:
			// Chasers spin by pi/90 per call and roamers by half that.
			if (kind==0) {
				rotation -= (float) Math.PI/90f;
			} else if (kind == 1) {
				rotation -= (float) Math.PI/180f;
			}
			if (armed) {
				SimpleVector forPlayer = GameState.originVector;
				SimpleVector center = getTransformedCenter();
				// Within 51 units of the player position the item shakes the screen, vibrates for
				// 300 ms, passes power to handlerC.consume and hides itself so that it is removed.
				if (center.distance(forPlayer)<=51) {
					GameState.handlerB.startShake();
					Vibrator vibrator = (Vibrator)MainActivity.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(300);
					GameState.effectPool.armBonusSlots();
					GameState.handlerC.consume(power);
					setVisibility(false);
				} else {
					// Otherwise it steps one unit along the normalized direction from itself
					// toward the camera.
					SimpleVector sDirection = center.calcSub(GameRenderer.camera.getPosition()).normalize();
					sDirection.scalarMul(-1f);
					translate(sDirection);
					if (center.y>(forPlayer.y-10)) translate(0,-0.3f,0);
					// adjust orientation
					rotateY((float) Math.PI/2);
					rotateZ(-rotation);
				}
			}
			// -10 pi is five full turns.
			if (rotation<-(float) Math.PI*10)
				rotation = 0;			// keep the angle bounded
			break;
		case KIND_TRACKED:
			// Scans worldThread.sprites, casting every entry to MonsterActor, for the one whose
			// first animation object is named label; if that monster has no hp left, the link is
			// released and the item hidden.
			lastTime = System.currentTimeMillis();
			int leng = GameRenderer.worldThread.sprites.size();
			for (int i=0; i<leng; i++) {
				if (((MonsterActor) GameRenderer.worldThread.sprites.get(i)).animGroup.get(0).getName().equals(label)) {
					if (((MonsterActor) GameRenderer.worldThread.sprites.get(i)).hp <= 0) {
						GameRenderer.worldThread.releaseByName(label);
						setVisibility(false);
					}
				}
			}
			// Example: spawnTime 1000 and lastTime 9000 give 8000, so the item releases its target
			// and hides.
			if ((lastTime-spawnTime) >= 8000) {
				GameRenderer.worldThread.releaseByName(label);
				setVisibility(false);
			}
			break;
		default:
			
			break;
		}
		
	}
	
	public final void attachCollisionListener(CollisionListener listener) {
		addCollisionListener(listener);
	}
	
	public final void moveBy(SimpleVector v) {
		translate(v);
	}
	
	public final void addToWorld(World world) {
		world.addObject(this);
	}
	
	public final void trackTarget(String name) {
		// Other kinds ignore the call, so the null names that SpawnManager passes for level items
		// have no effect.
		if (kind == KIND_TRACKED) {
			label = name;	// Track object with this name
			spawnTime = System.currentTimeMillis();
			lastTime = System.currentTimeMillis();
		}
	}
	
	public final int getKind() {
		return kind;
	}
	
	public final void makeCollidable() {
		setCollisionMode(Object3D.COLLISION_CHECK_OTHERS);
	}
	
	public final String getLabel() {
		return label;
	}
	
	public final void onHit() {
		// Kinds without a case return here and stay visible. Blast spawns effect 301 and damageInRange
		// with radius 150.
		switch (kind) {
		case KIND_BLAST:
			GameState.menuRenderer.spawn(null, 301, getTransformedCenter(), null);
			GameRenderer.worldThread.damageInRange(getTransformedCenter(), 150f, 30000);
			break;
		case KIND_CHASER:
		case KIND_ROAMER:
			GameState.menuRenderer.spawn(null, 304, getTransformedCenter(), null);
			break;
		case KIND_MEDKIT:
			// A medkit restores player health and starts an effect-pool spawn at its center.
			PlayerStats.restoreHealth();
			if (kind == KIND_MEDKIT){
				Log.v("CL", "医疗包被击中特效");
				GameState.effectPool.spawn(getTransformedCenter(), this);
			}
			break;
		default:
			return;
		}
		// SpawnManager.updateAll later removes hidden items from the world.
		setVisibility(false);
	}
	
	@Override
	public final void setName(String str) {
		label = str;
	}

}
