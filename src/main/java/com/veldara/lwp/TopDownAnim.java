/*
 * Single falling character tied to a grid cell: the constructor turns a row and column into a
 * start position, and each update moves it down one unit. It moves in a straight column or waves
 * side to side, depending on NameLWP.style, and wraps back above the top once it leaves the
 * bottom.
 */
package com.veldara.lwp;

import com.jalnedex.BasePattern;

public class TopDownAnim extends BasePattern{
	char chr;
	float posX,posY,pos,layout_X;
	
	public TopDownAnim(int i,int j,char ch) {
		pos = posX = getX(j);
		posY = getY(i);
		chr=ch;
	}

	/**
	 * Each row starts 30 units lower; with viewport height 800, row 3 starts at 710.
	 */
	private int getY(int i) {
		return (int) (NameLWP.viewport.y-i*30);
	}
	
	public void update()
	{
		switch (NameLWP.style) 
		{
		case 1:
			straight();
			break;
		case 2:
			wavy();
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Once the character drops below -20, it reappears 40 units above the top edge.
	 */
	void straight()
	{
		posY-=1;
		posX=pos;
		if(posY<-20)
			posY=NameLWP.viewport.y+40;
	}

	/**
	 * The x position swings around the column's base x by a cosine whose amplitude equals its
	 * period divisor. For example, with WAVE_SIZE 2 and posY 0, posX is pos minus 30. A WAVE_SIZE
	 * outside 1 to 3 leaves posX unchanged.
	 */
	void wavy()
	{
		posY-=1;
		switch (StaticKeyboardHandler.WAVE_SIZE) 
		{
		case 1:
			posX=pos+(-(float)Math.cos(posY/20)*20);
			break;
		case 2:
			posX=pos+(-(float)Math.cos(posY/30)*30);
			break;
		case 3:
			posX=pos+(-(float)Math.cos(posY/40)*40);
			break;
		default:
			break;
		}
		if(posY<-20)
			posY=NameLWP.viewport.y+40;
	}

	@Override
	public String getChar() {
		return ""+chr;
	}

	@Override
	public float getPosX() {
        return posX;
	}

	@Override
	public float getPosY() {
        return posY;
	}


	/**
	 * With width 1080 and 3 columns, layout_X is 490, so column 0 maps to 326 and column 1 to 653.
	 * Other column counts space columns evenly from 40; with 4 columns, column 3 maps to 1020.
	 */
	private int getX(int j)
	{
		layout_X = ((NameLWP.viewport.x-100) / (StaticKeyboardHandler.NO_OF_COLOUMS-1));

		switch (StaticKeyboardHandler.NO_OF_COLOUMS)
		{
		case 2 : //LINE 2
			return (int) (((j+1)*layout_X)/2.5f);
		case 3 : //LINE 3
			return (int) (((j+1)*layout_X)/1.5f);
		}
		return (int) ((j)*layout_X)+40;
	}
	
}
