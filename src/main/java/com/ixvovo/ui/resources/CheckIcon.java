/*
 * Paints a 16 by 16 checkbox square and adds a tick mark in COLOR when built as selected; the
 * caller's stroke is saved and restored.
 */
package com.ixvovo.ui.resources;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.Icon;

public class CheckIcon implements Icon {
	private final Stroke STROKE = new BasicStroke(2);
	private final Stroke STROKE_FAT = new BasicStroke(3);
	private final Color COLOR = new Color(0x3e6470);
	
	private boolean selected = false;
	
	public CheckIcon(boolean selected) {
		this.selected = selected;
	}
	
	public int getIconHeight() {
		return 16;
	}
	
	public int getIconWidth() {
		return 16;
	}
	
	public void paintIcon(Component c, Graphics graphics, int x, int y) {
		// The cast needs a Graphics2D, which Swing painting supplies.
		Graphics2D g = (Graphics2D) graphics;
		Stroke old = g.getStroke();
		g.setColor(Color.BLACK);
		g.setStroke(STROKE);
		// With a 2-pixel stroke, the 12-pixel box drawn from offset 3 reaches the icon's right and
		// bottom edges.
		g.drawRect(x + 3, y + 3, 12, 12);
		
		if (selected) {
			g.setStroke(STROKE_FAT);
			g.setColor(COLOR);
			// Two thicker segments form the tick: a short one down to the right, then a longer one
			// up to the right.
			g.drawLine(x + 6, y + 9, x + 8, y + 11);
			g.drawLine(x + 9, y + 11, x + 13, y + 6);
		}
		g.setStroke(old);
	}
}
