/*
 * Paints one cell: a background box striped by row index, then text for the value or for one of
 * the value's properties. For a property, its type from EntityInfo picks the format: dates use
 * day-month-year, ints and Money are right-aligned, and booleans draw a checkbox icon instead of
 * text. Rows are a fixed 20 pixels high.
 */
package com.ixvovo.ui.tree.renderers;

import com.ixvovo.base.property.EntityInfo;
import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.Renderer;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.event.PaintEvent;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.resources.Icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Icon;

public class DefaultRenderer implements Renderer {
	public static final Color BORDER_COLOR = new Color(0xe4eaf0);

	public static final Color LIGHT_COLOR = new Color(0xecf1f7);

	public static final Color NORMAL_COLOR = new Color(255, 255, 255);

	public static final Color MOUSE_COLOR = Color.ORANGE;

	protected final Format dateFormat = new SimpleDateFormat("d MMM yyyy");

	//
	// PUBLIC METHODS
	//

	public void paint(PaintEvent ev) {
		// The box is painted before the text so that the fill does not cover the string.
		paintBox(ev);
		paintText(ev);
	}

	protected void paintBox(PaintEvent ev) {
		paintBox(ev, ev.graphics, ev.value, ev.x, ev.y, ev.width, ev.height, ev.selected || ev.highlighted); 
	}

	protected void paintText(PaintEvent ev) {
		ev.graphics.setColor(Color.BLACK);
		// The colour has to be set after paintBox, because paintBox leaves the border colour on
		// the graphics.
		paintText(ev, ev.graphics, 0, ev.x, ev.y, ev.width, ev.height, ev.selected || ev.highlighted);
	}

	protected void paintText(PaintEvent ev, int position, Color color) {
		ev.graphics.setColor(color);
		paintText(ev, ev.graphics, position, ev.x, ev.y, ev.width, ev.height, ev.selected || ev.highlighted);
	}

	protected void paintText(PaintEvent ev, Graphics2D g, int position, int x, int y, int width, int height,
			boolean selected) {
		String text = "";
		boolean rightJustify = false;

		// If the value's class has no such property, the text stays empty and an empty string is
		// drawn. Without a property the value itself is shown, with "None" for null.
		if (ev.property != null) {
			if (EntityInfo.hasPropertyInfo(ev.value.getClass(), ev.property)) {
				PropertyInfo property = EntityInfo.getPropertyInfo(ev.value.getClass(), ev.property);

				if (Date.class.isAssignableFrom(property.getType())) {
					Object date = property.getValue(ev.value);
					text = date == null ? "" : dateFormat.format(date);
					rightJustify = true;
				} else if (int.class.isAssignableFrom(property.getType())) {
					rightJustify = true;
					text = display(property.getValue(ev.value));
				} else if (Money.class.isAssignableFrom(property.getType())) {
					rightJustify = true;
					text = displayEmpty(property.getValue(ev.value));
				} else if (boolean.class.isAssignableFrom(property.getType())) {
					// Boolean.TRUE.equals treats a null value as unchecked.
					boolean value = Boolean.TRUE.equals(property.getValue(ev.value));
					Icon icon = value ? Icons.CHECKED : Icons.UNCHECKED;
					// The icon is centred on the assumption that it is 16 pixels wide, and the
					// method returns, so no text is drawn.
					icon.paintIcon(null, g, x + (width - 16) / 2, y + 1);
					return;
				} else
					text = displayEmpty(property.getValue(ev.value));
			}
		} else
			text = display(ev.value);

		text = Utility.clipText(text, g.getFontMetrics(), width - 6);
		int stringWidth = g.getFontMetrics().stringWidth(text);
		if (rightJustify) {
			// The text ends 5 pixels in from the right edge: with position 0, x 0, width 100 and a
			// string 40 wide, xpos is 55. Wider text is held at the 5-pixel left inset.
			int xpos = position + x + width - 5 - stringWidth;
			if (xpos < position + x + 5)
				xpos = position + x + 5;

			// A baseline of y + 15 matches the fixed 20-pixel row height.
			g.drawString(text, xpos, y + 15);
		} else {
			g.drawString(text, position + x + 5, y + 15);
		}
	}

	/**
	 * Uses the same clipping and alignment as the method above, but for text the caller supplies.
	 */
	protected void paintText(String text, boolean rightJustify, Graphics2D g, int position, int x, int y, int width,
			int height, boolean selected) {
		text = Utility.clipText(text, g.getFontMetrics(), width - 6);
		int stringWidth = g.getFontMetrics().stringWidth(text);

		if (rightJustify) {
			int xpos = position + x + width - 5 - stringWidth;
			if (xpos < position + x + 5)
				xpos = position + x + 5;

			g.drawString(text, xpos, y + 15);
		} else
			g.drawString(text, position + x + 5, y + 15);
	}

	private void paintBox(PaintEvent ev, Graphics2D g, Object value, int x, int y, int width, int height,
			boolean selected) {
		Color border = BORDER_COLOR;
		// A selected or highlighted row is orange; otherwise even rows are white and odd rows
		// light blue.
		if (selected)
			g.setPaint(MOUSE_COLOR);
		else if (ev.index % 2 == 0)
			g.setPaint(NORMAL_COLOR);
		else
			g.setPaint(LIGHT_COLOR);

		g.fillRect(x, y, width, height);
		g.setColor(border);
		// drawRect covers width + 1 by height + 1 pixels, so the outline reaches one pixel past
		// the fill on the right and bottom.
		g.drawRect(x, y, width, height);
	}

	//
	// PRIVATE METHODS
	//

	private String display(Object value) {
		if (value == null)
			return "None";

		return value.toString();
	}

	private String displayEmpty(Object value) {
		if (value == null)
			return "";

		return value.toString();
	}

	public int getHeight() {
		return 20;
	}
}
