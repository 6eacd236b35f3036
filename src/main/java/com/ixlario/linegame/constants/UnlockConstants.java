/*
 * Holds one shared integer constant, divisor, set to 1000.
 */
package com.ixlario.linegame.constants;

public class UnlockConstants {
	public static final int divisor = 1000;

}
