/*
 * Shared constants: the eight step offsets for the padded 10-wide grid, an initial board in the
 * same layout, and preference keys.
 */
package com.symeza.othello.config;

public final class GameConfig {

	/**
	 * Each offset moves one cell: ±1 along a row, ±10 along a column, and ±9 or ±11 along a
	 * diagonal.
	 */
	public static final int[] DIRECTIONS = { -11, -10, -9, -1, 1, 9, 10, 11 };
	public static int[] initialBoard = {

			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0,
			0, 0, 0, 3, 3, 0, 0, 0, 2, 1, 0, 0, 0, 3, 3, 0, 0, 0, 1, 2, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 0,
			0, 0, 0, 0, 0, 0, 0, 3, 3, 0, 0, 0, 0, 0, 0, 0, 0, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3

	};

	public static int positionalScore = 0;

	public static int currentColor = 1; // 黑棋

	public static int moveCount = 0;

	public static String searchDepthKey = "searchDeep"; // xml存放

	public static String musicOnKey = "music_on";
	/**
	 * Key that Assets.playSound reads to decide whether sounds play.
	 */
	public static String soundOnKey = "sound_on";

}
