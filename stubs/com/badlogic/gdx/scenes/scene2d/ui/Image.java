// Stand-in, not libGDX's own code: the scene2d Image of early-2012 libGDX, with just the members that
// the game's screens use. It shadows the gdx jar's Image (see README.md).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Draws its region at its size, which starts as the region's. */
public class Image extends Actor {
	TextureRegion region;
	ClickListener clickListener;

	public Image(TextureRegion region) {
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void draw(Batch batch, float originX, float originY) {
		batch.draw(region, originX + x, originY + y, width, height);
	}

	@Override
	public Actor hit(float x, float y) {
		return clickListener != null && x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	@Override
	public void touchUp(float x, float y, boolean over) {
		if (over) {
			clickListener.click(this, x, y);
		}
	}
}
