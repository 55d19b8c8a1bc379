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
  Image boardImage;
  Stage boardStage;
  List boardHistory = new ArrayList();
  Image leftIcon;
  Image leftPanel;
  Label leftScoreLabel;
  InputMultiplexer inputMultiplexer;
  private Stage hudStage;
  private Stage popupStage;
  Image rightIcon;
  Image rightPanel;
  Label rightScoreLabel;
  private float stageWidth;
  private float stageHeight;

  public GameScreen2(OthelloGame paramOthelloGame)
  {
    super(paramOthelloGame);
    BoardView.board = (int[])GameConfig.initialBoard.clone();
    BoardView.lastColor = GameConfig.currentColor;
    BoardView.moveCount = GameConfig.moveCount;
    BoardView.evalSign = GameConfig.level;
    this.boardHistory.add((int[])BoardView.board.clone());
    this.stageWidth = 640.0F;
    this.stageHeight = 960.0F;
    this.boardStage = new Stage(this.stageWidth, this.stageHeight, true);
    this.hudStage = new Stage(this.stageWidth, this.stageHeight, true, this.boardStage.getSpriteBatch());
    this.popupStage = new Stage(this.stageWidth, this.stageHeight, true, this.boardStage.getSpriteBatch());
    this.hudStage.addActor(new Image(Assets.background));
    Image localImage1 = new Image(Assets.boardBackground);
    localImage1.x = ((this.stageWidth - localImage1.width) * 0.5F);
    localImage1.y = (-60.0F + (this.stageHeight - localImage1.height) * 0.5F);
    this.hudStage.addActor(localImage1);
    this.boardImage = new Image(Assets.boardImage);
    this.boardImage.x = (localImage1.x + (localImage1.width - this.boardImage.width) * 0.5F);
    this.boardImage.y = (localImage1.y + (localImage1.height - this.boardImage.height) * 0.5F);
    this.hudStage.addActor(this.boardImage);
    ImageButton localImageButton1 = new ImageButton(Assets.backIcon, Assets.backIconSelected);
    localImageButton1.x = (-20.0F + (this.stageWidth - localImageButton1.width) * 0.5F);
    localImageButton1.y = (localImage1.y + localImage1.height + 5.0F);
    localImageButton1.setClickListener(new BackToMenuListener(this));
    this.hudStage.addActor(localImageButton1);
    this.leftPanel = new Image(Assets.blackPiece1);
    this.leftPanel.x = 10.0F;
    this.leftPanel.y = localImageButton1.y;
    this.leftPanel.visible = false;
    this.hudStage.addActor(this.leftPanel);
    this.rightPanel = new Image(Assets.whitePiece2);
    this.rightPanel.x = (-70.0F + (localImageButton1.x - this.rightPanel.width));
    this.rightPanel.y = localImageButton1.y;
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
    this.leftScoreLabel = new Label("02", new LabelStyle(Assets.scoreFont, null));
    this.leftScoreLabel.x = (this.leftPanel.x + this.leftPanel.width);
    this.leftScoreLabel.y = this.leftPanel.y;
    this.hudStage.addActor(this.leftScoreLabel);
    this.rightScoreLabel = new Label("02", new LabelStyle(Assets.scoreFont, null));
    this.rightScoreLabel.x = (this.rightPanel.x + this.rightPanel.width);
    this.rightScoreLabel.y = this.rightPanel.y;
    this.hudStage.addActor(this.rightScoreLabel);
    ImageButton localImageButton2 = new ImageButton(Assets.resetIcon, Assets.resetIconSelected);
    localImageButton2.x = (15.0F + (localImageButton1.x + localImageButton1.width));
    localImageButton2.y = localImageButton1.y;
    localImageButton2.setClickListener(new RestartListener2(this));
    this.hudStage.addActor(localImageButton2);
    ImageButton localImageButton3 = new ImageButton(Assets.undoIcon, Assets.undoIconSelected);
    localImageButton3.x = (15.0F + (localImageButton2.x + localImageButton2.width));
    localImageButton3.y = localImageButton2.y;
    localImageButton3.setClickListener(new UndoListener2(this));
    this.hudStage.addActor(localImageButton3);
    Image localImage2 = new Image(Assets.titleSmall);
    localImage2.x = ((this.stageWidth - localImage2.width) * 0.5F);
    localImage2.y = (35.0F + (localImageButton1.y + localImageButton1.height));
    this.hudStage.addActor(localImage2);
    BoardView.drawBoard(this.boardStage, this.boardImage.x, this.boardImage.y);
  }

  final void updateScores()
  {
    int[] arrayOfInt = Rules.countDiscs();
    String str1 = arrayOfInt[1] < 10 ? "0" + String.valueOf(arrayOfInt[1]) : String.valueOf(arrayOfInt[1]);
    this.leftScoreLabel.setText(str1);
    String str2 = arrayOfInt[2] < 10 ? "0" + String.valueOf(arrayOfInt[2]) : String.valueOf(arrayOfInt[2]);
    this.rightScoreLabel.setText(str2);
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
  public final void render(float paramFloat)
  {
    super.render(paramFloat);
    Gdx.gl.glClear(16384);
    this.hudStage.act(paramFloat);
    this.hudStage.draw();
    this.boardStage.act(paramFloat);
    this.boardStage.draw();
    this.popupStage.act(paramFloat);
    this.popupStage.draw();
  }

  @Override
  public final void show()
  {
    InputMultiplexer localInputMultiplexer = new InputMultiplexer();
    this.inputMultiplexer = localInputMultiplexer;
    localInputMultiplexer.addProcessor(this.hudStage);
    this.inputMultiplexer.addProcessor(this.boardStage);
    this.inputMultiplexer.addProcessor(this.popupStage);
    this.inputMultiplexer.addProcessor(this);
    Gdx.input.setInputProcessor(this.inputMultiplexer);
    super.show();
  }

  @Override
  public final boolean touchDown(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // screen coordinates scaled to the stage, y flipped to point upwards
    float f1 = paramInt1 * Assets.scaleX;
    float f2 = paramInt2 * Assets.scaleY;
    float f3 = this.stageHeight - f2;
    int[] arrayOfInt;
    if (!(f1 < 23.0F + this.boardImage.x) && !(f1 > -25.0F + (this.boardImage.x + this.boardImage.width)))
    {
      if ((!(f3 < 29.0F + this.boardImage.y)) && (!(f3 > -29.0F + (this.boardImage.y + this.boardImage.height))))
        arrayOfInt = new int[] { (int)((f1 - this.boardImage.x - 23.0F) / 64.0F), (int)((this.boardImage.y + this.boardImage.height - 29.0F - f3) / 64.0F) };
      else
        arrayOfInt = null;
    }
    else
      arrayOfInt = null;
    if ((arrayOfInt != null) && (Rules.hasValidMove(BoardView.lastColor)) && (Rules.placeDisc(1 + arrayOfInt[0], 1 + arrayOfInt[1], BoardView.lastColor)))
    {
      this.boardHistory.add((int[])BoardView.board.clone());
      Assets.playSound(Assets.clickSound);
      this.boardStage.clear();
      BoardView.drawBoard(this.boardStage, this.boardImage.x, this.boardImage.y);
      updateScores();
      // colors are 1 and 2, so 3 - color is the opponent
      if (!Rules.hasValidMove(3 - BoardView.lastColor))
      {
        if (!Rules.hasValidMove(BoardView.lastColor))
        {
          int[] discCounts = Rules.countDiscs();
          this.inputMultiplexer.removeProcessor(this.boardStage);
          this.inputMultiplexer.removeProcessor(this.hudStage);
          this.inputMultiplexer.removeProcessor(this);
          Image localImage1 = new Image(Assets.frame);
          Group localGroup = new Group();
          localGroup.x = ((this.stageWidth - localImage1.width) * 0.5F);
          localGroup.y = ((this.stageHeight - localImage1.height) * 0.5F);
          this.popupStage.addActor(localGroup);
          localGroup.addActor(localImage1);
          ImageButton localImageButton = new ImageButton(Assets.homeIcon, Assets.homeIconSelected);
          localImageButton.x = 80.0F;
          localImageButton.y = 80.0F;
          localImageButton.setClickListener(new ReturnToMenuListener(this));
          localGroup.addActor(localImageButton);
          ImageButton localImageButton1 = new ImageButton(Assets.resetSmallIcon, Assets.resetSmallIconSelected);
          localImageButton1.x = (-80.0F + (localImage1.width - localImageButton1.width));
          localImageButton1.y = localImageButton.y;
          localImageButton1.setClickListener(new ResultRestartListener2(this));
          localGroup.addActor(localImageButton1);
          if (discCounts[1] > discCounts[2])
          {
            Image localImage2 = new Image(Assets.blackPiece);
            localImage2.x = (-2.0F + (localImage1.width - localImage2.width) * 0.5F);
            localImage2.y = (-18.0F + (localImage1.height - localImage2.height));
            localGroup.addActor(localImage2);
            Image localImage3 = new Image(Assets.winIcon);
            localImage3.x = ((localImage1.width - localImage3.width) * 0.5F);
            localImage3.y = (-100.0F + (localImage1.height - localImage3.height));
            localGroup.addActor(localImage3);
            Assets.playSound(Assets.winSound);
          }
          else if (discCounts[1] < discCounts[2])
          {
            Image localImage4 = new Image(Assets.whitePiece);
            localImage4.x = (-2.0F + (localImage1.width - localImage4.width) * 0.5F);
            localImage4.y = (-18.0F + (localImage1.height - localImage4.height));
            localGroup.addActor(localImage4);
            Image localImage5 = new Image(Assets.failIcon);
            localImage5.x = ((localImage1.width - localImage5.width) * 0.5F);
            localImage5.y = (-100.0F + (localImage1.height - localImage5.height));
            localGroup.addActor(localImage5);
            Assets.playSound(Assets.loseSound);
          }
          else
          {
            Image localImage6 = new Image(Assets.drawIcon);
            localImage6.x = ((localImage1.width - localImage6.width) * 0.5F);
            localImage6.y = (-100.0F + (localImage1.height - localImage6.height));
            localGroup.addActor(localImage6);
            Assets.playSound(Assets.loseSound);
          }
        }
      }
      else
      {
        BoardView.lastColor = 3 - BoardView.lastColor;
      }
    }
    return super.touchDown(paramInt1, paramInt2, paramInt3, paramInt4);
  }
}
