/*
 * Shared fonts built once when the class initializes. Two use Java's logical "monospaced" and
 * "Serif" families, and the rest come from Utility.getFont given a style and point size.
 */
package com.ixvovo.ui.resources;

import com.ixvovo.ui.Utility;

import java.awt.Font;

public class Resources {
	public static final Font MONO_FONT = new Font("monospaced", Font.PLAIN, 12);
	public static final Font BOLD_LARGE_FONT = Utility.getFont(Font.BOLD, 13);
	public static final Font BOLD_FONT = Utility.getFont(Font.BOLD, 12);
	public static final Font BOLD_FONT_16 = Utility.getFont(Font.BOLD, 16);
	public static final Font BANNER_FONT = new Font("Serif", Font.BOLD, 18);
	public static final Font SMALLER_FONT = Utility.getFont(Font.PLAIN, 11);
	public static final Font SMALL_FONT = Utility.getFont(Font.PLAIN, 9);
}
