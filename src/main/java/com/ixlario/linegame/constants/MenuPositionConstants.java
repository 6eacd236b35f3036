/*
 * Gives the menu grid's start point and the spacing between cells.
 */
package com.ixlario.linegame.constants;

public class MenuPositionConstants {
    public static final float xStart = 140f;
    /**
     * Written as the 800-unit camera height minus 390, which gives 410.
     */
    public static final float yStart = 800f-390f;
    public static final float xDiff = 200f;
    public static final float yDiff = 200f;
}
