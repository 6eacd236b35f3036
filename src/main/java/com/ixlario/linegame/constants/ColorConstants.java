/*
 * Holds the five palette colours as mutable statics that applyColorScheme replaces.
 */
package com.ixlario.linegame.constants;

import com.ixlario.linegame.object.ColorScheme;

import org.andengine.util.adt.color.Color;

public final class ColorConstants {

	/**
	 * Each channel is a 0 to 255 value divided by 255 to give the 0 to 1 range Color expects; for
	 * example, 237f / 255 is about 0.929.
	 */
	public static Color c1 = new Color(237f / 255, 150f / 255, 130f / 255);
	public static Color c2 = new Color(186f / 255, 63f / 255, 84f / 255);
	public static Color c3 = new Color(238f / 255, 120f / 255, 84f / 255);
	public static Color c4 = new Color( 253f / 255, 214f / 255, 147f / 255);
	public static Color c5 = new Color( 255f / 255, 177f / 255, 146f / 255);
	/**
	 * Reads entries 0 to 4 of the scheme's colour list, so a scheme needs at least five colours.
	 * Code that reads c1 to c5 afterwards sees the new scheme.
	 */
	public static void applyColorScheme(ColorScheme colorScheme){
		c1 = colorScheme.getColors().get(0);
		c2 = colorScheme.getColors().get(1);
		c3 = colorScheme.getColors().get(2);
		c4 = colorScheme.getColors().get(3);
		c5 = colorScheme.getColors().get(4);
		
	}
}
