/*
 * Draws one horizontal bar per model entry in rows 26 pixels tall. Each row has its label at the
 * left, and the bars are scaled so the largest value fills the width left over after the widest
 * label. paintView makes two passes: the first measures label widths and finds the largest value,
 * the second draws the rows. The preferred width of 0 leaves the width to the layout, while the
 * height grows with the number of entries.
 */
package com.ixvovo.ui.graph;

import com.ixvovo.ui.controls.SmoothPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class BarGraph extends SmoothPanel {
	private static Color BAR_COLOR = new Color(0xc0caff);

	private GraphModel model;

	/**
	 * Constructs a BarGraph.
	 */
	public BarGraph() {
		setBackground(Color.WHITE);
		setOpaque(true);
	}

	/**
	 * Sets the model for this graph.
	 * @param model The model to be presented.
	 */
	public void setModel(GraphModel model) {
		this.model = model;
		repaint();
	}

	/*********************************************************
	 * JComponent
	 *********************************************************/
	@Override
	public Dimension getPreferredSize() {
		if(model != null) {
			// 26 pixels per entry, matching the row step used while painting.
			return new Dimension(0, 26 * model.size());
		}
		return new Dimension(0, 0);
	}

	/*********************************************************
	 * SmoothPanel
	 *********************************************************/
	@Override
	protected void paintView(Graphics2D g) {
		if(model == null) {
			return;
		}

		int width = getWidth();

		int maximumText = 0;
		int maximumValue = 0;
		FontMetrics fm = g.getFontMetrics();
		for (int i = 0; i < model.size(); ++i) {
			maximumText = Math.max(maximumText, fm.stringWidth(model.label(i)));
			maximumValue = Math.max(maximumValue, model.value(i));
		}

		int y = 0;
		// 10 pixels of gap between the widest label and the bars.
		maximumText += 10;
		// Clamped to 1 so that a model whose values are all zero does not divide by zero below.
		maximumValue = Math.max(maximumValue, 1);
		for (int i = 0; i < model.size(); ++i) {
			g.drawString(model.label(i), 3, y + 15);
			// For example, width 400, maximumText 100, value 50 and maximum 200 give
			// (400-10-100)*50/200 = 72. The product is taken as a long so that large values do not
			// overflow an int.
			int barWidth = (int)(((long) (width - 10 - maximumText) * model.value(i)) / maximumValue);

			// Two gray rounded rectangles, offset 3 and 1 pixels, form a shadow under the filled
			// bar and its outline.
			g.setColor(Color.LIGHT_GRAY);
			g.fillRoundRect(maximumText + 5, y + 3, barWidth, 20, 3, 3);

			g.setColor(Color.GRAY);
			g.fillRoundRect(maximumText + 3, y + 1, barWidth, 20, 3, 3);

			g.setColor(BAR_COLOR);
			g.fillRect(maximumText + 2, y, barWidth, 20);

			g.setColor(Color.DARK_GRAY);
			g.drawRect(maximumText + 2, y, barWidth, 20);

			g.setColor(Color.BLACK);
			int valueWidth = fm.stringWidth(model.valueLabel(i));
			// The value text is centred in the bar when it fits with 5 pixels to spare on each
			// side, and drawn just past the bar's end otherwise. For example, a 72-wide bar with
			// 40-wide text gives 40 > 62, which is false, so the text is centred.
			if(valueWidth > barWidth - 10) {
				g.drawString(model.valueLabel(i), maximumText + barWidth + 13, y + 15);
			} else {
				g.drawString(model.valueLabel(i), maximumText + (barWidth - valueWidth) / 2, y + 15);
			}

			y += 26;
		}
	}
}
