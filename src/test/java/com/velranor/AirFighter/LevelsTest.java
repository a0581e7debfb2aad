/*
 * Drives a level to its end with test-run frames and checks the score report and which level, or
 * the menu, follows it.
 */
package com.velranor.AirFighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class, qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelsTest {

	/** Ends the level in play as its last enemy going does, and waits out the report. */
	private static void finishLevel() {
		// One frame later the game must be at NEXTLEVEL; frames then run, up to 1000, until it
		// waits to switch, plus one more.
		Main.mLevel.mstate = 15;
		GameHost.frames(1);
		assertEquals(GameHost.NEXTLEVEL, Main.mGameState);
		for (int i = 0; i < 1000 && Main.mGameState != GameHost.WAITINGTOSWITCHLEVEL; i++)
			GameHost.frames(1);
		GameHost.frames(1);
	}

	@Test
	public void theReportAddsTimeAndHealthAndATouchLoadsTheNextLevel() throws Exception {
		GameHost.play(0);
		Main.mScore = 500;
		Main.hero.mHealth = 60;
		finishLevel();
		// Example: with elapsetime 30, the score becomes 500 + 30 + 2 * 60 = 650.
		assertEquals(500 + GameHost.main().elapsetime + 2 * 60, Main.mScore);
		GameHost.tap(480, 270);
		GameHost.frames(2);
		assertEquals(GameHost.START, Main.mGameState);
		assertTrue(Main.mLevel instanceof Level1);
	}

	@Test
	public void afterTheLastLevelTheMenuComesAndNewGameStartsOver() throws Exception {
		GameHost.play(2);
		assertTrue(Main.mLevel instanceof Level2);
		finishLevel();
		// Level 2 is the last, so the touch leads back to the menu, and New game there starts
		// again from Level0.
		GameHost.tap(480, 270);
		GameHost.frames(3);
		assertEquals(GameHost.MENU, Main.mGameState);
		GameHost.tap(480, 180);
		GameHost.frames(1);
		GameHost.tap(480, 270);
		GameHost.frames(1);
		assertTrue(Main.mLevel instanceof Level0);
	}
}
