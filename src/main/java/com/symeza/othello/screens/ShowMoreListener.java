package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.app.OthelloGame;

final class ShowMoreListener implements ClickListener {
	
	final MainMenuScreen screen;

	ShowMoreListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	/**
	 * Attached to moreButton. Asks the navigator to show more and leaves the current screen in
	 * place.
	 */
	public final void click(Actor actor, float x, float y) {
		((OthelloGame) screen.game).navigator.showMore();
	}
}
