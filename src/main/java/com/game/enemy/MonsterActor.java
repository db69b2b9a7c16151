/*
 * Drives one enemy built from a shared skinned model: a clone is posed, tinted and given per-type
 * stats, then walked along path points, made to attack on a timer and taken through hit, stun,
 * phase and death reactions. The owner calls setPath and then nextWaypoint or advanceWaypoint to
 * give it a target, and each frame calls update, updateTimers and updateMovement; onTouched and
 * applyDamage feed in player damage. animState is the one state number all of these share: it is
 * the 1-based skin clip played and the behaviour switch, and its meaning differs per type.
 * Clearing a type 10 or 11 actor writes scores, unlocks and progress into GameState, GameProgress
 * and saved data.
 */
package com.game.enemy;

import android.os.Vibrator;

import com.game.falling.FightManager;
import com.threed.jpct.Object3D;
import com.threed.jpct.SimpleVector;
import com.threed.jpct.Texture;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.game.hud.GameProgress;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.tools.GameState;
import com.jallatro.zombieKiller3D.qq.MainActivity;
import effects.EffectPool;
import app.level.SceneLayout;
import player.GameData2;
import player.PlayerStats;

import java.util.ArrayList;
import java.util.Random;

import raft.jpct.bones.Animated3D;
import raft.jpct.bones.AnimatedGroup;
import raft.jpct.bones.SkeletonPose;

public final class MonsterActor {
	public AnimatedGroup animGroup = null;
	Object3D body = null;
	Animated3D animModel = null;
	long spawnTime = System.currentTimeMillis();
	boolean spawned = false;
	float spawnDelay = 0.0F;
	private long lastTime = 0L;
	private float stateTimer = 0.0F;
	private float attackDelay = 0.5F;
	private int moveSpeedLevel = 1;
	public float targetX = -1.0F;
	public float targetZ = -1.0F;
	public float targetAngle = -1.0F;
	public int glowLevel = -1;
	public boolean hitFlash = false;
	public boolean dead = false;
	/**
	 * Number of hp thresholds type 10 has passed, 0 to 3; update also uses it as the path index it
	 * appends.
	 */
	public int phase = 0;
	private final int stateNone = 0;
	private final int stateIdle = 1;
	private final int stateWalk = 2;
	private final int stateAttack = 3;
	private final int stateHurt = 4;
	private final int stateDie = 5;
	/**
	 * Remaining path points, taken from the front by nextWaypoint and advanceWaypoint; setPath
	 * must run before any method that reads it.
	 */
	ArrayList waypoints = null;
	/**
	 * Full path kept for types 10 and 11, holding the same point objects as waypoints; type 11
	 * refills waypoints from it after each attack.
	 */
	ArrayList bossWaypoints = null;
	/**
	 * 1-based skin clip number that update plays; 0, or a number above the clip count, plays
	 * nothing. Values such as 4, 5 or 7 mean attack, reaction or death only per type, so check
	 * every switch before reusing one.
	 */
	private int animState = 0;
	/**
	 * Progress into the current clip in clip time units, advanced by baseAnimSpeed in update and
	 * reset to 0 on each state change.
	 */
	private float stateElapsed = 0.0F;
	private float animSpeed = 0.0F;
	private float baseSpeed = 0.0F;
	private float baseAnimSpeed = 0.0F;
	/**
	 * Distance moved per movement step; update sets it to moveSpeed or slowSpeed every frame from
	 * GameState.freezeActive.
	 */
	private float moveStep = 0.0F;
	private float damage = 0.0F;
	public float hp = 0.0F;
	public float maxHp = 0.0F;
	/**
	 * Point the actor faces and walks to; it stays null until nextWaypoint finds a point, and
	 * updateMovement reads it without a check.
	 */
	private SimpleVector nextTarget = null;
	/**
	 * Base Y rotation passed to every faceTarget call; no method here assigns it, so it is 0.
	 */
	private float rangeRadius = 0.0F;
	private boolean paused = false;
	private boolean special = false;
	private int type = 0;
	private int unusedCounter = 0;
	private boolean moving = false;
	/**
	 * Seconds between attacks, measured from lastMoveTime in updateMovement.
	 */
	private float cooldown = 0.0F;
	/**
	 * Wall-clock milliseconds of the last attack or path change; the attack cooldown counts from
	 * here.
	 */
	long lastMoveTime = 0L;
	private long lastCheckTime = 0L;
	public int hitCount = 0;
	private long startTime = 0L;
	private long lastSeenTime = 0L;
	/**
	 * Milliseconds after construction during which applyDamage ignores hits; updateTimers clears
	 * visible once they pass.
	 */
	public int visibleTime = 0;
	public boolean visible = true;
	private final int kind1 = 1;
	private final int kind2 = 2;
	private final int kind3 = 3;
	private final int kind4 = 4;
	private final int kind5 = 5;
	private final int kind6 = 6;
	private final int kind7 = 7;
	private final int stage1 = 1;
	private final int stage2 = 2;
	private final int stage3 = 3;
	private final int stage4 = 4;
	private final int stage5 = 5;
	private final int slot1 = 1;
	private final int slot2 = 2;
	private final int slot3 = 3;
	private final int slot4 = 4;
	private final int slot5 = 5;
	private final int item1 = 1;
	private final int item2 = 2;
	private final int item3 = 3;
	private final int item4 = 4;
	private final int item5 = 5;
	private final int item6 = 6;
	private final int item7 = 7;
	private final int item8 = 8;
	private final int item9 = 9;
	private final int item10 = 10;
	private final int bonus1 = 1;
	private final int bonus2 = 2;
	private final int bonus3 = 3;
	private final int bonus4 = 4;
	private final int bonus5 = 5;
	private final int bonus6 = 6;
	private final int bonus7 = 7;
	private final int bonus8 = 8;
	private final int bonus9 = 9;
	private final int bonus10 = 10;
	/**
	 * Attacks left before a type 12 actor turns into type 3; updateMovement takes one per cooldown
	 * attack.
	 */
	private int remainingCount = 0;
	float moveSpeed = 0.0F;
	float fastSpeed = 0.0F;
	float slowSpeed = 0.0F;
	float attackSpeed = 0.0F;
	float fastAttackSpeed = 0.0F;
	float slowAttackSpeed = 0.0F;
	boolean wasHit = false;
	long lastHitTime = System.currentTimeMillis();
	long lastFrameTime = System.currentTimeMillis();
	String label = "";
	Texture texture = null;
	boolean attacked = false;
	private final int index0 = 0;
	private final int index1 = 1;
	private final int index2 = 2;
	private final int index3 = 3;
	private final int index4 = 4;
	private final int index5 = 5;
	private final int index6 = 6;
	private final int index7 = 7;
	private final int index8 = 8;
	private final int index9 = 9;
	private final int index10 = 10;
	private final int index11 = 11;
	private final int index12 = 12;
	/**
	 * Guard bar for types 10 and 11 that absorbs damage before hp, regenerates in update and is
	 * capped at 1000; chooseState and updateMovement change behaviour at 500.
	 */
	private float bossHp = 1000.0F;
	private final float bossMaxHp = 1000.0F;
	boolean stunned = false;
	long stunStart = System.currentTimeMillis();
	long stunLast = System.currentTimeMillis();
	boolean enraged = false;
	long enrageStart = System.currentTimeMillis();
	long enrageLast = System.currentTimeMillis();
	boolean slowed = false;
	float slowDuration = 0.0F;
	long slowStart = System.currentTimeMillis();
	long slowLast = System.currentTimeMillis();
	boolean glowDone = false;
	/**
	 * Time scale of the type 11 transparency timeline in updateTimers; 4 divided by 10 runs it at
	 * 0.4 of its listed milliseconds.
	 */
	float glowScale = 0.0F;
	long glowStart = System.currentTimeMillis();
	long glowNow = System.currentTimeMillis();
	public boolean removed = false;
	public long removeTime = 0L;
	private boolean unusedFlag = false;
	/**
	 * Set by setPath to the first point of the chosen path.
	 */
	private SimpleVector lastPos = SimpleVector.ORIGIN;
	boolean alive = false;

	/**
	 * Clones the template group so this actor has its own pose, then loads stats for monsterType
	 * from GameData2, with hp from the column for GameState.slotAK. monsterType must be a valid
	 * row of those tables, and GameRenderer.camera must exist for types 5, 10, 11 and 12, which
	 * turn to face it here.
	 */
	public MonsterActor(AnimatedGroup monsterGroup, int monsterType) {
		this.animGroup = monsterGroup.clone(false);
		this.animModel = this.animGroup.get(0);
		this.animGroup.setSkeletonPose(new SkeletonPose(this.animModel.getSkeleton()));
		this.body = this.animGroup.getRoot();
		for (Animated3D part : this.animGroup) {
			part.setAdditionalColor(50, 50, 50);
		}

		this.startTime = System.currentTimeMillis();
		this.lastSeenTime = System.currentTimeMillis();
		this.visibleTime = 500;
		this.visible = true;
		this.body.setVisibility(true);
		this.alive = true;
		this.type = monsterType;
		// Every listed type starts in clip 1; each branch of the switch below assigns that same
		// value.
		this.animState = 1;
		switch (this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 9:
		case 12:
			this.animState = 1;
			break;
		case 6:
		case 7:
		case 8:
			this.animState = 1;
			break;
		case 10:
			this.animState = 1;
			break;
		case 11:
			this.animState = 1;
			break;
		default:
			break;
		}

		this.damage = GameData2.monsterStats[this.type][0];
		this.moveSpeed = GameData2.monsterStats[this.type][1];
		this.cooldown = GameData2.monsterStats[this.type][2];
		this.hp = GameData2.monsterHp[this.type][GameState.slotAK];
		this.attackSpeed = GameData2.monsterStats[this.type][4];
		this.baseSpeed = GameData2.monsterStats[this.type][5];
		this.maxHp = this.hp;
		// Speed jitter: 0 adds 0.1, 1 subtracts 0.1 and 2 keeps the table value, so a table speed
		// of 2.0 becomes 2.1, 1.9 or 2.0 with equal odds.
		int randDelta = new Random().nextInt(3);
		if (randDelta == 0) {
			this.moveSpeed += 0.1F;
		} else if (randDelta == 1) {
			this.moveSpeed -= 0.1F;
		}

		// The fast and slow variants are fixed from the jittered speed; with 2.0 the fast speed is
		// 4.0 and the slow one 0.5.
		this.moveStep = this.moveSpeed;
		this.fastSpeed = this.moveSpeed * 2.0F;
		this.slowSpeed = this.moveSpeed / 4.0F;
		// Types 10 and 11 publish their bars through the GameState camera fields, which
		// applyDamage and update keep refreshing; glowScale 4 sets the pace of the type 11
		// timeline.
		if (this.type == 10 || this.type == 11) {
			this.special = true;
			GameState.cameraY = 1000.0F;
			GameState.cameraZ = this.bossHp;
			GameState.cameraX = this.maxHp;
			GameState.cameraYaw = this.hp;
			this.glowDone = false;
			this.glowScale = 4.0F;
			this.glowStart = System.currentTimeMillis();
			this.glowNow = System.currentTimeMillis();
		}

		// nextInt(2) is 0 or 1, so the attack speed rises by either 0 or 0.001.
		this.attackSpeed += (float) new Random().nextInt(2) / 1000.0F;
		this.animSpeed = this.attackSpeed;
		this.fastAttackSpeed = this.attackSpeed * 1.5F;
		this.slowAttackSpeed = this.attackSpeed / 4.0F;
		this.baseAnimSpeed = this.animSpeed;
		// Random start between 0.0 and 0.9 into the first clip, so actors created together do not
		// play in step.
		this.stateElapsed = (float) new Random().nextInt(10) / 10.0F;
		switch (this.type) {
		case 5:
		case 12:
			this.moving = true;
			this.remainingCount = 3;
			// Backdating the clock by cooldown minus one second makes the first attack come about
			// one second after spawn; with cooldown 3 it starts 2000 ms in the past.
			this.lastMoveTime = System.currentTimeMillis() - (long) ((this.cooldown - 1.0F) * 1000.0F);
			this.lastCheckTime = System.currentTimeMillis();
			faceTarget(this.body, GameRenderer.camera.getPosition(), this.rangeRadius);
			break;
		case 10:
			this.moving = false;
			this.lastMoveTime = System.currentTimeMillis();
			this.lastCheckTime = System.currentTimeMillis();
			faceTarget(this.body, GameRenderer.camera.getPosition(), this.rangeRadius);
			break;
		case 11:
			this.moving = false;
			this.lastMoveTime = System.currentTimeMillis();
			this.lastCheckTime = System.currentTimeMillis();
			faceTarget(this.body, GameRenderer.camera.getPosition(), this.rangeRadius);
			break;
		default:
			break;
		}

	}

	/**
	 * Switches an idle actor to its walking clip and steps obj toward destination by moveStep.
	 * While points are still queued a point counts as reached within 3 units; on the last target
	 * the actor stops short, at 88 units or 78 for types 10 and 11, and nextWaypoint then starts
	 * the attack. Example: at distance 87, 87 minus 85 is 2, which is at most 3, so the path
	 * advances.
	 */
	private void moveToward(Object3D obj, SimpleVector destination) {
		new SimpleVector();
		SimpleVector goal = new SimpleVector();
		SimpleVector center = obj.getTransformedCenter();
		goal.add(destination);
		Float step = this.moveStep;
		float distance = center.distance(goal);
		if (!this.waypoints.isEmpty()) {
			if (distance <= 3.0F) {
				this.nextWaypoint();
			} else {
				// Walking clip per type: 0, 2, 3, 9, 6 and 7 use 2, while 1, 4 and 8 use 3, each
				// only when idle; types 10 and 11 are set to 2 from any state in this branch.
				switch (this.type) {
				case 0:
				case 2:
				case 3:
				case 9:
					if (this.animState == 1) {
						this.animState = 2;
					}
					break;
				case 1:
				case 4:
					if (this.animState == 1) {
						this.animState = 3;
					}
					break;
				case 6:
					if (this.animState == 1) {
						this.animState = 2;
					}
					break;
				case 7:
					if (this.animState == 1) {
						this.animState = 2;
					}
					break;
				case 8:
					if (this.animState == 1) {
						this.animState = 3;
					}
					break;
				case 10:
					this.animState = 2;
					break;
				case 11:
					this.animState = 2;
					break;
				default:
					break;
				}
			}
		} else {
			float pathDistance = center.distance(goal);
			switch (this.type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 9:
				// The last target counts as reached 85 units short of it, with the same 3-unit
				// tolerance.
				if (pathDistance - 85.0F <= 3.0F) {
					this.nextWaypoint();
					break;
				}
				if (this.animState == 1) {
					if (this.type != 2 && this.type != 0 && this.type != 3 && this.type != 9) {
						if (this.type != 1 && this.type != 4) {
							break;
						}
						this.animState = 3;
						break;
					}
					this.animState = 2;
				}
				break;
			case 6:
			case 7:
			case 8:
				if (pathDistance - 85.0F <= 3.0F) {
					this.nextWaypoint();
					break;
				}
				if (this.type == 7) {
					if (this.animState == 1) {
						this.animState = 2;
					}
					break;
				}
				if (this.type == 8) {
					if (this.animState == 1) {
						this.animState = 3;
					}
					break;
				}
				if (this.type == 6 && this.animState == 1) {
					this.animState = 2;
				}
				break;
			case 10:
				// Types 10 and 11 stop 75 units short, and type 10 walks this final leg with clip
				// 3.
				if (pathDistance - 75.0F <= 3.0F) {
					this.nextWaypoint();
					break;
				}
				if (this.animState == 1) {
					this.animState = 3;
				}
				break;
			case 11:
				if (pathDistance - 75.0F <= 3.0F) {
					this.nextWaypoint();
					break;
				}
				if (this.animState == 1) {
					this.animState = 2;
				}
				break;
			default:
				break;
			}
		}

		// The step uses goal captured on entry, so after nextWaypoint has just replaced the target
		// the body still moves once toward the old point.
		SimpleVector direction;
		switch (this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 9:
			if (this.animState == 2 || this.animState == 3) {
				// Centre minus goal points away from the goal, so scaling by -step moves the body
				// step units toward it.
				direction = obj.getTransformedCenter().calcSub(goal).normalize();
				direction.scalarMul(-step);
				this.body.translate(direction);
			}

			if (this.animState == 6) {
			}
			break;
		case 6:
			if (this.animState == 2) {
				direction = obj.getTransformedCenter().calcSub(goal).normalize();
				direction.scalarMul(-step);
				this.body.translate(direction);
			}

			// In state 4, types 6, 7 and 8 are moved the same distance away from the goal.
			if (this.animState == 4) {
				direction = obj.getTransformedCenter().calcSub(goal).normalize();
				direction.scalarMul(step);
				this.body.translate(direction);
			}
			break;
		case 7:
		case 8:
			if (this.animState == 2 || this.animState == 3) {
				direction = obj.getTransformedCenter().calcSub(goal).normalize();
				direction.scalarMul(-step);
				this.body.translate(direction);
			}

			if (this.animState == 4) {
				direction = obj.getTransformedCenter().calcSub(goal).normalize();
				direction.scalarMul(step);
				this.body.translate(direction);
			}
			break;
		case 10:
			if (this.animState != 2 && this.animState != 3) {
				break;
			}
			direction = obj.getTransformedCenter().calcSub(goal).normalize();
			direction.scalarMul(-step);
			this.body.translate(direction);
			break;
		case 11:
			if (this.animState == 2) {
				direction = obj.getTransformedCenter().calcSub(goal).normalize();
				direction.scalarMul(-step);
				this.body.translate(direction);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Resets obj to a Y-only rotation of baseAngle, then turns it by atan2 of the x and z offset
	 * from target to obj, so height differences are ignored and any earlier X or Z rotation is
	 * lost.
	 */
	private static void faceTarget(Object3D obj, SimpleVector target, float baseAngle) {
		obj.clearRotation();
		obj.rotateY(baseAngle);
		SimpleVector center = obj.getTransformedCenter();
		float dx = center.x - target.x;
		float dz = center.z - target.z;
		obj.rotateY((float) Math.atan2(dx, dz));
	}

	/**
	 * Appends every point of path pathIndex, each a copy lifted by this type's heightOffset, so
	 * the render table is left as it was; pathIndex must be a valid row.
	 */
	private void addWaypoints(int pathIndex) {
		for (int i = 0; i < GameState.renderC.getPathPoints()[pathIndex].length; ++i) {
			SimpleVector point = new SimpleVector(GameState.renderC.getPathPoints()[pathIndex][i]);
			point.y += GameData2.heightOffset[this.type];
			this.waypoints.add(point);
		}

	}

	/**
	 * true sets a neutral grey add-colour; false sets the green tint that goes with the slowed
	 * speeds.
	 */
	private void setHighlight(boolean normal) {
		if (normal) {
			this.body.setAdditionalColor(128, 128, 128);
		} else {
			this.body.setAdditionalColor(18, 150, 0);
		}

	}

	/**
	 * Applies one attack against the player: screen shake, a 100 ms vibration, bonus slot arming
	 * and handlerC.consume(damage). The handlerC mode then decides a return effect, each needing
	 * refreshCurrent() above 0: mode 1 costs the actor its own damage in hp and can kill it, mode
	 * 2 gives it the slowed tint and speeds, which update replaces on the next frame unless
	 * freezeActive is set.
	 */
	private void onHitTarget() {
		if (!this.removed) {
			GameState.handlerB.startShake();
			((Vibrator) MainActivity.getInstance().getSystemService("vibrator")).vibrate(100L);
			EffectPool.armBonusSlots();
			GameState.handlerC.consume(this.damage);
			if (GameState.handlerC.readMode() != 0) {
				if (GameState.handlerC.readMode() == 1) {
					if (GameState.handlerC.refreshCurrent() > 0) {
						this.hp -= this.damage;
						if (this.hp <= 0.0F) {
							this.die();
						}
					}
				} else if (GameState.handlerC.readMode() == 2) {
					if (GameState.handlerC.refreshCurrent() > 0) {
						this.setHighlight(false);
						this.moveStep = this.slowSpeed;
						this.animSpeed = this.slowAttackSpeed;
					}
				} else {
					GameState.handlerC.readMode();
				}
			}

		}
	}

	/**
	 * Called by update when a clip finishes or reaches its early cut-off; picks the next state per
	 * type and clears attacked so the next attack clip can hit again.
	 */
	private void onAnimationEnd() {
		this.stateElapsed = 0.0F;
		this.attacked = false;
		switch (this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 9:
			// For these types 4 and 5 are attacks, 6 the hit reaction and 7 death; finishing an
			// attack restarts the cooldown clock.
			switch (this.animState) {
			case 4:
			case 5:
				this.animState = 1;
				this.lastMoveTime = System.currentTimeMillis();
				this.lastCheckTime = System.currentTimeMillis();
				break;
			case 6:
				// Type 2 becomes type 1 after its first hit reaction, with double moveSpeed, and
				// every later switch reads the new type.
				if (this.type == 2) {
					this.moveSpeed *= 2.0F;
					this.type = 1;
				}

				this.animState = 1;
				break;
			case 7:
				this.alive = false;
				this.body.setVisibility(false);
				break;
			default:
				break;
			}
			break;
		case 5:
		case 12:
			if (this.animState == 4 || this.animState == 5) {
				this.animState = 1;
				// remainingCount reaches 0 with the third cooldown attack, so a type 12 actor
				// becomes type 3 with moving cleared when that attack clip ends, and
				// updateMovement then walks it with moveToward.
				if (this.type == 12 && this.remainingCount <= 0) {
					this.type = 3;
					this.moving = false;
				}
			} else if (this.animState == 7) {
				this.alive = false;
				this.body.setVisibility(false);
			}
			break;
		case 6:
			// Type 6 attacks in state 3, reacts in 4 and dies in 5.
			if (this.animState == 3) {
				this.animState = 1;
				this.lastMoveTime = System.currentTimeMillis();
				this.lastCheckTime = System.currentTimeMillis();
				this.moving = true;
			} else if (this.animState == 5) {
				this.alive = false;
				this.body.setVisibility(false);
			} else if (this.animState == 4) {
				this.animState = 1;
			}
			break;
		case 7:
		case 8:
			// State 5 is both the attack and the death clip of types 7 and 8: when it ends the
			// actor spawns an effect at its centre, vanishes, and hurts the player only if it
			// ended within 150 units of the extra position, or of originVector when there is none.
			if (this.animState == 5) {
				GameState.menuRenderer.spawn(null, 302, this.body.getTransformedCenter(),
						new SimpleVector(255.0F, 0.0F, 0.0F));
				this.alive = false;
				this.body.setVisibility(false);
				if (GameState.renderC.getExtraPosition() == null) {
					if (this.body.getTransformedCenter().distance(GameState.originVector) < 150.0F) {
						this.onHitTarget();
					}
				} else {
					if (this.body.getTransformedCenter().distance(GameState.renderC.getExtraPosition()) < 150.0F) {
						this.onHitTarget();
					}
				}
			} else if (this.animState == 4) {
				this.animState = 1;
			}
			break;
		case 10:
			// Type 10: 4 stuns, 5 and 6 are attacks, 7 leads to enraged state 8, 9 leads back to 4
			// and 10 is death.
			switch (this.animState) {
			case 4:
				this.stunned = true;
				this.stunStart = System.currentTimeMillis();
				this.stunLast = System.currentTimeMillis();
				this.animState = 1;
				this.moving = false;
				break;
			case 5:
			case 6:
				this.animState = 1;
				this.moving = true;
				this.lastMoveTime = System.currentTimeMillis();
				this.lastCheckTime = System.currentTimeMillis();
				break;
			case 7:
				this.animState = 8;
				this.enraged = true;
				this.enrageStart = System.currentTimeMillis();
				this.enrageLast = System.currentTimeMillis();
				this.animSpeed = this.attackSpeed;
				break;
			case 9:
				this.animState = 4;
				break;
			case 10:
				// alive gates the clearing work, so scores and saves are written once even if the
				// death clip ends again.
				if (this.alive) {
					this.alive = false;
					this.body.setVisibility(false);
					MusicPlayer.playSound(14);
					// Bonus cap from player health: 100 gives 3, 61 to 99 gives 2 and 1 to 60
					// gives 1; 0 or below leaves the cap unchanged.
					int health = PlayerStats.getHealth();
					if (health == 100) {
						GameState.handlerC.setBonusCap(3);
					} else if (health > 60 && health < 100) {
						GameState.handlerC.setBonusCap(2);
					} else if (health > 0 && health <= 60) {
						GameState.handlerC.setBonusCap(1);
					}

					GameState.handlerC.setBonus(GameState.slotAK);
					GameState.defaultAchievements[GameState.slotAK + 1] = true;
					GameState.saveData.saveBoolean(GameState.slotAK + 61 + 1,
							GameState.defaultAchievements[GameState.slotAK + 1]);
					// Stored only when the new cap is at least the saved one, so the best rank per
					// slot never drops.
					if (GameState.defaultSlots[GameState.slotAK] <= GameState.handlerC.getBonusCap()) {
						GameState.defaultSlots[GameState.slotAK] = GameState.handlerC.getBonusCap();
						GameState.saveData.saveInt(GameState.slotAK + 91, GameState.defaultSlots[GameState.slotAK]);
					}

					GameState.rankA = GameState.handlerC.getBonusCap();
					if (GameProgress.achieved[GameState.slotAK]) {
						GameProgress.levelsCleared++;
						GameState.saveData.saveInt(138, GameProgress.levelsCleared);
						GameView.pauseHeld = false;
						GameProgress.coinCountActive = false;
						// Example: count 12, peak 5 gives a reward of 170. A first clear adds
						// thresholds[slotAK] on top.
						GameState.handlerC.setLevel(
								GameState.handlerC.getCount() * 10 + GameState.handlerC.getPeak() * 10);
					} else {
						GameState.handlerC
								.setLevel(GameState.handlerC.getCount() * 10 + GameState.handlerC.getPeak() * 10
										+ GameState.handlerC.thresholds[GameState.slotAK]);
						// A first clear of one of these slots sets GameView.pauseHeld; a repeat
						// clear resets it to false above.
						if (GameState.slotAK == 4 || GameState.slotAK == 7 || GameState.slotAK == 12
								|| GameState.slotAK == 16 || GameState.slotAK == 19 || GameState.slotAK == 23
								|| GameState.slotAK == 26 || GameState.slotAK == 28) {
							GameView.pauseHeld = true;
						}

						GameProgress.achieved[GameState.slotAK] = true;
						GameProgress.coinCountActive = true;
						GameState.saveData.saveBoolean(GameState.slotAK + 141, GameProgress.achieved[GameState.slotAK]);
						GameProgress.levelsCleared++;
						GameState.saveData.saveInt(138, GameProgress.levelsCleared);
					}

					// Best count and best peak per slot are kept as maxima; a new best peak also
					// raises energy when it is higher.
					if (GameState.handlerC.getCount() >= GameProgress.slotStats[GameState.slotAK][0]) {
						GameProgress.slotStats[GameState.slotAK][0] = GameState.handlerC.getCount();
						GameState.saveData.saveInt(GameState.slotAK + 192, GameProgress.slotStats[GameState.slotAK][0]);
					}

					if (GameState.handlerC.getPeak() >= GameProgress.slotStats[GameState.slotAK][1]) {
						GameProgress.slotStats[GameState.slotAK][1] = GameState.handlerC.getPeak();
						GameState.saveData.saveInt(GameState.slotAK + 222, GameProgress.slotStats[GameState.slotAK][1]);
						if (GameProgress.slotStats[GameState.slotAK][1] > GameProgress.energy) {
							GameProgress.energy = GameProgress.slotStats[GameState.slotAK][1];
							GameState.saveData.saveInt(137, GameProgress.energy);
						}
					}

					GameProgress.nextLevel = GameState.slotAK + 1;
					// nextLevel is always set, but saved only while it is 29 or below.
					if (GameProgress.nextLevel <= 29) {
						GameState.saveData.saveInt(171, GameProgress.nextLevel);
					}

					GameState.replayFlags[GameState.slotAK] = false;
					GameState.replayFlags[GameState.slotAK + 1] = true;
					// Chapter is (slotAK + 1) / 5. Example: slotAK 6 means next level 7,
					// which is chapter 1.
					if (GameState.slotAK + 1 >= 0 && GameState.slotAK + 1 <= 4) {
						GameState.slotAJ = 0;
					} else if (GameState.slotAK + 1 >= 5 && GameState.slotAK + 1 <= 9) {
						GameState.slotAJ = 1;
					} else if (GameState.slotAK + 1 >= 10 && GameState.slotAK + 1 <= 14) {
						GameState.slotAJ = 2;
					} else if (GameState.slotAK + 1 >= 15 && GameState.slotAK + 1 <= 19) {
						GameState.slotAJ = 3;
					} else if (GameState.slotAK + 1 >= 20 && GameState.slotAK + 1 <= 24) {
						GameState.slotAJ = 4;
					} else if (GameState.slotAK + 1 >= 25 && GameState.slotAK + 1 <= 29) {
						GameState.slotAJ = 5;
					}

					// lastScoreJ adds the reward that setLevel stored above, so setLevel must run
					// first.
					GameState.lastScoreJ += GameState.handlerC.getLevel();
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					GameState.saveData.saveInt(133, GameProgress.ammo);
					GameState.saveData.saveInt(262, GameProgress.lastStage);
					GameState.difficulty = 13;
					MusicPlayer.stopMusic();
					GameState.saveData.saveInt(133, GameProgress.ammo);
					GameState.saveData.saveInt(262, GameProgress.lastStage);
					// Only when pendingAction exceeds 5 and nothing is pending; the floor keeps
					// the counter at 0, so a counter of 1 drops to 0 rather than -1.
					if (GameState.pendingAction > 5 && !GameView.pending) {
						GameView.hintCounter -= 2;
						if (GameView.hintCounter < 0) {
							GameView.hintCounter = 0;
						}

						GameState.saveData.saveInt(128, GameView.hintCounter);
						GameState.saveData.saveFloat(GameView.elapsedTime);
					}

					FightManager.resetHealth = 0;
					GameProgress.weaponBounds[0] = 0;
					GameProgress.weaponBounds[1] = -1;
					GameProgress.weaponBounds[2] = -1;
				}
				break;
			default:
				break;
			}
			break;
		case 11:
			// Type 11: 3 and 9 stun, 4 and 5 are attacks, 7 leads to enraged state 8 and 10 is
			// death.
			switch (this.animState) {
			case 3:
				this.stunned = true;
				this.stunStart = System.currentTimeMillis();
				this.stunLast = System.currentTimeMillis();
				this.animState = 1;
				this.moving = false;
				break;
			case 4:
			case 5:
				this.animState = 1;
				this.moving = true;
				this.lastMoveTime = System.currentTimeMillis();
				this.lastCheckTime = System.currentTimeMillis();
				// After an attack the path is refilled from the saved copy starting at index 0, 1
				// or 2 at random; the body is then moved onto the first point and aimed at the
				// next, so it reappears elsewhere on the path.
				for (int i = new Random().nextInt(3); i < this.bossWaypoints.size(); ++i) {
					this.waypoints.add(this.bossWaypoints.get(i));
				}

				// Transparency is set to 0 for the jump; updateTimers applies glowLevel again on
				// its next call, and nextWaypoint restarts the timeline at -1.
				this.animModel.setTransparency(0);
				this.advanceWaypoint();
				this.nextWaypoint();
				break;
			case 7:
				this.animState = 8;
				this.enraged = true;
				this.enrageStart = System.currentTimeMillis();
				this.enrageLast = System.currentTimeMillis();
				this.animSpeed = this.attackSpeed;
				break;
			case 9:
				this.stunned = true;
				this.stunStart = System.currentTimeMillis();
				this.stunLast = System.currentTimeMillis();
				this.animState = 1;
				this.moving = false;
				break;
			case 10:
				if (this.alive) {
					this.alive = false;
					this.body.setVisibility(false);
					MusicPlayer.playSound(14);
					int health = PlayerStats.getHealth();
					if (health == 100) {
						GameState.handlerC.setBonusCap(3);
					} else if (health > 60 && health < 100) {
						GameState.handlerC.setBonusCap(2);
					} else if (health > 0 && health <= 60) {
						GameState.handlerC.setBonusCap(1);
					}

					GameState.handlerC.setBonus(GameState.slotAK);
					// Writes at index slotAK + 1 happen only while that index is at most 29, and
					// nextLevel and the replay flags only while slotAK is below 29, so the last
					// slot unlocks nothing further.
					if (GameState.slotAK + 1 <= 29) {
						GameState.defaultAchievements[GameState.slotAK + 1] = true;
						GameState.saveData.saveBoolean(GameState.slotAK + 61 + 1,
								GameState.defaultAchievements[GameState.slotAK + 1]);
					}

					if (GameState.defaultSlots[GameState.slotAK] <= GameState.handlerC.getBonusCap()) {
						GameState.defaultSlots[GameState.slotAK] = GameState.handlerC.getBonusCap();
						GameState.saveData.saveInt(GameState.slotAK + 91, GameState.defaultSlots[GameState.slotAK]);
					}

					GameState.rankA = GameState.handlerC.getBonusCap();
					if (GameProgress.achieved[GameState.slotAK]) {
						GameProgress.levelsCleared++;
						GameState.saveData.saveInt(138, GameProgress.levelsCleared);
						GameView.pauseHeld = false;
						GameProgress.coinCountActive = false;
						GameState.handlerC.setLevel(
								GameState.handlerC.getCount() * 10 + GameState.handlerC.getPeak() * 10);
					} else {
						GameState.handlerC
								.setLevel(GameState.handlerC.getCount() * 10 + GameState.handlerC.getPeak() * 10
										+ GameState.handlerC.thresholds[GameState.slotAK]);
						GameProgress.achieved[GameState.slotAK] = true;
						GameProgress.coinCountActive = true;
						GameState.saveData.saveBoolean(GameState.slotAK + 141, GameProgress.achieved[GameState.slotAK]);
						if (GameState.slotAK == 4 || GameState.slotAK == 7 || GameState.slotAK == 12
								|| GameState.slotAK == 16 || GameState.slotAK == 19 || GameState.slotAK == 23
								|| GameState.slotAK == 26 || GameState.slotAK == 28) {
							GameView.pauseHeld = true;
						}

						GameProgress.levelsCleared++;
						GameState.saveData.saveInt(138, GameProgress.levelsCleared);
					}

					if (GameState.handlerC.getCount() >= GameProgress.slotStats[GameState.slotAK][0]) {
						GameProgress.slotStats[GameState.slotAK][0] = GameState.handlerC.getCount();
						GameState.saveData.saveInt(GameState.slotAK + 192, GameProgress.slotStats[GameState.slotAK][0]);
					}

					if (GameState.handlerC.getPeak() >= GameProgress.slotStats[GameState.slotAK][1]) {
						GameProgress.slotStats[GameState.slotAK][1] = GameState.handlerC.getPeak();
						GameState.saveData.saveInt(GameState.slotAK + 222, GameProgress.slotStats[GameState.slotAK][1]);
						if (GameProgress.slotStats[GameState.slotAK][1] > GameProgress.energy) {
							GameProgress.energy = GameProgress.slotStats[GameState.slotAK][1];
							GameState.saveData.saveInt(137, GameProgress.energy);
						}
					}

					if (GameState.slotAK < 29) {
						GameProgress.nextLevel = GameState.slotAK + 1;
						GameState.saveData.saveInt(171, GameProgress.nextLevel);
						GameState.replayFlags[GameState.slotAK] = false;
						GameState.replayFlags[GameState.slotAK + 1] = true;
					}

					if (GameState.slotAK + 1 >= 0 && GameState.slotAK + 1 <= 4) {
						GameState.slotAJ = 0;
					} else if (GameState.slotAK + 1 >= 5 && GameState.slotAK + 1 <= 9) {
						GameState.slotAJ = 1;
					} else if (GameState.slotAK + 1 >= 10 && GameState.slotAK + 1 <= 14) {
						GameState.slotAJ = 2;
					} else if (GameState.slotAK + 1 >= 15 && GameState.slotAK + 1 <= 19) {
						GameState.slotAJ = 3;
					} else if (GameState.slotAK + 1 >= 20 && GameState.slotAK + 1 <= 24) {
						GameState.slotAJ = 4;
					} else if (GameState.slotAK + 1 >= 25 && GameState.slotAK + 1 <= 29) {
						GameState.slotAJ = 5;
					}

					GameState.lastScoreJ += GameState.handlerC.getLevel();
					GameState.saveData.saveInt(48, GameState.lastScoreJ);
					GameState.difficulty = 13;
					MusicPlayer.stopMusic();
					GameState.saveData.saveInt(133, GameProgress.ammo);
					GameState.saveData.saveInt(262, GameProgress.lastStage);
					if (GameState.pendingAction > 5 && !GameView.pending) {
						GameView.hintCounter -= 2;
						if (GameView.hintCounter < 0) {
							GameView.hintCounter = 0;
						}

						GameState.saveData.saveInt(128, GameView.hintCounter);
						GameState.saveData.saveFloat(GameView.elapsedTime);
					}

					GameProgress.weaponBounds[0] = 0;
					GameProgress.weaponBounds[1] = -1;
					GameProgress.weaponBounds[2] = -1;
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Picks a reaction to being touched, resetting stateElapsed when it switches. Types 0 to 4
	 * always enter hit state 6 from states 1 to 3; type 9 does so on a roll of 0 or 1, 2 in 10.
	 * Types 6, 7 and 8 go to 4. Types 10 and 11 react only when not stunned and bossHp is under
	 * 500: type 10 stuns on a 1 in 10 roll or when not moving, type 11 on rolls 0 to 3; otherwise
	 * both enter state 7. Types 5 and 12 never react.
	 */
	private void chooseState() {
		new Random().nextInt(10);
		int defaultRoll = 0;
		switch (this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 9:
			// Type 9 only takes the hit reaction on a low roll
			if (this.animState != 2 && this.animState != 3 && this.animState != 1
					|| (this.type == 9 ? new Random().nextInt(10) : defaultRoll) > 1) {
				return;
			}
			this.stateElapsed = 0.0F;
			this.animState = 6;
			return;
		case 6:
			if (this.animState != 1 && this.animState != 2) {
				return;
			}
			this.stateElapsed = 0.0F;
			this.animState = 4;
			return;
		case 7:
		case 8:
			if (this.animState != 1 && this.animState != 2 && this.animState != 3) {
				return;
			}
			this.stateElapsed = 0.0F;
			this.animState = 4;
			return;
		case 10: {
			int chance = new Random().nextInt(10);
			if (!this.stunned && this.bossHp < 500.0F
					&& (this.animState == 1 || this.animState == 2 || this.animState == 3)) {
				this.stateElapsed = 0.0F;
				if (chance <= 0) {
					this.animState = 4;
					return;
				}
				if (!this.moving) {
					this.animState = 4;
					return;
				}
				break;
			}
			return;
		}
		case 11: {
			int chance = new Random().nextInt(10);
			if (!this.stunned && this.bossHp < 500.0F && (this.animState == 1 || this.animState == 2)) {
				this.stateElapsed = 0.0F;
				if (chance < 4) {
					this.animState = 3;
					return;
				}
				break;
			}
			return;
		}
		default:
			return;
		}

		// Reached only by types 10 and 11 when they did not stun; movement stops until state 7
		// ends.
		this.animState = 7;
		this.moving = false;
	}

	/**
	 * Enters the type's death state, 7, 5 or 10, only once, so the kill counter and, for types 10
	 * and 11, bossKills rise once per actor; repeated calls still replay the sounds and set the
	 * collision mode again.
	 */
	private void die() {
		switch (this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 9:
			if (this.animState != 7) {
				this.animState = 7;
				this.stateElapsed = 0.0F;
				incrementKillCount();
			}
			break;
		case 5:
		case 12:
			if (this.animState != 7) {
				this.animState = 7;
				this.stateElapsed = 0.0F;
				incrementKillCount();
			}
			break;
		case 6:
			if (this.animState != 5) {
				this.animState = 5;
				this.stateElapsed = 0.0F;
				incrementKillCount();
			}
			break;
		case 7:
		case 8:
			if (this.animState != 5) {
				this.animState = 5;
				this.stateElapsed = 0.0F;
				incrementKillCount();
			}
			break;
		case 10:
			if (this.animState != 10) {
				this.animState = 10;
				this.stateElapsed = 0.0F;
				incrementKillCount();
				GameProgress.bossKills++;
				GameState.saveData.saveInt(135, GameProgress.bossKills);
			}
			break;
		case 11:
			if (this.animState != 10) {
				this.animState = 10;
				this.stateElapsed = 0.0F;
				incrementKillCount();
				GameProgress.bossKills++;
				GameState.saveData.saveInt(135, GameProgress.bossKills);
			}
			break;
		default:
			break;
		}

		if (this.type == 6) {
			MusicPlayer.playSound(102);
		} else if (this.type == 7 || this.type == 8) {
			MusicPlayer.playSound(28);
		} else if (this.type == 10) {
			MusicPlayer.playSound(31);
		} else if (this.type == 11) {
			MusicPlayer.playSound(34);
		} else {
			boolean heavy;
			switch (this.type) {
			case 3:
			case 4:
			case 5:
				heavy = true;
				break;
			default:
				heavy = false;
				break;
			}

			if (!heavy) {
				MusicPlayer.playSound(26);
			} else {
				MusicPlayer.playSound(24);
			}
		}

		new Random().nextInt(10);
		// Mode 0 is jPCT's no-collision setting, so the dying model stops taking ray hits.
		this.animModel.setCollisionMode(0);
		// A second sound comes from the scene segment group of the type: 10 plays 24, 6 plays
		// nothing and any other group plays 26.
		if (SceneLayout.mapSegmentGroup(this.type) == 10) {
			MusicPlayer.playSound(24);
		} else if (SceneLayout.mapSegmentGroup(this.type) != 6) {
			MusicPlayer.playSound(26);
		}

	}

	/**
	 * Counts from the saved value rather than from cursorD, so cursorD always equals storage after
	 * each kill.
	 */
	private static void incrementKillCount() {
		GameProgress.cursorD = GameState.saveData.readInt(187) + 1;
		GameState.saveData.saveInt(187, GameProgress.cursorD);
	}

	/**
	 * Starts an attack: picks the attack state from a roll of 1 to 10, restarts the cooldown
	 * clocks and turns to face originVector. Types 0 to 4 and 9 take 5 on rolls 1 to 4 and 4
	 * otherwise; type 10 takes 6 or 5 by the same split.
	 */
	private void resetCooldown() {
		int roll = new Random().nextInt(10) + 1;
		MusicPlayer.playSound(22);
		switch (this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 9:
			this.animState = roll < 5 ? 5 : 4;
			break;
		case 5:
		case 12:
			// A dying actor keeps state 7.
			if (this.animState != 7) {
				this.animState = 4;
			}
			break;
		case 6:
			this.animState = 3;
			break;
		// Type 11 takes 4 on rolls 5 to 10 and falls through to state 5 on rolls 1 to 4.
		case 11:
			if (roll >= 5) {
				this.animState = 4;
				break;
			}
		// For types 7 and 8, state 5 is also the state die uses, so this attack ends the actor in
		// onAnimationEnd and isDead reports true from now on.
		case 7:
		case 8:
			this.animState = 5;
			break;
		case 10:
			this.animState = roll < 5 ? 6 : 5;
			break;
		default:
			break;
		}

		this.lastMoveTime = System.currentTimeMillis();
		this.lastCheckTime = System.currentTimeMillis();
		this.stateElapsed = 0.0F;
		faceTarget(this.body, GameState.originVector, this.rangeRadius);
	}

	public final int getType() {
		return this.type;
	}

	/**
	 * Accepts damage only after visible has turned false, visibleTime after construction. Ordinary
	 * types lose zoomFactor times amount divided by baseSpeed, so zoom 2, amount 10 and baseSpeed
	 * 4 cost 5 hp. Types 10 and 11 spend amount on bossHp first; the hit that empties it, and each
	 * later hit while it sits near 0, also costs the scaled hp.
	 */
	public final void applyDamage(float amount) {
		if (!this.visible) {
			if (this.type != 10 && this.type != 11) {
				float loss = GameState.zoomFactor * amount / this.baseSpeed;
				this.hp -= loss;
				if (this.hp <= 0.0F) {
					this.die();
				}
			} else {
				this.bossHp -= amount;
				if (this.bossHp <= 0.0F) {
					this.bossHp = 0.0F;
					float loss = GameState.zoomFactor * amount / this.baseSpeed;
					this.hp -= loss;
					if (this.hp <= 0.0F) {
						this.die();
					}
				}
			}

			// Special actors mirror hp into GameState.cameraYaw after each accepted hit.
			if (this.special) {
				GameState.cameraYaw = this.hp;
			}
		}

	}

	/**
	 * Fills the waypoint list from the path named by column 1 of getPathData for the current
	 * counter and the given segment; each point is a lifted copy, and types 10 and 11 put the same
	 * objects in bossWaypoints. Calling again drops queued points. Follow with nextWaypoint or
	 * advanceWaypoint before updateMovement, since nextTarget is still null.
	 */
	public final void setPath(int segment) {
		this.waypoints = new ArrayList();
		if (this.type == 11 || this.type == 10) {
			this.bossWaypoints = new ArrayList();
		}

		int pathIndex = (int) GameState.renderC.getPathData()[GameState.renderC.getCounter()][segment][1];
		for (int i = 0; i < GameState.renderC.getPathPoints()[pathIndex].length; ++i) {
			// Assigned on every pass, but always to the path's first point.
			this.lastPos = GameState.renderC.getPathPoints()[pathIndex][0];
			SimpleVector point = new SimpleVector(GameState.renderC.getPathPoints()[pathIndex][i]);
			point.y += GameData2.heightOffset[this.type];
			this.waypoints.add(point);
			if (this.type == 11 || this.type == 10) {
				this.bossWaypoints.add(point);
			}
		}

	}

	/**
	 * Non-special actors react and stop moving for 1.5 seconds when pauseEffect is set or mode is
	 * 1; special actors always react; damage is applied in every case. updateTimers ends the 1.5
	 * second stop.
	 */
	public final void onTouched(int mode, float damage, boolean pauseEffect) {
		if ((pauseEffect || mode == 1) && !this.special) {
			this.chooseState();
			this.slowed = true;
			this.slowDuration = 1.5F;
			this.slowStart = System.currentTimeMillis();
			this.slowLast = System.currentTimeMillis();
		}

		if (this.special) {
			this.chooseState();
		}

		this.applyDamage(damage);
	}

	public final void setPaused(boolean paused) {
		this.paused = paused;
	}

	/**
	 * Per frame: plays the current clip and fires clip-timed events (hits, spawns, early state
	 * ends), runs the type 10 phase checks and the bossHp regeneration, stun and enrage timers,
	 * then sets speeds and tint from freezeActive. Does nothing while removed.
	 */
	public final void update() {
		if (!this.removed) {
			// Playback advances by baseAnimSpeed, which only setAnimSpeed changes; animSpeed does
			// not drive it.
			this.stateElapsed += this.baseAnimSpeed;
			float clipTime;
			// Clip n sits at index n - 1. Example: a clip time of 1.0 with a step of 0.05 ends on
			// the 21st frame, when elapsed reaches 1.05.
			if (this.animState > 0 && this.animGroup.getSkinClipSequence().getSize() >= this.animState) {
				clipTime = this.animGroup.getSkinClipSequence().getClip(this.animState - 1).getTime();
				if (this.stateElapsed > clipTime) {
					this.stateElapsed = 0.0F;
					// onAnimationEnd may change animState, so the pose below is drawn from the new
					// state at progress 0.
					this.onAnimationEnd();
				}

				float progress = this.stateElapsed / clipTime;
				this.animGroup.animateSkin(progress, this.animState);
			} else {
				this.stateElapsed = 0.0F;
				clipTime = 0.0F;
			}

			switch (this.type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 9:
			case 12:
				// Death clips end at 90 percent of their length rather than at the end.
				if (this.animState == 7 && this.stateElapsed >= clipTime * 0.9F) {
					this.stateElapsed = 0.0F;
					this.onAnimationEnd();
				}

				if (this.animState == 4 || this.animState == 5) {
					// The hit lands once per clip, halfway through; attacked stays true until
					// onAnimationEnd clears it.
					if (this.stateElapsed >= clipTime * 0.5F && !this.attacked) {
						this.moving = true;
						if (this.type != 5 && this.type != 12) {
							this.onHitTarget();
							this.attacked = true;
						} else {
							// Types 5 and 12 spawn instead of hitting, 50 units below their
							// centre: entity 1 on rolls 6 to 10, entity 0 plus a sound on rolls 1
							// to 5.
							SimpleVector spawnPos = new SimpleVector(this.body.getTransformedCenter());
							spawnPos.y -= 50.0F;
							if (new Random().nextInt(10) + 1 > 5) {
								GameRenderer.entities.spawn(1, spawnPos, null);
							} else {
								GameRenderer.entities.spawn(0, spawnPos, null);
								MusicPlayer.playSound(122);
							}

							this.attacked = true;
						}
					}
				}
				break;
			case 6:
				if (this.animState == 3) {
					if (this.stateElapsed >= clipTime * 0.5F && !this.attacked) {
						this.moving = true;
						this.onHitTarget();
						this.attacked = true;
					}
				} else if (this.animState == 5 && this.stateElapsed >= clipTime * 0.9F) {
					this.stateElapsed = 0.0F;
					this.onAnimationEnd();
				}
				break;
			case 7:
			case 8:
				if (this.animState == 4 && this.stateElapsed >= clipTime * 0.9F) {
					this.stateElapsed = 0.0F;
					this.onAnimationEnd();
				}
				break;
			case 10:
				if ((this.animState == 7 || this.animState == 9 || this.animState == 10) && this.stateElapsed >= clipTime * 0.9F) {
					this.stateElapsed = 0.0F;
					this.onAnimationEnd();
				}

				// Types 10 and 11 strike at 60 percent of the attack clip.
				if ((this.animState == 5 || this.animState == 6) && this.stateElapsed >= clipTime * 0.6F && !this.attacked) {
					this.onHitTarget();
					this.attacked = true;
				}
				break;
			case 11:
				if ((this.animState == 7 || this.animState == 3 || this.animState == 10) && this.stateElapsed >= clipTime * 0.9F) {
					this.stateElapsed = 0.0F;
					this.onAnimationEnd();
				}

				if ((this.animState == 4 || this.animState == 5) && this.stateElapsed >= clipTime * 0.6F && !this.attacked) {
					this.onHitTarget();
					this.attacked = true;
				}
				break;
			default:
				break;
			}

		}
	}

	/**
	 * Sets the per-frame clip advance that update uses.
	 */
	public final void setAnimSpeed(float speed) {
		this.baseAnimSpeed = speed;
	}

	/**
	 * Hides the actor by lifting it 100 units with transparency 0, or undoes that; each call
	 * translates, so calls must alternate or the offset builds up. While removed, update,
	 * updateTimers and onHitTarget do nothing, and restoring restarts the slow window from now.
	 */
	public final void setRemoved(boolean removed) {
		this.removed = removed;
		if (removed) {
			this.body.translate(0.0F, 100.0F, 0.0F);
			this.animModel.setTransparency(0);
		} else {
			this.slowStart = this.slowLast = System.currentTimeMillis();
			this.body.translate(0.0F, -100.0F, 0.0F);
			this.animModel.setTransparency(-1);
		}

	}

	/**
	 * Ends the touch stop after slowDuration seconds, clears visible visibleTime ms after
	 * construction, and plays type 11's transparency timeline.
	 */
	public final void updateTimers() {
		if (!this.removed) {
			this.slowLast = System.currentTimeMillis();
			if ((float) (this.slowLast - this.slowStart) >= this.slowDuration * 1000.0F) {
				this.slowed = false;
			}

			this.lastSeenTime = System.currentTimeMillis();
			if (this.lastSeenTime - this.startTime > this.visibleTime) {
				this.visible = false;
			}

			if (this.type == 11) {
				// Type 11 steps its transparency along a fixed timeline
				if (!this.glowDone) {
					this.glowNow = System.currentTimeMillis();
					// With glowScale 4 the scale is 0.4, so the first change comes after 80 ms and
					// the timeline ends at 4000 ms; times in the gaps between windows, such as
					// 2000 to 3000 scaled, keep the previous level.
					float scale = this.glowScale / 10.0F;
					if ((float) (this.glowNow - this.glowStart) > 200.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 1000.0F * scale) {
						this.glowLevel = 0;
					} else if ((float) (this.glowNow - this.glowStart) > 1000.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 2000.0F * scale) {
						this.glowLevel = -1;
					} else if ((float) (this.glowNow - this.glowStart) > 3000.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 4000.0F * scale) {
						this.glowLevel = 0;
					} else if ((float) (this.glowNow - this.glowStart) > 4000.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 5000.0F * scale) {
						this.glowLevel = -1;
					} else if ((float) (this.glowNow - this.glowStart) > 5000.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 5100.0F * scale) {
						this.glowLevel = 0;
					} else if ((float) (this.glowNow - this.glowStart) > 5100.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 5200.0F * scale) {
						this.glowLevel = -1;
					} else if ((float) (this.glowNow - this.glowStart) > 5200.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 5300.0F * scale) {
						this.glowLevel = 0;
					} else if ((float) (this.glowNow - this.glowStart) > 5300.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 5400.0F * scale) {
						this.glowLevel = -1;
					} else if ((float) (this.glowNow - this.glowStart) > 5400.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 5500.0F * scale) {
						this.glowLevel = 0;
					} else if ((float) (this.glowNow - this.glowStart) > 5500.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 5600.0F * scale) {
						this.glowLevel = -1;
					} else if ((float) (this.glowNow - this.glowStart) > 5700.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 6000.0F * scale) {
						this.glowLevel = 0;
					} else if ((float) (this.glowNow - this.glowStart) > 6000.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 6200.0F * scale) {
						this.glowLevel = 8;
					} else if ((float) (this.glowNow - this.glowStart) > 6200.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 6400.0F * scale) {
						this.glowLevel = 7;
					} else if ((float) (this.glowNow - this.glowStart) > 6400.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 6600.0F * scale) {
						this.glowLevel = 6;
					} else if ((float) (this.glowNow - this.glowStart) > 6600.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 6800.0F * scale) {
						this.glowLevel = 5;
					} else if ((float) (this.glowNow - this.glowStart) > 6800.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 7000.0F * scale) {
						this.glowLevel = 4;
					} else if ((float) (this.glowNow - this.glowStart) > 7200.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 7400.0F * scale) {
						this.glowLevel = 3;
					} else if ((float) (this.glowNow - this.glowStart) > 7400.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 7600.0F * scale) {
						this.glowLevel = 2;
					} else if ((float) (this.glowNow - this.glowStart) > 7600.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= 7800.0F * scale) {
						this.glowLevel = 1;
					} else if ((float) (this.glowNow - this.glowStart) > 7800.0F * scale
							&& (float) (this.glowNow - this.glowStart) <= scale * 10000.0F) {
						// The timeline ends at 0 and is marked done; nextWaypoint, the type 11
						// attack end and the checks in update restart it.
						this.glowLevel = 0;
						this.glowDone = true;
						this.glowStart = System.currentTimeMillis();
						this.glowNow = System.currentTimeMillis();
					}
				}

				// glowLevel is applied on every call, also after the timeline ends; jPCT treats -1
				// as no transparency.
				this.animModel.setTransparency(this.glowLevel);
			}

			if (this.type == 10) {
				// Phases start at 70, 40 and 10 percent of maxHp; with maxHp 1000 they fire at
				// 700, 400 and 100. Each adds the path numbered by the new phase and enters state
				// 7, and at most one phase advances per frame.
				switch (this.phase) {
				case 0:
					if (this.hp <= 0.7F * this.maxHp) {
						++this.phase;
						MusicPlayer.playSound(30);
						this.addWaypoints(this.phase);
						this.animState = 7;
						this.moving = false;
					}
					break;
				case 1:
					if (this.hp <= 0.4F * this.maxHp) {
						++this.phase;
						MusicPlayer.playSound(30);
						this.addWaypoints(this.phase);
						this.animState = 7;
						this.moving = false;
					}
					break;
				case 2:
					if (this.hp <= 0.1F * this.maxHp) {
						++this.phase;
						MusicPlayer.playSound(30);
						this.addWaypoints(this.phase);
						this.animState = 7;
						this.moving = false;
					}
					break;
				default:
					break;
				}
			}

			if (this.type == 10 || this.type == 11) {
				if (this.animState != 10 || this.animState != 10) {
					// bossHp regains 1 per frame, 11 while stunned; stunStart is refreshed each
					// frame while stunLast keeps the stun's start, so the stun ends 5000 ms after
					// it began.
					this.bossHp += 1.0F;
					if (this.stunned) {
						this.bossHp += 10.0F;
						this.stunStart = System.currentTimeMillis();
						if (this.stunStart - this.stunLast > 5000L) {
							this.stunned = false;
						}
					}
				}

				if (this.enraged) {
					this.enrageStart = System.currentTimeMillis();
					// After 3000 ms enraged, the actor moves to state 9 unless it is dying.
					if (this.enrageStart - this.enrageLast > 3000L) {
						this.enraged = false;
						if (this.animState != 10) {
							this.animState = 9;
						}
					}
				}

				if (this.bossHp > 1000.0F) {
					this.bossHp = 1000.0F;
				}

				// Type 10 turns an empty bossHp into an hp loss scaled by slotAK and refills the
				// bar.
				if (this.bossHp <= 0.0F && this.type == 10) {
					this.bossHp = 1000.0F;
					// Example: slotAK 5, zoomFactor 1 and baseSpeed 4 cost 50 hp, and bossHp
					// refills to 1000.
					float loss = 1000.0F / GameState.slotAK * GameState.zoomFactor / this.baseSpeed;
					this.hp -= loss;
					if (this.hp <= 0.0F) {
						this.hp = 0.0F;
						this.die();
					}

					GameState.cameraYaw = this.hp;
				}

				// In state 7, type 10 moves forward along its own Z axis by moveStep each frame.
				if (this.type == 10 && this.animState == 7) {
					SimpleVector forward = this.body.getZAxis();
					forward.scalarMul(this.moveStep);
					this.body.translate(forward);
				}

				if (this.type == 11) {
					// Near originVector with no points left, type 11 restarts its timeline every
					// frame, keeping glowLevel at -1.
					if (this.waypoints.isEmpty()
							&& this.animModel.getTransformedCenter().distance(GameState.originVector) < 90.0F) {
						this.glowDone = false;
						this.glowStart = System.currentTimeMillis();
						this.glowNow = System.currentTimeMillis();
						this.glowLevel = -1;
					}

					if (this.animState == 7 || this.animState == 8 || this.animState == 9 || this.animState == 10) {
						this.glowDone = false;
						this.glowLevel = -1;
						this.glowStart = System.currentTimeMillis();
						this.glowNow = System.currentTimeMillis();
					}
				}

				// cameraZ receives the bar truncated to an int.
				GameState.cameraZ = (int) this.bossHp;
			}

			if (GameState.touchDown && this.type != 10 && this.type != 11) {
				switch (this.type) {
				}
			}

			// Speeds and tint are reset every frame from freezeActive, so the slowdowns from
			// onHitTarget mode 2, restoreSpeed and resetSpeed last at most until the next call.
			if (GameState.freezeActive) {
				this.setHighlight(false);
				this.moveStep = this.slowSpeed;
				this.animSpeed = this.slowAttackSpeed;
			} else if (!GameState.freezeActive) {
				this.wasHit = false;
				this.moveStep = this.moveSpeed;
				this.animSpeed = this.attackSpeed;
				this.setHighlight(true);
			}

		}
	}

	/**
	 * Sets animSpeed to 0.02; update overwrites it on the next frame.
	 */
	public final void resetSpeed() {
		this.animSpeed = 0.02F;
	}

	/**
	 * Turns toward nextTarget, which must be set, then, unless paused, touch-stopped or removed,
	 * walks via moveToward while moving is false, or while moving is true starts an attack via
	 * resetCooldown once cooldown seconds have passed since lastMoveTime. Example: a cooldown of
	 * 2.5 fires once lastCheckTime is 2500 ms past lastMoveTime.
	 */
	public final void updateMovement() {
		faceTarget(this.body, this.nextTarget, this.rangeRadius);
		if (!this.paused && !this.slowed && !this.removed) {
			switch (this.type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 9:
				// Only idle, walking or hit-reaction states move or attack; attack and death clips
				// play out untouched.
				if (this.animState != 1 && this.animState != 2 && this.animState != 3 && this.animState != 6) {
					return;
				}
				if (!this.moving) {
					this.moveToward(this.body, this.nextTarget);
					return;
				}
				this.lastCheckTime = System.currentTimeMillis();
				if (this.lastCheckTime - this.lastMoveTime >= this.cooldown * 1000.0F) {
					this.lastMoveTime = System.currentTimeMillis();
					this.lastCheckTime = System.currentTimeMillis();
					this.resetCooldown();
				}
				return;
			case 5:
			case 12:
				if (this.moving) {
					this.lastCheckTime = System.currentTimeMillis();
					if (this.lastCheckTime - this.lastMoveTime >= this.cooldown * 1000.0F) {
						this.lastMoveTime = System.currentTimeMillis();
						this.resetCooldown();
						// Each attack of types 5 and 12 uses one of remainingCount; these types
						// never walk here.
						--this.remainingCount;
						return;
					}
				}
				return;
			case 6:
				if (this.animState != 1 && this.animState != 2 && this.animState != 4) {
					return;
				}
				if (!this.moving) {
					this.moveToward(this.body, this.nextTarget);
					return;
				}
				this.lastCheckTime = System.currentTimeMillis();
				if (this.lastCheckTime - this.lastMoveTime >= this.cooldown * 1000.0F) {
					this.lastMoveTime = System.currentTimeMillis();
					this.resetCooldown();
				}
				return;
			case 7:
			case 8: {
				if (this.animState != 1 && this.animState != 2 && this.animState != 3 && this.animState != 4) {
					return;
				}
				if (!this.moving) {
					this.moveToward(this.body, this.nextTarget);
					return;
				}
				SimpleVector target = this.nextTarget;
				new SimpleVector();
				SimpleVector flatTarget = new SimpleVector();
				SimpleVector flatCenter = this.body.getTransformedCenter();
				flatTarget.add(target);
				flatTarget.y = 0.0F;
				flatCenter.y = 0.0F;
				// Ranged types attack only while within 80 units on the ground plane
				if (!(flatCenter.distance(flatTarget) > 80.0F)) {
					this.lastCheckTime = System.currentTimeMillis();
					if (this.lastCheckTime - this.lastMoveTime >= this.cooldown * 1000.0F) {
						this.lastMoveTime = System.currentTimeMillis();
						this.resetCooldown();
					}
					return;
				}
				// Out of range, the break clears moving so the actor walks toward the target
				// again.
				break;
			}
			case 10:
				if (this.animState != 1 && this.animState != 2 && this.animState != 3 && this.animState != 7) {
					return;
				}
				if (!this.moving) {
					this.moveToward(this.body, this.nextTarget);
					return;
				}
				this.lastCheckTime = System.currentTimeMillis();
				// Type 10 attacks only while bossHp is at least 500; afterwards moving is cleared,
				// so it walks via moveToward until nextWaypoint sets moving again.
				if (this.bossHp >= 500.0F && this.lastCheckTime - this.lastMoveTime >= this.cooldown * 1000.0F) {
					this.lastMoveTime = System.currentTimeMillis();
					this.resetCooldown();
					break;
				}
				return;
			case 11:
				if (this.animState != 1 && this.animState != 2 && this.animState != 7) {
					return;
				}
				if (!this.moving) {
					faceTarget(this.body, this.nextTarget, this.rangeRadius);
					this.moveToward(this.body, this.nextTarget);
					return;
				}
				this.lastCheckTime = System.currentTimeMillis();
				if (this.bossHp >= 500.0F && this.lastCheckTime - this.lastMoveTime >= this.cooldown * 1000.0F) {
					this.lastMoveTime = System.currentTimeMillis();
					// Type 11 attacks only with its path used up and within 90 units of
					// originVector; otherwise the elapsed cooldown only clears moving.
					if (this.waypoints.isEmpty()
							&& this.animModel.getTransformedCenter().distance(GameState.originVector) < 90.0F) {
						this.resetCooldown();
					}
					break;
				}
				return;
			default:
				return;
			}

			this.moving = false;
		}
	}

	/**
	 * Teleports the body: it is moved to the world origin by its own negated centre, then onto the
	 * first queued point, which is removed. With an empty list the body stays at the origin.
	 */
	public final void advanceWaypoint() {
		SimpleVector offset = this.body.getTransformedCenter();
		offset.scalarMul(-1.0F);
		this.body.translate(offset);
		if (!this.waypoints.isEmpty()) {
			SimpleVector first = (SimpleVector) this.waypoints.get(0);
			this.body.translate(first);
			this.waypoints.remove(0);
		}

	}

	/**
	 * True once the type has entered its death state, 7 or 5; types 10 and 11 always report false,
	 * and their end is handled through alive in onAnimationEnd.
	 */
	public final boolean isDead() {
		switch (this.type) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 9:
		case 12:
			if (this.animState == 7) {
				return true;
			}
			break;
		case 6:
		case 7:
		case 8:
			if (this.animState == 5) {
				return true;
			}
			break;
		default:
			break;
		}

		return false;
	}

	/**
	 * Pops the next point into nextTarget; with points left, type 11 also restarts its timeline,
	 * sets moving and faces the camera. With none left, nextTarget keeps the last point: the other
	 * walking types set moving, face originVector and attack at once via resetCooldown, while
	 * types 10 and 11 set moving and drop a walking state back to idle. The cooldown clock
	 * restarts in every case.
	 */
	public final void nextWaypoint() {
		if (!this.waypoints.isEmpty()) {
			this.nextTarget = (SimpleVector) this.waypoints.get(0);
			this.waypoints.remove(0);
			if (this.type == 11) {
				this.glowDone = false;
				this.glowLevel = -1;
				this.glowStart = System.currentTimeMillis();
				this.glowNow = System.currentTimeMillis();
				this.moving = true;
				this.lastMoveTime = System.currentTimeMillis();
				this.lastCheckTime = System.currentTimeMillis();
				faceTarget(this.body, GameRenderer.camera.getPosition(), this.rangeRadius);
			}
		} else {
			switch (this.type) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 9:
				this.moving = true;
				faceTarget(this.body, GameState.originVector, this.rangeRadius);
				this.resetCooldown();
				this.lastMoveTime = this.lastCheckTime = System.currentTimeMillis();
				break;
			case 6:
			case 7:
			case 8:
				this.moving = true;
				faceTarget(this.body, GameState.originVector, this.rangeRadius);
				this.resetCooldown();
				this.lastMoveTime = this.lastCheckTime = System.currentTimeMillis();
				break;
			case 10:
				this.moving = true;
				if (this.animState == 2 || this.animState == 3) {
					this.animState = 1;
				}

				this.lastMoveTime = this.lastCheckTime = System.currentTimeMillis();
				break;
			case 11:
				this.moving = true;
				if (this.animState == 2) {
					this.animState = 1;
				}

				this.lastMoveTime = this.lastCheckTime = System.currentTimeMillis();
				break;
			default:
				break;
			}

			this.lastMoveTime = this.lastCheckTime = System.currentTimeMillis();
		}
	}

	public final SimpleVector getTarget() {
		return this.nextTarget;
	}

	/**
	 * Applies the slowed tint and speeds; update replaces them on the next frame unless
	 * freezeActive is set.
	 */
	public final void restoreSpeed() {
		this.setHighlight(false);
		this.moveStep = this.slowSpeed;
		this.animSpeed = this.slowAttackSpeed;
	}

	/**
	 * Midpoint of vertex 2 of the polygons numbered targetX and targetZ, which default to -1 and
	 * must be set to valid polygon ids first. Example: vertices at (0, 10, 4) and (2, 14, 0) give
	 * (1, 12, 2).
	 */
	public final SimpleVector getCenter() {
		SimpleVector first = this.animModel.getPolygonManager().getTransformedVertex((int) this.targetX, 2);
		SimpleVector second = this.animModel.getPolygonManager().getTransformedVertex((int) this.targetZ, 2);
		return new SimpleVector((first.x + second.x) / 2.0F,
				(first.y + second.y) / 2.0F,
				(first.z + second.z) / 2.0F);
	}

	/**
	 * True only for actors built as type 10 or 11.
	 */
	public final boolean isSpecial() {
		return this.special;
	}

	/**
	 * Returns animSpeed, the value update sets from freezeActive, not the clip step that drives
	 * playback.
	 */
	public final float getSpeed() {
		return this.animSpeed;
	}
}
