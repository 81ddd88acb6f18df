/*
 * One character of the name that rises up its column, one unit per update, and wraps back below
 * the bottom once it passes the top. The constructor fixes the column x and a start depth from the
 * character's index. update then picks straight or wavy motion from NameLWP.style and
 * StaticKeyboardHandler.WAVE_SIZE, and both are read on every frame.
 */
package com.veldara.lwp;

import com.jalnedex.BasePattern;

public class BottomUpAnim extends BasePattern {
    float layout_X;
    float pos;
    float posX;
    float posY;
    char chr;

    public BottomUpAnim(int aChartPos, int coloum, char chr) {
        posX = getX(coloum);
        posY = getY(aChartPos);
        pos = posX;
        this.chr = chr;
    }

    /**
     * Each later character starts 30 units lower, so index 0 leads and the name reads top to
     * bottom as it climbs.
     */
    private int getY(int pos) {
        return -30 * pos;
    }

    /**
     * With 5 columns on the 320-wide viewport, layout_X = 220/4 = 55, so column 2 sits at 2*55+40
     * = 150.
     */
    private int getX(int coloum) {
        layout_X = (NameLWP.viewport.x - 100) / (StaticKeyboardHandler.NO_OF_COLOUMS - 1);
        switch (StaticKeyboardHandler.NO_OF_COLOUMS) {
            case 2:
                return (int) ((coloum + 1) * layout_X / 2.5f);
            case 3:
                return (int) ((coloum + 1) * layout_X / (1.5f));
            default:
                return (int) ((coloum) * layout_X) + 40;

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
        posY++;
        posX = pos;
        if (posY > NameLWP.viewport.y + 20) {
            posY = -40;
        }

    }

    void wavy() {
        posY++;
        // The sway around pos has an amplitude and period scale of 20, 30 or 40; any other
        // WAVE_SIZE leaves posX as it was.
        switch (StaticKeyboardHandler.WAVE_SIZE) {
            case 1:
                posX = (pos + -(float) Math.cos(posY / 20.0f) * 20);
                break;
            case 2:
                posX = (pos + -(float) Math.cos(posY / 30.0f) * 30);
                break;
            case 3:
                posX = (pos + -(float) Math.cos(posY / 40.0f) * 40);
                break;

        }
        if (posY > NameLWP.viewport.y + 20) {
            posY = -40;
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
