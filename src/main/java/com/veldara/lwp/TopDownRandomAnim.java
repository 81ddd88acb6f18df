/*
 * Character that drifts vertically in one column, with its direction chosen by that column's
 * index. Even columns start at the top and fall, and odd columns start below the screen and rise.
 * Both wrap around at the far edge and apply the same optional cosine wave when NameLWP.style is
 * 2.
 */
package com.veldara.lwp;

import com.jalnedex.BasePattern;

public class TopDownRandomAnim extends BasePattern{


	float posX,posY,pos,layout_X;
	int coloums;
	char chr;
	/**
	 * Only column indexes 0 to 7 are handled; any other index keeps posY at 0, and update then
	 * never moves the character.
	 */
	public TopDownRandomAnim(int i,int coloums,char ch) 
	{
		this.coloums=coloums;
		switch (coloums) 
		{
		case 0:
			posY = getTopY(i);
			break;
		case 1:
			posY = getBottomY(i);
			break;
		case 2:
			posY = getTopY(i);
			break;
		case 3:
			posY = getBottomY(i);
			break;
		case 4:
			posY = getTopY(i);
			break;
		case 5:
			posY = getBottomY(i);
			break;
		case 6:
			posY = getTopY(i);
			break;
		case 7:
			posY = getBottomY(i);
			break;
		}
		pos = posX = getX(coloums);
		chr=ch;

	}
		
	/**
	 * Places rising characters below the screen; for example, row 2 starts at -60.
	 */
	private int getBottomY(int i) 
	{
		return i*-30; 
	}

	private int getTopY(int i) {
		return (int) (NameLWP.viewport.y-i*30); 
	}

	public void update() {
		switch (coloums) {
		case 0:	topC();
			break;
		case 1:	bottomC();
			break;
		case 2:	topC();
			break;
		case 3:	bottomC();
			break;
		case 4:	topC();
			break;
		case 5:	bottomC();
			break;
		case 6:	topC();
			break;
		case 7:	bottomC();
			break;
		}		
	}
	
	/**
	 * A falling character that passes below -20 restarts 40 units above the top.
	 */
	private void topC()
	{
		posY-=1;
		posX=pos;
		if(NameLWP.style==2)
			wavy();

		if(posY<-20)
			posY=NameLWP.viewport.y+40; 
	}
	
	/**
	 * A rising character that passes 20 units above the top restarts at -40, just under the bottom
	 * edge.
	 */
	private void bottomC()
	{
		posY+=1;
		posX=pos;
		if(NameLWP.style==2)
			wavy();

		if(posY>NameLWP.viewport.y+20)
			posY= -40;
	}
	
	/**
	 * Unlike TopDownAnim's version, this method never moves posY; topC and bottomC do that before
	 * calling it, and it only bends x around the column's base.
	 */
	void wavy()
	{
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
	 * The column index doubles as j here, so the column alone fixes the horizontal lane, using the
	 * same spacing rules as TopDownAnim.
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
