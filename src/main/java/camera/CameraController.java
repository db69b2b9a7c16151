/*
 * Drives the scripted camera: loadNextStep reads the next waypoint row from the current layout's
 * segment table and sets up a timed turn or a move, and update, run each frame, advances that
 * motion, chains to the next row when the row's action allows, and plays a recoil shake set off by
 * start. reset returns the camera to the layout's start facing row 0 and rewinds to row 1. While a
 * step runs the static animating flag is set, and rotateBy then discards touch input.
 */
package camera;

import com.game.falling.WeaponData;
import com.threed.jpct.Camera;
import com.threed.jpct.SimpleVector;
import com.jallatro.touch.GameRenderer;
import com.jallatro.tools.GameState;
import player.GameData2;

public final class CameraController {

	private final int MODE_IDLE = 0;
	private final int MODE_YAW = 1;
	private final int MODE_PITCH = 2;
	private final int MODE_MOVE = 3;
	private final int MODE_LOOK = 4;
	private final int MODE_WAIT = 5;
	private final int MODE_DONE = 6;

	boolean enabled = false;

	public static boolean animating = false;
	/**
	 * Next segment row to load; starts at 1 because reset uses row 0 only as the initial look-at
	 * point.
	 */
	public static int pathIndex = 1;

	Camera camera = null;

	float moveSpeed = 0.0F;
	SimpleVector target = new SimpleVector();
	float rotateStep = 0.0F;
	int frames = 0;

	float speed = 0.0F;

	boolean moveToTarget = false;
	boolean rotating = false;
	boolean shaking = false;
	boolean pending = false;
	boolean active = false;
	long startTime = 0L;
	long lastTime = 0L;

	float actionType = 0.0F;
	float lookIndex = 0.0F;
	float pauseAtTarget = 0.0F;
	float direction = 0.0F;
	SimpleVector lookAt = new SimpleVector();
	int index = 0;
	SimpleVector homePosition = new SimpleVector();
	float shakeAmount = 0.0F;

	public CameraController(Camera camera_RoutePath) {
		this.camera = camera_RoutePath;
		speed = GameData2.cameraSpeed;
	}

	public final void update() {
		if (shaking) {
			if (homePosition.x == 0F && homePosition.y == 0F
					&& homePosition.z == 0F) {
				homePosition = camera.getPosition();
			}
			// Ramp: each frame adds 0.9 until the weapon's column 13 value, pitches up by pi/400
			// and jitters yaw by up to a quarter of column 12 in degrees, so a column 12 value of
			// 8 gives up to 2 degrees either way. A limit of 2.0 takes three frames: 0.9, 1.8,
			// 2.7.
			if (shakeAmount < WeaponData.weaponStats[GameState.hudState][13]) {
				shakeAmount += 0.9F;
				camera.rotateAxis(camera.getBack().getYAxis(),
						(float) (((Math.random() - 0.5D)
								* WeaponData.weaponStats[GameState.hudState][12] * 3.1415927410125732D) / 360.0D));
				camera.rotateX(0.007853981F);
			} else {
				shaking = false;
			}
		} else if (shakeAmount > 0.0F) {
			shakeAmount -= 0.9F;
			camera.rotateX(-0.007853981F);
			camera.rotateAxis(camera.getBack().getYAxis(),
					(float) (((Math.random() - 0.5D)
							* WeaponData.weaponStats[GameState.hudState][12] * 3.1415927410125732D) / 360.0D));
			if (shakeAmount < 0.0F) {
				shakeAmount = 0.0F;
			}
		} else {
			// Once settled, restore the saved position and zero it so the next shake saves a fresh
			// one.
			shakeAmount = 0.0F;

			if ((homePosition.x != 0F) || (homePosition.y != 0F)
					|| (homePosition.z != 0F)) {
				camera.setPosition(homePosition);
				homePosition.x = 0F;
				homePosition.y = 0F;
				homePosition.z = 0F;
			}
		}

		if ((moveToTarget) || (rotating)) {
			animating = true;

			// The move takes precedence, so a turn flagged by the same step waits until the camera
			// is within 3 units of the target.
			if (moveToTarget) {
				SimpleVector v = target.calcSub(this.camera.getPosition());
				v = v.normalize();
				camera.moveCamera(v, moveSpeed);
				SimpleVector p = this.camera.getPosition();
				final float distance = p.distance(target);

				if (this.lookIndex != -1.0F) {
					this.camera.lookAt(lookAt);
				}

				if (distance < 3.0F) {
					this.camera.getPosition().z += 10.0F;
					this.moveToTarget = false;
				}

			} else if (this.rotating) {
				this.camera.rotateAxis(this.camera.getBack().getYAxis(),
						-this.rotateStep);
				this.frames -= 1;

				// When the turn ends the action decides what follows: 0 loads the next row at
				// once, 2 first passes the sprite count to addHits and deactivates them all, and
				// other values such as 1 stop the chain.
				if (this.frames <= 0) {
					this.rotating = false;

					if (this.actionType != 0.0F) {
						if (this.actionType == 2.0F) {
							if (GameRenderer.worldThread.getSpriteCount() > 0) {
								int size = GameRenderer.worldThread.sprites.size();
								int maxSize = 0;
								if (size > maxSize) {
									GameRenderer.worldThread.addHits(size);
								}
								GameRenderer.worldThread.deactivateAll();
							}
							loadNextStep();
						}
					} else {
						loadNextStep();
					}
				}
				GameState.originVector = camera.getPosition();
			}
		} else {
			animating = false;
		}
	}

	/**
	 * Each axis is held near plus or minus pi/2: inside the limit any step applies, beyond it only
	 * steps that reduce the offset. For offsetX 1.6, a yaw of +0.1 is dropped but -0.1 applies
	 * since 1.6 / -0.1 is negative. The check precedes the add, so the offset can pass the limit
	 * by one step.
	 */
	public final void rotateBy(float yawRadians, float pitchRadians) {
		if (GameState.gamePaused) {
			return;
		}

		if (CameraController.animating) {
			GameState.lastTouchX = 0.0F;
			GameState.lastTouchY = 0.0F;
			GameState.touchX = 0.0F;
			GameState.touchY = 0.0F;
			GameState.offsetX = 0.0F;
			GameState.offsetY = 0.0F;
		} else {
			float maxYaw = 1.5707964F;
			float maxPitch = 1.5707964F;

			if (Math.abs(GameState.offsetX) <= maxYaw) {
				GameState.offsetX += yawRadians;
				camera.rotateAxis(camera.getBack().getYAxis(), yawRadians);
			} else if ((yawRadians != 0.0F)
					&& (GameState.offsetX / yawRadians < 0.0F)) {
				GameState.offsetX += yawRadians;
				camera.rotateAxis(camera.getBack().getYAxis(), yawRadians);
			}

			if (Math.abs(GameState.offsetY) <= maxPitch) {
				GameState.offsetY += pitchRadians;
				camera.rotateX(-pitchRadians);
			} else if ((pitchRadians != 0.0F)
					&& (GameState.offsetY / pitchRadians < 0.0F)) {
				GameState.offsetY += pitchRadians;
				camera.rotateX(-pitchRadians);
			}
		}
	}

	/**
	 * Arms the shake; update plays it from the next frame.
	 */
	public final void start(int index) {
		this.index = index;
		this.startTime = System.currentTimeMillis();
		this.lastTime = System.currentTimeMillis();
		this.shaking = true;
		this.pending = true;
		this.active = true;
	}

	public final void reset() {
		GameState.originVector = GameState.renderC.getStartPosition();
		this.camera.setPosition(GameState.originVector);
		CameraController controller = GameState.handlerA;
		controller.pathIndex = 1;
		controller.moveToTarget = false;
		controller.rotating = false;
		SimpleVector lookTarget = new SimpleVector();
		lookTarget.x = GameState.renderC.getSegmentData()[0][0];
		lookTarget.y = GameState.renderC.getSegmentData()[0][1];
		lookTarget.z = GameState.renderC.getSegmentData()[0][2];
		this.camera.lookAt(lookTarget);
		SimpleVector homeRef = this.homePosition;
		SimpleVector homeAlias = this.homePosition;
		this.homePosition.z = 0F;
		homeAlias.y = 0.0F;
		homeRef.x = 0.0F;
		GameState.offsetX = 0.0F;
		GameState.offsetY = 0.0F;
	}

	/**
	 * Does nothing while a step runs, or once pathIndex passes the last row.
	 */
	public final void loadNextStep() {
		if ((this.moveToTarget) || (this.rotating)) {
			return;
		}

		// each row: x, y, z, action, look-at row (-1 for none), move flag, turn direction
		float[][] path = GameState.renderC.getSegmentData();

		if (pathIndex < path.length) {
			try {
				this.target.x = path[pathIndex][0];
				this.target.y = path[pathIndex][1];
				this.target.z = path[pathIndex][2];
				actionType = path[pathIndex][3];
				lookIndex = path[pathIndex][4];
				pauseAtTarget = path[pathIndex][5];
				direction = path[pathIndex][6];
				pathIndex += 1;
			} catch (Exception ignored) {
			}
			// calcAngle gives an unsigned angle between view and target, so the direction column
			// picks the sign; update turns by minus rotateStep per frame.
			float yaw = 0.0F;
			SimpleVector v2 = target;
			SimpleVector v1 = target.calcSub(camera.getPosition());
			v1 = v1.normalize();
			yaw = v1.calcAngle(camera.getDirection());
			if (direction == 1.0F) {
				yaw = -yaw;
			}
			// rotating is set before the checks below can zero yaw; frames then becomes 0 and
			// update ends the turn after one frame, still applying the action rule.
			if (yaw != 0.0F) {
				this.rotating = true;
				animating = true;
			}
			if (lookIndex != -1.0F) {
				yaw = 0.0F;
			}
			if ((target.x == 0.0F) && (target.z == 0.0F)) {
				yaw = 0.0F;
			}
			if (pauseAtTarget == 1.0F) {
				moveToTarget = true;
				animating = true;
				if (lookIndex != -1.0F) {
					lookAt.x = path[(int) lookIndex][0];
					lookAt.y = path[(int) lookIndex][1];
					lookAt.z = path[(int) lookIndex][2];
				}
				yaw = 0.0F;
			}
			float stepSpeed = speed;
			SimpleVector currentTarget = target;

			// Turns are spread over 50 frames: a yaw of 0.5 radians gives 0.01 per frame.
			frames = 50;
			if (yaw == 0.0F) {
				frames = 0;
			}
			target = currentTarget;
			rotateStep = (yaw / 50.0F);
			moveSpeed = stepSpeed;
		}
	}

	public final boolean isIdle() {
		return ((this.moveToTarget) || (this.rotating)) == false;
	}
}
