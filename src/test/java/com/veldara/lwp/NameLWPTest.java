/*
 * Robolectric tests that run the NameLWP wallpaper through WallpaperSystem. Each test first
 * commits the "namelwp" shared preferences, because start builds a new 480x800 wallpaper service
 * that reads them, and then takes the NameLWP listener out of it. The tests draw frames and then
 * read the letter positions in lwp.basePatterns, the static StaticKeyboardHandler.BG_COLOR, and
 * lwp.font.
 */
package com.veldara.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.jalnedex.BasePattern;
import com.norvefen.bit.name.lwp.WallpaperSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NameLWPTest {
	private WallpaperSystem system;
	private NameLWP lwp;

	private static SharedPreferences.Editor settings() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("namelwp", Context.MODE_PRIVATE).edit();
	}

	private void start() throws InterruptedException {
		system = new WallpaperSystem().start(480, 800);
		lwp = (NameLWP) system.service.get().getLiveWallpaper().getApplicationListener();
	}

	/** Step a frame along the moving axis for a letter in this row: +1, -1, or 0 for none. */
	private static int step(int theme, int row) {
		// Themes not listed here, such as THEME_TOP, move by -1. row is k / name.length(), so for
		// "Abc" in two columns the patterns 0 to 2 form row 0 and patterns 3 to 5 form row 1.
		// Under THEME_RANDOM_LEFT_RIGHT, row 0 moves +1 and row 1 moves -1.
		switch (theme) {
			case StaticKeyboardHandler.THEME_LEFT:
			case StaticKeyboardHandler.THEME_BOTTOM:
				return 1;
			case StaticKeyboardHandler.THEME_RANDOM_LEFT_RIGHT:
				return row % 2 == 0 ? 1 : -1;
			case StaticKeyboardHandler.THEME_RANDOM_TOP_DOWN:
				return row % 2 == 0 ? -1 : 1;
			case StaticKeyboardHandler.THEME_RANDOM:
				return 0;
			default:
				return -1;
		}
	}

	@Test
	public void eachThemeMovesTheLettersItsWay() throws InterruptedException {
		String name = "Abc";
		// Every integer from THEME_LEFT to THEME_RANDOM is run as a theme, each with styles 1 and
		// 2.
		for (int theme = StaticKeyboardHandler.THEME_LEFT; theme <= StaticKeyboardHandler.THEME_RANDOM; theme++) {
			for (int style = 1; style <= 2; style++) {
				settings().putInt("Theme", theme).putInt("Style", style).putInt("Wave", 1).putInt("Coloum", 2)
						.putString("Name", name).commit();
				start();
				boolean vertical = theme == StaticKeyboardHandler.THEME_TOP || theme == StaticKeyboardHandler.THEME_BOTTOM
						|| theme == StaticKeyboardHandler.THEME_RANDOM_TOP_DOWN;
				String what = "theme " + theme + " style " + style;
				// THEME_RANDOM gives NO_OF_RANDOM_WORDS patterns, each holding the whole name. The
				// other themes give one pattern per character for each of the 2 columns, so "Abc"
				// gives 6.
				int count = theme == StaticKeyboardHandler.THEME_RANDOM ? StaticKeyboardHandler.NO_OF_RANDOM_WORDS : 2 * name.length();
				assertEquals(what, count, lwp.basePatterns.size());
				float[] along = new float[count], low = new float[count], high = new float[count];
				int[] restarts = new int[count];
				for (int frame = 0; frame <= 700; frame++) {
					for (int k = 0; k < count; k++) {
						BasePattern pattern = lwp.basePatterns.get(k);
						int move = step(theme, k / name.length());
						float now = vertical ? pattern.getPosY() : pattern.getPosX();
						float across = vertical ? pattern.getPosX() : pattern.getPosY();
						if (frame == 0) {
							// A moving pattern holds the single character at k % length, so
							// pattern 4 of "Abc" holds "b". A still pattern holds the whole name.
							assertEquals(what, move == 0 ? name : name.substring(k % name.length(), k % name.length() + 1), pattern.getChar());
							low[k] = high[k] = across;
						} else if (now != along[k] + move) {
							// one unit past its bound (the view's width across) a letter starts again off the other side
							assertEquals(what, move > 0 ? vertical ? NameLWP.viewport.y + 21 : NameLWP.viewport.x + 1 : vertical ? -21 : -41, along[k] + move, 0);
							float restart = move > 0 ? -40 : vertical ? NameLWP.viewport.y + 40 : NameLWP.viewport.x;
							assertEquals(what, restart, now, 0);
							restarts[k]++;
						}
						along[k] = now;
						low[k] = Math.min(low[k], across);
						high[k] = Math.max(high[k], across);
					}
					system.drawFrame();
				}
				for (int k = 0; k < count; k++) {
					boolean moves = step(theme, k / name.length()) != 0;
					// In 701 frames every moving pattern must wrap at least once. A random word
					// may never change its position along the axis, so it must stay still.
					assertEquals(what, moves, restarts[k] > 0);
					// straight keeps the cross axis; wave size 1 sways it 20 units each way
					assertEquals(what, style == 1 || !moves ? 0 : 40, high[k] - low[k], 0.1);
				}
			}
		}
	}

	/** Draws frames for the given seconds and gives the background colour then. */
	private Color backgroundAfter(double seconds) throws InterruptedException {
		// Frames are drawn about every 20 ms until the wall-clock time has passed; with 0 seconds
		// only the final frame is drawn. The returned Color is a copy, so it keeps its value even
		// if the static colour object is later changed in place.
		for (long end = System.nanoTime() + (long) (seconds * 1e9); System.nanoTime() < end; Thread.sleep(20))
			system.drawFrame();
		system.drawFrame();
		return new Color(StaticKeyboardHandler.BG_COLOR);
	}

	@Test
	public void doubleTapAndFlingFadeToTheNextColour() throws InterruptedException {
		for (int gesture = 0; gesture < 2; gesture++) {
			for (boolean on : new boolean[] {true, false}) {
				// only the gesture's own setting is switched; the other stays on
				settings().putBoolean("Tap", gesture == 1 || on).putBoolean("Swipe", gesture == 0 || on).commit();
				// the colour is a static, kept from the wallpaper started before
				StaticKeyboardHandler.BG_COLOR = new Color(1, 1, 1, 1);
				start();
				// This reads the engine's private window flags, to check that the surface is not
				// marked untouchable before the touches are sent.
				int flags = ReflectionHelpers.getField(system.engine, "mWindowFlags");
				assertEquals(0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				Color before = backgroundAfter(0);
				if (gesture == 0) {
					for (int tap = 0; tap < 2; tap++) {
						system.touch(MotionEvent.ACTION_DOWN, 100, 100);
						system.touch(MotionEvent.ACTION_UP, 100, 100);
					}
				} else {
					system.touch(MotionEvent.ACTION_DOWN, 100, 100);
					system.touch(MotionEvent.ACTION_MOVE, 250, 100);
					system.touch(MotionEvent.ACTION_UP, 400, 100);
				}
				// At 0.3 s the colour must be partway through the fade, neither the starting
				// colour nor lwp.bgColor[1]. By 0.9 s in all it must have arrived at bgColor[1].
				Color during = backgroundAfter(0.3), after = backgroundAfter(0.6);
				String what = (gesture == 0 ? "double tap" : "fling") + (on ? " on" : " off");
				if (on) {
					assertNotEquals(what, before, during);
					assertNotEquals(what, lwp.bgColor[1], during);
					assertEquals(what, lwp.bgColor[1], after);
				} else {
					assertEquals(what, before, after);
				}
			}
		}
	}

	@Test
	public void settingsChangedWhileHiddenApplyOnShow() throws InterruptedException {
		settings().putInt("Theme", StaticKeyboardHandler.THEME_LEFT).putString("Name", "Abc").commit();
		start();
		BitmapFont font = lwp.font;
		// The settings are changed while the wallpaper is hidden. Showing it again must rebuild it
		// from storage: 6 BottomUpAnim patterns for "Zoe" in 2 columns, starting with "Z", and a
		// new font.
		system.setVisible(false);
		settings().putInt("Theme", StaticKeyboardHandler.THEME_BOTTOM).putInt("Coloum", 2).putString("Name", "Zoe")
				.putInt("Font", 2).commit();
		system.setVisible(true);
		assertEquals(6, lwp.basePatterns.size());
		assertTrue(lwp.basePatterns.get(0) instanceof BottomUpAnim);
		assertEquals("Z", lwp.basePatterns.get(0).getChar());
		assertNotSame(font, lwp.font);
	}

	@Test
	public void randomThemeWithALongNameAddsTheWordsOnce() throws InterruptedException {
		// A long name with a space and a hyphen must still give exactly NO_OF_RANDOM_WORDS words,
		// each holding the full name and none added twice.
		String name = "Alexandra Montgomery-Smith";
		settings().putInt("Theme", StaticKeyboardHandler.THEME_RANDOM).putString("Name", name).commit();
		start();
		assertEquals(StaticKeyboardHandler.NO_OF_RANDOM_WORDS, lwp.basePatterns.size());
		for (BasePattern word : lwp.basePatterns)
			assertEquals(name, word.getChar());
	}
}
