/*
 * On create, loads preferences, saves the device language as the language setting if none is
 * stored, and opens the loading screen; navigator is stored as given.
 */
package com.symeza.othello.app;

import com.badlogic.gdx.Game;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.screens.LoadingScreen;

import java.util.Locale;

public final class OthelloGame extends Game {
	public Callbacks navigator;

	public OthelloGame(Callbacks navigator) {
		this.navigator = navigator;

	}

	@Override
	public final void create() {
		Assets.loadPreferences();
		System.out.println(Assets.preferences.getString("language", "")); 
		System.out.println("Locale.getDefault().getLanguage()->" + Locale.getDefault().getLanguage());
		// An empty stored value means no language has been chosen yet, so the locale's language
		// code is saved and flushed to persist it.
		if (Assets.preferences.getString("language", "").equals("")) {
			Assets.preferences.putString("language", Locale.getDefault().getLanguage());
			Assets.preferences.flush();
		}

		setScreen(new LoadingScreen(this));
	}
}
