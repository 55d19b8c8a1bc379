/*
 * Holds the live game state as static fields shared by Rules and AiBoard, and draws it: drawBoard
 * adds one Image actor per disc in the padded 10-wide grid, black for 1 and white for 2.
 */
package com.symeza.othello.ai;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.symeza.othello.assets.Assets;

public final class BoardView {

	public static int[] board = { 
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, // 0-9数组占位
			3, 0, 0, 0, 0, 0, 0, 0, 0, 3,
			3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3,
			3, 0, 0, 0, 2, 1, 0, 0, 0, 3, 3, 0, 0, 0, 1, 2, 0, 0, 0, 3,
			3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3,
			3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 };

	public static int[] directions = { -11, -10, -9, -1, 1, 9, 10, 11 }; 

	public static int positionalScore = 0;

	public static int lastColor = 1; // 存储上一次下的子的颜色

	/**
	 * Discs placed since the opening; Rules.placeDisc increments it and AiBoard reads it.
	 */
	public static int moveCount = 0;

	/**
	 * A bound larger than any score the search can return, used for the initial window.
	 */
	public static int infinityScore = 60000; /* 无穷大 */

	public static int playerColor = 1;

	public static int aiColor = 2;

	/**
	 * Row 1 is drawn at the top: (8 - i) * 64 puts row 8 at offsetY + 29 and row 1 at offsetY +
	 * 477, with columns 64 pixels apart from offsetX + 23.
	 */
	public static void drawBoard(Stage stage, float offsetX, float offsetY) {
		for (int i = 1; i <= 8; i++) {
			for (int j = 1; j <= 8; j++) {
				int piece = board[i * 10 + j];
				if (piece != 0) {
					Image chessPiece = new Image(piece == 1 ? Assets.blackPiece : Assets.whitePiece);

					chessPiece.x = 23 + offsetX + (j - 1) * 64;
					chessPiece.y = 29 + offsetY + (8 - i) * 64;
					stage.addActor(chessPiece);
				}
			}
		}
	}

}
