/*
 * Handles a tap on the unselected English option in the main menu's language panel. When the saved
 * language is "zh", it stores "eng", reloads the language textures and replaces the menu with a
 * new one; otherwise it only closes the panel.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;

final class EnglishLanguageListener implements ClickListener {
	
	final MainMenuScreen screen;
	
	EnglishLanguageListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		if (Assets.preferences.getString("language").equals("zh")) {
			screen.chineseSelectedImage.visible = false;
			screen.chineseImage.visible = true;
			screen.englishSelectedImage.visible = true;
			screen.englishImage.visible = false;
			Assets.preferences.putString("language", "eng");
			// Taking the stage out of the multiplexer stops this menu's actors from getting
			// further taps while the switch runs.
			screen.inputMultiplexer.removeProcessor(screen.stage);
			((OthelloGame) screen.game).navigator.showWaitMessage("Language change，please wait…");
			Assets.preferences.flush();
			Assets.loadLanguageTextures();
			screen.game.setScreen(new MainMenuScreen((OthelloGame) screen.game));
		} else {
			screen.languagePanel.visible = false;
		}
	}
}
