/*
 * Drives the main menu through Harness taps and checks what each control saves in
 * Assets.preferences, which images it shows and which navigator calls it makes. Most controls are
 * tapped as actors, while the language, help and more buttons are tapped by position.
 */
package com.symeza.othello.screens;

import static com.symeza.othello.screens.Harness.*;
import static org.junit.Assert.*;

import com.symeza.othello.assets.Assets;

import org.junit.Test;

import java.util.Locale;

public class MainMenuScreenTest {

	@Test
	public void firstStartSavesTheSystemLanguageAndReachesTheMenuThroughTheLoadingScreen() throws Exception {
		// With the preferences cleared and no language given, the game saves the default locale's
		// language, and the title image follows it.
		start(true, null);
		assertEquals(Locale.getDefault().getLanguage(), Assets.preferences.getString("language"));
		assertEquals(Locale.getDefault().getLanguage().equals("zh") ? "images/biaoti.png" : "english/biaoti.png",
				path(Assets.title));
		onRender(() -> {
			// A second create must show the LoadingScreen straight away. After one frame rendered
			// by hand, the test waits for the render loop to reach the menu.
			game.create();
			assertTrue(game.getScreen() instanceof LoadingScreen);
			game.getScreen().render(0);
			return null;
		});
		waitFor(() -> game.getScreen() instanceof MainMenuScreen);
		assertTrue(calls.contains("onMenuShown"));

		start(true, "zh");
		assertEquals("images/biaoti.png", path(Assets.title));
		assertEquals("english/chinese.png", path(Assets.humanVsAiIcon));
	}

	@Test
	public void levelImagesSaveTheDepthMoveTheArrowAndAreKeptOnRestart() throws Exception {
		MainMenuScreen menu = start(true, "eng");
		tap(menu.mode3OffImage);
		assertEquals(3, Assets.preferences.getInteger("searchDeep"));
		// The arrow sits 32.5 units to the left of the chosen level's on image.
		assertEquals(menu.mode3OnImage.x - 32.5f, menu.modeArrowImage.x, 0);
		assertTrue(menu.mode3OnImage.visible && !menu.mode3OffImage.visible && !menu.mode1OnImage.visible);
		tap(menu.mode2OffImage);
		assertEquals(2, Assets.preferences.getInteger("searchDeep"));
		assertEquals(menu.mode2OnImage.x - 32.5f, menu.modeArrowImage.x, 0);

		// Restarting without clearing keeps the saved depth, so the menu opens with level 2
		// chosen.
		menu = start(false, null);
		assertTrue(menu.mode2OnImage.visible && menu.mode1OffImage.visible && menu.mode3OffImage.visible);
		assertEquals(menu.mode2OnImage.x - 32.5f, menu.modeArrowImage.x, 0);
		tap(menu.mode1OffImage);
		assertEquals(1, Assets.preferences.getInteger("searchDeep"));
	}

	@Test
	public void soundImagesSaveTheSettingSwapAndSilenceTheSounds() throws Exception {
		MainMenuScreen menu = start(true, "eng");
		tap(menu.soundOnImage);
		assertFalse(Assets.preferences.getBoolean("sound_on"));
		assertTrue(menu.soundOffImage.visible && !menu.soundOnImage.visible);
		// With sound off, Assets.playSound must not reach the recording click sound.
		onRender(() -> {
			Assets.playSound(Assets.clickSound);
			return null;
		});
		assertFalse(calls.contains("click"));

		tap(menu.soundOffImage);
		assertTrue(Assets.preferences.getBoolean("sound_on"));
		assertTrue(menu.soundOnImage.visible && !menu.soundOffImage.visible);
		onRender(() -> {
			Assets.playSound(Assets.clickSound);
			return null;
		});
		assertTrue(calls.contains("click"));
	}

	@Test
	public void languageButtonTogglesThePanelAndOtherTouchesClose() throws Exception {
		MainMenuScreen menu = start(true, "eng");
		// 320, 60 is the spot of the language button near the bottom of the stage, and each tap
		// there flips the panel.
		tap(320, 60);
		assertTrue(menu.languagePanel.visible);
		tap(320, 60);
		assertFalse(menu.languagePanel.visible);

		tap(320, 60);
		// A touch near the top-left corner, away from the panel, closes the open panel.
		tap(20, 900);
		assertFalse(menu.languagePanel.visible);

		tap(320, 60);
		// Picking the language already in use only closes the panel: the language stays the same
		// and the same screen remains.
		tap(menu.englishSelectedImage);
		assertFalse(menu.languagePanel.visible);
		assertEquals("eng", Assets.preferences.getString("language"));
		assertSame(menu, screen());
	}

	@Test
	public void otherLanguageEntrySwitchesTheLanguageAndRebuildsTheMenu() throws Exception {
		MainMenuScreen menu = start(true, "eng");
		tap(320, 60);
		// Choosing the other language saves it, reports a wait message and replaces the menu with
		// a new one built from that language's assets.
		tap(menu.chineseImage);
		assertEquals("zh", Assets.preferences.getString("language"));
		assertTrue(calls.contains("showWaitMessage"));
		MainMenuScreen chinese = (MainMenuScreen) screen();
		assertNotSame(menu, chinese);
		assertEquals("images/biaoti.png", path(Assets.titleLarge));
		assertEquals("english/chinese.png", path(Assets.humanVsAiIcon));
		assertTrue(chinese.chineseSelectedImage.visible && chinese.englishImage.visible);

		tap(320, 60);
		// Tapping the already selected entry changes nothing, while English switches back and
		// rebuilds the menu again.
		tap(chinese.chineseSelectedImage);
		assertSame(chinese, screen());
		tap(320, 60);
		tap(chinese.englishImage);
		assertEquals("eng", Assets.preferences.getString("language"));
		assertEquals("english/english.png", path(Assets.humanVsAiIcon));
		assertTrue(((MainMenuScreen) screen()).englishSelectedImage.visible);
	}

	@Test
	public void helpButtonShowsHelp() throws Exception {
		start(true, "eng");
		tap(570, 60);
		assertTrue(calls.contains("showHelp"));
	}

	@Test
	public void moreButtonShowsMore() throws Exception {
		start(true, "eng");
		tap(320, 320);
		assertTrue(calls.contains("showMore"));
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
