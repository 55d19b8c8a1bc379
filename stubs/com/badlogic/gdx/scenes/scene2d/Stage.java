// Stand-in, not libGDX's own code: the scene2d Stage of early-2012 libGDX, with just the members that
// the game's screens use. It draws through a real SpriteBatch, its width x height stretched over the
// window, and reads input as an InputProcessor. It shadows the gdx jar's Stage (see README.md).
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

public class Stage extends InputAdapter {
	final float width, height;
	final SpriteBatch batch;
	final boolean ownsBatch;
	final Matrix4 projection;
	final Group root = new Group();
	Actor pressed;

	public Stage(float width, float height, boolean stretch) {
		this(width, height, stretch, null);
	}

	public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
		this.width = width;
		this.height = height;
		ownsBatch = batch == null;
		this.batch = ownsBatch ? new SpriteBatch() : batch;
		projection = new Matrix4().setToOrtho2D(0, 0, width, height);
	}

	public SpriteBatch getSpriteBatch() {
		return batch;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void clear() {
		root.children.clear();
	}

	public void act(float delta) {
	}

	public void draw() {
		batch.setProjectionMatrix(projection);
		batch.begin();
		root.draw(batch, 0, 0);
		batch.end();
	}

	/** Disposes only a batch that this stage made. */
	public void dispose() {
		if (ownsBatch) {
			batch.dispose();
		}
	}

	/** A touch on no actor with a click listener is left to the next input processor. */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		pressed = root.hit(stageX(screenX), stageY(screenY));
		if (pressed != null) {
			pressed.touchDown();
		}
		return pressed != null;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Actor actor = pressed;
		if (actor == null) {
			return false;
		}
		pressed = null;
		float x = stageX(screenX), y = stageY(screenY);
		boolean over = root.hit(x, y) == actor;
		for (Actor a = actor; a != null; a = a.parent) {
			x -= a.x;
			y -= a.y;
		}
		actor.touchUp(x, y, over);
		return true;
	}

	private float stageX(int screenX) {
		return screenX * width / Gdx.graphics.getWidth();
	}

	private float stageY(int screenY) {
		return height - screenY * height / Gdx.graphics.getHeight();
	}
}
