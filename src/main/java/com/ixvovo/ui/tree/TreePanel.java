/*
 * Stacks the column header above a vertically scrolling TreeView and exposes the pair as a Tree.
 * setProperties shows the header only when columns are defined and gives the same properties to
 * both views. The package-private fire methods deliver events to the registered listeners by their
 * type.
 */
package com.ixvovo.ui.tree;

import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.model.TreeDataSource;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class TreePanel extends JPanel implements Tree {
	private TreeView view = new TreeView(this);
	private ColumnView columnView = new ColumnView(this);

	/**
	 * Both listener kinds share one list. A listener is stored once even if added through both
	 * methods, and one implementing both interfaces gets both kinds of event.
	 */
	private Collection listeners = new ArrayList();
	
	public TreePanel() {
		super(new BorderLayout());
		JScrollPane scroll = new JScrollPane(view,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		scroll.setBorder(null);
		scroll.setAutoscrolls(true);
		add(columnView, BorderLayout.NORTH);
		add(scroll, BorderLayout.CENTER);
        // Stays hidden until properties with columns arrive.
        columnView.setVisible(false);
	}
	
	void refresh() {
	    view.refresh();
	    repaint();
	}
	
	public List<? extends Object> getVisibleItems() {
	    return view.getVisibleItems();
	}
	
	public void setModel(TreeDataSource model) {
		view.setModel(model);
	}

	public void setProperties(TreeProperties properties) {
	    columnView.setVisible(properties.columns != null);
	    view.setProperties(properties);
	    columnView.setProperties(properties);
	}
	
	public JComponent getView() {
		return this;
	}
	
	public void addSelectionListener(SelectionListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}
	
	public void addDropListener(DropListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}
	
	void fireSelected(SelectionEvent ev) {
		// Listeners are called in the order they were added.
		for (Object obj : listeners) {
			if (obj instanceof SelectionListener)
				((SelectionListener)obj).selected(ev);
		}
	}
	
	void fireDropped(DropEvent ev) {
		for (Object obj : listeners) {
			if (obj instanceof DropListener)
				((DropListener)obj).valueDropped(ev);
		}
	}
	
	void fireExecuted(SelectionEvent ev) {
		for (Object obj : listeners) {
			if (obj instanceof SelectionListener)
				((SelectionListener)obj).executed(ev);
		}
	}
	
	public Object getSelection() {
	    return view.getSelected();
	}
}
