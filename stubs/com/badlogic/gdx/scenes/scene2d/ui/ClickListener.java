// Stand-in, not libGDX's own code: the scene2d ClickListener of early-2012 libGDX (see README.md).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
	/** Runs when a touch is released over the actor it went down on; x, y in the actor's coordinates. */
	void click(Actor actor, float x, float y);
}
