/*
 * Attached to the visible sound-off image. A tap saves sound as on, flushes preferences
 * immediately and shows the sound-on image in its place, whose listener can turn sound off again.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.config.GameConfig;

final class SoundOnListener implements ClickListener {
	
	final MainMenuScreen screen;
	
	SoundOnListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		Assets.preferences.putBoolean(GameConfig.soundOnKey, true);
		Assets.preferences.flush();
		screen.soundOnImage.visible = true;
		screen.soundOffImage.visible = false;
	}
}
