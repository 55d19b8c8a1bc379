/*
 * Applies the Othello rules directly to BoardView's shared static board. hasValidMove scans every
 * empty cell for a ray of opponent discs closed by a disc of the given colour. placeDisc plays a
 * move and flips discs in place while updating positionalScore, lastColor and moveCount, and
 * countDiscs tallies the cells. The flipping walk follows AiBoard.placeMove but changes the shared
 * state instead of a copy.
 */
package com.symeza.othello.ai;

public final class Rules {

	/**
	 * Uses the same ray test as placeDisc without flipping; it returns true at the first bracket
	 * found and false when the colour must pass.
	 */
	public static boolean hasValidMove(int color) {
		int[] direction = { -11, -10, -9, -1, 1, 9, 10, 11 };
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				if (BoardView.board[10 * i + j] == 0) {
					for (int k = 0; k < 8; k++) {
						int pion = 10 * i + j + direction[k];
						if (BoardView.board[pion] == (3 - color)) {
							for (;;) {
								if (BoardView.board[pion] == 0
										|| BoardView.board[pion] == 3)
									break;
								pion = pion + direction[k];
								if (pion >= 11 && pion < 89) {
									if (BoardView.board[pion] == color)
										return true;
								} else
									break;
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * xPlayer is the column, yPlayer the row. Returns false and leaves the board unchanged for an
	 * occupied cell or a move that flips nothing; positionalScore is negated on every call.
	 */
	public static boolean placeDisc(int xPlayer, int yPlayer, int color) {
		int xJeu;
		int jeuMaintenant = 1;
		BoardView.positionalScore = -BoardView.positionalScore;
		boolean flippedOK = false;
		if (BoardView.board[10 * yPlayer + xPlayer] == 0) {
			for (int i = 0; i < 8; i++) {
				xJeu = 10 * yPlayer + xPlayer + BoardView.directions[i];
				if (BoardView.board[xJeu] == (3 - color)) {
					for (;;) {
						if (BoardView.board[xJeu] == 0
								|| BoardView.board[xJeu] == 3)
							break;
						xJeu = xJeu + BoardView.directions[i];
						if (xJeu >= 11 && xJeu < 89) {
							if (BoardView.board[xJeu] == color) {
								for (;;) {
									xJeu = xJeu + (-BoardView.directions[i]);
									if (xJeu == 10 * yPlayer + xPlayer)
										break;
									/* 色に変える */
									BoardView.board[xJeu] = color;
									/* 位置の表を更新する */
									for (int j = 0; j < 8; j++) {
										// Counts the empty neighbouring directions of each flipped
										// disc, with range tests on both sides of it, as
										// AiBoard.placeMove does.
										if (BoardView.board[xJeu
												+ BoardView.directions[j]] == 0
												&& xJeu
														+ BoardView.directions[j] > 10
												&& xJeu
														+ BoardView.directions[j] < 89
												&& (xJeu + BoardView.directions[j])
														% 10 != 0
												&& xJeu
														+ BoardView.directions[j] != 9
												&& xJeu - BoardView.directions[j] > 10
												&& xJeu - BoardView.directions[j] < 89
												&& (xJeu - BoardView.directions[j])
														% 10 != 0
												&& xJeu - BoardView.directions[j] != 9)
											BoardView.positionalScore++;
									}
								}

								flippedOK = true;
								break;
							}
						} else
							break;
					}
				}
			}
			// Only a successful move records lastColor and advances moveCount.
			if (flippedOK == true) {
				BoardView.board[10 * yPlayer + xPlayer] = color;
				BoardView.lastColor = color;
				BoardView.moveCount++;

			} else {
				jeuMaintenant = 0;
			}
		} else {
			jeuMaintenant = 0; // 表示不能玩。
		}
		return jeuMaintenant == 0 ? false : true;
	}

	/* 计算棋子数 */
	public static int[] countDiscs() {
		// Index 0 counts empty cells and 1 and 2 count each colour's discs; the start position
		// gives {60, 2, 2}.
		int discs[] = { 0, 0, 0 };
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				discs[BoardView.board[10 * i + j]] += 1;
			}
		}
		return discs;
	}

}
