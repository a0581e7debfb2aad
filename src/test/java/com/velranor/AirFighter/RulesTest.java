/*
 * Checks game rules on single objects, without starting the activity: damage and resistance, menu
 * hit testing, Bezier sampling, and the level's wait and counter timers.
 */
package com.velranor.AirFighter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RulesTest {

	private static Bitmap bitmap(int width, int height) {
		return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void damageIsScaledByResistanceTruncatedAndStopsAtZero() {
		Entity entity = new Entity(new Bitmap[] {bitmap(10, 10)});
		// Expected: 15 leaves 70; at resistance 0.5, 15.9 leaves 62; an overlarge hit stops at 0,
		// never below.
		entity.setDamage(15);
		assertEquals(70, entity.mHealth);
		entity.mResistence = 0.5f;
		entity.setDamage(15.9f);
		assertEquals(62, entity.mHealth);
		entity.setDamage(1000);
		assertEquals(0, entity.mHealth);
	}

	@Test
	public void menuFindsTheItemUnderThePointAndNoneBesideIt() {
		// Probes the edges: x 100 and 299 hit while 99 and 300 miss; y 369 hits item 2 while 370
		// misses; y 215 falls in the gap between items 0 and 1.
		Main.screenHeight = 540;
		Menu menu = new Menu(100, 1);
		for (int i = 0; i < 3; i++)
			menu.addItem(bitmap(200, 60));
		assertEquals(0, menu.checkColition(100, 150));
		assertEquals(-1, menu.checkColition(150, 215));
		assertEquals(1, menu.checkColition(150, 250));
		assertEquals(2, menu.checkColition(299, 369));
		assertEquals(-1, menu.checkColition(300, 340));
		assertEquals(-1, menu.checkColition(99, 160));
		assertEquals(-1, menu.checkColition(150, 370));
	}

	@Test
	public void bezierPointFollowsEachSegmentAndStaysPastTheEnd() {
		Bezier bezier = new Bezier();
		bezier.controlPoints = new Point[7];
		for (int i = 0; i < 7; i++)
			bezier.controlPoints[i] = new Point(i * 100, i % 2 == 0 ? 0 : 80);
		Point point = new Point();
		bezier.getpoint(0, point);
		assertArrayEquals(new float[] {0, 0}, new float[] {point.x, point.y}, 0.01f);
		// At t 0.5 on points 0 to 3 the weights are 1/8, 3/8, 3/8, 1/8: x = 37.5 + 75 + 37.5 =
		// 150, y = 80 * 3/8 + 80 * 1/8 = 40.
		bezier.getpoint(0.5f, point);
		assertArrayEquals(new float[] {150, 40}, new float[] {point.x, point.y}, 0.01f);
		bezier.getpoint(1.25f, point);
		// Points 3 to 6 at t 0.25: weights 0.421875, 0.421875, 0.140625, 0.015625.
		assertArrayEquals(new float[] {375, 45}, new float[] {point.x, point.y}, 0.01f);
		// Past the last segment the point keeps its previous value.
		bezier.getpoint(2, point);
		assertArrayEquals(new float[] {375, 45}, new float[] {point.x, point.y}, 0.01f);
	}

	@Test
	public void levelWaitFiresEveryTimePlusOneCallsAndCounterCountsThenResets() {
		Level level = new Level() {
			@Override void init() { }
			@Override void render(Canvas canvas) { }
			@Override void update() { }
			@Override void dispose() { }
		};
		boolean[] waits = new boolean[6];
		for (int i = 0; i < 6; i++)
			waits[i] = level.wait(2);
		// wait(2) is true on every third call.
		assertEquals("[false, false, true, false, false, true]", java.util.Arrays.toString(waits));
		boolean[] counts = new boolean[5];
		for (int i = 0; i < 5; i++)
			counts[i] = level.counter(3);
		// counter(3) is true for three calls, false on the fourth, then starts again.
		assertEquals("[true, true, true, false, true]", java.util.Arrays.toString(counts));
	}
}
