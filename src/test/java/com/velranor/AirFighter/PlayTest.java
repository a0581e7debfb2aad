/*
 * Checks play with test-run frames: calibration, tilt steering, firing by tap and by drag, and
 * picked-up items.
 */
package com.velranor.AirFighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class, qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {

	@Test
	public void calibrationRefusesAStrongTiltAndTakesTheNeutralOne() throws Exception {
		GameHost.atMenu();
		GameHost.tap(480, 180);
		// A strong sideways reading: the calibration screen's centre pixel is drawn red, and a tap
		// there must not accept it.
		GameHost.tilt(9, 0, 3);
		GameHost.frames(1);
		assertEquals(Color.rgb(220, 0, 0), GameHost.screen().bitmap.getPixel(480, 270));
		GameHost.tap(480, 270);
		assertEquals(GameHost.CALIBRATE, Main.mGameState);
		// A gentle reading is accepted, and its x value, 3, becomes gAdjustment.
		GameHost.tilt(3, 0, 9);
		GameHost.frames(1);
		GameHost.tap(480, 270);
		assertEquals(GameHost.START, Main.mGameState);
		assertEquals(3, Main.gAdjustment, 0);
		GameHost.frames(1);
		assertTrue(Main.mLevel instanceof Level0);
		assertNotNull(Main.hero);
	}

	@Test
	public void tiltSteersTheHelicopterAndTheGroundHurts() throws Exception {
		GameHost.play(0);
		float x = Main.hero.mX, y = Main.hero.mY;
		// Against the calibrated x of 2, this moves the hero right and down in three frames; the
		// stronger tilt after it must cost health.
		GameHost.tilt(4, 3, 9);
		GameHost.frames(3);
		assertTrue(Main.hero.mX > x);
		assertTrue(Main.hero.mY > y);
		GameHost.tilt(12, 0, 5);
		for (int i = 0; i < 100 && Main.hero.mHealth == 100; i++)
			GameHost.frames(1);
		assertTrue(Main.hero.mHealth < 100);
	}

	@Test
	public void touchOnAnEnemyFiresAtItAndElsewhereTowardThePoint() throws Exception {
		GameHost.play(0);
		Entity zeppelin = Main.addEntity(Main.ZEPPELIN, 750, 270);
		GameHost.frames(1);
		GameHost.tap(zeppelin.mX, zeppelin.mY);
		for (int i = 0; i < 100 && zeppelin.mHealth == 100; i++)
			GameHost.frames(1);
		// The loop stops at the first hit, which must leave 70.
		assertEquals(70, zeppelin.mHealth);
		GameHost.tap(100, 100);
		GameHost.frames(1);
		// A tap away from enemies, left of the hero, must set its mLeft.
		assertTrue(Main.hero.mLeft);
	}

	@Test
	public void dragLocksMissileTargetsAndLiftingFiresThem() throws Exception {
		GameHost.play(0);
		Entity first = Main.addEntity(Main.ZEPPELIN, 700, 120);
		Entity second = Main.addEntity(Main.ZEPPELIN, 800, 400);
		GameHost.frames(1);
		GameHost.touch(MotionEvent.ACTION_DOWN, 480, 60);
		GameHost.touch(MotionEvent.ACTION_MOVE, first.mX, first.mY);
		// Moving over the same zeppelin again must not lock it twice: three moves over two targets
		// give a missile count of 2.
		GameHost.touch(MotionEvent.ACTION_MOVE, first.mX, first.mY);
		GameHost.touch(MotionEvent.ACTION_MOVE, second.mX, second.mY);
		assertTrue(first.mTargeted && second.mTargeted);
		assertEquals(2, Main.hero.mMisilecount);
		GameHost.touch(MotionEvent.ACTION_UP, second.mX, second.mY);
		// Lifting clears both locks, and the missiles then bring each zeppelin to 20 health or
		// below within 200 frames.
		assertFalse(first.mTargeted || second.mTargeted);
		for (int i = 0; i < 200 && (first.mHealth == 100 || second.mHealth == 100); i++)
			GameHost.frames(1);
		assertTrue(first.mHealth <= 20 && second.mHealth <= 20);
	}

	@Test
	public void aPickedUpHealthItemRaisesHealthToAtMost100AndAShieldCutsDamage() throws Exception {
		GameHost.play(0);
		Main.hero.mHealth = 95;
		Main.addItem(Main.HEALTH, Main.hero.mX, Main.hero.mY);
		GameHost.frames(1);
		// 95 plus the item is capped at 100; a hit of 10 then takes 10, but with the shield it
		// takes only 2, from 90 to 88.
		assertEquals(100, Main.hero.mHealth);
		Main.hero.setDamage(10);
		assertEquals(90, Main.hero.mHealth);
		Main.addItem(Main.SHIELD, Main.hero.mX, Main.hero.mY);
		GameHost.frames(1);
		Main.hero.setDamage(10);
		assertEquals(88, Main.hero.mHealth);
	}
}
