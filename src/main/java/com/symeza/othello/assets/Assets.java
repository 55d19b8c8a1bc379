/*
 * Loads every texture, font and sound into static fields for use anywhere in the game.
 * loadPreferences must run first, because loadLanguageTextures reads the language setting and
 * playSound reads the sound switch. loadTextures then picks Chinese or English button images by
 * that setting, builds the two texture atlases, computes scale factors against a 640 by 960
 * reference, and creates the sounds.
 */
package com.symeza.othello.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.symeza.othello.config.GameConfig;

public final class Assets {
	/**
	 * Ratio of the 640 by 960 reference size to the real screen size, set in loadTextures; a
	 * screen 1280 pixels wide gives scaleX 0.5.
	 */
	public static float scaleX = 1;
	public static float scaleY = 1;

	public static TextureRegion helpIcon;
	public static TextureRegion helpIconSelected;
	public static TextureRegion soundIcon;
	public static TextureRegion soundIconOff;

	public static TextureRegion beginnerIcon;
	public static TextureRegion intermediateIcon;
	public static TextureRegion advancedIcon;

	public static TextureRegion beginnerIconSelected;
	public static TextureRegion intermediateIconSelected;
	public static TextureRegion advancedIconSelected;

	public static TextureRegion overlay;

	public static TextureRegion tileBackground;
	public static TextureRegion humanVsHumanIcon;
	public static TextureRegion humanVsHumanIconSelected;
	public static TextureRegion humanVsAiIcon;
	public static TextureRegion humanVsAiIconSelected;
	public static TextureRegion moreIcon;
	public static TextureRegion moreIconSelected;
	public static TextureRegion languageIcon;
	public static TextureRegion languageIconSelected;

	public static TextureRegion chineseSelected;
	public static TextureRegion chineseIcon;
	public static TextureRegion englishSelected;
	public static TextureRegion englishIcon;
	public static TextureRegion languageBackground;

	public static BitmapFont scoreFont;
	public static TextureRegion background;

	public static BitmapFont gobangFont;

	public static Sound clickSound;
	public static Sound loseSound;
	public static Sound winSound;

	/**
	 * Null until loadPreferences runs; every method that reads it needs that call first.
	 */
	public static Preferences preferences;

	public static void loadPreferences() {
		preferences = Gdx.app.getPreferences("com.symeza.othello");
	}

	/**
	 * Plays only when the sound setting is on; a setting that was never stored counts as on.
	 */
	public static void playSound(Sound sound) {
		if (preferences.getBoolean(GameConfig.soundOnKey, true)) {
			sound.play();
		}
	}

	/**
	 * uiAtlas must already be built by loadLanguageTextures; a missing name gives a null region,
	 * and getTexture then fails. The filter applies to the whole atlas page texture, not just this
	 * region.
	 */
	private static TextureRegion findUiRegion(String name) {
		TextureRegion textureRegion = uiAtlas.findRegion(name);
		textureRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return textureRegion;
	}

	/**
	 * The glyph page comes through loadRegion, so it gets the same linear filtering as the images.
	 */
	public static void loadGobangFont() {
		TextureRegion region = loadRegion("font/gobang.png");
		gobangFont = new BitmapFont(Gdx.files.internal("font/gobang.fnt"), region, false);
	}

	/**
	 * 加载图片并设置线性过滤
	 * 
	 * @param fileName
	 *            文件名
	 * @return 纹理区域
	 */
	public static TextureRegion loadRegion(String fileName) {
		// The true flag asks libGDX to build mipmaps for the texture.
		Texture texture = new Texture(Gdx.files.internal(fileName), true); 
		TextureRegion textureRegion = new TextureRegion(texture);
		textureRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return textureRegion;
	}

	/**
	 * Same as findUiRegion but reads homeAtlas, which loadLanguageTextures must have built.
	 */
	private static TextureRegion findHomeRegion(String name) {
		TextureRegion textureRegion = homeAtlas.findRegion(name);
		textureRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return textureRegion;
	}

	public static TextureRegion frame;

	public static void loadTextures() {
		loadLanguageTextures();
		background = loadRegion("images/bg.png");
		boardImage = loadRegion("images/board.png");
		boardBackground = loadRegion("images/boardbg.png");

		blackPiece = loadRegion("images/black.png");
		blackPiece1 = loadRegion("images/black1.png");
		blackPiece2 = loadRegion("images/black2.png");
		whitePiece = loadRegion("images/white.png");
		whitePiece1 = loadRegion("images/white1.png");
		whitePiece2 = loadRegion("images/white2.png");
		frame = loadRegion("images/kuang.png");

		// Score digits use a font page of their own, loaded with the same filtering as the images.
		TextureRegion fontTexture = loadRegion("font/scorefont.png");
		scoreFont = new BitmapFont(Gdx.files.internal("font/scorefont.fnt"), fontTexture, false);

		scaleX = (float) 640 / Gdx.graphics.getWidth();
		scaleY = (float) 960 / Gdx.graphics.getHeight();

		clickSound = Gdx.audio.newSound(Gdx.files.internal("sounds/click.wav"));
		loseSound = Gdx.audio.newSound(Gdx.files.internal("sounds/lose.mp3"));
		winSound = Gdx.audio.newSound(Gdx.files.internal("sounds/win.mp3"));
	}

	public static TextureRegion boardImage;
	public static TextureRegion boardBackground;
	public static TextureRegion blackPiece;
	public static TextureRegion blackPiece1;
	public static TextureRegion blackPiece2;
	public static TextureRegion whitePiece;
	public static TextureRegion whitePiece1;
	public static TextureRegion whitePiece2;

	public static TextureRegion title;
	public static TextureRegion titleSmall;

	/**
	 * Loads the images for the chosen language, then the atlas whose path depends on the same
	 * choice; homeAtlas is the same for both languages.
	 */
	public static void loadLanguageTextures() {
		String path;

		// The labelled block lets the Chinese branch skip the English defaults with break
		// language, leaving path set for the atlas below.
		language: {
			// Only the stored code zh selects Chinese; any other value falls through to English.
			if (preferences.getString("language").equals("zh")) {
				path = "english/chinese"; 
				titleLarge = loadRegion("images/biaoti.png");
				moreIcon = loadRegion("images/gengduo.png");
				moreIconSelected = loadRegion("images/gengduoS.png");
				title = loadRegion("images/biaoti.png");
				titleSmall = loadRegion("images/biaoti1.png");
				backIcon = loadRegion("images/fanhui.png");
				backIconSelected = loadRegion("images/fanhuiS.png");
				resetIcon = loadRegion("images/chonglai.png");
				resetIconSelected = loadRegion("images/chonglaiS.png");
				undoIcon = loadRegion("images/huiqi.png");
				undoIconSelected = loadRegion("images/huiqiS.png");
				homeIcon = loadRegion("images/zhuye.png");
				homeIconSelected = loadRegion("images/zhuyeS.png");
				winIcon = loadRegion("images/shengli.png");
				failIcon = loadRegion("images/shibai.png");
				drawIcon = loadRegion("images/heqi.png");
				resetSmallIcon = loadRegion("images/chonglai1.png");
				resetSmallIconSelected = loadRegion("images/chonglai1S.png");

				break language;
			}
			path = "english/english"; 
			titleLarge = loadRegion("english/biaoti.png"); 
			moreIcon = loadRegion("english/More.png");
			moreIconSelected = loadRegion("english/MoreS.png");

			title = loadRegion("english/biaoti.png");
			titleSmall = loadRegion("english/biaoti1.png");
			backIcon = loadRegion("english/Back.png");
			backIconSelected = loadRegion("english/Backs.png");
			resetIcon = loadRegion("english/Reset.png");
			resetIconSelected = loadRegion("english/ResetS.png");
			// In English the small reset button reuses the full-size reset images.
			resetSmallIcon = loadRegion("english/Reset.png");
			resetSmallIconSelected = loadRegion("english/ResetS.png");
			undoIcon = loadRegion("english/Undo.png");
			undoIconSelected = loadRegion("english/Undos.png");
			homeIcon = loadRegion("english/Home.png");
			homeIconSelected = loadRegion("english/Homes.png");
			winIcon = loadRegion("english/Win.png");
			failIcon = loadRegion("english/Fail.png");
			drawIcon = loadRegion("english/heqi.png");
		}

		// Every name looked up below must exist in both language atlases, since either one may be
		// loaded here.
		uiAtlas = new TextureAtlas(Gdx.files.internal(path));

		humanVsHumanIcon = findUiRegion("renrne");
		humanVsHumanIconSelected = findUiRegion("renrneS");
		humanVsAiIcon = findUiRegion("renji");
		humanVsAiIconSelected = findUiRegion("renjiS");
		helpIcon = findUiRegion("bangzhu");
		helpIconSelected = findUiRegion("bangzhuS");

		beginnerIcon = findUiRegion("chuji");
		beginnerIconSelected = findUiRegion("chujiS");
		intermediateIcon = findUiRegion("zhongji");
		intermediateIconSelected = findUiRegion("zhongjiS");
		advancedIcon = findUiRegion("gaoji");
		advancedIconSelected = findUiRegion("gaojiS");
		soundIcon = findUiRegion("yinxiao");
		soundIconOff = findUiRegion("yinxiaoJ");

		languageIcon = findUiRegion("Language");
		languageIconSelected = findUiRegion("LanguageS");

		homeAtlas = new TextureAtlas(Gdx.files.internal("english/homeScreenBg"));

		tileBackground = findHomeRegion("diban");
		overlay = findHomeRegion("mengban");

		chineseSelected = findHomeRegion("chineseS"); 
		chineseIcon = findHomeRegion("chinese");
		englishSelected = findHomeRegion("EnglishS");
		englishIcon = findHomeRegion("English");
		languageBackground = findHomeRegion("lanBg");
	}

	/**
	 * Built by loadLanguageTextures; null before that call.
	 */
	public static TextureAtlas uiAtlas;
	public static TextureAtlas homeAtlas;

	public static TextureRegion backIcon;
	public static TextureRegion backIconSelected;

	public static TextureRegion resetIcon;
	public static TextureRegion resetIconSelected;

	public static TextureRegion undoIcon;
	public static TextureRegion undoIconSelected;
	public static TextureRegion homeIcon;
	public static TextureRegion homeIconSelected;
	public static TextureRegion winIcon;
	public static TextureRegion failIcon;
	public static TextureRegion drawIcon;
	public static TextureRegion resetSmallIcon;
	public static TextureRegion resetSmallIconSelected;
	public static TextureRegion titleLarge;
}
