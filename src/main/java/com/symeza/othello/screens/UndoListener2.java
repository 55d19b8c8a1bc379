/*
 * Undo button handler that drops the newest board snapshot from the screen's history, restores the
 * one before it, works out whose turn it is, and redraws discs and scores.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import com.symeza.othello.ai.BoardView;

final class UndoListener2 implements ClickListener
{
  final GameScreen2 screen;

  UndoListener2(GameScreen2 screen)
  {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y)
  {
    // The first entry is the starting position and is never removed.
    if (screen.boardHistory.size() > 1)
    {
      int[] removed = (int[])screen.boardHistory.remove(-1 + screen.boardHistory.size());
      BoardView.moveCount = -1 + BoardView.moveCount;
      // Cloned so later moves leave the history entry unchanged.
      BoardView.board = ((int[])screen.boardHistory.get(-1 + screen.boardHistory.size())).clone();
      // the colour of the disc that the undone move placed moves again
      for (int i = 11; i < 89; i++)
        if (BoardView.board[i] == 0 && removed[i] != 0) BoardView.lastColor = removed[i];
      screen.boardStage.clear();
      BoardView.drawBoard(screen.boardStage, screen.boardImage.x, screen.boardImage.y);
      screen.updateScores();
    }
  }
}
