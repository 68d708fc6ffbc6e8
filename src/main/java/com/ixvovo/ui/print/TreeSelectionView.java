/*
 * Drop-down style chooser: a bordered label with a down-arrow icon that opens a popup holding a
 * selection tree when the mouse is released over it. Executing a tree entry writes its text into
 * the label and closes the popup. Listeners added here are registered on the tree itself, so they
 * receive the same selection events. The label shows only what setValue last received, so a caller
 * that sets it directly must keep it matched to its own state.
 */
package com.ixvovo.ui.print;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.resources.Icons;
import com.ixvovo.ui.tree.Tree;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

class TreeSelectionView extends JPanel {
	private Tree tree;
	private Menu menu;
	private JLabel text;

	public TreeSelectionView() {
		text = new JLabel("", JLabel.RIGHT);
		tree = UIFactory.getDefault().SelectTree();
		menu = UIFactory.getDefault().Popup(tree.getView());
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createLineBorder(Color.GRAY));
		setBackground(Color.WHITE);
		tree.getView().setPreferredSize(new Dimension(300, 300));
		add(text, BorderLayout.CENTER);
		add(new JLabel(Icons.TREE_ARROW_DOWN), BorderLayout.EAST);
		EventHandler handler = new EventHandler();
		tree.addSelectionListener(handler);
		addMouseListener(handler);
	}

	public void addSelectionListener(SelectionListener listener) {
		tree.addSelectionListener(listener);
	}
	
	public void setValue(Object value) {
		text.setText("" + value);
	}
	
	public void setModel(TreeDataSource model) {
		tree.setModel(model);
	}
	
	private class EventHandler implements MouseListener, SelectionListener {
		/**
		 * Tracks whether the pointer is over this panel, so a press that is dragged out and
		 * released elsewhere does not open the popup.
		 */
		private boolean inside = false;
		@Override
		public void mouseClicked(MouseEvent ev) {
		}

		@Override
		public void mouseEntered(MouseEvent ev) {
			inside = true;
		}

		@Override
		public void mouseExited(MouseEvent ev) {
			inside = false;
		}

		@Override
		public void mousePressed(MouseEvent ev) {
		}

		@Override
		public void mouseReleased(MouseEvent ev) {
			if (inside)
				menu.show(TreeSelectionView.this);
		}

		@Override
		public void executed(SelectionEvent ev) {
			// The label shows the entry's string form, for example "75%" for the zoom items.
			setValue(ev.value);
			menu.hide();
		}

		@Override
		public void selected(SelectionEvent ev) {
		}
	}
}
