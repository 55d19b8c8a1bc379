/*
 * Click handler that hides the owning main menu's language panel; MainMenuScreen attaches it to
 * englishSelectedImage, the already-chosen English option.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ClosePanelListener implements ClickListener {
	
	final MainMenuScreen screen;

	ClosePanelListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		screen.languagePanel.visible = false;
	}
}
