/*
 * Turns accelerometer readings into shake events. onSensorChanged drops readings less than 70 ms
 * after the last accepted one, measures how far the reading moved since then, scales that to a
 * speed, and calls the listener when the speed is 3000 or more.
 */
package com.jallatro.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Watches the accelerometer and calls its TickListener when the device is shaken.
 * It listens only between start() and stop(), which MainActivity calls on resume and pause.
 */
public class ShakeDetector implements SensorEventListener {
	// speed (change of acceleration per 10 s) that counts as a shake
	private static final int SPEED_THRESHOLD = 3000;
	// minimum time between two readings, in ms
	private static final int UPDATE_INTERVAL_TIME = 70;
	private TickListener tickListener;
	private float lastX, lastY, lastZ;
	/**
	 * Starts at 0, so the first reading always passes the interval check and is compared with last
	 * values of zero.
	 */
	private long lastUpdateTime;
	private SensorManager sensorManager;
	private Sensor sensor;

	public ShakeDetector(Context context) {
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			// sensor stays null on devices without an accelerometer, and start then registers
			// nothing.
			sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
	}

	public void start() {
		if (sensorManager != null && sensor != null) {
			sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void stop() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}

	public void setTickListener(TickListener listener) {
		tickListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentUpdateTime = System.currentTimeMillis();
		long timeInterval = currentUpdateTime - lastUpdateTime;
		if (timeInterval < UPDATE_INTERVAL_TIME) {
			return;
		}
		// Updated only for accepted readings, so each interval is measured from the last reading
		// used.
		lastUpdateTime = currentUpdateTime;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;
		lastX = x;
		lastY = y;
		lastZ = z;
		// For example, a change of length 21 over 70 ms gives 21 / 70 * 10000 = 3000, just enough
		// to count as a shake.
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / timeInterval * 10000;
		if (speed >= SPEED_THRESHOLD && tickListener != null) {
			tickListener.onTick();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
