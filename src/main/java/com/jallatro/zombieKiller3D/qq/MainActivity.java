/*
 * Hosts the game. onCreate builds the GL view, the renderer, the gesture and shake detectors, the
 * payment manager and a background tick thread, and publishes them through static fields that this
 * package's listeners and handler read. Touch goes first to the gesture detector, then to
 * TouchHandler or to the GL view depending on GameState.difficulty, while keys go straight to the
 * GL view. The lifecycle callbacks pause and resume the GL view, the music, the accelerometer and
 * the shake detector together.
 */
package com.jallatro.zombieKiller3D.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.brivira.jarsdk.MainJava;
import com.threed.jpct.Logger;
import com.jallatro.audio.MusicPlayer;
import com.jallatro.audio.SoundLoader;
import com.jallatro.loading.DialogManager;
import com.jallatro.loading.LoadingDialog2;
import com.jallatro.loading.LogoDialog;
import com.jallatro.loading.MessageDialog;
import com.jallatro.loading.ReviveDialog;
import com.jallatro.payment.PaymentManager;
import com.jallatro.storage.Prefs;
import com.jallatro.texture.TextRenderer;
import com.jallatro.touch.GameRenderer;
import com.jallatro.touch.GameView;
import com.jallatro.tools.GameState;
import com.jallatro.tools.MyApplication;
import com.jallatro.tools.ShakeDetector;
import com.jallatro.tools.TickListener;

import java.lang.reflect.Field;

public class MainActivity extends Activity {
	public static GameView glView;
	
	/**
	 * When this is non-null, onCreate copies every declared field of that object into the new
	 * instance before anything else runs.
	 */
	public static MainActivity masterActivity = null;
	public static Context context;
	public static GestureListener ges;
	private Sensor mSensor;
	private SensorManager mSensorManager;
	public static DisplayMetrics dm;  
	public static float screenWidth;
	public static float screenHeight;
	
	public static ReviveDialog reviveDialog;
	public static LogoDialog splashDialog;
	public static LoadingDialog2 loadingDialog;
	public static DialogManager dialogManager;
	public static PaymentManager paymentManager;
	public static MessageDialog exitDialog;
	public static ShakeDetector shaker;
	
	public static TouchHandler frameListener;
	/**
	 * With this false, onCreate installs EglConfigChooser instead of requesting a GLES 2 context.
	 */
	private static boolean useGles2 = false;
	
	public static boolean firstRun = true;
	public static boolean effectFlag = true;
	public static boolean optionFlag = true;
	public static boolean musicFlag = true;
	public static MainActivity instance = null;
	/**
	 * Tick counter advanced by GameLoopThread; a hint is granted when it reaches 1500.
	 */
	public static int frameTimer = 0;
	public static int frameTimerMax = 0;
	/**
	 * Set by ShakeListener when a shake is detected.
	 */
	public static boolean b_shake = false;
	/**
	 * Static so it outlives a single activity instance; onCreate starts a new loop only when none
	 * is alive.
	 */
	private static Thread loopThread = null;

	public static GestureDetector gestureScanner;
	/**
	 * Read by GameLoopThread, which does nothing while this is null.
	 */
	GameRenderer renderer = null;
	public int count3 = 0;
	public int count2 = 0;
	int counttouch = -1;
	public int agponeCount = 0;

	public boolean startGame = false;

	/**
	 * Created during class initialisation with the no-argument Handler constructor, so messages
	 * run on the Looper of the thread that loads this class.
	 */
	public static Handler handler = new MessageHandler();
	
	public static View.OnClickListener reviveListener = new ReviveClickListener();

	public static View.OnClickListener dismissListener = new DismissClickListener();

	public static MainActivity getInstance()
	{
		return instance;
	}
	
	/**
	 * Stores the raw scroll distances from GestureListener as the game's speedO and speedP.
	 */
	public static void setScrollOffset(float xIn, float yIn)
	{
		GameState.speedO = xIn;
		GameState.speedP = yIn;
	}
	
	/**
	 * Builds a new non-cancelable exit dialog on each call. Both buttons dismiss it through the
	 * exitDialog field, which must therefore hold the dialog that is shown.
	 */
	public static void showExitDialog(){
		View.OnClickListener okListener = new ExitClickListener();
		View.OnClickListener cancleListener = new CancelClickListener();
		exitDialog = new MessageDialog(context, "退出游戏？", "僵尸还在肆虐，就这么离开了？", " ", okListener, "", cancleListener);
		exitDialog.show();
		exitDialog.setCancelable(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.v("GCSDK", "s=" + requestCode + "," + resultCode);
		// Results without an Intent are not forwarded to the payment SDK.
		if(data!=null){
			MainJava.payment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (masterActivity != null)
		{ // copy the field values of the master activity into this instance
			MainActivity m = masterActivity;
			try
			{
				Logger.log("Copying data from master Activity!");
				// getDeclaredFields covers only fields declared in MainActivity, static ones
				// included, and a failure on any of them aborts creation with a RuntimeException.
				Field[] fields = m.getClass().getDeclaredFields();
				for (Field field : fields)
				{
					field.setAccessible(true);
					field.set(this, field.get(m));
				}
			}
			catch (Exception e)
			{
				throw new RuntimeException(e);
			}
		}
		super.onCreate(savedInstanceState);

		context = this;
		
		ges = new GestureListener();
		System.out.println(ges + "myGes");
		gestureScanner = new GestureDetector(this, ges);
		// Stores the resources for AssetStreams.openAsset; the object itself is discarded.
		new AssetStreams(getResources());
		
		System.out.println(gestureScanner + "mGestureDetector");
		// Set after the detector is built; onScroll uses it to call setScrollOffset.
		ges.activity = this;
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// 音量管理对象
		GameState.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		instance = this;
		dm = new DisplayMetrics();
		//取得窗口属性
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		//窗口的宽度
		GameState.windowWidth = dm.widthPixels;
		//窗口高度
		GameState.windowHeight = dm.heightPixels;
		// Scale factors are relative to a 1280x720 layout; a 1920x1080 window gives scaleX =
		// scaleY = 1.5.
		GameState.scaleX = GameState.windowWidth / 1280f;
		GameState.scaleY = GameState.windowHeight / 720f;
		screenWidth = GameState.windowWidth;
		screenHeight = GameState.windowHeight;
		TextRenderer.setActivity(this);
		Prefs.init(this);
		GameState.soundLoader = new SoundLoader((Activity) context);
		// 开启线程
		if (loopThread == null || !loopThread.isAlive()) {
			GameLoopThread myThread = new GameLoopThread(this);
			// Here GameLoopThread serves only as the Runnable of a separate Thread.
			loopThread = new Thread(myThread);
			loopThread.start();
		}
		

		getWindowManager().getDefaultDisplay();
		MyApplication.getInstance().addActivity(this);
		
		shaker = new ShakeDetector(this);
		TickListener tl = new ShakeListener(this);
		shaker.setTickListener(tl);
		
		glView = new GameView(context);
		if (MainActivity.useGles2)
		{
			glView.setEGLContextClientVersion(2);
		}
		else
		{
			glView.setEGLConfigChooser(new EglConfigChooser(this));
		}
		renderer = new GameRenderer(context);
		glView.setRenderer(renderer);
		
		frameListener = new TouchHandler();

		setContentView(glView);
		paymentManager = new PaymentManager(this);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return glView.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return glView.onKeyUp(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Unregisters the accelerometer listener that onResume registers, stops the shaker, and
		// pauses rendering and music; onResume reverses each step.
		mSensorManager.unregisterListener(glView);
		shaker.stop();
		glView.onPause();
		MusicPlayer.pauseAll();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		glView.onResume();
		MusicPlayer.resumeAll();
		mSensorManager.registerListener(glView, mSensor,
				SensorManager.SENSOR_DELAY_GAME);
		shaker.start();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Every event reaches the gesture detector first, so scroll speeds update in every state.
		gestureScanner.onTouchEvent(me);
		
		// In difficulty states 30 and 8, touches go to TouchHandler instead of the GL view.
		if (GameState.difficulty == 30 || GameState.difficulty == 8) {
			frameListener.handleTouch(me);
		} else {
			glView.onTouchEvent(me);
		}
		// Blocks the UI thread for 20 ms per event; the method always returns true, so every event
		// of a gesture keeps arriving here.
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
		}
		return true;
	}

	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	
}
