/*
 * Paints a column header from a Column taken from ev.object: a two-tone background, an etched
 * divider at the right edge, a bottom line, an optional sort arrow, and the bold, clipped label.
 * Vertical positions come from getHeight and fixed offsets, not ev.y, so the header is drawn from
 * the top of the graphics.
 */
package com.ixvovo.ui.tree.renderers;

import com.ixvovo.ui.Renderer;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.event.PaintEvent;
import com.ixvovo.ui.tree.Column;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class TreeColumnRenderer implements Renderer {
	public static final Font NORMAL_FONT = Utility.getFont(Font.PLAIN, 12);

	public static final Font BOLD_FONT = NORMAL_FONT.deriveFont(Font.BOLD);

	public static final Color BACKGROUND_COLOR = new Color(0xdee7d9);

	public static final Color BORDER_COLOR = new Color(0xc3c9bc);

	public void paint(PaintEvent ev) {
		Column column = (Column) ev.object;
		Graphics2D g = ev.graphics;

		Color color2 = new Color(0xebecee);
		g.setColor(color2);
		// Width + 1 also fills the pixel column at x + width, where the divider is drawn.
		g.fillRect(ev.x, ev.y, ev.width + 1, ev.height);

		Color color = new Color(0xeff0f1);
		g.setColor(color);
		g.fillRect(ev.x, ev.y, ev.width + 1, ev.height / 2);

		g.setColor(new Color(0xc7d1d7));
		// A dark line with a white line one pixel to its right forms the divider, which runs from
		// y 3 to y 14 for the 20-pixel height.
		g.drawLine(ev.x + ev.width, 3, ev.x + ev.width, getHeight() - 6);
		g.setColor(Color.WHITE);
		g.drawLine(ev.x + ev.width + 1, 3, ev.x + ev.width + 1, getHeight() - 6);
		g.setColor(Color.LIGHT_GRAY);
		g.drawLine(ev.x, getHeight() - 1, ev.x + ev.width, getHeight() - 1);

		if (ev.selected && column.direction != null) {
			FontMetrics fm = ev.graphics.getFontMetrics();
			int length = fm.stringWidth(column.label);
			// The arrow is drawn only if the label leaves 16 pixels free; it is 10 wide, with its
			// left edge at column.position - 14.
			if (length < ev.width - 16) {
				Polygon pointer = new Polygon();
				// Descending has its base at y 12 and its tip at y 7, so it points up; ascending
				// has its base at y 7 and its tip at y 12, so it points down.
				if (column.direction == Column.Direction.DESCENDING) {
					int x = column.position - 14;
					int y = getHeight() - 8;
					pointer.addPoint(x, y);
					pointer.addPoint(x + 10, y);
					pointer.addPoint(x + 5, y - 5);
					pointer.addPoint(x, y);
				} else {
					int x = column.position - 14;
					int y = getHeight() - 13;
					pointer.addPoint(x, y);
					pointer.addPoint(x + 10, y);
					pointer.addPoint(x + 5, y + 5);
					pointer.addPoint(x, y);
				}
				g.setColor(Color.BLACK);
				g.fill(pointer);
			}
		}

		g.setFont(BOLD_FONT);
		g.setColor(Color.DARK_GRAY);
		// The label's baseline is fixed at 14, inset 4 pixels and clipped to width - 6.
		g.drawString(Utility.clipText(column.label, g.getFontMetrics(), ev.width - 6), ev.x + 4, 14);
	}

	@Override
	public int getHeight() {
		return 20;
	}
}
