/*
 * Draws the whole name at a fixed random spot inside one of NO_OF_RANDOM_WORDS horizontal bands,
 * chosen by its index, and never moves it afterwards. The THEME_RANDOM theme creates one instance
 * per band.
 */
package com.veldara.lwp;

import com.jalnedex.BasePattern;

public class RandomDraw extends BasePattern {
    String name;
    float angle=0f;
    int margin;
    float pos;
    float posX, posY;

    public RandomDraw(String name, int aChartPos) {
        this.name = name;
        partitioning();
        posX = getRandom(0, NameLWP.viewport.x * 2 / 3);
        // With the 568-high viewport and 6 words, margin is 94, so word 2 lands at a y in [188,
        // 282). x falls in [0, 213).
        posY = getRandom(margin * aChartPos, margin * (aChartPos + 1));
        pos = posY;
        System.out.println("pos==" + posX + "pos==" + posY + " margin=" + margin);
    }


    private void partitioning() {
        margin = (int) (NameLWP.viewport.y / StaticKeyboardHandler.NO_OF_RANDOM_WORDS);

    }

    @Override
    public void update() {

    }

    private int getRandom(float min, float max) {
        // The cast truncates toward zero, so the result is at least min and below max for positive
        // ranges.
        return (int) (min + Math.random() * (max - min));

    }


    @Override
    public String getChar() {
        return name;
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
