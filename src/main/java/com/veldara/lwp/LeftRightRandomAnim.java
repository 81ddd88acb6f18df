/*
 * One character in a row whose direction depends on the row's parity: even rows move right from x
 * = 30*index, and odd rows start past the right edge and move left. Both directions reset posY to
 * the row base every step, then bend it with the x-driven cosine when NameLWP.style is 2. Wrapping
 * is per direction: a right-mover goes back to -40 after passing viewport.x, and a left-mover goes
 * back to viewport.x after passing -40.
 */
package com.veldara.lwp;

import com.jalnedex.BasePattern;

public class LeftRightRandomAnim extends BasePattern {
    float layout_Y;
    float pos;
    float posX;
    float posY;
    int coloums;
    char chr;

    public LeftRightRandomAnim(int aChartPos, int coloums, char chr) {
        this.coloums = coloums;
        // Row numbers above 7 match no case, so such a character keeps posX 0, and update never
        // moves it.
        switch (coloums) {
            case 0:
            case 2:
            case 4:
            case 6:
                posX = getLeftX(aChartPos);
                break;
            case 1:
            case 3:
            case 5:
            case 7:
                posX = getRightX(aChartPos);
                break;
        }
        posY = getY(coloums);
        pos = posY;
        this.chr = chr;
    }

    private int getLeftX(int aChartPos) {
        return 30 * aChartPos;
    }

    /**
     * Index 0 starts at the right edge and later characters sit 30 units beyond it, so the name
     * still reads left to right as it moves left.
     */
    private int getRightX(int aChartPos) {
        return (int) (NameLWP.viewport.x + 30 * aChartPos);
    }

    /**
     * This is the same row spacing as LeftRightAnim; with 3 rows, layout_Y = 468/2 = 234, and row
     * 0 sits at 234/1.5 = 156.
     */
    private int getY(int coloums) {
        layout_Y = (NameLWP.viewport.y - 100) / (StaticKeyboardHandler.NO_OF_COLOUMS - 1);
        switch (StaticKeyboardHandler.NO_OF_COLOUMS) {
            case 2:
                return (int) ((coloums + 1) * layout_Y / 2.5f);
            case 3:
                return (int) ((coloums + 1) * layout_Y / (1.5f));
            default:
                return (int) ((coloums) * layout_Y) + 60;

        }
    }


    @Override
    public void update() {
        // even rows move left to right, odd rows right to left
        switch (coloums) {
            case 0:
            case 2:
            case 4:
            case 6:
                leftC();
                break;
            case 1:
            case 3:
            case 5:
            case 7:
                rightC();
                break;
        }

    }

    void leftC() {

        posX++;
        posY = pos;
        if (NameLWP.style == 2) {
            wavy();
        }
        if (posX > NameLWP.viewport.x) {
            posX = -40;
        }
    }

    void rightC() {
        posX--;
        posY = pos;
        if (NameLWP.style == 2) {
            wavy();
        }
        if (posX < -40) {
            posX = NameLWP.viewport.x;
        }
    }

    /**
     * The wave is computed after the x step, so the y offset tracks the position that is drawn
     * this frame.
     */
    void wavy() {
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
