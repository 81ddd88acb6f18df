/*
 * A libGDX live wallpaper. It reads settings from the "namelwp" preferences into static fields,
 * builds a list of moving BasePattern characters for the name, and draws them every frame over a
 * background color that a gesture can tween. render advances the tween, clears the screen to
 * StaticKeyboardHandler.BG_COLOR, and then updates and draws each pattern inside one sprite batch
 * pass. The pattern classes read viewport, themeType and style directly, so changing these statics
 * affects the next frame. resume reloads the preferences, and rebuilds the patterns or the font
 * only when the settings behind them changed.
 */
package com.veldara.lwp;

import android.content.Context;
import android.content.SharedPreferences;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.jalnedex.BasePattern;
import com.jalnedex.ColorAccessor;
import com.norvefen.bit.name.lwp.Wallpaper;

import java.util.ArrayList;

public class NameLWP implements ApplicationListener, GestureDetector.GestureListener {
    /**
     * These are virtual world units, not pixels; the camera maps a width of 320 onto the screen.
     */
    public static Vector2 viewport = new Vector2(320, 568);
    public static int themeType;
    public static int style;
    Wallpaper wallpaper;
    boolean isDoubleTap, isSwipe;
    BitmapFont font;
    int colorIndex = 0;
    /**
     * touchDown sets this and fling clears it, so each touch can trigger at most one swipe color
     * change.
     */
    private boolean isColorChange = false;
    ArrayList<BasePattern> basePatterns;
    TweenManager tweenManager;
    OrthographicCamera camera;
    GestureDetector gestureDetector;
    SharedPreferences preference;
    /**
     * There are 15 entries; colorChanged wraps colorIndex at 15 to cycle through them.
     */
    Color[] bgColor = {new Color(1f, 0.6f, 1f, 1), new Color(0.88235295f, 0.5882353f, 0, 1), new Color(0.7058824f, 1, 0, 1), new Color(0.88235295f, 0, 0.5411765f, 1),
            new Color(0.88235295f, 0, 0.5411765f, 1), new Color(0, 0.89411765f, 1, 1), new Color(0.09411765f, 0, 1, 1), new Color(0, 1, 0.63529414f, 1),
            new Color(0.8f, 0.2f, 0.8f, 1), new Color(0.88235295f, 0.8f, 0, 1), new Color(0.8f, 1, 0.4f, 1), new Color(0.6f, 0.6f, 0.59607846f, 1),
            new Color(1f, 0.6f, 0.6f, 1), new Color(0.8f, 1, 0.99215686f, 1), new Color(0.6f, 1f, 0.4f, 1)};
    SpriteBatch batcher;

    public NameLWP(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        preference = wallpaper.getSharedPreferences("namelwp", Context.MODE_PRIVATE);
    }


    private void getPrefStore() {
        isDoubleTap = preference.getBoolean("Tap", true);
        isSwipe = preference.getBoolean("Swipe", true);
        // A change of theme or column count needs new pattern objects, because positions are fixed
        // in their constructors; style and wave size are read live, so they only need assigning.
        if (themeType != preference.getInt("Theme", StaticKeyboardHandler.THEME_RANDOM_LEFT_RIGHT) || StaticKeyboardHandler.NO_OF_COLOUMS != preference.getInt("Coloum", 3)) {
            StaticKeyboardHandler.NO_OF_COLOUMS = preference.getInt("Coloum", 3);
            themeType = preference.getInt("Theme", StaticKeyboardHandler.THEME_RANDOM_LEFT_RIGHT);
            initializeTheme();
        }
        style = preference.getInt("Style", 2);
        StaticKeyboardHandler.WAVE_SIZE = preference.getInt("Wave", 2);
        // A different name also forces a rebuild, since there is one pattern per character.
        if (!preference.getString("Name", StaticKeyboardHandler.NAME).equals(StaticKeyboardHandler.NAME)) {
            StaticKeyboardHandler.NAME = preference.getString("Name", StaticKeyboardHandler.NAME);
            initializeTheme();
        }
        // FONT_TYPE starts at 0 and the default here is 1, so the first call always loads a font.
        if (preference.getInt("Font", 1) != StaticKeyboardHandler.FONT_TYPE) {
            StaticKeyboardHandler.FONT_TYPE = preference.getInt("Font", 1);
            initializeFont();
        }
    }

    @Override
    public void create() {
        // Preferences are read first so that the column count, name and font type are set before
        // the font and theme are built below.
        getPrefStore();
        camera = new OrthographicCamera();
        camera.viewportWidth = viewport.x;
        // The height follows the screen aspect: a 1080x1920 screen gives 320*1920/1080 ≈ 568.9
        // units. Centering the camera puts (0,0) at the bottom-left corner.
        camera.viewportHeight = viewport.x * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        camera.position.set(camera.viewportWidth / 2, camera.viewportHeight / 2, 0);
        camera.update();
        batcher = new SpriteBatch();
        tweenManager = new TweenManager();
        // Lets Tween animate Color; colorChanged tweens it as ColorAccessor.Color_Animation.
        Tween.registerAccessor(Color.class, new ColorAccessor());
        gestureDetector = new GestureDetector(this);
        Gdx.input.setInputProcessor(gestureDetector);
        initializeFont();
        initializeTheme();
    }

    private void initializeFont() {
        // The previous font's textures are released before it is replaced.
        if (font != null) {
            font.dispose();
            font = null;
        }
        font = getFont(48, "fonts/font" + StaticKeyboardHandler.FONT_TYPE + ".ttf");
    }

    private BitmapFont getFont(int size, String path) {
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal(path));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // Integer math scales the size by aspect: 48*1920/1080 truncates to 85 on a 1080x1920
        // screen.
        parameter.size = size * Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
        parameter.color = Color.WHITE;
        parameter.borderColor = Color.BLACK;
        parameter.gamma = 4f;
        parameter.minFilter = Texture.TextureFilter.Linear;
        parameter.magFilter = Texture.TextureFilter.Linear;
        BitmapFont font = generator.generateFont(parameter);
        // The generator is only needed to produce the font, and the caller owns the returned font.
        generator.dispose();
        return font;
    }

    private void specialTheme() {
        for (int i = 0; i < StaticKeyboardHandler.NO_OF_RANDOM_WORDS; i++) {
            basePatterns.add(new RandomDraw(StaticKeyboardHandler.NAME, i));
        }
    }

    private void initializeTheme() {
        // A new list replaces the old one, so a rebuild drops all previous positions. An unknown
        // themeType leaves the list empty.
        basePatterns = new ArrayList<BasePattern>();
        for (int col = 0; col < StaticKeyboardHandler.NO_OF_COLOUMS; col++) {

            for (int index = 0; index < StaticKeyboardHandler.NAME.length(); index++) {
                switch (themeType) {
                    case StaticKeyboardHandler.THEME_LEFT:
                        basePatterns.add(new LeftRightAnim(index, col, StaticKeyboardHandler.NAME.charAt(index)));
                        break;
                    case StaticKeyboardHandler.THEME_RANDOM_LEFT_RIGHT:
                        basePatterns.add(new LeftRightRandomAnim(index, col, StaticKeyboardHandler.NAME.charAt(index)));
                        break;
                    case StaticKeyboardHandler.THEME_RIGHT:
                        basePatterns.add(new RightLeftAnim(index, col, StaticKeyboardHandler.NAME.charAt(index)));
                        break;
                    case StaticKeyboardHandler.THEME_TOP:
                        basePatterns.add(new TopDownAnim(index, col, StaticKeyboardHandler.NAME.charAt(index)));
                        break;
                    case StaticKeyboardHandler.THEME_BOTTOM:
                        basePatterns.add(new BottomUpAnim(index, col, StaticKeyboardHandler.NAME.charAt(index)));
                        break;
                    case StaticKeyboardHandler.THEME_RANDOM_TOP_DOWN:
                        basePatterns.add(new TopDownRandomAnim(index, col, StaticKeyboardHandler.NAME.charAt(index)));
                        break;
                    case StaticKeyboardHandler.THEME_RANDOM:
                        specialTheme();
                        // leave both loops after adding the random words once
                        index = StaticKeyboardHandler.NAME.length();
                        col = StaticKeyboardHandler.NO_OF_COLOUMS;
                        break;

                }
            }
        }
    }


    /**
     * This runs between batcher.begin and end, moving each pattern by one step and drawing it in
     * the same pass.
     */
    public void update() {
        for (BasePattern aChar : basePatterns) {
            aChar.update();
            font.setColor(StaticKeyboardHandler.FONT_COLOR);
            font.draw(batcher, aChar.getChar(), aChar.getPosX(), aChar.getPosY());
        }
    }

    @Override
    public void render() {
        // The tween is advanced first, so the clear color below reflects this frame's interpolated
        // background.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        GL20 gl = Gdx.graphics.getGL20();
        gl.glClearColor(StaticKeyboardHandler.BG_COLOR.r, StaticKeyboardHandler.BG_COLOR.g, StaticKeyboardHandler.BG_COLOR.b, 1);
        gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batcher.setProjectionMatrix(camera.combined);
        batcher.begin();
        update();
        batcher.end();
    }

    @Override
    public boolean touchDown(float x, float y, int pointer, int button) {
        this.isColorChange = true;
        return false;
    }

    @Override
    public boolean tap(float x, float y, int count, int button) {
        // Only a double tap changes the color, and only when the Tap preference is on.
        if (count == 2 && isDoubleTap) {
            colorChanged();
        }
        return false;
    }

    @Override
    public boolean longPress(float x, float y) {
        return false;
    }

    @Override
    public boolean fling(float velocityX, float velocityY, int button) {
        // A color change needs the Swipe preference and a touchDown since the last fling.
        if (isSwipe && isColorChange) {
            if (isSwipe) {
                isColorChange = false;
                colorChanged();
            }
        }
        return false;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        return false;
    }

    @Override
    public boolean panStop(float x, float y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean zoom(float initialDistance, float distance) {
        return false;
    }

    @Override
    public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {

        return false;
    }

    @Override
    public void pinchStop() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        getPrefStore();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resize(int width, int height) {
    }

    private void colorChanged() {
        colorIndex++;
        if (colorIndex >= 15) {
            colorIndex = 0;
        }
        // BG_COLOR is tweened toward the next palette entry over 0.8 seconds; render reads it on
        // each frame.
        Tween.to(StaticKeyboardHandler.BG_COLOR, ColorAccessor.Color_Animation, 0.8f).target(bgColor[colorIndex].r, bgColor[colorIndex].g, bgColor[colorIndex].b).start(tweenManager);
    }
}
