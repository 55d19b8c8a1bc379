/*
 * Click handler on the two-player game screen that leaves the game for a new MainMenuScreen, which
 * rereads the saved sound, mode and language settings.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;

final class ReturnToMenuListener implements ClickListener {
	
	final GameScreen2 screen;

	ReturnToMenuListener(final GameScreen2 screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		screen.game.setScreen(new MainMenuScreen((OthelloGame) screen.game));
	}
}
