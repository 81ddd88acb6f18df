/*
 * One character of the name that enters from past the right edge of its row and moves left one
 * unit per update, wrapping back to viewport.x once it passes x = -40. The row y comes from the
 * column number, and the start x comes from the character index. update chooses straight or wavy
 * motion from NameLWP.style; wavy also reads StaticKeyboardHandler.WAVE_SIZE.
 */
package com.veldara.lwp;

import com.jalnedex.BasePattern;

public class RightLeftAnim extends BasePattern {
    float layout_Y;
    float pos;
    float posX;
    float posY;
    char chr;

    public RightLeftAnim(int aChartPos, int coloum, char chr) {
        posX = getX(aChartPos);
        posY = getY(coloum);
        pos = posY;

        this.chr = chr;
    }

    /**
     * Index 0 starts at the right edge and later characters trail 30 units behind it, so the name
     * reads left to right while it moves left.
     */
    private int getX(int aChartPos) {
        return (int) (NameLWP.viewport.x + 30 * aChartPos);
    }

    /**
     * With 2 rows, layout_Y = 468, and row 0 sits at 1*468/2.5 = 187.
     */
    private int getY(int coloum) {
        layout_Y = (NameLWP.viewport.y - 100) / (StaticKeyboardHandler.NO_OF_COLOUMS - 1);
        switch (StaticKeyboardHandler.NO_OF_COLOUMS) {
            case 2:
                return (int) ((coloum + 1) * layout_Y / 2.5f);
            case 3:
                return (int) ((coloum + 1) * layout_Y / (1.5f));
            default:
                return (int) ((coloum) * layout_Y) + 60;

        }
    }

    @Override
    public void update() {
        // 1 = straight, 2 = wavy
        switch (NameLWP.style) {
            case 1:
                straight();
                break;
            case 2:
                wavy();
                break;
        }

    }

    void straight() {

        posX--;
        posY = pos;
        if (posX < -40) {
            posX = NameLWP.viewport.x;
        }

    }

    /**
     * The y offset follows the cosine of x after the step, with an amplitude equal to the period
     * scale; any other WAVE_SIZE keeps the last y.
     */
    void wavy() {
        posX--;
        switch (StaticKeyboardHandler.WAVE_SIZE) {
            case 1:
                posY = (pos + -(float) Math.cos(posX / 20.0f) * 20);
                break;
            case 2:
                posY = (pos + -(float) Math.cos(posX / 30.0f) * 30);
                break;
            case 3:
                posY = (pos + -(float) Math.cos(posX / 40.0f) * 40);
                break;
        }
        if (posX < -40) {
            posX = NameLWP.viewport.x;
        }
    }


    @Override
    public String getChar() {
        return chr + "";
    }

    @Override
    public float getPosX() {
        return posX;
    }

    @Override
    public float getPosY() {
        return posY;
    }
}
