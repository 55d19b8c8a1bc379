/*
 * Attached to the visible sound-on image. A tap saves sound as off, flushes preferences at once
 * and shows the sound-off image instead, whose own listener turns sound back on.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.config.GameConfig;

final class SoundOffListener implements ClickListener {
	
	final MainMenuScreen screen;
	
	SoundOffListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		Assets.preferences.putBoolean(GameConfig.soundOnKey, false);
		Assets.preferences.flush();
		screen.soundOnImage.visible = false;
		screen.soundOffImage.visible = true;
	}
}
