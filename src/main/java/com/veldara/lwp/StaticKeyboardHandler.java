/*
 * Mutable static settings shared by the wallpaper and every pattern. The theme ids match the
 * values stored under the "Theme" preference.
 */
package com.veldara.lwp;

import com.badlogic.gdx.graphics.Color;

public class StaticKeyboardHandler {
    public static final int THEME_LEFT = 1;
    public static final int THEME_RIGHT = 2;
    public static final int THEME_RANDOM_LEFT_RIGHT = 3;
    public static final int THEME_TOP = 4;
    public static final int THEME_BOTTOM = 5;
    public static final int THEME_RANDOM_TOP_DOWN = 6;
    public static final int THEME_RANDOM = 7;

    public static Color BG_COLOR = Color.WHITE;
    public static Color FONT_COLOR = Color.BLACK;
    public static int FONT_TYPE = 0;
    /**
     * getPrefStore overwrites this from preferences, with a default of 3, before any theme is
     * built.
     */
    public static int NO_OF_COLOUMS = 5;
    public static int NO_OF_RANDOM_WORDS = 6;
    public static String NAME = "Your Name";
    public static int WAVE_SIZE = 2;
}
