// Stand-in, not libGDX's own code: the scene2d Label of early-2012 libGDX, with just the members that
// the game's screens use. It shadows the gdx jar's Label (see README.md).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/** Draws its text with its style's font, the baseline at the label's y. */
public class Label extends Actor {
	final LabelStyle style;
	CharSequence text;

	public Label(CharSequence text, LabelStyle style) {
		this.text = text;
		this.style = style;
	}

	public void setText(CharSequence text) {
		this.text = text;
	}

	@Override
	public void draw(Batch batch, float originX, float originY) {
		if (style.fontColor != null) {
			style.font.setColor(style.fontColor);
		}
		style.font.draw(batch, text, originX + x, originY + y + style.font.getCapHeight());
	}

	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}
}
