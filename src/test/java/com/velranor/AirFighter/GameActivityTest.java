package com.velranor.AirFighter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class, qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

	@Test
	public void startShowsTheMainMenu() throws Exception {
		GameHost.start(null);
		GameHost.stopThread();
		Main main = GameHost.main();
		main.update();
		assertEquals(GameHost.MENU, Main.mGameState);
		assertEquals(0, main.mMainMenu.checkColition(480, 180));
		assertEquals(1, main.mMainMenu.checkColition(480, 260));
		assertEquals(2, main.mMainMenu.checkColition(480, 340));
	}
}
