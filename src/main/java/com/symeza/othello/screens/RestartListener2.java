/*
 * Restart button handler that replaces the current screen with a new GameScreen2, whose
 * constructor reloads the starting position from GameConfig with a fresh history.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import com.symeza.othello.app.OthelloGame;

final class RestartListener2
  implements ClickListener
{
  final GameScreen2 screen;

  RestartListener2(GameScreen2 screen)
  {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y)
  {
    screen.game.setScreen(new GameScreen2((OthelloGame)screen.game));
  }
}
