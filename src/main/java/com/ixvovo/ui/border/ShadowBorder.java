package com.ixvovo.ui.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * A drop shadow along the right and bottom edges, fading outwards.
 */
public class ShadowBorder extends AbstractBorder {

	private final Color[] shades;

	public ShadowBorder() {
		this(new Color(0, 0, 0, 80), new Color(0, 0, 0, 50), new Color(0, 0, 0, 20));
	}

	protected ShadowBorder(Color... shades) {
		this.shades = shades;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return new Insets(0, 0, shades.length, shades.length);
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		int size = shades.length;
		for (int i = 0; i < size; i++) {
			g.setColor(shades[i]);
			// right edge, then bottom edge, each offset from the top-left corner by the shadow size
			g.drawLine(x + width - size + i, y + size, x + width - size + i, y + height - 1);
			g.drawLine(x + size, y + height - size + i, x + width - size + i - 1, y + height - size + i);
		}
	}
}
