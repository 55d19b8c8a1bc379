/*
 * Runs one game on a 640 by 960 stage: the constructor loads the starting position from GameConfig
 * into the static BoardView fields and records it as the first history entry, and touchDown turns
 * a touch into a cell, asks Rules to place a disc for BoardView.lastColor, then redraws and
 * decides whose turn follows. Three stages share one sprite batch: hudStage holds the fixed layout
 * and buttons, boardStage holds the discs that BoardView.drawBoard rebuilds after each move, and
 * popupStage holds the end-of-game result panel. The button listeners in this package read the
 * package-private fields and call updateScores, so those must stay visible to them.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import java.util.ArrayList;
import java.util.List;

import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.ai.BoardView;
import com.symeza.othello.ai.Rules;
import com.symeza.othello.base.BaseScreen;
import com.symeza.othello.config.GameConfig;

public final class GameScreen2
  extends BaseScreen
{
  /**
   * Its position and size are the reference frame both for drawing discs and for mapping touches
   * to cells.
   */
  Image boardImage;
  Stage boardStage;
  /**
   * Raw list of int[] board snapshots, oldest first; the first entry is the starting position and
   * each accepted move appends a clone, so undo can step back by dropping the last one.
   */
  List boardHistory = new ArrayList();
  Image leftIcon;
  Image leftPanel;
  Label leftScoreLabel;
  /**
   * Built in show and trimmed in touchDown when the game ends, so that only the result panel keeps
   * receiving input.
   */
  InputMultiplexer inputMultiplexer;
  private Stage hudStage;
  private Stage popupStage;
  Image rightIcon;
  Image rightPanel;
  Label rightScoreLabel;
  private float stageWidth;
  private float stageHeight;

  public GameScreen2(OthelloGame game)
  {
    super(game);
    // Cloning leaves the GameConfig starting board untouched by play, so a restart can load it
    // again.
    BoardView.board = GameConfig.initialBoard.clone();
    BoardView.lastColor = GameConfig.currentColor;
    BoardView.moveCount = GameConfig.moveCount;
    BoardView.positionalScore = GameConfig.positionalScore;
    // A separate copy, so this entry stays as it was even if BoardView.board is later altered.
    this.boardHistory.add(BoardView.board.clone());
    this.stageWidth = 640.0F;
    this.stageHeight = 960.0F;
    this.boardStage = new Stage(this.stageWidth, this.stageHeight, true);
    // hudStage and popupStage reuse the boardStage sprite batch rather than each creating their
    // own.
    this.hudStage = new Stage(this.stageWidth, this.stageHeight, true, this.boardStage.getSpriteBatch());
    this.popupStage = new Stage(this.stageWidth, this.stageHeight, true, this.boardStage.getSpriteBatch());
    this.hudStage.addActor(new Image(Assets.background));
    Image boardBackground = new Image(Assets.boardBackground);
    boardBackground.x = ((this.stageWidth - boardBackground.width) * 0.5F);
    // The board frame is centred horizontally and sits 60 units below the vertical centre; the
    // board image is then centred inside the frame.
    boardBackground.y = (-60.0F + (this.stageHeight - boardBackground.height) * 0.5F);
    this.hudStage.addActor(boardBackground);
    this.boardImage = new Image(Assets.boardImage);
    this.boardImage.x = (boardBackground.x + (boardBackground.width - this.boardImage.width) * 0.5F);
    this.boardImage.y = (boardBackground.y + (boardBackground.height - this.boardImage.height) * 0.5F);
    this.hudStage.addActor(this.boardImage);
    ImageButton homeImageBtn = new ImageButton(Assets.backIcon, Assets.backIconSelected);
    // The home button sits 20 units left of centre just above the frame; the score panels, restart
    // and undo buttons and the title are all placed relative to it.
    homeImageBtn.x = (-20.0F + (this.stageWidth - homeImageBtn.width) * 0.5F);
    homeImageBtn.y = (boardBackground.y + boardBackground.height + 5.0F);
    homeImageBtn.setClickListener(new BackToMenuListener(this));
    this.hudStage.addActor(homeImageBtn);
    this.leftPanel = new Image(Assets.blackPiece1);
    this.leftPanel.x = 10.0F;
    this.leftPanel.y = homeImageBtn.y;
    // The panel images are added hidden; only the icons and score labels on top of them show.
    this.leftPanel.visible = false;
    this.hudStage.addActor(this.leftPanel);
    this.rightPanel = new Image(Assets.whitePiece2);
    this.rightPanel.x = (-70.0F + (homeImageBtn.x - this.rightPanel.width));
    this.rightPanel.y = homeImageBtn.y;
    this.rightPanel.visible = false;
    this.hudStage.addActor(this.rightPanel);
    this.leftIcon = new Image(Assets.blackPiece2);
    this.leftIcon.x = (this.leftPanel.x + (this.leftPanel.width - this.leftIcon.width) * 0.5F);
    this.leftIcon.y = (this.leftPanel.y + (this.leftPanel.height - this.leftIcon.height) * 0.5F);
    this.hudStage.addActor(this.leftIcon);
    this.rightIcon = new Image(Assets.whitePiece1);
    this.rightIcon.x = (this.rightPanel.x + (this.rightPanel.width - this.rightIcon.width) * 0.5F);
    this.rightIcon.y = (this.rightPanel.y + (this.rightPanel.height - this.rightIcon.height) * 0.5F);
    this.hudStage.addActor(this.rightIcon);
    // Both sides start at two discs, written in the same zero-padded form that updateScores uses.
    this.leftScoreLabel = new Label("02", new LabelStyle(Assets.scoreFont, null));
    this.leftScoreLabel.x = (this.leftPanel.x + this.leftPanel.width);
    this.leftScoreLabel.y = this.leftPanel.y;
    this.hudStage.addActor(this.leftScoreLabel);
    this.rightScoreLabel = new Label("02", new LabelStyle(Assets.scoreFont, null));
    this.rightScoreLabel.x = (this.rightPanel.x + this.rightPanel.width);
    this.rightScoreLabel.y = this.rightPanel.y;
    this.hudStage.addActor(this.rightScoreLabel);
    ImageButton restartImageBtn = new ImageButton(Assets.resetIcon, Assets.resetIconSelected);
    restartImageBtn.x = (15.0F + (homeImageBtn.x + homeImageBtn.width));
    restartImageBtn.y = homeImageBtn.y;
    restartImageBtn.setClickListener(new RestartListener2(this));
    this.hudStage.addActor(restartImageBtn);
    ImageButton undoButton = new ImageButton(Assets.undoIcon, Assets.undoIconSelected);
    undoButton.x = (15.0F + (restartImageBtn.x + restartImageBtn.width));
    undoButton.y = restartImageBtn.y;
    undoButton.setClickListener(new UndoListener2(this));
    this.hudStage.addActor(undoButton);
    Image title = new Image(Assets.titleSmall);
    title.x = ((this.stageWidth - title.width) * 0.5F);
    title.y = (35.0F + (homeImageBtn.y + homeImageBtn.height));
    this.hudStage.addActor(title);
    // Draws the starting discs into boardStage, positioned from the board image's coordinates.
    BoardView.drawBoard(this.boardStage, this.boardImage.x, this.boardImage.y);
  }

  /**
   * Reads disc counts from Rules, with index 1 feeding the left label and index 2 the right, and
   * pads single digits with a zero, so 7 shows as 07 and 12 stays 12.
   */
  final void updateScores()
  {
    int[] scores = Rules.countDiscs();
    String leftScore = scores[1] < 10 ? "0" + String.valueOf(scores[1]) : String.valueOf(scores[1]);
    this.leftScoreLabel.setText(leftScore);
    String rightScore = scores[2] < 10 ? "0" + String.valueOf(scores[2]) : String.valueOf(scores[2]);
    this.rightScoreLabel.setText(rightScore);
  }

  @Override
  public final void dispose()
  {
    super.dispose();
    this.boardStage.dispose();
    this.hudStage.dispose();
    this.popupStage.dispose();
  }

  @Override
  public final void render(float delta)
  {
    super.render(delta);
    // After clearing, the stages are drawn hud, board, popup, so discs appear over the board image
    // and the result panel over everything.
    Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
    this.hudStage.act(delta);
    this.hudStage.draw();
    this.boardStage.act(delta);
    this.boardStage.draw();
    this.popupStage.act(delta);
    this.popupStage.draw();
  }

  @Override
  public final void show()
  {
    // A new multiplexer is made each time the screen is shown; the three stages are offered each
    // touch before the screen's own touchDown.
    this.inputMultiplexer = new InputMultiplexer();
    this.inputMultiplexer.addProcessor(this.hudStage);
    this.inputMultiplexer.addProcessor(this.boardStage);
    this.inputMultiplexer.addProcessor(this.popupStage);
    this.inputMultiplexer.addProcessor(this);
    Gdx.input.setInputProcessor(this.inputMultiplexer);
    super.show();
  }

  @Override
  public final boolean touchDown(int screenX, int screenY, int pointer, int button)
  {
    // screen coordinates scaled to the stage, y flipped to point upwards
    float touchX = screenX * Assets.scaleX;
    float touchY = screenY * Assets.scaleY;
    float boardY = this.stageHeight - touchY;
    int[] cell;
    // Touches count only inside the playable area: 23 units in from the board image's left edge,
    // 25 from its right, and 29 from top and bottom; anything else leaves cell null.
    if (!(touchX < 23.0F + this.boardImage.x) && !(touchX > -25.0F + (this.boardImage.x + this.boardImage.width)))
    {
      if ((!(boardY < 29.0F + this.boardImage.y)) && (!(boardY > -29.0F + (this.boardImage.y + this.boardImage.height))))
        cell = new int[] { (int)((touchX - this.boardImage.x - 23.0F) / 64.0F), (int)((this.boardImage.y + this.boardImage.height - 29.0F - boardY) / 64.0F) };
      else
        cell = null;
    }
    else
      cell = null;
    // placeDisc takes 1-based coordinates and is tried only when the side to move, held in
    // BoardView.lastColor, has a legal move; if it returns false, nothing else changes.
    if ((cell != null) && (Rules.hasValidMove(BoardView.lastColor)) && (Rules.placeDisc(1 + cell[0], 1 + cell[1], BoardView.lastColor)))
    {
      // Snapshot taken after the move, so undo can restore the position before it.
      this.boardHistory.add(BoardView.board.clone());
      Assets.playSound(Assets.clickSound);
      this.boardStage.clear();
      BoardView.drawBoard(this.boardStage, this.boardImage.x, this.boardImage.y);
      updateScores();
      // colors are 1 and 2, so 3 - color is the opponent
      if (!Rules.hasValidMove(3 - BoardView.lastColor))
      {
        // The opponent has no move. If the mover also has none the game ends here; otherwise
        // lastColor is left unchanged and the same side plays again.
        if (!Rules.hasValidMove(BoardView.lastColor))
        {
          int[] discCounts = Rules.countDiscs();
          // Only popupStage stays in the multiplexer, so the board, the top buttons and touchDown
          // stop reacting and the result panel's buttons are the only ones left.
          this.inputMultiplexer.removeProcessor(this.boardStage);
          this.inputMultiplexer.removeProcessor(this.hudStage);
          this.inputMultiplexer.removeProcessor(this);
          Image frame = new Image(Assets.frame);
          Group overlayGroup = new Group();
          overlayGroup.x = ((this.stageWidth - frame.width) * 0.5F);
          overlayGroup.y = ((this.stageHeight - frame.height) * 0.5F);
          this.popupStage.addActor(overlayGroup);
          overlayGroup.addActor(frame);
          ImageButton homeImageBtn = new ImageButton(Assets.homeIcon, Assets.homeIconSelected);
          homeImageBtn.x = 80.0F;
          homeImageBtn.y = 80.0F;
          homeImageBtn.setClickListener(new ReturnToMenuListener(this));
          overlayGroup.addActor(homeImageBtn);
          ImageButton restartImageBtn = new ImageButton(Assets.resetSmallIcon, Assets.resetSmallIconSelected);
          restartImageBtn.x = (-80.0F + (frame.width - restartImageBtn.width));
          restartImageBtn.y = homeImageBtn.y;
          restartImageBtn.setClickListener(new ResultRestartListener2(this));
          overlayGroup.addActor(restartImageBtn);
          // Index 1 is the side shown with black pieces: more discs there shows the black piece
          // with the win image and win sound, fewer shows the white piece with the fail image, and
          // a tie shows only the draw image.
          if (discCounts[1] > discCounts[2])
          {
            Image pieceIcon = new Image(Assets.blackPiece);
            pieceIcon.x = (-2.0F + (frame.width - pieceIcon.width) * 0.5F);
            pieceIcon.y = (-18.0F + (frame.height - pieceIcon.height));
            overlayGroup.addActor(pieceIcon);
            Image winImage = new Image(Assets.winIcon);
            winImage.x = ((frame.width - winImage.width) * 0.5F);
            winImage.y = (-100.0F + (frame.height - winImage.height));
            overlayGroup.addActor(winImage);
            Assets.playSound(Assets.winSound);
          }
          else if (discCounts[1] < discCounts[2])
          {
            Image pieceIcon = new Image(Assets.whitePiece);
            pieceIcon.x = (-2.0F + (frame.width - pieceIcon.width) * 0.5F);
            pieceIcon.y = (-18.0F + (frame.height - pieceIcon.height));
            overlayGroup.addActor(pieceIcon);
            Image failImage = new Image(Assets.failIcon);
            failImage.x = ((frame.width - failImage.width) * 0.5F);
            failImage.y = (-100.0F + (frame.height - failImage.height));
            overlayGroup.addActor(failImage);
            Assets.playSound(Assets.loseSound);
          }
          else
          {
            Image drawImage = new Image(Assets.drawIcon);
            drawImage.x = ((frame.width - drawImage.width) * 0.5F);
            drawImage.y = (-100.0F + (frame.height - drawImage.height));
            overlayGroup.addActor(drawImage);
            // A tie plays the same sound as a loss.
            Assets.playSound(Assets.loseSound);
          }
        }
      }
      else
      {
        // The opponent can move, so the turn passes to them.
        BoardView.lastColor = 3 - BoardView.lastColor;
      }
    }
    // The base handler runs for every touch, whether or not a disc was placed, and its result is
    // returned.
    return super.touchDown(screenX, screenY, pointer, button);
  }
}
