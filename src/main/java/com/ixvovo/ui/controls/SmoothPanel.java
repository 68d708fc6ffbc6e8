/*
 * Panel base class whose paintComponent does the normal Swing painting and then passes a
 * Graphics2D to the overridable paintView hook. The no-argument constructor uses BorderLayout and
 * leaves the panel non-opaque.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.Utility;

import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class SmoothPanel extends JPanel
{
    public SmoothPanel()
    {
        super(new BorderLayout());
        setOpaque(false);
    }

    public SmoothPanel(LayoutManager layout)
    {
        super(layout);
    }

    protected void paintComponent(Graphics g)
    {
        Graphics2D g2d = Utility.cast(g);
        super.paintComponent(g);
        paintView(g2d);
    }

    protected void paintView(Graphics2D g)
    {
    }

}
