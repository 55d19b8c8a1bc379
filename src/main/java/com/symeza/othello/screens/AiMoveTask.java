/*
 * Background task that asks a fresh AiBoard for a move at the screen's level, stores it in aiMove,
 * then raises aiThinking so render plays it.
 */
package com.symeza.othello.screens;

import com.symeza.othello.ai.AiBoard;
import com.symeza.othello.ai.BoardView;

final class AiMoveTask implements Runnable {
	final GameScreen gameScreen;

	AiMoveTask(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}

	@Override
	public final void run() {
		AiBoard aiBoard = new AiBoard();
		gameScreen.aiMove = aiBoard.chooseMove(gameScreen.level, BoardView.board);

		gameScreen.aiThinking = Boolean.TRUE;
	}
}
