/*
 * A transparent, borderless 16x16 toggle button that draws only a tree arrow: pointing down while
 * selected and right otherwise.
 */
package com.ixvovo.ui.items;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.resources.Icons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

public class CollapseButton extends JToggleButton {

	public CollapseButton() {
		setOpaque(false);
		// Preferred, minimum and maximum sizes are all set to the same value, so layouts can
		// neither stretch nor shrink the button.
		Dimension dim = new Dimension(16,16);
		setPreferredSize(dim);
		setMinimumSize(dim);
		setMaximumSize(dim);
		setBorder(null);
	}
	
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D ga = Utility.cast(g);
		ButtonModel m = getModel();
		if (m.isSelected()) {
			Icons.TREE_ARROW_DOWN.paintIcon(this,ga,0,0);
		} else {
			Icons.TREE_ARROW_RIGHT.paintIcon(this,ga,0,0);
		}
	}
	
}
