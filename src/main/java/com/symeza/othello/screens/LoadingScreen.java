/*
 * Shows a background, a title in the saved language and a loading caption. A worker thread started
 * here posts LoadingFinishedRunnable back to the render thread, which loads the main textures and
 * opens the main menu.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.base.BaseScreen;

public final class LoadingScreen extends BaseScreen {

	private SpriteBatch batch;
	private TextureRegion backgroundTexture;
	private TextureRegion titleTexture;

	public LoadingScreen(final OthelloGame game) {
		super(game);
		backgroundTexture = Assets.loadRegion("images/bg.png");
		
		if (Assets.preferences.getString("language").equals("zh")) {
			titleTexture = Assets.loadRegion("images/biaoti.png");
		} else {
			titleTexture = Assets.loadRegion("english/biaoti.png");
		}
		batch = new SpriteBatch();
		Assets.loadGobangFont();
	    // Maps the batch onto a fixed 640 by 960 virtual screen, so every draw coordinate below is
	    // in that space whatever the device size.
	    batch.getProjectionMatrix().setToOrtho2D(0, 0, 640, 960);
		new Thread(new LoadingRunnable(this)).start();
	}

	public final OthelloGame getGame() {
		return (OthelloGame) game;
	}

	public final void dispose() {
		super.dispose();
		batch.dispose();
	}

	public final void render(float delta) {
		super.render(delta);
		batch.begin();
		batch.draw(backgroundTexture, 0, 0);
		// Centres the title horizontally: a 400-wide region starts at x = 0.5 * (640 - 400) = 120.
		batch.draw(titleTexture, 0.5f * (640 - titleTexture.getRegionWidth()), 700);
		String text = "LOAD...";
		if (Assets.preferences.getString("language").equals("zh")) {
			text = "加载中...";
		}
		Assets.gobangFont.draw(batch, text, 220, 320, 200, Align.center, true);
		batch.end();
	}
}
