/*
 * Hosts the game under Robolectric instead of a device. The constructor resets process-wide
 * statics and builds MainActivity. start() brings up the renderer on a proxy GL10 and runs frames
 * until the first screen shows. Every input method ends with frames, so the renderer and the main
 * looper see its effect. A frame is one onDrawFrame call plus 50 ms on the main looper's clock,
 * and waitMs also lets real time pass for the game's wall-clock threads. step() and play() run
 * text scripts, starting the game before the first non-saved step, and report() diffs values()
 * against the snapshot kept in last.
 */
package com.jallatro.zombieKiller3D.qq;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jallatro.tools.GameState;
import com.jallatro.touch.GameView;
import com.game.enemy.MonsterActor;
import com.game.falling.FallingObject;
import com.jallatro.touch.GameRenderer;
import com.threed.jpct.Object3D;
import com.threed.jpct.Interact2D;
import com.threed.jpct.SimpleVector;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run under Robolectric: builds MainActivity, calls its renderer once a
 * frame as the GL thread would, idles the main looper, and delivers touches (1280x720 layout
 * coordinates), key presses and clicks on the dialog showing. After each step it prints the
 * mode, the dialog showing and the values the step changed.
 */
public class GameDriver {
	/** Each frame stands for this much time on the main looper. */
	public static final long FRAME_MS = 50;

	public final MainActivity activity;
	/**
	 * Any GL call answers false, 0, 0f or null by its return type, so the renderer runs with no
	 * real surface. The proxy also implements GL11, so casts to it succeed.
	 */
	private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class, GL11.class }, (proxy, method, args) -> {
				Class<?> type = method.getReturnType();
				if (type == boolean.class)
					return false;
				if (type == int.class)
					return 0;
				return type == float.class ? (Object) 0f : null;
			});
	/**
	 * Null until start(); step() uses that to start only once, and report() diffs against it.
	 */
	private Map<String, Object> last = null;
	public boolean print = true;

	public GameDriver() {
		// Robolectric's MediaPlayer needs to be told what each data source holds. The tracks are
		// long (11 days): a short looping track floods the main looper with playback events.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000000000, 0));
		// Display frames come only as frames() moves the clock: a view animation started in a
		// dialog already closed never ends under Robolectric and would keep the looper busy forever.
		ShadowChoreographer.setPaused(true);
		// A new run in the same process starts afresh rather than as a re-created activity.
		MainActivity.masterActivity = null;
		MainActivity.loadingDialog = null;
		// The enemy thread of an earlier run never ends and would finish the next run's waves.
		if (GameRenderer.worldThread != null)
			GameRenderer.worldThread.stop();
		// Once-per-process flags of the start: the logo shows again, then loading restores the save.
		GameRenderer.firstLaunch = MainActivity.firstRun = com.jallatro.loading.LogoDialog.sPendingNotify = true;
		// The tick count restarts, so waits on it, such as BattleJobsTest's 105 ticks, count from
		// this run.
		GameState.tickCount = 0;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The GL surface comes up; frames run until the logo and loading dialogs have gone and the
	 * first screen shows. Saved values written through GameState.saveData before this call are
	 * what the start restores.
	 */
	public GameDriver start() {
		// The surface callbacks run in the order GL calls them, at the 1280x720 size the layout
		// coordinates assume.
		activity.renderer.onSurfaceCreated(gl, null);
		activity.renderer.onSurfaceChanged(gl, 1280, 720);
		last = values();
		waitMs(1500);
		// The loading dialog (after a gap with no dialog behind the logo) routes to the first screen.
		for (int i = 0; i < 200 && (GameState.difficulty == 1 || MainActivity.loadingDialog == null || MainActivity.loadingDialog.isShowing()); i++)
			waitMs(FRAME_MS); // the logo's timer runs on the wall clock: a busy machine must not cut it short
		return this;
	}

	/**
	 * Writes a saved game, before start(): the tutorial finished and today's sign-in done (the
	 * start shows the main menu), then the given pairs of save key and value.
	 */
	public GameDriver savedGame(Object... keyValues) {
		java.util.Date now = new java.util.Date();
		GameState.saveData.saveInt(131, 6);
		// Today's day of month and month (Date.getMonth counts from 0) mark today's sign-in as
		// done.
		GameState.saveData.saveInt(256, now.getDate());
		GameState.saveData.saveInt(257, now.getMonth());
		GameState.saveData.saveInt(258, 1);
		for (int i = 0; i < keyValues.length; i += 2) {
			// Values are read in pairs; an odd count fails on the missing value.
			int key = (Integer) keyValues[i];
			if (keyValues[i + 1] instanceof Float)
				GameState.saveData.saveFloat((Float) keyValues[i + 1]); // key 129 only
			else if (keyValues[i + 1] instanceof Boolean)
				GameState.saveData.saveBoolean(key, (Boolean) keyValues[i + 1]);
			else
				GameState.saveData.saveInt(key, (Integer) keyValues[i + 1]);
		}
		return this;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			activity.renderer.onDrawFrame(gl);
			// idleFor moves Robolectric's clock by one frame and runs whatever falls due, so the
			// main looper's timers advance only with frames.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
		}
	}

	/** Real time passes (timers and the game's threads run on the wall clock) while frames go on. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			frames(1);
			try {
				Thread.sleep(FRAME_MS); // SystemClock.sleep would only move Robolectric's clock
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Layout coordinates are scaled to screen pixels, and both times use Robolectric's uptime.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * GameState.scaleX, y * GameState.scaleY, 0);
		activity.onTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) {
		// A tap is a one-frame hold: down, one move, a frame, up, a frame.
		hold(x, y, 1);
	}

	/** A held finger: a move event at the same spot each frame, as the touch screen sends them. */
	public void hold(float x, float y, int frames) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		for (int i = 0; i < frames; i++) {
			touch(MotionEvent.ACTION_MOVE, x, y);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Five moves at fifths of the way, each followed by a frame, end exactly at the target.
		// For example, x going from 300 to 400 takes the values 320, 340, 360, 380, 400.
		for (int i = 1; i <= 5; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		activity.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		// One frame after the up event, so the game handles the key before the next step.
		frames(1);
	}

	/** The last dialog shown that is still showing. */
	public static Dialog dialog() {
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Searched from the newest, so a dialog opened over another is the one returned.
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing())
				return shown.get(i);
		return null;
	}

	/** Clicks the view with this id name (the app's, else the framework's, e.g. button2) in the dialog that is showing. */
	public void click(String idName) {
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		// getIdentifier gives 0 when the app package has no such id, and the framework's ids are
		// then tried.
		if (id == 0)
			id = activity.getResources().getIdentifier(idName, "id", "android");
		View view = dialog() == null ? null : dialog().findViewById(id);
		if (view == null)
			throw new IllegalStateException("no view " + idName + " in the dialog showing");
		view.performClick();
		frames(1);
	}

	public Map<String, Object> values() {
		Map<String, Object> v = new LinkedHashMap<String, Object>();
		v.put("coins", GameState.lastScoreJ);
		v.put("jewels", GameState.lastScoreI);
		v.put("level", GameState.slotAK);
		v.put("stamina", GameView.hintCounter);
		v.put("grenades", GameState.rankB);
		v.put("freeze", GameState.rankC);
		v.put("scarecrows", GameView.stage);
		v.put("clip", com.game.falling.FightManager.spriteInfo[15][3]);
		// With no saveData yet, this records null instead of throwing.
		v.put("luckyBullets", GameState.saveData == null ? null : GameState.saveData.readInt(252));
		return v;
	}

	/** Where the object's centre shows from the crosshair (the screen's centre, where shots go), in layout pixels; null behind the camera. */
	public static SimpleVector fromCrosshair(Object3D target) {
		SimpleVector p = Interact2D.projectCenter3D2D(GameRenderer.frameBuffer, target);
		return p == null ? null : new SimpleVector(p.x - 640f, p.y - 360f, 0f); // the frame buffer is 1280x720, as the layout
	}

	/**
	 * What the screen would show of what there is to shoot (nothing is drawn): in battle the enemies
	 * alive, at the lucky range its targets standing; how many, and where the nearest to the
	 * crosshair stands from it.
	 */
	static String targets() {
		java.util.List<Object3D> targets = new java.util.ArrayList<Object3D>();
		if (GameState.difficulty == 30) {
			// Iterates a copy, so a change to the list from the enemy thread cannot break the
			// loop.
			for (Object o : new java.util.ArrayList<Object>(GameRenderer.worldThread.sprites))
				if (((MonsterActor) o).hp > 0f)
					targets.add(((MonsterActor) o).animGroup.get(0));
		} else {
			for (FallingObject target : GameRenderer.particles.barrels)
				if (target != null && target.getVisibility() && !target.falling)
					targets.add(target);
		}
		SimpleVector nearest = null;
		for (Object3D target : targets) {
			SimpleVector p = fromCrosshair(target);
			// Nearest by straight-line screen distance: (30, 40) is 50 px away and beats (60, 0).
			if (p != null && (nearest == null || Math.hypot(p.x, p.y) < Math.hypot(nearest.x, nearest.y)))
				nearest = p;
		}
		return (GameState.difficulty == 30 ? "enemies " : "targets ") + targets.size()
				+ (nearest == null ? "" : ", nearest at dx " + Math.round(nearest.x) + " dy " + Math.round(nearest.y));
	}

	/** Prints the mode, the dialog showing and what changed since the last report. */
	public String report(String step) {
		Map<String, Object> now = values();
		StringBuilder sb = new StringBuilder(step).append(" -> mode ").append(GameState.difficulty);
		Dialog dialog = dialog();
		sb.append(", dialog ").append(dialog == null ? "none" : dialog.getClass().getSimpleName());
		for (Map.Entry<String, Object> e : now.entrySet()) {
			Object before = last.get(e.getKey());
			// A null-aware compare, so only keys whose value changed are listed, as before->after.
			if (before == null ? e.getValue() != null : !before.equals(e.getValue()))
				sb.append(", ").append(e.getKey()).append(' ').append(before).append("->").append(e.getValue());
		}
		// && binds tighter than ||: targets are listed in battle once the enemy thread exists, and
		// always in mode 8.
		if (GameState.difficulty == 30 && GameRenderer.worldThread != null || GameState.difficulty == 8)
			sb.append(", ").append(targets());
		last = now;
		if (print)
			System.out.println(sb);
		return sb.toString();
	}

	/**
	 * Runs one script line: saved KEY VALUE (a saved game, before the first other step; VALUE a
	 * number, true or false), frames N,
	 * wait MS, tap X Y, hold X Y FRAMES, drag X1 Y1 X2 Y2, key NAME, click ID.
	 */
	public void step(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("saved")) {
			// Only the words true and false make a boolean; any other value must parse as an int.
			if (w[2].equals("true") || w[2].equals("false"))
				GameState.saveData.saveBoolean(Integer.parseInt(w[1]), Boolean.parseBoolean(w[2]));
			else
				GameState.saveData.saveInt(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
			return;
		}
		// The first non-saved step starts the game, so saved lines after it would come too late
		// for the start to restore them.
		if (last == null) {
			start();
			report("start");
		}
		switch (w[0]) {
		case "frames": frames(Integer.parseInt(w[1])); break;
		case "wait": waitMs(Long.parseLong(w[1])); break;
		case "tap": tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
		case "hold": hold(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Integer.parseInt(w[3])); break;
		case "drag": drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4])); break;
		// Key names are written without the KEYCODE_ prefix, as in key BACK.
		case "key": key(KeyEvent.keyCodeFromString("KEYCODE_" + w[1])); break;
		case "click": click(w[1]); break;
		default: throw new IllegalArgumentException("unknown step: " + line);
		}
		report(line.trim());
	}

	public void play(String scriptFile) throws IOException {
		BufferedReader reader = new BufferedReader(new FileReader(scriptFile));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				// Blank lines and lines starting with # are skipped.
				if (!line.trim().isEmpty() && !line.trim().startsWith("#"))
					step(line);
			}
		} finally {
			reader.close();
		}
	}
}
