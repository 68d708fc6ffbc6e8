/*
 * Border that paints a two-pixel horizontal rule: a line in lowColor with a line in highColor
 * directly beneath it. The rule runs along the top edge, or along the bottom edge for the bottom
 * variants. The factory methods choose the color pair, the order and the edge, and
 * createBottomSingle draws only the first line. The insets reserve two pixels at the top for every
 * variant.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.Utility;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

public class HorizontalSeparator extends AbstractBorder {
    /**
     * The same Insets object is returned to every caller, so a caller that modifies it changes
     * this border's insets.
     */
    private Insets insets = new Insets(2, 0, 0, 0);
    private Color highColor;
    private Color lowColor;
    private static Color HIGH_COLOR = new Color(255, 255, 255);
    private static Color LOW_COLOR = new Color(160, 160, 160);
    private boolean bottom;
    private boolean single;

    /**
     * The constructor is private, so instances come only from the factory methods below.
     */
    private HorizontalSeparator(Color highColor, Color lowColor, boolean bottom) {
        this.highColor = highColor;
        this.lowColor = lowColor;
        this.bottom = bottom;
    }

    public static HorizontalSeparator create() {
        return new HorizontalSeparator(Color.WHITE, Color.GRAY, false);
    }

    public static HorizontalSeparator createGray() {
        return new HorizontalSeparator(HIGH_COLOR, LOW_COLOR, false);
    }

    public static HorizontalSeparator createReverseGray() {
        return new HorizontalSeparator(LOW_COLOR, HIGH_COLOR, false);
    }

    public static HorizontalSeparator createBottomGray() {
        return new HorizontalSeparator(HIGH_COLOR, LOW_COLOR, true);
    }

    public static HorizontalSeparator createBottomSingle() {
        HorizontalSeparator h =
                new HorizontalSeparator(LOW_COLOR, LOW_COLOR, true);
        // single is set only here, which makes this the one variant that skips the second line.
        h.single = true;
        return h;
    }

    public static HorizontalSeparator createBottomReverseGray() {
        return new HorizontalSeparator(LOW_COLOR, HIGH_COLOR, true);
    }

    public Insets getBorderInsets(Component c) {
        return insets;
    }

    public void paintBorder(Component c, Graphics graphics,
            int x,
            int y,
            int w,
            int h) {
        Graphics2D g = Utility.cast(graphics);
        if (bottom) {
            // Example: y = 0 and h = 30 give y = 28, so the lines fall on rows 28 and 29, the last
            // two rows.
            y += (h - 2);
        }
        g.setColor(lowColor);
        g.drawLine(x, y, x + w, y);
        if (!single) {
            g.setColor(highColor);
            g.drawLine(x, y + 1, x + w, y + 1);
        }
    }

}
