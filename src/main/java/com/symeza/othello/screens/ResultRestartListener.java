/*
 * Restart button on the result overlay: starts a fresh GameScreen at the level stored under
 * searchDepthKey, default 1, rather than the finished game's level field.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.config.GameConfig;

final class ResultRestartListener implements ClickListener {
	final GameScreen gameScreen;

	ResultRestartListener(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		gameScreen.game.setScreen(
				new GameScreen(
						(OthelloGame) gameScreen.game,
						Assets.preferences.getInteger(GameConfig.searchDepthKey, 1)));
	}
}
