/*
 * Click handler that hides the owning main menu's language panel; MainMenuScreen attaches it to
 * chineseSelectedImage, the already-chosen Chinese option.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ChineseHidePanelListener implements ClickListener {
	
	final MainMenuScreen screen;

	ChineseHidePanelListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		screen.languagePanel.visible = false;
	}
}
