package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;

final class ChineseLanguageListener implements ClickListener {
	
	final MainMenuScreen screen;
	
	ChineseLanguageListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	/**
	 * Attached to chineseImage. If the language is already "zh", this only closes the
	 * panel. Otherwise it saves "zh", reloads language textures and rebuilds the menu.
	 */
	public final void click(Actor actor, float x, float y) {
		if (Assets.preferences.getString("language").equals("zh")) {
			screen.languagePanel.visible = false;
		} else {
			screen.chineseSelectedImage.visible = true;
			screen.chineseImage.visible = false;
			screen.englishSelectedImage.visible = false;
			screen.englishImage.visible = true;
			Assets.preferences.putString("language", "zh");
			// The stage is removed from input first, so no more taps reach this menu during the
			// reload.
			screen.inputMultiplexer.removeProcessor(screen.stage);
			((OthelloGame) screen.game).navigator.showWaitMessage("语言切换中，请等候…");
			// The choice is saved to storage before the reload and the screen switch.
			Assets.preferences.flush();
			Assets.loadLanguageTextures();
			screen.game.setScreen(new MainMenuScreen((OthelloGame) screen.game));
		}
	}
}
