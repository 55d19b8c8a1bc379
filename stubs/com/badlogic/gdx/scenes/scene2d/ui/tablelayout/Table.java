// Stand-in, not libGDX's own code: the tablelayout Table of early-2012 libGDX, used by the menu only as
// a group of placed actors (see README.md).
package com.badlogic.gdx.scenes.scene2d.ui.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Group;

public class Table extends Group {
	public Table(String name) {
	}
}
