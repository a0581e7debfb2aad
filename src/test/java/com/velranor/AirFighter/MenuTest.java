/*
 * Checks the main and pause menus with test-run frames: where taps lead, that help pages turn on
 * any tap, that quit ends the activity, and that start over after game over resets the score.
 */
package com.velranor.AirFighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class, qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

	@Test
	public void mainMenuGoesToCalibrationAndThroughHelp() throws Exception {
		GameHost.atMenu();
		// A tap away from every item leaves the menu as it is.
		GameHost.tap(200, 100);
		assertEquals(GameHost.MENU, Main.mGameState);
		GameHost.tap(480, 260);
		assertEquals(GameHost.HELP1, Main.mGameState);
		GameHost.frames(1);
		// Any tap, followed by a frame, turns the help page: HELP1, HELP2, then back to MENU.
		GameHost.tap(100, 100);
		GameHost.frames(1);
		assertEquals(GameHost.HELP2, Main.mGameState);
		GameHost.tap(100, 100);
		GameHost.frames(1);
		assertEquals(GameHost.MENU, Main.mGameState);
		GameHost.tap(480, 180);
		assertEquals(GameHost.CALIBRATE, Main.mGameState);
	}

	@Test
	public void quitFinishesTheActivity() throws Exception {
		ActivityController<GameActivity> controller = GameHost.atMenu();
		GameHost.tap(480, 340);
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void menuKeyPausesPlayOnlyAndResumeGoesOn() throws Exception {
		GameHost.atMenu();
		// The menu key does nothing at the main menu; in play it pauses.
		GameHost.menuKey();
		assertEquals(GameHost.MENU, Main.mGameState);
		GameHost.tap(480, 180);
		GameHost.tilt(2, 0, 9.8f);
		GameHost.frames(1);
		GameHost.tap(480, 270);
		GameHost.frames(1);
		Level level = Main.mLevel;
		GameHost.menuKey();
		assertEquals(GameHost.PAUSE, Main.mGameState);
		GameHost.frames(1);
		// Resume must go on with the very same Level object, not a reloaded one.
		GameHost.tap(480, 180);
		GameHost.frames(1);
		assertEquals(GameHost.START, Main.mGameState);
		assertSame(level, Main.mLevel);
	}

	@Test
	public void gameOverStartOverReplaysTheLevelWithItsStartingScore() throws Exception {
		GameHost.play(0);
		int startScore = Main.mScore;
		Main.addEntity(Main.JEEP, 600, 400).setDamage(100);
		GameHost.frames(1);
		// Killing the jeep in one frame adds 120 to the score.
		assertEquals(startScore + 120, Main.mScore);
		Main.hero.setDamage(1000);
		for (int i = 0; i < 1000 && Main.mGameState != GameHost.GAMEOVER; i++)
			GameHost.frames(1);
		assertEquals(GameHost.GAMEOVER, Main.mGameState);
		// Once game over shows, a frame restores the score the level began with; start over keeps
		// it and gives the hero health 100.
		GameHost.frames(1);
		assertEquals(startScore, Main.mScore);
		GameHost.tap(480, 180);
		GameHost.frames(1);
		assertEquals(GameHost.START, Main.mGameState);
		assertEquals(startScore, Main.mScore);
		assertEquals(100, Main.hero.mHealth);
	}
}
