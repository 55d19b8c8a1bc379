/*
 * Passes a tap on the menu's help control to the navigator of the screen's game; the cast throws
 * ClassCastException if that game is not an OthelloGame.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;

final class ShowHelpListener implements ClickListener {
	
	final MainMenuScreen screen;

	ShowHelpListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	/**
	 * Attached to helpButton. Asks the navigator to show help.
	 */
	public final void click(Actor actor, float x, float y) {
		((OthelloGame) screen.game).navigator.showHelp();
	}
}
