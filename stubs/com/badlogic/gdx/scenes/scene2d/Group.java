// Stand-in, not libGDX's own code: the scene2d Group of early-2012 libGDX, with just the members that
// the game's screens use. It shadows the gdx jar's Group (see README.md).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;

import java.util.ArrayList;
import java.util.List;

/** Children are placed in the group's own coordinates; the last added is drawn and hit on top. */
public class Group extends Actor {
	final List<Actor> children = new ArrayList<Actor>();

	public void addActor(Actor actor) {
		children.add(actor);
		actor.parent = this;
	}

	@Override
	public void draw(Batch batch, float originX, float originY) {
		for (Actor child : children) {
			if (child.visible) {
				child.draw(batch, originX + x, originY + y);
			}
		}
	}

	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			Actor hit = child.visible && child.touchable ? child.hit(x - child.x, y - child.y) : null;
			if (hit != null) {
				return hit;
			}
		}
		return null;
	}
}
