package com.ixvovo.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A raised edge: a light line along the top and a dark line along the bottom.
 */
public class RaisedBorder extends AbstractBorder {

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(1, 0, 1, 0);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.setColor(Color.WHITE);
		g.drawLine(x, y, x + width - 1, y);
		g.setColor(Color.GRAY);
		g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
	}
}
