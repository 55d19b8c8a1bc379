/*
 * Selects search depth 2. It saves and flushes the value immediately, then points the arrow at the
 * middle mode and shows only mode two's on image, with modes one and three showing off images.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.config.GameConfig;

final class SetModeTwoListener implements ClickListener {
	
	final MainMenuScreen screen;
	
	SetModeTwoListener(final MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void click(Actor actor, float x, float y) {
		Assets.preferences.putInteger(GameConfig.searchDepthKey, 2);
		Assets.preferences.flush();
		// The off and on images share an x, so subtracting 32.5 puts the arrow where the
		// constructor would for depth 2.
		screen.modeArrowImage.x = screen.mode2OffImage.x - 32.5f;
		screen.mode1OnImage.visible = false;
		screen.mode1OffImage.visible = true;
		screen.mode2OnImage.visible = true;
		screen.mode2OffImage.visible = false;
		screen.mode3OnImage.visible = false;
		screen.mode3OffImage.visible = true;
	}
}
