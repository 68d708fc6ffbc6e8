/*
 * Builds a help panel that puts a tree, in a vertically scrolling pane, beside an HTML view in a
 * horizontal split.
 */
package com.ixvovo.ui.help;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.controls.HtmlView;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.tree.Tree;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JScrollPane;

public class HelpView extends SmoothPanel {

	private Tree tree;
	private HtmlView view;
	
	public HelpView() {
		UIFactory ui = UIFactory.getDefault();
		tree = ui.Tree();
		view = ui.Html();
		JScrollPane pane = ui.VerticalScroll(tree,false);
		this.add(ui.HorizontalSplit(pane,view),BorderLayout.CENTER);
		// Only the width is meant to count here, so the tree side starts about 300 pixels wide and
		// the split decides the height.
		pane.setPreferredSize(new Dimension(300,0));
	}
	
}
