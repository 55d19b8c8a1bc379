package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;

final class StartTwoPlayerGameListener implements ClickListener {
	
	final MainMenuScreen screen;

	StartTwoPlayerGameListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	/**
	 * Attached to humanVsHumanButton. Opens a new GameScreen2, which takes no search depth.
	 */
	public final void click(Actor actor, float x, float y) {
		screen.game.setScreen(new GameScreen2((OthelloGame) screen.game));
	}
}
