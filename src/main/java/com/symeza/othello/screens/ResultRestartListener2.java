/*
 * Restart handler for the two-player screen: a tap replaces the current GameScreen2 with a newly
 * built one, so play restarts with fresh screen state.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;

final class ResultRestartListener2 implements ClickListener {
	
	final GameScreen2 screen;

	ResultRestartListener2(final GameScreen2 screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		screen.game.setScreen(new GameScreen2((OthelloGame) screen.game));
	}
}
