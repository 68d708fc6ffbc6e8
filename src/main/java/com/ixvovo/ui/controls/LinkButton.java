/*
 * Hyperlink-style button that paints its own text, either centered or inset from the left, and
 * switches to a light blue with an underline while the pointer is over the text. Each paint
 * records the text's horizontal extent in area, and the event handler tests the pointer against it
 * to set the hover flag and the cursor. An action fires when the mouse is released over the text
 * while hovering, or when the space key is released while the button has keyboard focus. An Action
 * given to the constructor becomes an action listener and supplies the text.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.Alignment;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.application.Action;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.AbstractButton;

public class LinkButton extends AbstractButton {
    private static final Color SELECTED_LINK_COLOR = new Color(79, 171, 227);
    private static final Cursor NORMAL_CURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private static final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);

    /**
     * Because setActionCommand is overridden, the command is held in this field; it is null until
     * set, and fired events carry it.
     */
    private String actionCommand;
    private boolean clicked = false;
    private boolean hover = false;
    /**
     * setForeground and getForeground are overridden to use this field, and painting reads it
     * directly.
     */
    private Color foreground;
    private com.ixvovo.ui.application.Action action;
    /**
     * Stays null until the first paint, and insideArea reports false until then.
     */
    private Rectangle area = null;
    private Alignment alignment = Alignment.CENTER;

    public LinkButton(String text) {
        setText(text);
        init();
    }

    public LinkButton(com.ixvovo.ui.application.Action action) {
        this.action = action;
        this.addActionListener(action);
        // The action's NAME value is cast to String, so a non-String name fails here.
        setText((String) action.getValue(Action.NAME));
        init();
    }

    private void init() {
        EventHandler eventHandler = new EventHandler();
        addMouseListener(eventHandler);
        addMouseMotionListener(eventHandler);
        addComponentListener(eventHandler);
        addHierarchyListener(eventHandler);
        addKeyListener(eventHandler);
        // This goes through the overridden setForeground, so the default blue lands in the field.
        setForeground(Color.BLUE);
        setFocusable(true);
    }

    public void setAlignment(Alignment alignment) {
        this.alignment = alignment;
    }

    public Alignment getAlignment() {
        return alignment;
    }

    @Override
    public void setActionCommand(String actionCommand) {
        this.actionCommand = actionCommand;
    }

    @Override
    public void setForeground(Color foreground) {
        this.foreground = foreground;
    }

    @Override
    public String getActionCommand() {
        return actionCommand;
    }

    @Override
    public Color getForeground() {
        return foreground;
    }

    @Override
    protected void paintComponent(Graphics g) {
        paintText(g, hover);
    }

    protected void paintText(Graphics graphics, boolean underline) {
        Graphics2D g = Utility.cast(graphics);
        g.setColor(underline ? SELECTED_LINK_COLOR : foreground);

        FontMetrics fm = g.getFontMetrics();
        final int length = fm.stringWidth(getText());
        int x;
        if (alignment == Alignment.CENTER) {
            x = (getWidth() - length) / 2;
        } else {
            // Any alignment other than CENTER gets a fixed 5-pixel left inset.
            x = 5;
        }
        // The multiply happens before the divide. Example: a height of 24 and an ascent of 12 give
        // 12 * 5 / 6 = 10, so y = 14.
        int y = getHeight() - (getHeight() - fm.getAscent()) * 5 / 6;
        g.drawString(getText(), x, y);
        // Remember the clickable text area from the latest paint
        if (area == null) {
            area = new Rectangle();
        }
        // The area is refreshed on every paint, so hit tests follow changes in text, width or
        // alignment after the next repaint.
        area.x = x;
        area.y = 0;
        area.width = length;
        area.height = getHeight();

        if (underline) {
            // The underline is placed half the descent below the baseline.
            y += fm.getDescent() / 2;
            g.drawLine(x, y, x + length, y);
        }

    }

    private void fireActionPerformed() {
        // The event uses id 0 and the command stored in the field.
        fireActionPerformed(new ActionEvent(this, 0, getActionCommand()));
    }

    private class EventHandler implements
            MouseListener,
            MouseMotionListener,
            ComponentListener,
            HierarchyListener,
            KeyListener {
        /**
         * Hit testing checks only the x range, so any height within the text's columns counts. It
         * also sets the cursor as a side effect, so every test updates the cursor.
         */
        private boolean insideArea(MouseEvent ev) {
            if (area == null) {
                return false;
            }
            int x = ev.getX();
            if (x >= area.x && x <= area.x + area.width) {
                setCursor(HAND_CURSOR);
                return true;
            }
            setCursor(NORMAL_CURSOR);
            return false;
        }

        public void mouseClicked(MouseEvent ev) {
            if (!Utility.isPopupTrigger(ev)) {
                if (insideArea(ev)) {
                    clicked = true;
                    repaint();
                }
            }
        }

        public void mouseEntered(MouseEvent ev) {
            // Entering the component outside the text leaves hover false until a later move
            // reaches the text.
            hover = insideArea(ev);
            repaint();
        }

        public void mouseExited(MouseEvent ev) {
            hover = false;
            repaint();
        }

        public void mousePressed(MouseEvent ev) {
        }

        public void mouseReleased(MouseEvent ev) {
            if (!Utility.isPopupTrigger(ev)) {
                clicked = false;
                // mouseDragged does nothing, so hover keeps its value from before the press, and
                // mouseExited clears it. The release position is tested again, so releasing
                // outside the text, or after leaving the component, fires nothing.
                if (hover && insideArea(ev)) {
                    fireActionPerformed();
                }
            }
        }

        public void mouseDragged(MouseEvent ev) {
        }

        public void mouseMoved(MouseEvent ev) {
            hover = insideArea(ev);
            repaint();
        }

        public void componentResized(ComponentEvent ev) {
        }

        public void componentMoved(ComponentEvent ev) {
        }

        public void componentShown(ComponentEvent ev) {
        }

        public void componentHidden(ComponentEvent ev) {
            // Hover is cleared when the component is hidden, so the underline does not reappear
            // when it is shown again.
            hover = false;
            repaint();
        }

        public void hierarchyChanged(HierarchyEvent ev) {
            // Any hierarchy change, such as being reparented, also clears hover, since no exit
            // event may follow.
            hover = false;
            repaint();
        }

        public void keyPressed(KeyEvent ev) {
        }

        public void keyReleased(KeyEvent ev) {
            // Key events reach the button only while it has focus, which init enables. The action
            // fires on release, not on press.
            if (ev.getKeyCode() == KeyEvent.VK_SPACE) {
                fireActionPerformed();
            }
        }

        public void keyTyped(KeyEvent e) {
        }

    }

}
