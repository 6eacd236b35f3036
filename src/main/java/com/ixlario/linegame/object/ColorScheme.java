package com.ixlario.linegame.object;

import java.util.ArrayList;
import java.util.Arrays;

import org.andengine.util.adt.color.Color;

/**
 * One palette of five colours, kept in the order given; ColorConstants maps them to c1 to c5.
 */
public class ColorScheme {
	private ArrayList<Color> colors;

	public ColorScheme(Color c1, Color c2, Color c3, Color c4, Color c5) {
		colors = new ArrayList<Color>(Arrays.asList(c1, c2, c3, c4, c5));
	}

	public ArrayList<Color> getColors() {
		// Returns the list itself, not a copy, so a caller's changes change this scheme.
		return colors;
	}
}
