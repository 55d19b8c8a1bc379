package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class LanguagePanelToggleListener implements ClickListener {
	
	final MainMenuScreen screen;

	LanguagePanelToggleListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	/**
	 * Each tap on the language button flips the language panel's visibility.
	 */
	public final void click(Actor actor, float x, float y) {
		if (screen.languagePanel.visible) {
			screen.languagePanel.visible = false;
		} else {
			screen.languagePanel.visible = true;
		}
	}
}
