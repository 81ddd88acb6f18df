/*
 * Lets the Universal Tween Engine animate a libGDX Color by exposing its red, green and blue
 * channels as three tween values, while alpha is left out of the tween.
 */
package com.jalnedex;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;

public class ColorAccessor implements TweenAccessor<Color>{
	
	public static final int Color_Animation=3;
	
	@Override
	public int getValues(Color target, int tweenType, float[] returnValues) {
		switch (tweenType) 
		{
			case Color_Animation: 
				returnValues[0]=target.r;
				returnValues[1]=target.g;
				returnValues[2]=target.b;
				return 3;
		}
		// Any tween type other than Color_Animation reports -1 and fills nothing, and setValues
		// ignores it too.
		return -1;
	}

	@Override
	public void setValues(Color target, int tweenType, float[] returnValues) {
		switch (tweenType) 
		{
			case Color_Animation: 
				// Alpha is forced to 1 on every write, so a tween can change the hue but never the
				// opacity.
				target.set(returnValues[0], returnValues[1], returnValues[2],1);
				break;
		}
	}

}
