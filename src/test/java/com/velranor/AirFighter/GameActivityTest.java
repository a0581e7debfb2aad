/*
 * Drives the real GameActivity through GameHost, one test-run frame at a time, checking the menu
 * layout, that touches pass the ad banner, and that a saved or paused game survives recreation and
 * Home and back.
 */
package com.velranor.AirFighter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.ads.AdView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameHost.class, qualifiers = "w960dp-h540dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

	@Test
	public void startShowsTheMainMenu() throws Exception {
		GameHost.atMenu();
		Main main = GameHost.main();
		assertEquals(GameHost.MENU, Main.mGameState);
		// Items sit at x 480: New game near y 180, help near 260, quit near 340, the same points
		// the other tests tap.
		assertEquals(0, main.mMainMenu.checkColition(480, 180));
		assertEquals(1, main.mMainMenu.checkColition(480, 260));
		assertEquals(2, main.mMainMenu.checkColition(480, 340));
	}

	@Test
	public void adBannerLiesOverTheGameAndLetsTouchesThrough() throws Exception {
		GameHost.atMenu();
		// Main is child 0, so the banner lies above it; the tap must still reach the menu and open
		// the first help page.
		View banner = GameActivity.game.getChildAt(1);
		assertTrue(banner instanceof AdView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		GameHost.tap(480, 260);
		assertEquals(GameHost.HELP1, Main.mGameState);
	}

	@Test
	public void savedGameComesBackWhenTheActivityIsRecreated() throws Exception {
		ActivityController<GameActivity> controller = GameHost.play(1);
		Main.mScore = 1234;
		Entity jeep = Main.addEntity(Main.JEEP, 600, 400);
		Main.addEntity(Main.ZEPPELIN, 700, 150);
		GameHost.frames(1);
		GameHost.tap(jeep.mX, jeep.mY);
		Main.addExplotion(300, 300);
		Main.addItem(Main.HEALTH, 200, 100);
		GameHost.frames(12);
		float jeepX = jeep.mX;
		// One fewer than the live scene, which is what the restored scene must hold.
		int entities = Main.scene.size() - 1;

		controller = GameHost.recreate(controller, true);
		File state = controller.get().getFileStreamPath("state.st");
		assertTrue(state.exists());
		assertTrue(Main.mLevel instanceof Level1);
		assertEquals(1234, Main.mScore);
		assertEquals(entities, Main.scene.size());
		int helicopters = 0;
		for (Entity e : Main.scene)
			if (e instanceof Heroe)
				helicopters++;
		assertEquals(1, helicopters);
		// The hero comes back at index 0; the jeep is a new object at index 1, at the x it had
		// reached.
		assertSame(Main.hero, Main.scene.get(0));
		assertNotSame(jeep, Main.scene.get(1));
		assertEquals(jeepX, Main.scene.get(1).mX, 0.01f);
		GameHost.frames(1);
		assertEquals(GameHost.START, Main.mGameState);

		// A paused game must come back paused; the pause menu's bottom item then quits and deletes
		// the state file.
		GameHost.menuKey();
		GameHost.frames(1);
		controller = GameHost.recreate(controller, true);
		GameHost.frames(1);
		assertEquals(GameHost.PAUSE, Main.mGameState);
		assertEquals(entities, Main.scene.size());
		GameHost.tap(480, 340);
		assertTrue(controller.get().isFinishing());
		assertFalse(state.exists());
	}

	@Test
	public void homeAndBackKeepsTheLevelForStartOver() throws Exception {
		ActivityController<GameActivity> controller = GameHost.play(1);
		Entity pickup = Main.addItem(Main.HEALTH, 200, 100);
		GameHost.home(controller);
		assertTrue(Main.scene.contains(pickup));
		// Frames run, at most 1000, until game over; the top item then starts over, and the level
		// must still be Level1.
		Main.hero.setDamage(1000);
		for (int i = 0; i < 1000 && Main.mGameState != GameHost.GAMEOVER; i++)
			GameHost.frames(1);
		GameHost.frames(1);
		GameHost.tap(480, 180);
		GameHost.frames(1);
		assertTrue(Main.mLevel instanceof Level1);
	}
}
