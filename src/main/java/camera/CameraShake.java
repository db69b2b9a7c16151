/*
 * Gives the view a one-off random kick through CameraController.rotateBy, then eases it back over
 * the following 21 ticks.
 */
package camera;

import com.threed.jpct.Camera;
import com.jallatro.tools.GameState;

import java.util.Random;

public final class CameraShake {

	private Camera camera = null;

	boolean running = false;
	boolean paused = false;
	boolean locked = false;
	boolean dirty = false;
	boolean reversed = false;
	boolean clamped = false;
	boolean finished = false;

	private int frames = 0;
	float yawStep = 0.0F;
	float pitchStep = 0.0F;

	long startTime = 0L;
	long lastTime = 0L;

	public CameraShake(Camera camera) {
		this.camera = camera;
	}

	public final void tick() {

		if (running) {
			GameState.handlerA.rotateBy(yawStep * 3.1415927F / 360.0F,
					pitchStep * 3.1415927F / 360.0F);
			frames -= 1;
			if (frames < 0) {
				running = false;
			}
		}
	}

	/**
	 * The kick is 3 to 10 units of yaw and 6 to 20 of pitch, each unit half a degree, with random
	 * signs; a yaw of 8 is undone in steps of -0.4. A call during a running shake is ignored, and
	 * rotateBy drops the kick while the camera animates.
	 */
	public final void startShake() {

		if (running) {
			return;
		}
		running = true;
		int i = 0;
		float r1 = new Random().nextInt(8) + 3;
		i = new Random().nextInt(10) + 0;

		if (i >= 5) {
			r1 = -r1;
		}
		float r2 = new Random().nextInt(15) + 6;
		i = new Random().nextInt(10) + 0;
		if (i >= 5) {
			r2 = -r2;
		}
		GameState.handlerA.rotateBy(r1 * 3.1415927F / 360.0F,
				r2 * 3.1415927F / 360.0F);

		yawStep = (-(r1 / 20.0F));
		pitchStep = (-(r2 / 20.0F));
		frames = 20;
	}
}
