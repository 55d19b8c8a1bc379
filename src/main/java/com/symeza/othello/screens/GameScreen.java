/*
 * Runs one Othello game between the player and a computer opponent on a 640 by 960 virtual stage.
 * The constructor resets the shared static BoardView state from GameConfig, records the first
 * snapshot in moveHistory and lays out three stages that share one SpriteBatch. A touch on the
 * board places the player's disc, then startAiThread computes the reply off the render thread.
 * AiMoveTask stores that reply in aiMove and raises aiThinking, and render plays it half a second
 * later. Each placed disc appends a board snapshot for UndoListener. When neither side can move,
 * showResult ends the game and leaves only the overlay's buttons active.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.base.BaseScreen;
import com.symeza.othello.ai.BoardView;
import com.symeza.othello.ai.Rules;
import com.symeza.othello.config.GameConfig;

import java.util.ArrayList;
import java.util.List;

public final class GameScreen extends BaseScreen {
    /**
     * Static, so it counts every show() across all GameScreen instances; show() uses it to space
     * interstitial ads.
     */
    public static int launchCount = 1;

	InputMultiplexer inputMultiplexer;

    Stage boardStage;
    private Stage uiStage;
    private Stage overlayStage;
    private float stageWidth;
    private float stageHeight;

	/**
	 * Written by AiMoveTask on its own thread and read by render only after aiThinking turns true;
	 * indices 0 and 1 go straight to Rules.placeDisc.
	 */
	public int[] aiMove;

	Image boardImage;
	Image playerBlinkIcon;
	Image aiBlinkIcon;
	Image playerIdleIcon;
	Image aiIdleIcon;

	Label playerScoreLabel;
	Label aiScoreLabel;

	/**
	 * Passed to AiBoard.chooseMove as the AI's level.
	 */
	int level = 1;
	ImageButton undoButton;

	/**
	 * Raw list of int[] board clones: the starting position plus one per placed disc, so
	 * UndoListener can step back two entries at a time.
	 */
	List moveHistory = new ArrayList();

	/**
	 * Seconds since aiThinking became true; render plays the stored move once this passes 0.5 and
	 * then resets it to zero.
	 */
	float aiTimer = 0;
	float playerBlinkTimer = 0;
	float aiBlinkTimer = 0;
	/**
	 * Number of half-second blink toggles so far for each side; an odd count shows the blink icon,
	 * an even count the idle icon.
	 */
	int playerBlinkCount = 0;
	int aiBlinkCount = 0;

	/**
	 * Set by showResult; once it is true, render stops updating the turn indicators.
	 */
	boolean gameOver = false;

	/**
	 * True means AiMoveTask has finished and aiMove is waiting to be played; while it is true the
	 * undo button is untouchable.
	 */
	public boolean aiThinking = Boolean.FALSE;
	/**
	 * Gates touchDown and picks which side's indicator blinks; the player moves first.
	 */
	boolean playerTurn = Boolean.TRUE;

	public GameScreen(OthelloGame game,int level) {
		super(game);
		this.level = level;

		// 填入初始局面
		BoardView.board = GameConfig.initialBoard.clone();
		BoardView.lastColor = GameConfig.currentColor;
		BoardView.moveCount = GameConfig.moveCount;
		BoardView.positionalScore = GameConfig.positionalScore;
		// The board is cloned again for the history so later placements cannot alter the stored
		// first position.
		moveHistory.add(BoardView.board.clone());


		//屏幕宽高
		stageWidth = 640;
		// These virtual sizes fix the stage coordinate system that touchDown maps screen touches
		// into.
		stageHeight = 960;

		// 棋盘层
		boardStage = new Stage(stageWidth, stageHeight, true);

		// 将棋盘层的spritebatch传给其它层使用
		uiStage = new Stage(stageWidth, stageHeight, true, boardStage.getSpriteBatch());
		overlayStage = new Stage(stageWidth, stageHeight, true, boardStage.getSpriteBatch());

		// 加入背景图片
		Image bg = new Image(Assets.background);
		uiStage.addActor(bg);

		// 棋盘
		Image boardBackground = new Image(Assets.boardBackground);
		boardBackground.x = (stageWidth - boardBackground.width) * 0.5f;
		// Centred, then lowered by 60 to leave room for the controls and title above.
		boardBackground.y = (stageHeight - boardBackground.height ) * 0.5f - 60;
		uiStage.addActor(boardBackground);

		boardImage = new Image(Assets.boardImage);
		boardImage.x = boardBackground.x + (boardBackground.width - boardImage.width) * 0.5f;
		boardImage.y = boardBackground.y + (boardBackground.height - boardImage.height) * 0.5f;
		uiStage.addActor(boardImage);

		// 返回主界面按钮
		ImageButton homeImageBtn = new ImageButton(Assets.backIcon, Assets.backIconSelected);
		homeImageBtn.x = (stageWidth - homeImageBtn.width) * 0.5f - 20;
		// Placed 5 above the board background; the indicators, score labels and other buttons take
		// this y.
		homeImageBtn.y = boardBackground.y + boardBackground.height + 5;
		homeImageBtn.setClickListener(new ToMenuListener(this));
		uiStage.addActor(homeImageBtn);

		// 闪烁图标
		playerBlinkIcon = new Image(Assets.blackPiece2);
		playerBlinkIcon.x = 10;
		playerBlinkIcon.y = homeImageBtn.y;
		playerBlinkIcon.visible = false;
		uiStage.addActor(playerBlinkIcon);
		aiBlinkIcon = new Image(Assets.whitePiece2);
		// The AI indicator sits 70 to the left of the home button's left edge, with its score
		// label right after it.
		aiBlinkIcon.x = homeImageBtn.x - aiBlinkIcon.width - 70;
		aiBlinkIcon.y = homeImageBtn.y;
		aiBlinkIcon.visible = false;
		uiStage.addActor(aiBlinkIcon);

		// 静止
		playerIdleIcon = new Image(Assets.blackPiece1);
		// Centring the idle icon on the blink icon keeps the position steady when render swaps
		// their visibility.
		playerIdleIcon.x = playerBlinkIcon.x + (playerBlinkIcon.width - playerIdleIcon.width) * 0.5f;
		playerIdleIcon.y = playerBlinkIcon.y + (playerBlinkIcon.height - playerIdleIcon.height) * 0.5f;
		uiStage.addActor(playerIdleIcon);
		aiIdleIcon = new Image(Assets.whitePiece1);
		aiIdleIcon.x = aiBlinkIcon.x + (aiBlinkIcon.width - aiIdleIcon.width) * 0.5f;
		aiIdleIcon.y = aiBlinkIcon.y + (aiBlinkIcon.height - aiIdleIcon.height) * 0.5f;
		uiStage.addActor(aiIdleIcon);

		// 比分
		playerScoreLabel = new Label("02", new Label.LabelStyle(Assets.scoreFont, null));
		playerScoreLabel.x = playerBlinkIcon.x + playerBlinkIcon.width;
		playerScoreLabel.y = playerBlinkIcon.y;
		uiStage.addActor(playerScoreLabel);

		aiScoreLabel = new Label("02", new Label.LabelStyle(Assets.scoreFont, null));
		aiScoreLabel.x = aiBlinkIcon.x + aiBlinkIcon.width;
		aiScoreLabel.y = aiBlinkIcon.y;
		uiStage.addActor(aiScoreLabel);

		// 重新开始按钮
		ImageButton restartImageBtn = new ImageButton(Assets.resetIcon, Assets.resetIconSelected);
		restartImageBtn.x = homeImageBtn.x + homeImageBtn.width + 15;
		restartImageBtn.y = homeImageBtn.y;
		uiStage.addActor(restartImageBtn);
		restartImageBtn.setClickListener(new RestartListener(this));

		// 悔棋按钮
		undoButton = new ImageButton(Assets.undoIcon, Assets.undoIconSelected);
		undoButton.x = restartImageBtn.x + restartImageBtn.width + 15;
		undoButton.y = restartImageBtn.y;
		undoButton.setClickListener(new UndoListener(this));
		uiStage.addActor(undoButton);

		// 标题
		Image title = new Image(Assets.titleSmall);
		title.x = (stageWidth - title.width) * 0.5f;
		title.y = homeImageBtn.y + homeImageBtn.height + 35;
		uiStage.addActor(title);

		// 画棋盘
		BoardView.drawBoard(boardStage, boardImage.x, boardImage.y);
	}

	/**
	 * A new thread per AI turn; the task only writes aiMove and aiThinking, and render does the
	 * board update on the render thread.
	 */
	private void startAiThread() {
		Thread aiThread = new Thread(new AiMoveTask(this));
		aiThread.start();
	}

	/**
	 * Index 1 of countDiscs is shown as the player's score and index 2 as the AI's, padded to two
	 * digits: 7 becomes "07", 12 stays "12".
	 */
	final void updateScores() {
		int[] scores = Rules.countDiscs();

		String playerScore = scores[1] < 10 ? "0" + String.valueOf(scores[1]) : String.valueOf(scores[1]);
		playerScoreLabel.setText(playerScore);

		String aiScore = scores[2] < 10 ? "0" + String.valueOf(scores[2]) : String.valueOf(scores[2]);
		aiScoreLabel.setText(aiScore);
	}

	/**
	 * Ends the game: sets gameOver, builds the centred result frame with home and restart buttons,
	 * and picks win, loss or draw art by comparing disc counts.
	 */
	private void showResult() {
		gameOver = Boolean.TRUE;

		int[] scores = Rules.countDiscs();
		// Only overlayStage keeps receiving input, so the board, the top controls and this
		// screen's touchDown no longer respond.
		inputMultiplexer.removeProcessor(boardStage);
		inputMultiplexer.removeProcessor(uiStage);
		inputMultiplexer.removeProcessor(this);

		Image frame = new Image(Assets.frame);
		Group overlayGroup = new Group();
		overlayGroup.x = (stageWidth - frame.width) * 0.5f;
		overlayGroup.y = (stageHeight - frame.height) * 0.5f;
		overlayStage.addActor(overlayGroup);
		overlayGroup.addActor(frame);

		// 主界面按钮
		ImageButton homeImageBtn = new ImageButton(Assets.homeIcon, Assets.homeIconSelected);
		homeImageBtn.x = 80;
		homeImageBtn.y = 80;
		homeImageBtn.setClickListener(new ResultMenuListener(this));
		overlayGroup.addActor(homeImageBtn);

		// 重新开始按钮
		ImageButton restartImageBtn = new ImageButton(Assets.resetSmallIcon, Assets.resetSmallIconSelected);
		restartImageBtn.x = frame.width - restartImageBtn.width - 80;
		restartImageBtn.y = homeImageBtn.y;
		restartImageBtn.setClickListener(new ResultRestartListener(this));
		overlayGroup.addActor(restartImageBtn);

		// More player discs shows the black piece and win text; fewer shows the white piece and
		// fail text; a tie shows only the draw text, with the lose sound.
		if (scores[1] > scores[2]) {
			// 棋子
			Image pieceIcon = new Image(Assets.blackPiece);
			pieceIcon.x = (frame.width - pieceIcon.width) * 0.5f - 2;
			pieceIcon.y = frame.height - pieceIcon.height - 18;
			overlayGroup.addActor(pieceIcon);

			// 胜利字样
			Image winImage = new Image(Assets.winIcon);
			winImage.x = (frame.width -  winImage.width) * 0.5f;
			winImage.y = frame.height - 100 - winImage.height;
			overlayGroup.addActor(winImage);

			Assets.playSound(Assets.winSound);
		} else if (scores[1] < scores[2]) {
			// 棋子
			Image pieceIcon = new Image(Assets.whitePiece);
			pieceIcon.x = (frame.width - pieceIcon.width) * 0.5f - 2;
			pieceIcon.y = frame.height - pieceIcon.height - 18;
			overlayGroup.addActor(pieceIcon);

			// 失败字样
			Image failImage = new Image(Assets.failIcon);
			failImage.x = (frame.width -  failImage.width) * 0.5f;
			failImage.y = frame.height - 100 - failImage.height;
			overlayGroup.addActor(failImage);

			Assets.playSound(Assets.loseSound);
		} else {
			// 平局字样
			Image drawImage = new Image(Assets.drawIcon);
			drawImage.x = (frame.width -  drawImage.width) * 0.5f;
			drawImage.y = frame.height - 100 - drawImage.height;
			overlayGroup.addActor(drawImage);

			Assets.playSound(Assets.loseSound);
		}

	}

	@Override
	public final void dispose() {
		super.dispose();
		boardStage.dispose();
		uiStage.dispose();
		overlayStage.dispose();
	}

	@Override
	public final void render (float delta) {
		super.render(delta);
		Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);

		// Drawn in this order so board pieces appear over the background and the result overlay
		// over both.
		uiStage.act(delta);
		uiStage.draw();

		boardStage.act(delta);
		boardStage.draw();

		overlayStage.act(delta);
		overlayStage.draw();

		// Runs only once a computed move is waiting; the half-second delay lets the player see the
		// previous board first.
		if (aiThinking) {
			aiTimer += delta;
			if (aiTimer > 0.5) {
				aiThinking = Boolean.FALSE;

				// 更新棋盘
				if (Rules.hasValidMove(BoardView.aiColor)) {
					// aiMove is used as returned, while touchDown adds 1 to its zero-based cell
					// before calling placeDisc.
					Rules.placeDisc(aiMove[0], aiMove[1], BoardView.aiColor);
					moveHistory.add(BoardView.board.clone());

					Assets.playSound(Assets.clickSound);
					boardStage.clear();
					BoardView.drawBoard(boardStage, boardImage.x, boardImage.y);
					updateScores();

					// 检查玩家是否有路
					if (!Rules.hasValidMove(BoardView.playerColor)) {

						// 双方无路，游戏结束
						if (!Rules.hasValidMove(BoardView.aiColor)) {
							showResult();
						} else {
							// The player has no move but the AI does, so the AI plays again on a
							// new thread and playerTurn stays false.
							playerTurn = Boolean.FALSE;
							startAiThread();
						}
					} else {
						playerTurn = Boolean.TRUE;
					}
				}


				// Reset inside the timeout branch so the next AI move waits its own half second.
				aiTimer = 0;
			}

			// ai在思考，悔棋按钮不可点击
			undoButton.touchable = Boolean.FALSE;

		} else {
			undoButton.touchable = Boolean.TRUE;
		}

		// 比分灯闪
		if (!gameOver) {
			// The side to move blinks; the other side's timer and count are reset so its blinking
			// restarts from the first toggle on its next turn.
			if (playerTurn) {
				aiBlinkTimer = 0;
				aiBlinkCount = 0;
				aiIdleIcon.visible = Boolean.TRUE;
				aiBlinkIcon.visible = Boolean.FALSE;

				playerBlinkTimer += delta;
				// The threshold grows by 0.5 per toggle: the first frame shows the blink icon
				// (count 1), past 0.5 s the idle icon (count 2), past 1.0 s the blink icon again,
				// so it flips every half second.
				if (playerBlinkTimer > playerBlinkCount * 0.5) {
					playerBlinkCount++;
					if (playerBlinkCount % 2 != 0) {
						playerIdleIcon.visible = Boolean.FALSE;
						playerBlinkIcon.visible = Boolean.TRUE;
					} else {
						playerIdleIcon.visible = Boolean.TRUE;
						playerBlinkIcon.visible = Boolean.FALSE;
					}
				}
			} else {
				playerBlinkTimer = 0;
				playerBlinkCount = 0;
				playerIdleIcon.visible = Boolean.TRUE;
				playerBlinkIcon.visible = Boolean.FALSE;

				aiBlinkTimer += delta;
				if (aiBlinkTimer > aiBlinkCount * 0.5) {
					aiBlinkCount++;
					if (aiBlinkCount % 2 != 0) {
						aiIdleIcon.visible = Boolean.FALSE;
						aiBlinkIcon.visible = Boolean.TRUE;
					} else {
						aiIdleIcon.visible = Boolean.TRUE;
						aiBlinkIcon.visible = Boolean.FALSE;
					}
				}
			}
		}
	}

	@Override
	public final void show() {
		// Processors are tried in this order: uiStage, boardStage, overlayStage, then this screen,
		// whose touchDown handles board taps.
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(uiStage);
		inputMultiplexer.addProcessor(boardStage);
		inputMultiplexer.addProcessor(overlayStage);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);

		super.show();

        // Ad on every third show, at counts 3, 6, 9; launchCount is 1 on the first call, so the
        // first ad comes on the third game screen shown.
        if (launchCount % 3 == 0) {
            ((OthelloGame) game).navigator.showInterstitial();
        }
        launchCount++;
	}

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Taps are ignored while the AI is to move.
		if (!playerTurn) {
			return super.touchDown(screenX, screenY, pointer, button);
		}

        int[] cell;
        // Screen pixels are scaled into the 640 by 960 stage; screen y runs downward, so it is
        // flipped against stageHeight.
        float touchX = screenX * Assets.scaleX;
        float touchY = screenY * Assets.scaleY;
        float boardY = stageHeight - touchY;

		// The playing area excludes a 23 px left, 25 px right and 29 px top and bottom frame
		// around boardImage; touches there give no cell.
		if ((touchX < boardImage.x + 23) || (touchX > boardImage.x + boardImage.width - 25)) {
			cell = null;
		} else if ((boardY < boardImage.y + 29) || (boardY > boardImage.y + boardImage.height - 29)) {
			cell = null;
        } else {
			// Cells are 64 px, with columns counted from the inner left edge and rows from the
			// inner top edge: touchX = boardImage.x + 23 + 130 gives column 2, and a point 70
			// below the inner top gives row 1.
			cell = new int[]{(int) ((touchX - boardImage.x - 23) / 64), (int) ((boardImage.y + boardImage.height - 29 - boardY) / 64)};
		}

		// 人下棋
		if (cell != null && Rules.hasValidMove(BoardView.playerColor)) {
			// placeDisc takes one-based coordinates; when it returns false nothing else happens
			// and the player keeps the turn.
			if (Rules.placeDisc(cell[0] + 1, cell[1] + 1, BoardView.playerColor)) {
				moveHistory.add(BoardView.board.clone());

				Assets.playSound(Assets.clickSound);
				boardStage.clear();
				BoardView.drawBoard(boardStage, boardImage.x, boardImage.y);
				updateScores();

				// 检查电脑是否有路
				if (!Rules.hasValidMove(BoardView.aiColor)) {
					playerTurn = Boolean.TRUE; // 保持轮到玩家下棋

					// 双方无路，游戏结束
					if (!Rules.hasValidMove(BoardView.playerColor)) {
						showResult();
					}
				} else {
					// The AI can move, so the turn passes to it and its reply is computed in the
					// background.
					playerTurn = Boolean.FALSE;
					startAiThread();
				}
			}
		}

		return super.touchDown(screenX, screenY, pointer, button);
	}
}
