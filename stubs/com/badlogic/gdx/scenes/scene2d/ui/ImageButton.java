// Stand-in, not libGDX's own code: the scene2d ImageButton of early-2012 libGDX, with just the members
// that the game's screens use. It shadows the gdx jar's ImageButton (see README.md).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

/** An Image that draws its down region while pressed. */
public class ImageButton extends Image {
	final TextureRegion up, down;

	public ImageButton(TextureRegion up, TextureRegion down) {
		super(up);
		this.up = up;
		this.down = down;
	}

	@Override
	public void touchDown() {
		region = down;
	}

	@Override
	public void touchUp(float x, float y, boolean over) {
		region = up;
		super.touchUp(x, y, over);
	}
}
