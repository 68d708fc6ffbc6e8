/*
 * Draws a label's text with a raised or outlined look by painting it several times at small pixel
 * offsets and then once more on top in the foreground color. setForeground derives a darker and a
 * brighter shade from the chosen color. paintComponent uses those two shades for the offset copies
 * unless a border color is set, in which case every offset copy uses that single color.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.Utility;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * <code>BoldLabel</code> is simple label class for two-color bold text.
 * 
 * @see JLabel
 * 
 */
public class BoldLabel extends JLabel {
    /**
     * Shades for the offset copies, used only while borderColor is null; every setForeground call
     * recomputes both.
     */
    private Color darkColor = Color.DARK_GRAY;
    private Color lightColor = Color.WHITE;
    private Color borderColor = null;

    public BoldLabel(String text) {
        super(text);
    }

    public BoldLabel() {
    }

    public void setForeground(Color color) {
        super.setForeground(color);
        // darker() is called on the argument, so passing a null color fails here.
        this.darkColor = color.darker();
        this.lightColor = color.brighter();
    }

    protected void paintComponent(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        // Four pixels are subtracted because the copies span from x=1 to x=3 plus the text width.
        String text = Utility.clipText(getText(), fm, getWidth() - 4);
        // The baseline sits two pixels below the ascent, which leaves room for the copy drawn one
        // pixel higher at y - 1.
        final int y = fm.getAscent() + 2;
        if (borderColor != null) {
            g.setColor(borderColor);
            g.drawString(text, 1, y - 1);
            g.drawString(text, 1, y);
            g.drawString(text, 3, y + 1);
            g.drawString(text, 3, y);
            g.setColor(getForeground());
            // The copy at (2, y) is drawn last, so it lies on top of the four offset copies.
            g.drawString(text, 2, y);
        } else {
            g.setColor(lightColor);
            g.drawString(text, 1, y - 1);
            g.drawString(text, 1, y);
            g.setColor(darkColor);
            g.drawString(text, 3, y + 1);
            g.drawString(text, 3, y);
            g.setColor(getForeground());
            g.drawString(text, 2, y);
        }
    }

    public Color getBorderColor() {
        return borderColor;
    }

    /***
     * Sets back color for text. NULL - paint two-colour text instead. 
     * @param borderColor back color.
     */
    public void setBorderColor(Color borderColor) {
        this.borderColor = borderColor;
    }
}
