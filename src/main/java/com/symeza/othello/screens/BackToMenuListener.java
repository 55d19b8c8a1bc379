/*
 * Click handler for the back button on the game screen; it makes a new main menu screen the game's
 * active screen.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import com.symeza.othello.app.OthelloGame;

final class BackToMenuListener implements ClickListener
{
  final GameScreen2 screen;

  BackToMenuListener(GameScreen2 screen)
  {
    this.screen = screen;
  }

  @Override
  public final void click(Actor actor, float x, float y)
  {
    screen.game.setScreen(new MainMenuScreen((OthelloGame)screen.game));
  }
}
