/*
 * Picks a computer move by negamax alpha-beta search over copies of a 10-by-10 padded Othello
 * grid, where cell 10*row+col holds 0 for empty, 1 or 2 for a disc and 3 for the border.
 * chooseMove tries each legal cell through placeMove, which returns a flipped copy with the turn
 * passed to the other side. It scores the move with a search to the end once ten or fewer moves
 * remain, and with a depth-limited search otherwise. Scores are always from the side to move, so
 * each child's result is negated, and positionalScore is negated on every ply for the same reason.
 */
package com.symeza.othello.ai;

import com.symeza.othello.config.GameConfig;

import java.util.ArrayList;
import java.util.List;

public final class AiBoard {

	/**
	 * Rows and columns 1 to 8 are playable; the ring of 3s lets a neighbour lookup at an edge read
	 * a border value instead of leaving the array.
	 */
	public int[] cells = { 
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0,
			0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 2, 1, 0, 0, 0, 3, 3, 0, 0, 0, 1,
			2, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0,
			0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3 };
	/**
	 * Frontier measure from the viewpoint of currentPlayer; placeMove negates it and then adds one
	 * per empty neighbour direction of each flipped disc.
	 */
	public int positionalScore = 0;
	/**
	 * Side to move; 3 - currentPlayer gives the other colour.
	 */
	public int currentPlayer = 2;
	public int moveCount = 0;

	public AiBoard() {
		super();
		// Starts from the shared game's move count, which chooseMove uses to decide whether to
		// search to the end.
		this.moveCount = BoardView.moveCount;
	}

	/**
	 * Depth-limited negamax with window ca..cb. At depth zero the score is positionalScore plus
	 * corner terms: 30 for each corner the side to move holds and -30 for each it does not. When a
	 * corner is empty, its diagonal neighbour gives -25 if held by the side to move and +25 if
	 * held by the other.
	 */
	private int alphaBetaDepth(int ca, int cb, int cdeep, boolean cpassed) {
		int ax, ay;
		boolean anymove;
		int score;
		if (cdeep == 0) {
			int cscore = this.positionalScore;
			if (this.cells[11] != 0) {
				cscore += ((this.cells[11] == this.currentPlayer) ? 30 : -30);
			} else {
				if (this.cells[22] != 0) {
					cscore += ((this.cells[22] == this.currentPlayer) ? -25 : 25);
				}
			}
			if (this.cells[18] != 0) {
				cscore += ((this.cells[18] == this.currentPlayer) ? 30 : -30);
			} else {
				if (this.cells[27] != 0) {
					cscore += ((this.cells[27] == this.currentPlayer) ? -25 : 25);
				}
			}
			if (this.cells[81] != 0) {
				cscore += ((this.cells[81] == this.currentPlayer) ? 30 : -30);
			} else {
				if (this.cells[72] != 0) {
					cscore += ((this.cells[72] == this.currentPlayer) ? -25 : 25);
				}
			}
			if (this.cells[88] != 0) {
				cscore += ((this.cells[88] == this.currentPlayer) ? 30 : -30);
			} else {
				if (this.cells[77] != 0) {
					cscore += ((this.cells[77] == this.currentPlayer) ? -25 : 25);
				}
			}
			return cscore;
		}
		anymove = false;
		for (ay = 1; ay <= 8; ay++) {
			for (ax = 1; ax <= 8; ax++) {
				if (this.cells[10 * ay + ax] == 0) {
					AiBoard next = placeMove(ax, ay);
					if (next != null) {
						anymove = true;
						score = -next.alphaBetaDepth(-cb, -ca, cdeep - 1, false);
						// Scores below the window are raised to ca, so ca never falls as moves are
						// tried.
						if (score < ca)
							score = ca;
						// Beyond the window, return infinityScore and leave both loops by setting ax
						// and ay to 9.
						if (score > cb) {
							ca = BoardView.infinityScore;
							ay = 9;
							ax = 9;
						} else {
							ca = score;
						}
					}
				}
			}
		}
		// With no legal move the side passes. After two passes in a row the game is over and the
		// disc count is returned; otherwise the turn flips in place and the search goes on,
		// spending a ply.
		if (!anymove) {
			if (cpassed) {
				return finalScore();
			} else {
				this.currentPlayer = 3 - this.currentPlayer;
				ca = -alphaBetaDepth(-cb, -ca, cdeep - 1, true);
			}
		}
		return ca;
	}

	/**
	 * Same search without a depth limit, ending only at a full board (moveCount 60) or after two
	 * passes in a row.
	 */
	private int alphaBeta(int ca, int cb, boolean cpassed) {
		int ax, ay;
		boolean anymove;
		int score;
		if (this.moveCount == 60)
			return finalScore();
		anymove = false;
		for (ay = 1; ay <= 8; ay++) {
			for (ax = 1; ax <= 8; ax++) {
				if (this.cells[10 * ay + ax] == 0) {
					AiBoard next = placeMove(ax, ay);
					if (next != null) {
						anymove = true;
						score = -next.alphaBeta(-cb, -ca, false);
						if (score < ca)
							score = ca;
						if (score > cb) {
							ca = BoardView.infinityScore;
							ay = 9;
							ax = 9;
						} else {
							ca = score;
						}
					}
				}
			}
		}
		if (!anymove) {
			if (cpassed) {
				return finalScore();
			} else {
				this.currentPlayer = 3 - this.currentPlayer;
				ca = -alphaBeta(-cb, -ca, true);
			}
		}
		return ca;
	}

	/**
	 * currentPlayer is not copied and keeps its default of 2 until placeMove sets it.
	 */
	private AiBoard copyState() {
		AiBoard clonedAiBoard = new AiBoard();
		clonedAiBoard.cells = this.cells.clone();
		clonedAiBoard.positionalScore = this.positionalScore;
		clonedAiBoard.moveCount = this.moveCount;
		return clonedAiBoard;
	}

	/**
	 * Returns a copy after currentPlayer plays (x, y), or null if the cell is taken or no line is
	 * flipped. Example: with 2 to move on the start grid, 46 looks west, sees 1 at 45 and 2 at 44,
	 * and flips 45.
	 */
	private AiBoard placeMove(int x, int y) {
		AiBoard s = copyState();
		int tmpx;
		int d, t;
		boolean foundBracket;

		s.currentPlayer = 3 - this.currentPlayer;
		s.positionalScore = -s.positionalScore;
		s.moveCount += 1;
		foundBracket = false;
		if (s.cells[10 * y + x] == 0) {
			for (d = 0; d < 8; d++) {
				tmpx = 10 * y + x + GameConfig.DIRECTIONS[d];
				if (s.cells[tmpx] == (3 - this.currentPlayer)) {
					for (;;) {
						if (s.cells[tmpx] == 0 || s.cells[tmpx] == 3) {
							break;
						}
						tmpx = tmpx + GameConfig.DIRECTIONS[d];
						// Indexes outside 11..88 end the ray.
						if (tmpx >= 11 && tmpx < 89) {
							if (s.cells[tmpx] == this.currentPlayer) {
								while (true) {
									tmpx = tmpx + (-GameConfig.DIRECTIONS[d]);
									if (tmpx == 10 * y + x)
										break;
									s.cells[tmpx] = this.currentPlayer;
									// Counts directions in which the flipped disc touches an empty
									// cell, with range tests on both that neighbour and the
									// opposite cell; the count goes to the side that has just
									// received the turn.
									for (t = 0; t < 8; t++) {
										if (s.cells[tmpx + GameConfig.DIRECTIONS[t]] == 0
												&& tmpx + GameConfig.DIRECTIONS[t] > 10
												&& tmpx + GameConfig.DIRECTIONS[t] < 89
												&& (tmpx + GameConfig.DIRECTIONS[t]) % 10 != 0
												&& tmpx + GameConfig.DIRECTIONS[t] != 9
												&& tmpx - GameConfig.DIRECTIONS[t] > 10
												&& tmpx - GameConfig.DIRECTIONS[t] < 89
												&& (tmpx - GameConfig.DIRECTIONS[t]) % 10 != 0
												&& tmpx - GameConfig.DIRECTIONS[t] != 9)
											s.positionalScore += 1;
									}
								}
								foundBracket = true;
								break;
							}
						} else {
							break;
						}
					}
				}
			}
			if (foundBracket) {
				s.cells[10 * y + x] = this.currentPlayer;
			} else {
				return null;
			}
		} else {
			return null;
		}
		return s;
	}

	/**
	 * Disc difference for the side to move, forced to -64 or 64 when one colour has no discs; for
	 * example, 40 against 24 gives 16.
	 */
	private int finalScore() {
		int ax, ay;
		int count[] = { 0, 0, 0 };
		for (ay = 1; ay <= 8; ay++) {
			for (ax = 1; ax <= 8; ax++) {
				count[this.cells[ay * 10 + ax]] += 1;
			}
		}
		return (count[this.currentPlayer] == 0) ? -64 : ((count[3 - this.currentPlayer] == 0) ? 64 : (count[this.currentPlayer] - count[3 - this.currentPlayer]));
	}

	/**
	 * board must use the same padded layout; the result is {column, row}. Moves are generated for
	 * currentPlayer as it stands, 2 by default. With no legal move the list stays empty and get(0)
	 * throws IndexOutOfBoundsException.
	 */
	public final int[] chooseMove(int level, int[] board) {

		this.cells = board.clone();
		if (level == 0)
			level = 0;
		int score, best;
		int[] data;
		best = -BoardView.infinityScore;
		List<int[]> moves = new ArrayList<int[]>();
		for (int j = 1; j <= 8; j++) {
			for (int i = 1; i <= 8; i++) {
				if (this.cells[10 * j + i] == 0) {
					AiBoard s = placeMove(i, j);
					if (s != null) {
						data = new int[2];
						data[0] = i;
						data[1] = j;

						if (this.moveCount + 10 >= 60) {
							score = -s.alphaBeta(-BoardView.infinityScore, BoardView.infinityScore, false);
						} else if ((i != 2 && i != 7) || (j != 2 && j != 7)) {
							score = -s.alphaBetaDepth(-BoardView.infinityScore, BoardView.infinityScore, level, false);
						} else {
							// 角旁斜位多搜索一层
							score = -s.alphaBetaDepth(-BoardView.infinityScore, BoardView.infinityScore, level + 1, false);
						}
						// Equal best scores are collected so that one is picked at random; a
						// strictly better score resets the list.
						if (score >= best) {
							if (score > best) {
								best = score;
								moves.clear();
								moves.add(data);
							} else {
								moves.add(data);
							}
						}
					}
				}
			}
		}
		return moves.get((int) Math.floor(Math.random() * moves.size()));
	}

	/**
	 * Goes through copyState, so the clone's currentPlayer is 2.
	 */
	@Override
	public final Object clone() {
		return copyState();
	}

}
