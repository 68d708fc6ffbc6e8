/*
 * Toggle button drawn as link text on a white background. While selected, it also fills a pale
 * yellow oval with a two-pixel darker outline behind the text. Hover follows mouse enter and exit
 * over the whole button, and while hovered the text turns light blue and is underlined. Hover is
 * cleared when an ancestor is added or removed, so a moved button does not stay highlighted.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.Utility;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JToggleButton;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

public class LinkToggleButton extends JToggleButton {
    private static final Color SELECTED_LINK_COLOR = new Color(79, 171, 227);
    private static final Color BORDER_COLOR = new Color(183, 163, 85);
    private static final Color SELECTED_COLOR = new Color(243, 226, 158);
    private static final Stroke NORMAL_STROKE = new BasicStroke(1);
    private static final Stroke BOLD_STROKE = new BasicStroke(2);
    private boolean hover = false;

    public LinkToggleButton(String text) {
        super(text);
        setForeground(Color.BLACK);
        // The hand cursor covers the whole button, because hover here is not limited to the text
        // area.
        setCursor(new Cursor(Cursor.HAND_CURSOR));
        // Border painting is turned off; paintComponent draws every pixel itself.
        setBorderPainted(false);
        EventHandler eventHandler = new EventHandler();
        addMouseListener(eventHandler);
        addAncestorListener(eventHandler);
    }

    @Override
    protected void paintComponent(Graphics graphics) {
        Graphics2D g = Utility.cast(graphics);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (isSelected()) {
            g.setColor(SELECTED_COLOR);
            g.fillOval(0, 0, getWidth(), getHeight());
            g.setColor(BORDER_COLOR);
            g.setStroke(BOLD_STROKE);
            // The outline uses width - 1 and height - 1 so the two-pixel stroke stays inside the
            // bounds.
            g.drawOval(0, 0, getWidth() - 1, getHeight() - 1);
            // The stroke is reset because paintText draws its underline on the same Graphics.
            g.setStroke(NORMAL_STROKE);
        }

        paintText(g, hover);
    }

    protected void paintText(Graphics g, boolean underline) {
        g.setColor(underline ? SELECTED_LINK_COLOR : getForeground());

        FontMetrics fm = g.getFontMetrics();
        final int length = fm.stringWidth(getText());
        int x = (getWidth() - length) / 2;
        // Example: a height of 24 and an ascent of 12 give 12 * 2 / 3 = 8, so y = 16.
        int y = getHeight() - (getHeight() - fm.getAscent()) * 2 / 3;
        g.drawString(getText(), x, y);
        if (underline) {
            // The underline is placed half the descent below the baseline, as in LinkButton.
            y += fm.getDescent() / 2;
            g.drawLine(x, y, x + length, y);
        }

    }

    private class EventHandler implements MouseListener, AncestorListener {

        public void mouseClicked(MouseEvent ev) {
        }

        public void mouseEntered(MouseEvent ev) {
            hover = true;
            repaint();
        }

        public void mouseExited(MouseEvent ev) {
            hover = false;
            repaint();
        }

        public void mousePressed(MouseEvent ev) {
        }

        public void mouseReleased(MouseEvent ev) {

        }

        public void ancestorAdded(AncestorEvent ev) {
            hover = false;
            repaint();
        }

        public void ancestorMoved(AncestorEvent ev) {
        }

        public void ancestorRemoved(AncestorEvent ev) {
            hover = false;
            repaint();
        }
    }
}
