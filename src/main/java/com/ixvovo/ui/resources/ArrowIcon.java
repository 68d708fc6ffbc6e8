/*
 * Draws a small filled black triangle pointing in one of four directions inside a 16 by 16 box,
 * and puts the caller's colour back afterwards.
 */
package com.ixvovo.ui.resources;

import com.ixvovo.ui.Utility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

import javax.swing.Icon;

public class ArrowIcon implements Icon {
	
	public enum Direction {
		NORTH, EAST, WEST, SOUTH
	}
	
	private Direction direction;
	
	public ArrowIcon(Direction direction) {
		this.direction = direction;
	}
	
	/**
	 * Each branch shifts the origin and lists a closed triangle. For NORTH the base runs from
	 * (x+4, y+10) to (x+14, y+10) with the tip at (x+9, y+5). A null direction matches no branch,
	 * leaves the polygon empty and draws nothing.
	 */
	public void paintIcon(Component c, Graphics graphics, int x, int y) {
		Graphics2D g = Utility.cast(graphics);
		Polygon pointer = new Polygon();
		
		if (direction == Direction.NORTH) {
			x += 4;
			y += 10;
			pointer.addPoint(x, y);
			pointer.addPoint(x + 10, y);
			pointer.addPoint(x + 5, y - 5);
			pointer.addPoint(x, y);
		} else if (direction == Direction.SOUTH) {
			x += 4;
			y += 7;
			pointer.addPoint(x, y);
			pointer.addPoint(x + 10, y);
			pointer.addPoint(x + 5, y + 5);
			pointer.addPoint(x, y);
		} else if (direction == Direction.EAST) {
			x += 7;
			y += 3;
			pointer.addPoint(x, y);
			pointer.addPoint(x, y + 10);
			pointer.addPoint(x + 5, y + 5);
			pointer.addPoint(x, y);
		} else if (direction == Direction.WEST) {
			// WEST mirrors EAST: its base stands at x+10 and its tip points back to x+5, covering
			// columns 5 to 10 where EAST covers 7 to 12.
			x += 10;
			y += 3;
			pointer.addPoint(x, y);
			pointer.addPoint(x, y + 10);
			pointer.addPoint(x - 5, y + 5);
			pointer.addPoint(x, y);
		}
		
		Color color = g.getColor();
		g.setColor(Color.BLACK);
		g.fill(pointer);
		g.setColor(color);
	}
	
	public int getIconWidth() {
		return 16;
	}
	
	public int getIconHeight() {
		return 16;
	}
}
