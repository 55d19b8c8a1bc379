// Stand-in, not libGDX's own code: the scene2d Actor of early-2012 libGDX, which 1.11.0 no longer has,
// with just the members that the game's screens use. It shadows the gdx jar's Actor (see README.md).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;

public class Actor {
	public float x, y, width, height;
	public boolean visible = true, touchable = true;
	public Group parent;

	/** Draws this actor; originX and originY are its parent's origin in stage coordinates. */
	public void draw(Batch batch, float originX, float originY) {
	}

	/** The actor at x, y (in this actor's coordinates) that takes clicks, or null. */
	public Actor hit(float x, float y) {
		return null;
	}

	/** The Stage calls this when a touch goes down on this actor. */
	public void touchDown() {
	}

	/** The Stage calls this when that touch is released, at x, y in this actor's coordinates. */
	public void touchUp(float x, float y, boolean over) {
	}
}
