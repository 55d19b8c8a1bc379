/*
 * Tests the board rules and the computer's move choice directly on BoardView's static board, an
 * int array indexed 10 * row + column for rows and columns 1 to 8. Rules and AiBoard read and
 * change that shared array, so each test rebuilds it rather than relying on what an earlier test
 * left.
 */
package com.symeza.othello.ai;

import static org.junit.Assert.*;

import com.symeza.othello.config.GameConfig;

import org.junit.Test;

public class RulesTest {

	/** An empty board with the given discs, each as column, row and colour. */
	static void board(int... discs) {
		// The clone keeps the cells outside the 8x8 area as initialBoard has them; only the four
		// starting discs are cleared.
		BoardView.board = GameConfig.initialBoard.clone();
		for (int i : new int[] { 44, 45, 54, 55 }) {
			BoardView.board[i] = 0;
		}
		for (int i = 0; i < discs.length; i += 3) {
			BoardView.board[10 * discs[i + 1] + discs[i]] = discs[i + 2];
		}
	}

	@Test
	public void placeDiscFlipsAlongEachOfTheEightDirections() {
		board();
		for (int direction : GameConfig.DIRECTIONS) {
			// Each neighbour of 44 holds a white disc with a black one beyond it, so a single
			// black move at column 4, row 4 brackets all eight lines.
			BoardView.board[44 + direction] = 2;
			BoardView.board[44 + 2 * direction] = 1;
		}
		BoardView.moveCount = 0;
		assertTrue(Rules.placeDisc(4, 4, 1));
		for (int direction : GameConfig.DIRECTIONS) {
			assertEquals(1, BoardView.board[44 + direction]);
		}
		assertEquals(1, BoardView.board[44]);
		assertEquals(1, BoardView.lastColor);
		assertEquals(1, BoardView.moveCount);
	}

	@Test
	public void placeDiscRefusesAnOccupiedCellOrAMoveThatFlipsNothing() {
		BoardView.board = GameConfig.initialBoard.clone();
		assertFalse(Rules.placeDisc(4, 4, 1));
		assertFalse(Rules.placeDisc(1, 1, 1));
		// Cell 46 touches black at 45 and white at 55, but the line through 55 reaches an empty
		// cell at 64, so nothing is bracketed.
		assertFalse(Rules.placeDisc(6, 4, 1));
		assertArrayEquals(GameConfig.initialBoard, BoardView.board);
	}

	@Test
	public void hasValidMoveNeedsABracketedLine() {
		BoardView.board = GameConfig.initialBoard.clone();
		assertTrue(Rules.hasValidMove(1) && Rules.hasValidMove(2));
		board(1, 1, 1, 2, 1, 2);
		assertTrue(Rules.hasValidMove(1));
		// The black disc next to white sits in column 1 with the board edge beyond it, so white
		// has nothing to bracket.
		assertFalse(Rules.hasValidMove(2));
		board(1, 1, 1, 2, 1, 1);
		assertFalse(Rules.hasValidMove(1) || Rules.hasValidMove(2));
	}

	@Test
	public void countDiscsCountsEmptiesBlackAndWhite() {
		BoardView.board = GameConfig.initialBoard.clone();
		assertArrayEquals(new int[] { 60, 2, 2 }, Rules.countDiscs());
		Rules.placeDisc(4, 3, 1);
		assertArrayEquals(new int[] { 59, 4, 1 }, Rules.countDiscs());
	}

	@Test
	public void chooseMoveReturnsALegalMoveForWhiteInBothSearches() {
		BoardView.board = GameConfig.initialBoard.clone();
		Rules.placeDisc(4, 3, 1);
		int[] board = BoardView.board.clone();
		for (int level = 1; level <= 3; level++) {
			int[] move = new AiBoard().chooseMove(level, board);
			BoardView.board = board.clone();
			assertTrue(Rules.placeDisc(move[0], move[1], 2));
		}

		// white above a row of black, eight empty cells below it: the search runs to the end
		board();
		for (int column = 1; column <= 8; column++) {
			for (int row = 1; row <= 8; row++) {
				BoardView.board[10 * row + column] = row <= 3 ? 2 : row == 4 || row >= 6 ? 1 : 0;
			}
		}
		BoardView.moveCount = 52;
		board = BoardView.board.clone();
		int[] move = new AiBoard().chooseMove(1, board);
		// Row 5 holds the only empty cells, and each of them brackets the black row 4 against the
		// white row 3, so any legal move lands in that row.
		assertEquals(5, move[1]);
		assertTrue(Rules.placeDisc(move[0], move[1], 2));

		// open cells beside the discs each move flips count against its mover, summed down the line
		BoardView.board = GameConfig.initialBoard.clone();
		BoardView.moveCount = 0;
		int color = 1;
		// These numbers are column then row, the reverse of the board index. Colours alternate
		// from black, so after seven moves white is to move.
		for (int cell : new int[] { 43, 33, 34, 53, 22, 46, 66 }) {
			assertTrue(Rules.placeDisc(cell / 10, cell % 10, color));
			color = 3 - color;
		}
		assertArrayEquals(new int[] { 3, 5 }, new AiBoard().chooseMove(2, BoardView.board.clone()));
	}
}
