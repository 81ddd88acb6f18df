/*
 * Contract for a moving character: update advances it, and the getters expose its text and
 * position.
 */
package com.jalnedex;

public abstract class BasePattern {

	public abstract void update();
	
	public abstract String getChar();
	
	public abstract float getPosX();
	
	public abstract float getPosY();

}
