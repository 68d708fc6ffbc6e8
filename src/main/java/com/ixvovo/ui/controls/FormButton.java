/*
 * Button that paints its own flat background and centered black text, with a one-pixel black line
 * border. The background shade follows the button model, and the pressed state is checked before
 * rollover. Both constructors apply the same border and a 10x20 preferred size.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.application.Action;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JButton;

public class FormButton extends JButton {
    private static final Color NORMAL_BACKGROUND_COLOR = new Color(160,
            176,
            160);
    private static final Color HOVER_BACKGROUND_COLOR = new Color(176,
            192,
            176);
    private static final Color PRESSED_BACKGROUND_COLOR = new Color(128,
            144,
            128);

    public FormButton(final String name) {
        super(name);
        setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
        setPreferredSize(new Dimension(10, 20));
    }

    public FormButton(final Action action) {
        super(action);
        setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
        setPreferredSize(new Dimension(10, 20));
    }

    @Override
    protected void paintComponent(final Graphics graphics) {
        final Graphics2D g = Utility.cast(graphics);
        // Pressed is tested first, so a pressed button that is also under the mouse shows the
        // pressed shade.
        if (getModel().isPressed()) {
            g.setColor(PRESSED_BACKGROUND_COLOR);
        } else if (getModel().isRollover()) {
            g.setColor(HOVER_BACKGROUND_COLOR);
        } else {
            g.setColor(NORMAL_BACKGROUND_COLOR);
        }
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Color.BLACK);

        final FontMetrics fm = g.getFontMetrics();
        final int length = fm.stringWidth(getText());

        // Example: a width of 60 and text 40 wide gives x = 10. Text wider than the button gives a
        // negative x and overflows both sides equally.
        final int x = (getWidth() - length) / 2;
        // The division by 4 happens before the multiply, so it truncates first. With a height of
        // 20 and an ascent of 12, (8 / 4) * 3 = 6 and y = 14. With a height of 21, 9 / 4 = 2, the
        // offset is still 6, and y = 15.
        final int y = getHeight() - (getHeight() - fm.getAscent()) / 4 * 3;
        g.drawString(getText(), x, y);
    }
}
