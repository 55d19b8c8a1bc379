/*
 * Attached to humanVsAiButton. A tap opens a GameScreen with the saved search depth, which the
 * mode listeners store, or depth 1 when nothing has been saved yet.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.config.GameConfig;

final class StartModeGameListener implements ClickListener {
	
	final MainMenuScreen screen;

    StartModeGameListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		screen.game.setScreen(new GameScreen((OthelloGame) screen.game, 
				Assets.preferences.getInteger(GameConfig.searchDepthKey, 1)));
	}
}
