/*
 * Holds shared icons created once, when the class initializes. Most are PNG images loaded by name,
 * and the arrows and checkboxes are drawn in code. Fields initialize in declaration order. A load
 * failure during that step fails class initialization, so none of these icons can be used
 * afterwards.
 */
package com.ixvovo.ui.resources;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class Icons {
	public static final Icon SEARCH = loadIcon("search");
	public static final Icon WINDOW = loadIcon("window");
	public static final Icon CHECKED = new CheckIcon(true);
	public static final Icon UNCHECKED = new CheckIcon(false);
	public static final Icon TREE_ARROW_UP = new ArrowIcon(ArrowIcon.Direction.NORTH);
	public static final Icon TREE_ARROW_DOWN = new ArrowIcon(ArrowIcon.Direction.SOUTH);
	public static final Icon TREE_ARROW_LEFT = new ArrowIcon(ArrowIcon.Direction.WEST);
	public static final Icon TREE_ARROW_RIGHT = new ArrowIcon(ArrowIcon.Direction.EAST);
	/**
	 * BULLET and MENU_ARROW read the same image but hold separate ImageIcon objects.
	 */
	public static final Icon BULLET = loadIcon("menu_arrow");
	public static final Icon ENLARGE = loadIcon("enlarge");
	public static final Icon SHRINK = loadIcon("shrink");
	public static final Icon TOOLBAR_SAVE = loadIcon("toolbar_save");
	public static final Icon REFRESH = loadIcon("refresh");
	public static final Icon PRINT = loadIcon("print");
	public static final Icon SETUP = loadIcon("edit");
	public static final Icon HOURGLASS = loadIcon("hourglass");
	public static final Icon MENU_ARROW = loadIcon("menu_arrow");
	public static final Icon LEFT_DOUBLE_ARROW = loadIcon("left_arrow_double");
	public static final Icon LEFT_ARROW = loadIcon("left_arrow_single");
	public static final Icon RIGHT_DOUBLE_ARROW = loadIcon("right_arrow_double");
	public static final Icon RIGHT_ARROW = loadIcon("right_arrow_single");
	public static final Icon CALCULATOR = loadIcon("calculator");
	public static final Icon FOLDER = loadIcon("folder");
	public static final Icon SAVE = loadIcon("save");
	public static final Icon CANCEL = loadIcon("cancel");
	public static final Icon ERROR_SIGN = loadIcon("error_sign");
	public static final Icon WARNING_SIGN = loadIcon("warning_sign");
	public static final Icon ADVICE_SIGN = loadIcon("advice_sign");
	public static final Icon ERROR_SIGN_TREE = loadIcon("error_sign_tree");

	/**
	 * Turns a name such as "search" into "icons/search.png". It looks that path up on the class
	 * path through the class loader first, and otherwise reads it as a file relative to the
	 * working directory.
	 */
	protected static Icon loadIcon(String name) {
		name = "icons/" + name + ".png";
		URL url = Icons.class.getClassLoader().getResource(name);
		try {
			if (url != null) {
				return new ImageIcon(ImageIO.read(url));
			} else {
				return new ImageIcon(ImageIO.read(new File(name)));
			}
		} catch(IOException ex) {
			throw new RuntimeException(ex);
		}
	}
}
