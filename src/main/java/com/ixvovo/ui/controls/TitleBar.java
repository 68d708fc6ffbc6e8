/*
 * Header strip with a left-padded title label in the center, an optional toolbar on the east side,
 * and a one-pixel gray line along the bottom drawn through the paintView hook. createToolBar
 * builds a non-floating, borderless toolbar and attaches it. Components later added to that
 * toolbar are made transparent and have focus painting turned off.
 */
package com.ixvovo.ui.controls;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JToolBar;

public class TitleBar extends SmoothPanel
{
    private static final Color GRAY_COLOR = new Color(176, 176, 192);

    /**
     * Stores the constructor text only; setText changes the label, not this field.
     */
    private String title;
    private Label label;

    public TitleBar(String title)
    {
        this.title = title;
        setLayout(new BorderLayout());
        setBorder(null);
        add(label = new Label(title), BorderLayout.CENTER);
        // Width 0 leaves the width to the parent layout, while the preferred height is fixed at 24
        // pixels.
        setPreferredSize(new Dimension(0, 24));
        setOpaque(true);
    }

    public void setText(String text)
    {
        label.setText(text);
    }

    public void setToolBar(JToolBar bar)
    {
        add(bar, BorderLayout.EAST);
    }

    public JToolBar createToolBar()
    {
        JToolBar t = new ToolBar();
        t.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
        t.setFloatable(false);
        t.setBorderPainted(true);
        t.setOpaque(false);
        t.setBorder(null);
        setToolBar(t);
        return t;
    }

    public void paintView(Graphics2D g)
    {
        g.setColor(GRAY_COLOR);
        // The line sits at y = height - 1, the last visible row; a 24-pixel bar draws it at y =
        // 23.
        g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
    }

    private static class ToolBar extends JToolBar
    {
        /**
         * Every component added here is adjusted first, including buttons created by add(Action),
         * which routes through this method.
         */
        public Component add(Component c)
        {
            adjust(c);
            super.add(c);
            return c;
        }

        public JButton add(Action a)
        {
            JButton c;
            add(c = new JButton(a));
            return c;
        }

        private void adjust(Component c)
        {
            if (c instanceof JComponent)
                ((JComponent) c).setOpaque(false);
            if (c instanceof AbstractButton)
                ((AbstractButton) c).setFocusPainted(false);
        }
    }

    private static class Label extends JLabel
    {
        public Label(String title)
        {
            super(title);
            // A 5-pixel left inset keeps the text off the bar's edge.
            setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
            setOpaque(false);
            setForeground(Color.BLACK);
            setBackground(Color.BLACK);
        }
    }
}
