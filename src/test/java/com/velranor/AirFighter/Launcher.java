package com.velranor.AirFighter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the game as a user would: mvn -q test -Dtest=Launcher -Dplay="STEPS". The steps, split by
 * spaces: tap:X,Y  drag:X1,Y1,X2,Y2  tilt:X,Y,Z (an accelerometer reading)  menu (the menu key)
 * wait:MS  shot (a screenshot)  home (Home and back)  recreate (Android recreates the activity from its saved state).
 * Each screenshot, and one at the end, is written under target/screens with the game's state and
 * score.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class, qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	private int shots;

	@Test
	public void play() throws Exception {
		ActivityController<GameActivity> controller = GameHost.start(null, false);
		idle(300);
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			String[] parts = step.split(":");
			String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
			float[] v = new float[args.length];
			for (int i = 0; i < args.length; i++)
				v[i] = Float.parseFloat(args[i]);
			switch (parts[0]) {
			case "tap":
				GameHost.tap(v[0], v[1]);
				break;
			case "drag":
				GameHost.touch(MotionEvent.ACTION_DOWN, v[0], v[1]);
				for (int i = 1; i <= 10; i++)
					GameHost.touch(MotionEvent.ACTION_MOVE, v[0] + (v[2] - v[0]) * i / 10, v[1] + (v[3] - v[1]) * i / 10);
				GameHost.touch(MotionEvent.ACTION_UP, v[2], v[3]);
				break;
			case "tilt":
				GameHost.tilt(v[0], v[1], v[2]);
				break;
			case "menu":
				GameHost.menuKey();
				break;
			case "home":
				GameHost.home(controller);
				break;
			case "recreate":
				controller = GameHost.recreate(controller, false);
				break;
			case "wait":
				idle((long) v[0]);
				break;
			case "shot":
				shot();
				break;
			case "":
				break;
			default:
				throw new IllegalArgumentException("unknown step " + step);
			}
			idle(100);
		}
		shot();
	}

	/** Lets the game's thread run for ms milliseconds, with the main looper kept going. */
	private void idle(long ms) throws InterruptedException {
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void shot() throws Exception {
		GameHost.Screen screen = GameHost.screen();
		Bitmap copy;
		synchronized (screen) {
			copy = screen.bitmap.copy(Bitmap.Config.ARGB_8888, false);
		}
		File file = new File("target/screens/shot-" + (++shots) + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			copy.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(file.getAbsolutePath() + "  state " + Main.mGameState + "  score " + Main.mScore
				+ "  level " + Main.mCurLevel);
	}
}
