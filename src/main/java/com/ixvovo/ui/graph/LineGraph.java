/*
 * Draws each series of a LineGraphModel as a polyline above a baseline 30 pixels up from the
 * bottom. All series share one vertical scale, set by the largest value across every series. Each
 * series is painted in two passes: antialiased line segments first, then boxed value labels and
 * category labels, so the labels sit on top of the lines. The antialiasing hint is restored
 * between the two passes.
 */
package com.ixvovo.ui.graph;

import com.ixvovo.ui.controls.SmoothPanel;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

public class LineGraph extends SmoothPanel {
	private static Color BAR_COLOR = new Color(0xf48484);
	private static Color DARK_BAR_COLOR = new Color(0x663737);
	private static Color SHADOW = new Color(0x55555533, true);

	private LineGraphModel model;

	/**
	 * Constructs a LineGraph.
	 */
	public LineGraph() {
		setBackground(Color.WHITE);
		setOpaque(true);
	}

	/**
	 * Sets the model for this graph.
	 * @param model The model to be presented.
	 */
	public void setModel(LineGraphModel model) {
		this.model = model;
		repaint();
	}

	/*********************************************************
	 * SmoothPanel
	 *********************************************************/
	@Override
	protected void paintView(Graphics2D g) {
		if(model == null) {
			return;
		}

		FontMetrics fm = g.getFontMetrics();

		int maximumText = 0;
		int maximumValue = 0;
		for (int i = 0; i < model.lines(); ++i) {
			GraphModel gmodel = model.line(i);
			for (int j = 0; j < gmodel.size(); ++j) {
				maximumText = Math.max(maximumText, fm.stringWidth(gmodel.label(j)));
				maximumValue = Math.max(maximumValue, gmodel.value(j));
			}
		}
		maximumText += 10;
		// Clamped to 1 so that series whose values are all zero do not divide by zero when scaled.
		maximumValue = Math.max(maximumValue, 1);

		for (int i = 0; i < model.lines(); ++i) {
			paintLine(model.line(i), model.color(i), g, fm, maximumText, maximumValue);
		}
	}

	protected void paintLine(GraphModel model, Color color, Graphics2D g, FontMetrics fm, int maximumText, int maximumValue) {
		int height = getHeight();
		int width = getWidth();
		// A series without points draws nothing.
		if (model.size() == 0)
			return;
		// Points are spaced evenly from x = 30. For example, width 600 with 6 points gives step
		// 100, so the points fall at x = 30, 130 and so on up to 530.
		int step = width / model.size();

		// Saved so that it can be restored before the labels are drawn; the labels are then
		// rendered without forced antialiasing.
		Object hint = g.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		int x = 30;
		int y = height - 30;

		final BasicStroke DOUBLE_STROKE = new BasicStroke(5.0f);
		final BasicStroke SINGLE_STROKE = new BasicStroke(1.0f);
		for (int i = 0; i < model.size(); ++i) {
			// Values map onto height-50 pixels above the baseline, so the maximum value reaches 20
			// pixels from the top. For example, height 250, value 50 and maximum 100 give
			// 200*50/100 = 100, so the point is at 250-30-100 = 120.
			int lineHeight = (int)(((long) (height - 50) * model.value(i)) / maximumValue);
			lineHeight = height - 30 - lineHeight;
			// The first point has no predecessor. Each later point is joined to the previous
			// point, held in (x - step, y).
			if(i != 0) {
				g.setStroke(DOUBLE_STROKE);
				g.setColor(DARK_BAR_COLOR);
				// A dark copy drawn one pixel to the right, underneath the coloured segment, acts
				// as its shadow.
				g.drawLine(x - step + 1, y, x, lineHeight);
				g.setColor(color);
				g.drawLine(x - step, y, x, lineHeight);
			}
			y = lineHeight;
			x += step;
		}

		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, hint);

		x = 30;
		y = height - 30;

		for (int i = 0; i < model.size(); ++i) {
			int lineHeight = (int)(((long) (height - 50) * model.value(i)) / maximumValue);
			lineHeight = height - 30 - lineHeight;

			g.setStroke(SINGLE_STROKE);

			int labelWidth = fm.stringWidth(model.valueLabel(i));
			g.setColor(Color.LIGHT_GRAY);
			// The label box is 16 pixels tall, centred on the point and resting on it. The two
			// gray layers, offset 3 and 1 pixels, form a shadow behind the white box.
			g.fillRoundRect(x - labelWidth / 2 - 2 + 3, lineHeight - 16 + 3, labelWidth + 4, 16, 4, 4);

			g.setColor(Color.GRAY);
			g.fillRect(x - labelWidth / 2 - 2 + 1, lineHeight - 16 + 1, labelWidth + 4, 16);

			g.setColor(Color.WHITE);
			g.fillRect(x - labelWidth / 2 - 2, lineHeight - 16, labelWidth + 4, 16);

			g.setColor(Color.BLACK);
			g.drawRect(x - labelWidth / 2 - 2, lineHeight - 16, labelWidth + 4, 16);
			g.setColor(Color.DARK_GRAY);
			g.drawString(model.valueLabel(i), x - labelWidth / 2, lineHeight - 3);

			labelWidth = fm.stringWidth(model.label(i));
			// Category labels sit 15 pixels from the bottom, below the baseline.
			g.drawString(model.label(i), x - labelWidth / 2, height - 15);

			y = lineHeight;
			x += step;
		}
		g.setStroke(SINGLE_STROKE);
		g.setColor(Color.BLACK);
		// The baseline is drawn again after each series, across the full width.
		g.drawLine(0, height - 30, getWidth(), height - 30);
	}
}
