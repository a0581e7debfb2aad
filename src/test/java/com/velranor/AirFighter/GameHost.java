package com.velranor.AirFighter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Does the phone's part for the game under Robolectric, which runs the real GameActivity and Main:
 * Main's SurfaceView gets a holder that draws into a 960x540 screen bitmap, its callbacks are
 * called as Android calls them, an accelerometer is registered, and MediaPlayer knows the raw
 * sounds.
 */
@Implements(SurfaceView.class)
public class GameHost extends ShadowSurfaceView {
	static final int WIDTH = 960, HEIGHT = 540;
	/** Main's private game states, by their values. */
	static final int CALIBRATE = 1, START = 2, PAUSE = 3, MENU = 4, GAMEOVER = 6, NEXTLEVEL = 8,
			WAITINGTOSWITCHLEVEL = 9, HELP1 = 11, HELP2 = 12;

	final Screen holder = new Screen();

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}

	/** The surface: a screen bitmap that every locked canvas draws into. */
	static class Screen implements SurfaceHolder {
		final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		final List<Callback> callbacks = new ArrayList<>();

		@Override public void addCallback(Callback callback) { callbacks.add(callback); }
		@Override public void removeCallback(Callback callback) { callbacks.remove(callback); }
		@Override public boolean isCreating() { return false; }
		@Override public void setType(int type) { }
		@Override public void setFixedSize(int width, int height) { }
		@Override public void setSizeFromLayout() { }
		@Override public void setFormat(int format) { }
		@Override public void setKeepScreenOn(boolean screenOn) { }
		@Override public Canvas lockCanvas() { return new Canvas(bitmap); }
		@Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
		@Override public void unlockCanvasAndPost(Canvas canvas) { }
		@Override public Rect getSurfaceFrame() { return new Rect(0, 0, WIDTH, HEIGHT); }
		@Override public Surface getSurface() { return null; }

		void create() {
			for (Callback callback : new ArrayList<>(callbacks)) {
				callback.surfaceCreated(this);
				callback.surfaceChanged(this, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
			}
		}

		void destroy() {
			for (Callback callback : new ArrayList<>(callbacks))
				callback.surfaceDestroyed(this);
		}
	}

	/**
	 * Starts GameActivity as Android does, from saved state when it is given, and creates its
	 * surface once it has resumed. The game's own thread then runs the frames; with framesByTest
	 * Main gets a thread that is never started, and the test runs them.
	 */
	static ActivityController<GameActivity> start(Bundle savedState, boolean framesByTest) throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
		if (savedState == null)
			controller.setup();
		else
			controller.setup(savedState);
		if (framesByTest) {
			Field field = Main.class.getDeclaredField("thread");
			field.setAccessible(true);
			field.set(main(), new MainThread(screen(), main()));
		}
		screen().create();
		return controller;
	}

	/** Stops the activity: its surface goes away first, as on a phone. */
	static void stop(ActivityController<GameActivity> controller) {
		controller.pause();
		screen().destroy();
		controller.stop();
	}

	/**
	 * Home and back: the activity pauses, its surface goes and it stops; then it restarts, starts
	 * and resumes, and its surface is created again.
	 */
	static void home(ActivityController<GameActivity> controller) {
		stop(controller);
		controller.restart().resume();
		screen().create();
	}

	static Main main() {
		return (Main) GameActivity.game.getChildAt(0);
	}

	static Screen screen() {
		return ((GameHost) Shadow.extract(main())).holder;
	}

	static SensorManager sensors() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
	}

	/** Delivers an accelerometer reading to the listeners, GameActivity among them. */
	static void tilt(float x, float y, float z) {
		Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensor).setValues(new float[] {x, y, z}).setTimestamp(System.nanoTime())
				.setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build());
	}

	/** A touch, delivered through the activity as Android delivers it. */
	static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		((GameActivity) main().getContext()).dispatchTouchEvent(event);
		event.recycle();
	}

	/** The menu key, delivered through the activity. */
	static void menuKey() {
		GameActivity activity = (GameActivity) main().getContext();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
	}

	/**
	 * Android recreates the activity: the old one stops, its state is saved and it is destroyed;
	 * the new one starts from that state.
	 */
	static ActivityController<GameActivity> recreate(ActivityController<GameActivity> controller,
			boolean framesByTest) throws Exception {
		Bundle saved = new Bundle();
		stop(controller);
		controller.saveInstanceState(saved).destroy();
		return start(saved, framesByTest);
	}

	static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Runs frames as the game's thread does: update, then render to the screen. */
	static void frames(int count) {
		for (int i = 0; i < count; i++) {
			main().update();
			main().render(screen().lockCanvas());
		}
	}

	/** Starts the game with the frames run by the test, at the main menu. */
	static ActivityController<GameActivity> atMenu() throws Exception {
		ActivityController<GameActivity> controller = start(null, true);
		frames(1);
		return controller;
	}

	/**
	 * Starts the game with the frames run by the test, and goes from the menu through New game
	 * and calibration into play on the given level.
	 */
	static ActivityController<GameActivity> play(int level) throws Exception {
		ActivityController<GameActivity> controller = atMenu();
		tap(480, 180);
		tilt(2, 0, 9.8f);
		frames(1);
		tap(480, 270);
		Main.mCurLevel = level;
		frames(1);
		return controller;
	}
}
