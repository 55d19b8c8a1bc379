/*
 * Plays against the computer through the screen's touch input at each search depth. It checks the
 * reply and its delay, passes, the result panel and the bottom buttons. open saves the depth in
 * the preferences on the render thread before tapping the menu, so the new GameScreen picks it up.
 */
package com.symeza.othello.screens;

import static com.symeza.othello.screens.Harness.*;
import static org.junit.Assert.*;

import com.symeza.othello.ai.Rules;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.config.GameConfig;

import org.junit.Test;

import java.util.Arrays;

public class GameScreenTest {

	static GameScreen open(int level) throws Exception {
		start(true, "eng");
		onRender(() -> {
			Assets.preferences.putInteger("searchDeep", level);
			return null;
		});
		tap(320, 560);
		return (GameScreen) screen();
	}

	@Test
	public void playerPlacesBlackAndTheComputerAnswersAfterHalfASecond() throws Exception {
		GameScreen screen = open(3);
		assertEquals(3, screen.level);
		long start = System.nanoTime();
		tapCell(4, 3);
		int[] board = board();
		assertEquals(1, board[34]);
		assertEquals(1, board[44]);
		assertEquals("04", text(screen.playerScoreLabel));
		assertEquals("01", text(screen.aiScoreLabel));
		assertTrue(calls.contains("click"));

		waitFor(() -> screen.playerTurn);
		// The computer's reply comes no sooner than half a second after the player's tap.
		assertTrue(System.nanoTime() - start >= 500000000L);
		int[] discs = onRender(Rules::countDiscs);
		// The board holds the four starting discs plus one placed by each side, six in all. White
		// had one disc after black's move, and its own move adds at least two.
		assertEquals(6, discs[1] + discs[2]);
		assertTrue(discs[2] >= 3);
		assertEquals(String.format("%02d", discs[2]), text(screen.aiScoreLabel));
		boolean on = false, off = false;
		// Polls for about two seconds (80 checks, 25 ms apart) until the player's marker has been
		// seen both shown with the computer's hidden and not, which means it is blinking.
		for (int i = 0; i < 80 && !(on && off); i++) {
			boolean visible = onRender(() -> screen.playerBlinkIcon.visible && !screen.aiBlinkIcon.visible);
			on |= visible;
			off |= !visible;
			Thread.sleep(25);
		}
		assertTrue(on && off);
	}

	@Test
	public void illegalTapOrTapBesideTheBoardChangesNothing() throws Exception {
		GameScreen screen = open(1);
		tapCell(1, 1);
		// The cells span x 63 to 575 and y 164 to 676, so 20, 500 lies left of the board and 320,
		// 150 lies below it.
		tap(20, 500);
		tap(320, 150);
		assertArrayEquals(GameConfig.initialBoard, board());
		assertTrue(screen.playerTurn);
		assertFalse(calls.contains("click"));
	}

	@Test
	public void computerMovesAgainWhenThePlayerMustPassAndTheResultShowsLoss() throws Exception {
		GameScreen screen = open(1);
		setBoard(1, 1, 2, 2, 1, 1, 1, 8, 2, 2, 8, 1, 1, 5, 1, 2, 5, 2);
		// Black flips the white at column 2, row 5. White then takes column 3 on row 1 and on row
		// 8, and black passes in between. Neither side can move after that, so white wins 6 to 3.
		tapCell(3, 5);
		waitFor(() -> screen.gameOver);
		assertArrayEquals(new int[] { 55, 3, 6 }, onRender(Rules::countDiscs));
		assertTrue(calls.contains("lose"));
	}

	@Test
	public void playerMovesAgainWhenTheComputerMustPassAndTheResultPanelShowsEachOutcome() throws Exception {
		GameScreen screen = open(2);
		setBoard(2, 1, 2, 3, 1, 1, 1, 8, 1, 2, 8, 2, 3, 8, 2);
		tapCell(1, 1);
		// White has no move after black's first move, so the turn stays with the player.
		assertTrue(screen.playerTurn);
		tapCell(4, 8);
		assertTrue(screen.gameOver);
		assertTrue(calls.contains("win"));

		// five whites on row 8 lose to black's three, three of them draw
		int[] discs = { 2, 1, 2, 3, 1, 1, 1, 8, 2, 2, 8, 2, 3, 8, 2, 4, 8, 2, 5, 8, 2 };
		for (int length : new int[] { 21, 15 }) {
			// The list is cleared so that the asserted sound can only come from the restarted
			// game.
			calls.clear();
			tap(405, 430);
			GameScreen restarted = (GameScreen) screen();
			assertNotSame(screen, restarted);
			assertEquals(2, restarted.level);
			assertArrayEquals(GameConfig.initialBoard, board());
			setBoard(Arrays.copyOf(discs, length));
			tapCell(1, 1);
			assertTrue(restarted.gameOver);
			assertEquals(length / 3 - 2, onRender(Rules::countDiscs)[2]);
			assertTrue(calls.contains("lose"));
		}
		tap(235, 430);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void undoTakesBackBothMovesThenRestartAndBackWork() throws Exception {
		GameScreen screen = open(1);
		tapCell(4, 3);
		waitFor(() -> screen.playerTurn);
		tap(550, 755);
		assertArrayEquals(GameConfig.initialBoard, board());
		assertEquals("02", text(screen.playerScoreLabel));

		tap(425, 755);
		assertNotSame(screen, screen());
		assertTrue(screen() instanceof GameScreen);
		tap(300, 755);
		assertTrue(screen() instanceof MainMenuScreen);
	}

	@Test
	public void everyThirdGameScreenAsksForAnInterstitial() throws Exception {
		open(1);
		tap(425, 755);
		tap(425, 755);
		// open and two restarts make three GameScreens, and exactly one interstitial request is
		// recorded.
		assertEquals(1, calls.stream().filter("showInterstitial"::equals).count());
	}
}
