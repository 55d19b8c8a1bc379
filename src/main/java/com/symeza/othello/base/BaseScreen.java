package com.symeza.othello.base;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;

/**
 * Base of every screen: a Screen that is also an InputProcessor, with nothing to do by default.
 */
public abstract class BaseScreen extends InputAdapter implements Screen {
	public Game game;

	public BaseScreen(Game game) {
		this.game = game;
	}

	public void show() {
	}

	public void render(float delta) {
	}

	public void resize(int width, int height) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void hide() {
	}

	public void dispose() {
	}
}
