/*
 * Runs the game on the desktop through LWJGL3 and answers the game's navigator callbacks. Most
 * callbacks print a line to standard output or do nothing, and only exitGame acts on the running
 * application.
 */
package com.symeza.othello.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.symeza.othello.app.Callbacks;
import com.symeza.othello.app.OthelloGame;

/**
 * Starts the game in a 480x720 window and is its desktop navigator. The ad hooks and showMore are
 * stand-ins for an ad service and an app store: each prints one line.
 */
public final class DesktopLauncher implements Callbacks {

	/**
	 * Passes this launcher to OthelloGame as its Callbacks, so every navigator call the game makes
	 * lands in the methods below.
	 */
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Othello");
		config.setWindowedMode(480, 720);
		new Lwjgl3Application(new OthelloGame(new DesktopLauncher()), config);
	}

	/**
	 * Pausing, restarting, resuming and starting need no work on the desktop, so each of these is
	 * empty.
	 */
	public void pauseGame() {
	}

	public void showMessage(String text) {
		System.out.println(text);
	}

	public void restartGame() {
	}

	public void resumeGame() {
	}

	public void startGame() {
	}

	/**
	 * Gdx.app.exit asks libGDX to close the window after the current frame rather than stopping
	 * the JVM at once.
	 */
	public void exitGame() {
		Gdx.app.exit();
	}

	public void showInterstitial() {
		System.out.println("Ad stand-in: an interstitial would show here.");
	}

	public void onMenuShown() {
		System.out.println("Ad stand-in: the menu banner would show here.");
	}

	public void onMenuHidden() {
		System.out.println("Ad stand-in: the menu banner would hide here.");
	}

	public void showWaitMessage(String text) {
		System.out.println(text);
	}

	public void showMore() {
		System.out.println("Store stand-in: the maker's page in an app store would open here.");
	}

	public void showHelp() {
		System.out.println("How to play: tap an empty cell that brackets the other colour's discs in a line;"
				+ " they turn to your colour. A side with no such move passes; most discs at the end wins.");
	}
}
