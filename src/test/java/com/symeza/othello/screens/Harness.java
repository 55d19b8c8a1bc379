/*
 * Runs the game headless for the screen tests. A HeadlessApplication renders the shared
 * OthelloGame, with GL answered by a proxy, a 640x960 screen and an input mock that keeps the
 * processor that is set. Test code touches the game only through onRender, which runs work on the
 * render thread and waits for it, so the game is used from that one thread. start builds a fresh
 * game whose navigator calls and sounds are recorded in calls.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.symeza.othello.ai.BoardView;
import com.symeza.othello.app.Callbacks;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.desktop.DesktopLauncher;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Runs the game in a HeadlessApplication on a 640x960 screen, with a GL20 that does nothing. */
final class Harness {
	/** Navigator calls and sounds played, in order. */
	static final List<String> calls = new CopyOnWriteArrayList<String>();
	/**
	 * start writes this field on the render thread and test threads read it, for example in
	 * screen(), so it is volatile.
	 */
	static volatile OthelloGame game;

	static {
		new HeadlessApplication(new ApplicationAdapter() {
			public void render() {
				if (game != null) {
					game.render();
				}
			}
		}, new HeadlessApplicationConfiguration());
		// Writes 1 into the first slot of each IntBuffer argument, so queries that report through
		// a buffer, such as a shader's compile status, read non-zero. It returns 1 for int results
		// and false for boolean results.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] { GL20.class },
				(proxy, method, args) -> {
					for (Object arg : args == null ? new Object[0] : args) {
						if (arg instanceof IntBuffer) {
							((IntBuffer) arg).put(0, 1);
						}
					}
					Class<?> type = method.getReturnType();
					return type == int.class ? 1 : type == boolean.class ? false : type == String.class ? "" : null;
				});
		// The headless graphics object is kept so that getDeltaTime comes from it rather than from
		// the mock.
		final Graphics graphics = Gdx.graphics;
		Gdx.graphics = new MockGraphics() {
			public int getWidth() {
				return 640;
			}

			public int getHeight() {
				return 960;
			}

			public float getDeltaTime() {
				return graphics.getDeltaTime();
			}
		};
		Gdx.input = new MockInput() {
			InputProcessor processor;

			public void setInputProcessor(InputProcessor processor) {
				this.processor = processor;
			}

			public InputProcessor getInputProcessor() {
				return processor;
			}
		};
	}

	/** Starts the game as the launcher does, with the saved preferences given, and waits for the menu. */
	static MainMenuScreen start(boolean clearPreferences, String language) throws Exception {
		calls.clear();
		final DesktopLauncher desktop = new DesktopLauncher();
		// Records each navigator call by its method name and then forwards it to a real
		// DesktopLauncher, so printing and exit behave as they do on the desktop.
		final Callbacks navigator = (Callbacks) Proxy.newProxyInstance(Callbacks.class.getClassLoader(),
				new Class[] { Callbacks.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return method.invoke(desktop, args);
				});
		onRender(() -> {
			if (clearPreferences) {
				Gdx.app.getPreferences("com.symeza.othello").clear();
			}
			if (language != null) {
				Gdx.app.getPreferences("com.symeza.othello").putString("language", language);
			}
			game = new OthelloGame(navigator);
			game.create();
			return null;
		});
		waitFor(() -> game.getScreen() instanceof MainMenuScreen);
		return onRender(() -> {
			// The sounds are swapped only once the menu is up, and from then on each play is
			// recorded by name.
			Assets.clickSound = sound("click");
			Assets.winSound = sound("win");
			Assets.loseSound = sound("lose");
			return (MainMenuScreen) game.getScreen();
		});
	}

	private static Sound sound(String name) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play")) {
						calls.add(name);
					}
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	static <T> T onRender(Callable<T> work) throws Exception {
		FutureTask<T> task = new FutureTask<T>(work);
		Gdx.app.postRunnable(task);
		// Waits at most 20 seconds; an exception thrown inside work comes back wrapped in an
		// ExecutionException.
		return task.get(20, TimeUnit.SECONDS);
	}

	interface Condition {
		boolean holds() throws Exception;
	}

	static void waitFor(Condition condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		// Checks the condition on the render thread every 20 ms and fails with an AssertionError
		// after 20 seconds.
		while (!onRender(condition::holds)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
		}
	}

	/** A touch down and up at x, y of the 640x960 stage, through the input processor that is set. */
	static void tap(float x, float y) throws Exception {
		onRender(() -> {
			// Screen y runs downward, so 960 - y turns a stage y into a screen y and the Stage
			// turns it back. For example, tap(320, 60) touches 60 units above the lower edge.
			Gdx.input.getInputProcessor().touchDown((int) x, (int) (960 - y), 0, 0);
			Gdx.input.getInputProcessor().touchUp((int) x, (int) (960 - y), 0, 0);
			return null;
		});
	}

	static void tap(Actor actor) throws Exception {
		// Starts at the actor's centre and adds its own offset and each ancestor's. For example, a
		// 100x40 actor at 10, 20 in a group at 5, 5 gives 65, 45.
		float x = actor.width / 2, y = actor.height / 2;
		for (Actor a = actor; a != null; a = a.parent) {
			x += a.x;
			y += a.y;
		}
		tap(x, y);
	}

	/** Taps the board's cell at column and row, 1 to 8, row 1 at the top. */
	static void tapCell(int column, int row) throws Exception {
		// Cells are 64 units square: column 1 is centred at x 95 and column 8 at 543, row 8 at y
		// 196 and row 1 at 644.
		tap(95 + (column - 1) * 64, 196 + (8 - row) * 64);
	}

	static Object screen() throws Exception {
		return onRender(game::getScreen);
	}

	/** A board with only the given discs, each as column, row and colour. */
	static void setBoard(int... discs) throws Exception {
		onRender(() -> {
			// Clears only rows and columns 1 to 8 by skipping indices that end in 0 or 9, so the
			// edge cells keep their values. The turn and the move count are left as they are.
			for (int i = 11; i < 89; i++) {
				if (i % 10 != 0 && i % 10 != 9) {
					BoardView.board[i] = 0;
				}
			}
			for (int i = 0; i < discs.length; i += 3) {
				BoardView.board[10 * discs[i + 1] + discs[i]] = discs[i + 2];
			}
			return null;
		});
	}

	static int[] board() throws Exception {
		return onRender(BoardView.board::clone);
	}

	static String path(TextureRegion region) {
		return ((FileTextureData) region.getTexture().getTextureData()).getFileHandle().path();
	}

	static String text(Label label) throws Exception {
		// Label keeps its text in a private field, which is read here by reflection on the render
		// thread.
		Field text = Label.class.getDeclaredField("text");
		text.setAccessible(true);
		return onRender(() -> text.get(label).toString());
	}
}
