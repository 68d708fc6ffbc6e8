/*
 * Paints a four-square busy indicator from the animation step that ProgressView shares, so a
 * ProgressView must exist first. Nothing is drawn while that step is below zero.
 */
package com.ixvovo.ui.progress;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ProgressIcon implements Icon {
	private Color[] colors = {
		new Color(0xacff52),
		new Color(0xacff52),
		new Color(0x89cc42),
		new Color(0x679931),
		new Color(0x456621),
		new Color(0x223310)
	};
	
	public void paintIcon(Component component, Graphics g, int x, int y) {
		int step = ProgressView.INSTANCE.getStep();
		if (step < 0) {
			return;
		}
		
		// Steps 0 to 4 light squares from the left, so step 3 lights squares 0 to 2. Steps 5 to 7
		// become 0 to 2 and unlight squares from the left, so step 6 becomes 1 and lights only
		// squares 2 and 3.
		boolean reverse = step > 4;
		if (reverse) {
			step -= 5;
		}
		for (int i = 0; i < 4; i++) {
			boolean bright;
			if (reverse) {
				bright = i > step;
			} else {
				bright = i < step;
			}
			if (bright) {
				Color color = Color.WHITE;
				g.setColor(color);
				g.fillRect(x + 3 + i * 12, y + 3, 6, 6);
				g.setColor(color.brighter());
				g.drawRect(x + 3 + i * 12, y + 3, 6, 6);
			} else {
				// An unlit square is 4 by 4 and inset two pixels further, inside the area a lit
				// square takes in the same 12-pixel cell.
				Color color = new Color(0x659fba);
				g.setColor(color);
				g.fillRect(x + 5 + i * 12, y + 5, 4, 4);
			}
		}
	}
	/**
	 * Four 12-pixel cells give the 48-pixel width.
	 */
	public int getIconWidth() {
		return 48;
	}
	public int getIconHeight() {
		return 12;
	}
}
