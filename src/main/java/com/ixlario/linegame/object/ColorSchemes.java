/*
 * Builds a fixed list of twelve color schemes when constructed and exposes it for lookup by index.
 * Every scheme gets exactly five colors, which is the count ColorPreviewSprite reads from each
 * one. The list order is the order of the add calls, so index 0 is the first scheme built below.
 */
package com.ixlario.linegame.object;

import java.util.ArrayList;

import org.andengine.util.adt.color.Color;

/**
 * Each instance builds its own list of new Color objects, so two instances share no colors.
 */
public class ColorSchemes {
	/**
	 * Public as well as returned by the getter, so callers can change the list directly.
	 */
	public ArrayList<ColorScheme> colorSchemes = new ArrayList<ColorScheme>();

	public ColorSchemes() {
		// Each channel is written as a 0–255 value divided by 255 to give the 0–1 float range that
		// Color takes, e.g. 255f/255f = 1.0 and 0f/255f = 0.0. The f suffix keeps the division in
		// floating point; in integers 229/255 would be 0.
		colorSchemes.add(new ColorScheme(new Color(229f / 255f, 79f / 255f,
				60f / 255f), new Color(246f / 255f, 195f / 255f, 112f / 255f),
				new Color(250f / 255f, 127f / 255f, 70f / 255f),
				new Color(250f / 255f, 127f / 255f, 70f / 255f), new Color(
						251f / 255f, 207f / 255f, 134f / 255f)));

		// Adding, removing or reordering these calls changes which scheme every index into the
		// list selects.
		colorSchemes.add(new ColorScheme(new Color(61f / 255f, 120f / 255f,
				134f / 255f), new Color(193f / 255f, 204f / 255f,
				215f / 255f), new Color(125f / 255f, 152f / 255f,
				177f / 255f), new Color(34f / 255f, 76f / 255f, 113f / 255f),
				new Color(8f / 255f, 48f / 255f, 83f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(38f / 255f, 1f / 255f,
				38f / 255f), new Color(242f / 255f, 238f / 255f, 179f / 255f),
				new Color(89f / 255f, 50f / 255f, 60f / 255f), new Color(
						191f / 255f, 175f / 255f, 128f / 255f), new Color(
						140f / 255f, 105f / 255f, 84f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(136f / 255f, 45f / 255f,
				96f / 255f), new Color(205f / 255f, 136f / 255f,
				175f / 255f), new Color(170f / 255f, 85f / 255f,
				133f / 255f), new Color(102f / 255f, 17f / 255f,
				65f / 255f), new Color(68f / 255f, 0f / 255f, 38f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(164f / 255f, 234f / 255f,
				213f / 255f), new Color(112f / 255f, 168f / 255f,
				151f / 255f), new Color(70f / 255f, 140f / 255f,
				119f / 255f), new Color(14f / 255f, 84f / 255f,
				63f / 255f), new Color(0f / 255f, 56f / 255f, 39f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(237f / 255f, 150f / 255f,
				130f / 255f), new Color(186f / 255f, 63f / 255f,
				84f / 255f), new Color(238f / 255f, 120f / 255f,
				84f / 255f), new Color(253f / 255f, 214f / 255f,
				147f / 255f), new Color(255f / 255f, 177f / 255f,
				146f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(167f / 255f, 70f / 255f,
				0f / 255f), new Color(255f / 255f, 223f / 255f,
				165f / 255f), new Color(255f / 255f, 206f / 255f,
				112f / 255f), new Color(217f / 255f, 142f / 255f,
				0f / 255f), new Color(167f / 255f, 109f / 255f,
				0f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(96f / 255f, 151f / 255f,
				50f / 255f), new Color(185f / 255f, 227f / 255f,
				151f / 255f), new Color(138f / 255f, 189f / 255f,
				95f / 255f), new Color(62f / 255f, 114f / 255f,
				19f / 255f), new Color(34f / 255f, 76f / 255f, 0f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(93f / 255f, 79f / 255f,
				66f / 255f), new Color(176f / 255f, 202f / 255f,
				201f / 255f), new Color(18f / 255f, 131f / 255f,
				129f / 255f), new Color(166f / 255f, 163f / 255f,
				158f / 255f), new Color(229f / 255f, 225f / 255f,
				214f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(215f / 255f, 233f / 255f,
				66f / 255f), new Color(12f / 255f, 92f / 255f, 81f / 255f),
				new Color(18f / 255f, 131f / 255f, 129f / 255f), new Color(
						22f / 255f, 158f / 255f, 154f / 255f), new Color(
						149f / 255f, 143f / 255f, 129f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(105f / 255f, 210f / 255f,
				231f / 255f), new Color(167f / 255f, 219f / 255f,
				216f / 255f), new Color(224f / 255f, 228f / 255f,
				204f / 255f), new Color(243f / 255f, 134f / 255f,
				48f / 255f), new Color(250f / 255f, 105f / 255f, 0f / 255f)));

		colorSchemes.add(new ColorScheme(new Color(255f / 255f, 1f / 255f,
				104f / 255f), new Color(144f / 255f, 197f / 255f,
				169f / 255f), new Color(122f / 255f, 154f / 255f,
				149f / 255f), new Color(239f / 255f, 109f / 255f,
				59f / 255f), new Color(250f / 255f, 139f / 255f, 96f / 255f)));
	}

	/**
	 * Returns the list itself, not a copy, so a caller's changes are seen by every other user of
	 * this instance.
	 */
	public ArrayList<ColorScheme> getColorSchemes() {
		return colorSchemes;
	}
}
