/*
 * Undo button handler: takes back the last player move and AI reply together by dropping two
 * history snapshots and restoring the board from the newest remaining one.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.symeza.othello.ai.BoardView;

final class UndoListener implements ClickListener {
	final GameScreen gameScreen;

	UndoListener(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// 撤销两步后至少保留一个局面
		if (gameScreen.moveHistory.size() > 2) {
			gameScreen.moveHistory.remove(gameScreen.moveHistory.size() - 1);
			gameScreen.moveHistory.remove(gameScreen.moveHistory.size() - 1);

			BoardView.moveCount -= 2;

			// Cloned so further play does not change the stored snapshot.
			BoardView.board = ((int[]) gameScreen.moveHistory.get(gameScreen.moveHistory.size() - 1)).clone();

			gameScreen.boardStage.clear();
			BoardView.drawBoard(gameScreen.boardStage, gameScreen.boardImage.x, gameScreen.boardImage.y);
			gameScreen.updateScores();
		}
	}
}
