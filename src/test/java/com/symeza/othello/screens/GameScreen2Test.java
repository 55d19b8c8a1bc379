/*
 * Plays two-player games through the screen's touch input and checks turn order, scores, undo,
 * passing, the result panel and the bottom buttons. After the screen handles a move,
 * BoardView.lastColor names the side that moves next.
 */
package com.symeza.othello.screens;

import static com.symeza.othello.screens.Harness.*;
import static org.junit.Assert.*;

import com.symeza.othello.ai.BoardView;
import com.symeza.othello.ai.Rules;
import com.symeza.othello.config.GameConfig;

import org.junit.Test;

public class GameScreen2Test {

	static GameScreen2 open() throws Exception {
		start(true, "eng");
		tap(320, 440);
		return (GameScreen2) screen();
	}

	@Test
	public void blackAndWhiteAlternateAndBothScoresUpdate() throws Exception {
		GameScreen2 screen = open();
		tapCell(4, 3);
		assertEquals(1, board()[34]);
		assertEquals(2, BoardView.lastColor);
		tapCell(3, 3);
		int[] board = board();
		assertEquals(2, board[33]);
		// White at column 3, row 3 brackets 44 against its own disc at 55, which leaves three
		// discs each, shown as two digits.
		assertEquals(2, board[44]);
		assertEquals(1, BoardView.lastColor);
		assertEquals("03", text(screen.leftScoreLabel));
		assertEquals("03", text(screen.rightScoreLabel));
	}

	@Test
	public void undoTakesBackOneMoveAndGivesTheTurnBackToItsColour() throws Exception {
		GameScreen2 screen = open();
		tapCell(4, 3);
		tapCell(3, 3);
		tap(550, 755);
		int[] board = board();
		assertEquals(0, board[33]);
		assertEquals(1, board[44]);
		assertEquals(2, BoardView.lastColor);
		assertEquals("04", text(screen.leftScoreLabel));
		tapCell(3, 3);
		assertEquals(2, board()[33]);
		tap(550, 755);
		tap(550, 755);
		assertArrayEquals(GameConfig.initialBoard, board());
		assertEquals(1, BoardView.lastColor);
	}

	@Test
	public void aSideWithNoMovePassesAndTheResultPanelButtonsWork() throws Exception {
		open();
		// the panel's restart button, then its home button
		for (int button : new int[] { 405, 235 }) {
			// Black at column 1, row 1 flips the white disc on row 1, and white then has no move
			// and passes. Black at column 4, row 8 then flips both remaining whites, so the game
			// ends 7 to 0.
			setBoard(2, 1, 2, 3, 1, 1, 1, 8, 1, 2, 8, 2, 3, 8, 2);
			tapCell(1, 1);
			assertEquals(1, BoardView.lastColor);
			tapCell(4, 8);
			assertTrue(calls.contains("win"));
			assertArrayEquals(new int[] { 57, 7, 0 }, onRender(Rules::countDiscs));
			tap(button, 430);
		}
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void restartAndBackWork() throws Exception {
		GameScreen2 screen = open();
		tapCell(4, 3);
		tap(425, 755);
		assertNotSame(screen, screen());
		assertArrayEquals(GameConfig.initialBoard, board());
		tap(300, 755);
		assertTrue(screen() instanceof MainMenuScreen);
	}
}
