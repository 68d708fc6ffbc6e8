/*
 * Panel that fills its area with copies of an icon, laid in rows from the top-left corner, or
 * paints as a plain panel when no icon is set.
 */
package com.ixvovo.ui;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JPanel;

/**
 * Basic panel that implements an image background.
 *
 */
public class ImagePanel extends JPanel {

    private Icon backgroundImage;

    public Icon getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(Icon backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    @Override
    public void paintComponent(Graphics g) {
        // Without an icon the normal panel background is drawn.
        if (backgroundImage == null)
            super.paintComponent(g);
        else {
            int h = getHeight();
            int w = getWidth();

            int bw = backgroundImage.getIconWidth();
            int bh = backgroundImage.getIconHeight();

            // An icon without a positive size cannot be tiled
            if (bw <= 0 || bh <= 0)
                return;

            // The loops step by the icon's size until they pass the panel's edge; for example, a
            // panel 250 wide with an icon 100 wide draws at x = 0, 100 and 200, and the last copy
            // is clipped.
            for (int y = 0; y < h; y += bh)
                for (int x = 0; x < w; x += bw)
                    backgroundImage.paintIcon(null, g, x, y);
        }
    }

}
