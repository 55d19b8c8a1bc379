/*
 * Builds the main menu on a fixed 640 by 960 stage. It reads the saved sound, mode and language
 * settings to choose which image of each on/off pair is visible, lays out the actors, and attaches
 * listeners from this package that read and change the package-private fields below. Mode and
 * sound listeners update the images in place and write preferences, while the language listeners
 * rebuild the whole screen. Input passes through a multiplexer, stage first and then this screen,
 * whose touchDown closes the language panel; show and hide tell the game's navigator that the menu
 * appeared or went away.
 */
package com.symeza.othello.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.symeza.othello.app.OthelloGame;
import com.symeza.othello.assets.Assets;
import com.symeza.othello.base.BaseScreen;
import com.symeza.othello.config.GameConfig;

public final class MainMenuScreen extends BaseScreen {

	/**
	 * Package-private so the language listeners can take it out of inputMultiplexer; all positions
	 * below use its 640 by 960 space.
	 */
	Stage stage = new Stage(640, 960, true);
	private ImageButton humanVsHumanButton = new ImageButton(
			Assets.humanVsHumanIcon, Assets.humanVsHumanIconSelected);
	private ImageButton humanVsAiButton = new ImageButton(
			Assets.humanVsAiIcon, Assets.humanVsAiIconSelected);
	private ImageButton moreButton = new ImageButton(
			Assets.moreIcon, Assets.moreIconSelected);
	/**
	 * Each mode has an on and an off image at the same spot, and one of each pair is visible; only
	 * the off images get click listeners, so tapping the current mode does nothing.
	 */
	Image mode1OnImage = new Image(Assets.beginnerIconSelected);
	Image mode2OnImage = new Image(Assets.intermediateIconSelected);
	Image mode3OnImage = new Image(Assets.advancedIconSelected);
	Image mode1OffImage = new Image(Assets.beginnerIcon);
	Image mode2OffImage = new Image(Assets.intermediateIcon);
	Image mode3OffImage = new Image(Assets.advancedIcon);
	private ImageButton helpButton = new ImageButton(Assets.helpIcon,
			Assets.helpIconSelected);
	/**
	 * Sits 32.5 left of the chosen mode's images and 17.5 below their row; the mode listeners move
	 * it along x.
	 */
	Image modeArrowImage = new Image(Assets.overlay);
	Image soundOnImage = new Image(Assets.soundIcon);
	Image soundOffImage = new Image(Assets.soundIconOff);
	private Image titleImage = new Image(Assets.titleLarge);
	private Image bannerImage = new Image(Assets.tileBackground);
	
	private ImageButton languageButton;
	
	/**
	 * Same kind of on/off pairs for the language panel, one image of each pair visible according
	 * to the saved language.
	 */
	Image chineseSelectedImage, chineseImage, englishSelectedImage, englishImage;
	Table languagePanel;
	/**
	 * Kept as a field so a language switch can detach the stage before the screen is replaced.
	 */
	InputMultiplexer inputMultiplexer;

	public MainMenuScreen(final OthelloGame pGame) {
		super(pGame);
		// checking saved settings...
		if (Assets.preferences.getBoolean(GameConfig.soundOnKey, true)) {
			soundOnImage.visible = true;
			soundOffImage.visible = false;
		} else {
			soundOnImage.visible = false;
			soundOffImage.visible = true;
		}
		// Depth defaults to 1; any saved value other than 1 or 2 gets the mode-three look,
		// matching the arrow choice further down.
		if (Assets.preferences.getInteger(GameConfig.searchDepthKey, 1) == 1) {
			mode1OnImage.visible = true;
			mode1OffImage.visible = false;
			mode2OnImage.visible = false;
			mode2OffImage.visible = true;
			mode3OnImage.visible = false;
			mode3OffImage.visible = true;
		} else if (Assets.preferences.getInteger(GameConfig.searchDepthKey, 1) == 2) {
			mode1OnImage.visible = false;
			mode1OffImage.visible = true;
			mode2OnImage.visible = true;
			mode2OffImage.visible = false;
			mode3OnImage.visible = false;
			mode3OffImage.visible = true;
		} else {
			mode1OnImage.visible = false;
			mode1OffImage.visible = true;
			mode2OnImage.visible = false;
			mode2OffImage.visible = true;
			mode3OnImage.visible = true;
			mode3OffImage.visible = false;
		}
		// Centres the title and places its bottom two title heights below the top; a 100-high
		// title gets y = 960 - 200 = 760.
		titleImage.x = (640 - titleImage.width) * .5f;
		titleImage.y = 960 - 2 * titleImage.height;
		// The banner is never moved, so it stays at the origin; the help button sits 30 from the
		// right edge, centred vertically in the banner, and the sound images share that y.
		helpButton.x = 640 - helpButton.width - 30;
		helpButton.y = (bannerImage.height - helpButton.height)*.5f;
		soundOnImage.x = 30;
		soundOffImage.x = soundOnImage.x;
		soundOnImage.y = helpButton.y;
		soundOffImage.y = helpButton.y;
		
		// Mode row: mode 2 is centred on the whole width, and modes 1 and 3 are centred in the
		// left and right halves using mode 1's width. For width 100 this gives x = 110, 270 and
		// 430, with the row 2.5 image heights below the title.
		mode2OnImage.x = (640 - mode2OnImage.width) * .5f;
		mode2OnImage.y = titleImage.y - 2.5f * mode2OnImage.height;
		mode1OnImage.x = (320 - mode1OnImage.width) * .5f;
		mode1OnImage.y = mode2OnImage.y;
		mode3OnImage.x = 320 + (320 - mode1OnImage.width) * .5f;
		mode3OnImage.y = mode2OnImage.y;
		mode2OffImage.x = mode2OnImage.x;
		mode2OffImage.y = mode2OnImage.y;
		mode1OffImage.x = mode1OnImage.x;
		mode1OffImage.y = mode1OnImage.y;
		mode3OffImage.x = mode3OnImage.x;
		mode3OffImage.y = mode3OnImage.y;
		// Points the arrow at the saved mode, using the same three-way choice as the visibility
		// block above.
		if (Assets.preferences.getInteger(GameConfig.searchDepthKey, 1) == 1) {
			modeArrowImage.x = mode1OnImage.x - 32.5f;
		} else if (Assets.preferences.getInteger(GameConfig.searchDepthKey, 1) == 2) {
			modeArrowImage.x = mode2OnImage.x - 32.5f;
		} else {
			modeArrowImage.x = mode3OnImage.x - 32.5f;
		}
		modeArrowImage.y = mode2OnImage.y - 17.5f;

		// Stacks the three buttons around the centre; for a height of 100, humanVsHuman gets y =
		// (960 - 200) / 2 = 380, humanVsAi 530 and more 230.
		humanVsHumanButton.x = (640 - humanVsHumanButton.width) * .5f;
		humanVsHumanButton.y = (960 - 2 * humanVsHumanButton.height)*.5f;
		humanVsAiButton.x = humanVsHumanButton.x;
		humanVsAiButton.y = humanVsHumanButton.y + 1.5f * humanVsAiButton.height;
		moreButton.x = humanVsHumanButton.x;
		moreButton.y = humanVsHumanButton.y - 1.5f * moreButton.height;
		// Adding order is drawing order. The banner goes in before the sound images and
		// helpButton so they draw over it.
		stage.addActor(new Image(Assets.background));
		stage.addActor(titleImage);
		stage.addActor(modeArrowImage);
		stage.addActor(mode1OnImage);
		stage.addActor(mode2OnImage);
		stage.addActor(mode3OnImage);
		stage.addActor(mode1OffImage);
		stage.addActor(mode2OffImage);
		stage.addActor(mode3OffImage);
		stage.addActor(humanVsHumanButton);
		stage.addActor(humanVsAiButton);
		stage.addActor(moreButton);
		stage.addActor(bannerImage);
		stage.addActor(soundOnImage);
		stage.addActor(soundOffImage);
		stage.addActor(helpButton);
		// Only the off images receive mode listeners, so a tap can only select a mode that isn't
		// already chosen.
		helpButton.setClickListener(new ShowHelpListener(this));
		mode1OffImage.setClickListener(new SetModeOneListener(this));
		mode2OffImage.setClickListener(new SetModeTwoListener(this));
		mode3OffImage.setClickListener(new SetModeThreeListener(this));
		// Each sound image's listener switches to the opposite state: tapping the visible "on"
		// image turns sound off, and the reverse.
		soundOnImage.setClickListener(new SoundOffListener(this));
		soundOffImage.setClickListener(new SoundOnListener(this));
		humanVsHumanButton.setClickListener(new StartTwoPlayerGameListener(this));
		humanVsAiButton.setClickListener(new StartModeGameListener(this));
		moreButton.setClickListener(new ShowMoreListener(this));
		
		languageButton = new ImageButton(Assets.languageIcon, Assets.languageIconSelected);
		languageButton.setClickListener(new LanguagePanelToggleListener(this));
		// Centred in the banner row, level with the sound images.
		languageButton.x = (640 - languageButton.width) * .5f;
		languageButton.y = soundOffImage.y;
		stage.addActor(languageButton);
		
		// create the language menu
		chineseSelectedImage = new Image(Assets.chineseSelected);
		chineseImage = new Image(Assets.chineseIcon);
		englishSelectedImage = new Image(Assets.englishSelected);
		englishImage = new Image(Assets.englishIcon);
		// Any saved language other than "zh" is shown as English.
		if (Assets.preferences.getString("language").equals("zh")) {
			chineseSelectedImage.visible = true;
			chineseImage.visible = false;
			englishSelectedImage.visible = false;
			englishImage.visible = true;
		} else {
			chineseSelectedImage.visible = false;
			chineseImage.visible = true;
			englishSelectedImage.visible = true;
			englishImage.visible = false;
		}
		
		chineseSelectedImage.setClickListener(new ChineseHidePanelListener(this));
		chineseImage.setClickListener(new ChineseLanguageListener(this));
		englishSelectedImage.setClickListener(new ClosePanelListener(this));
		englishImage.setClickListener(new EnglishLanguageListener(this));
		
		// Children are placed in panel coordinates. The panel opens just above the language button
		// and stays hidden until toggled.
		languagePanel = new Table("");
		Image img = new Image(Assets.languageBackground);
		languagePanel.addActor(img);
		// The option images are centred on the panel background; English sits at y = 40 and
		// Chinese starts 10 above the top of the English image.
		englishSelectedImage.x = (img.width - englishSelectedImage.width) * .5f;
		englishImage.x = englishSelectedImage.x;
		chineseSelectedImage.x = englishSelectedImage.x;
		englishSelectedImage.y = 40;
		englishImage.y = 40;
		chineseSelectedImage.y = englishSelectedImage.y + englishSelectedImage.height + 10;
		chineseImage.x = englishSelectedImage.x;
		chineseImage.y = chineseSelectedImage.y;
		languagePanel.addActor(chineseSelectedImage);
		languagePanel.addActor(chineseImage);
		languagePanel.addActor(englishSelectedImage);
		languagePanel.addActor(englishImage);
		// Centres the panel background on the stage and lets it overlap the top 20% of the
		// language button.
		languagePanel.x = (640 - img.width) * .5f;
		languagePanel.y = languageButton.y + languageButton.height * .8f;
		languagePanel.height = chineseSelectedImage.height + englishSelectedImage.height + 20;
		languagePanel.visible = false;
		stage.addActor(languagePanel);
		
		// InputMultiplexer offers each event to the stage first and passes it to this screen only
		// when the stage does not report it as handled.
		inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(stage);
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);
	}

	@Override
	public final void dispose() {
		super.dispose();
		stage.dispose();
		((OthelloGame) game).navigator.onMenuHidden();
	}

	@Override
	public final void hide() {
		super.hide();
		((OthelloGame) game).navigator.onMenuHidden();
	}

	@Override
	public final void render(float delta) {
		super.render(delta);
		// Actors are updated before drawing, so this frame shows any changes made by their
		// actions.
		stage.act(delta);
		stage.draw();
	}

	@Override
	public final void show() {
		super.show();
		((OthelloGame) game).navigator.onMenuShown();
	}
	
	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Closes the language panel on every touch that reaches this screen, then lets the base
		// class handle it as usual.
		languagePanel.visible = false;
		return super.touchDown(screenX, screenY, pointer, button);
	}
}
