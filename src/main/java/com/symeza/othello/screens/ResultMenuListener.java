/*
 * Home button on the result overlay: replaces the finished game screen with a new MainMenuScreen
 * for the same game.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;

final class ResultMenuListener implements ClickListener {
	final GameScreen gameScreen;

	ResultMenuListener(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		gameScreen.game.setScreen(new MainMenuScreen((OthelloGame) gameScreen.game));
	}
}
