/*
 * One character of the name that moves right across its row, one unit per update, and re-enters
 * from x = -40 once past the right edge. The constructor fixes the row y from the column number
 * and a start x from the character index. update chooses straight or wavy motion from
 * NameLWP.style, and wavy also reads StaticKeyboardHandler.WAVE_SIZE on every frame.
 */
package com.veldara.lwp;

import com.jalnedex.BasePattern;

public class LeftRightAnim extends BasePattern {
    float layout_Y;
    float pos;
    float posX;
    float posY;
    char chr;

    public LeftRightAnim(int aChartPos, int coloum, char chr) {
        posX = getX(aChartPos);
        posY = getY(coloum);
        pos = posY;

        this.chr = chr;
    }

    /**
     * Later characters start 30 units further right, so the name reads left to right as it moves.
     */
    private int getX(int aChartPos) {
        return 30 * aChartPos;
    }

    /**
     * With 5 rows on the 568-high viewport, layout_Y = 468/4 = 117, so row 1 sits at 117+60 = 177.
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

        posX++;
        posY = pos;
        if (posX > NameLWP.viewport.x) {
            posX = -40;
        }

    }

    /**
     * The y offset follows the cosine of the new x, so each character bobs as it crosses and all
     * of them share one wave shape.
     */
    void wavy() {
        posX++;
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
        if (posX > NameLWP.viewport.x) {
            posX = -40;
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
