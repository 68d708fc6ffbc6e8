/*
 * Border that draws a one-pixel line in one colour on any chosen sides of a component and reserves
 * one pixel of inset for each drawn side.
 */
package eu.selrafen.budget.controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

public class LineBorder implements Border {

    private Color color;

    private boolean north, south, east, west;

    private Insets insets = null;

    /**
     * Arguments run top, left, bottom, right, the same order as Insets; for example (c, true,
     * false, true, false) draws top and bottom lines and gives insets 1, 0, 1, 0.
     */
    public LineBorder(Color color, boolean n, boolean w, boolean s, boolean e) {
        this.color = color;
        this.north = n;
        this.south = s;
        this.east = e;
        this.west = w;
        insets = new Insets(getInsets(n), getInsets(w), getInsets(s), getInsets(e));
    }

    public Insets getBorderInsets(Component c) {
        return insets;
    }

    private int getInsets(boolean value) {
        return value ? 1 : 0;
    }

    public boolean isBorderOpaque() {
        return true;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width,
                            int height) {
        g.setColor(color);
        if (north) {
            g.drawLine(x, y, x + width, y);
        }
        if (south) {
            // South and east use height - 1 and width - 1 so the line lands on the last pixel
            // inside the area.
            g.drawLine(x, y + height - 1, x + width, y + height - 1);
        }
        if (east) {
            g.drawLine(x + width - 1, y, x + width - 1, y + height);
        }
        if (west) {
            g.drawLine(x, y, x, y + height);
        }
    }
}
