/*
 * Runs on the render thread after LoadingRunnable posts it there; it loads the main textures and
 * then opens the main menu, which builds its images from them.
 */
package com.symeza.othello.screens;

import com.symeza.othello.assets.Assets;

final class LoadingFinishedRunnable implements Runnable {

	final LoadingRunnable loader;

	LoadingFinishedRunnable(final LoadingRunnable loader) {
		this.loader = loader;
	}

	public final void run() {
		Assets.loadTextures();
		loader.owner.getGame().setScreen(new MainMenuScreen(loader.owner.getGame()));
	}
}
