package com.symeza.othello.screens;

import com.badlogic.gdx.Gdx;

final class LoadingRunnable implements Runnable {

	final LoadingScreen owner;

	LoadingRunnable(final LoadingScreen owner) {
		this.owner = owner;
	}

	/**
	 * Hands loading to the render thread. This thread ends right after posting.
	 */
	public final void run() {
		// loading itself runs on the render thread
		Gdx.app.postRunnable(new LoadingFinishedRunnable(this));
	}
}
