/*
 * Operations the game calls on its host for menus, messages, game flow and extra pages; the
 * implementing code decides what each one does.
 */
package com.symeza.othello.app;

public interface Callbacks {
	void pauseGame();

	void showMessage(String text);

	void restartGame();

	void resumeGame();

	void startGame();

	void exitGame();

	void showInterstitial();

	void onMenuShown();

	void onMenuHidden();

	void showWaitMessage(String text);

	void showMore();

	void showHelp();
}
