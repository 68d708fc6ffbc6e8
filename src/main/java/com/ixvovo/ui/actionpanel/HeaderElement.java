/*
 * Draws one titled group in the action panel. A bold label painted over a two-tone band with thin
 * edge lines sits in row 0, and the group's items follow below it, one per row. Items stretch to
 * the group's width, and an item added with fill also takes spare height.
 */
package com.ixvovo.ui.actionpanel;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.resources.Resources;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

class HeaderElement extends JPanel {

  private int index = 0;

  public HeaderElement(String value) {
    setLayout(new GridBagLayout());
    setBorder(null);
    setOpaque(false);

    JLabel label = new JLabel(value) {
      @Override
      protected void paintComponent(Graphics graphics) {
        // The band is painted before super.paintComponent so the text lands on top, and the
        // caller's color is put back before that call.
        Graphics2D g = Utility.cast(graphics);
        Color col = g.getColor();
        g.setColor(ActionPanel.HEADER_COLOR);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(new Color(0xEF_F0_F1));
        // The upper half is overdrawn in a lighter shade. For a 20-pixel label, rows 0 to 9 are
        // light and rows 10 to 19 keep the header color.
        g.fillRect(0, 0, getWidth(), getHeight() / 2);
        g.setColor(ActionPanel.BORDER_BOTTOM_COLOR);
        g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
        g.setColor(ActionPanel.BORDER_TOP_COLOR);
        g.drawLine(0, getHeight(), getWidth(), getHeight());
        g.setColor(ActionPanel.BORDER_TOP_COLOR);
        g.drawLine(0, 0, getWidth(), 0);
        g.setColor(col);

        super.paintComponent(g);

      }
    };
    label.setFont(Resources.BOLD_FONT);
    label.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
    label.setForeground(new Color(0x3F596B));

    GridBagConstraints c = new GridBagConstraints();
    // The title label takes row 0, so the first item lands in row 1.
    c.gridy = index++;
    c.weightx = 1;
    c.fill = GridBagConstraints.BOTH;
    add(label, c);
  }

  public void addItem(JComponent jComponent, boolean fill) {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = index++;
    c.weightx = 1;
    // Only filled items get vertical weight, so any spare height in the group goes to them.
    if (fill) {
      c.weighty = 1;
    }
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(1, 3, 1, 3);
    add(jComponent, c);
  }

}
