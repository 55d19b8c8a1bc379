package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class SettingsToggleListener implements ClickListener {
	
	final MainMenuScreen screen;

	SettingsToggleListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	/**
	 * Each tap on the settings button flips the language panel's visibility.
	 */
	public final void click(Actor actor, float x, float y) {
		if (screen.languagePanel.visible) {
			screen.languagePanel.visible = false;
		} else {
			screen.languagePanel.visible = true;
		}
	}
}
