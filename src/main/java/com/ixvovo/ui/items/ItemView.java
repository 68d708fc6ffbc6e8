package com.ixvovo.ui.items;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * A simple view that can display a variable number of items (determined at runtime).
 */
public class ItemView extends JPanel {

	/** A list of items being displayed in the view */
	private List<JComponent> items = new ArrayList<JComponent>();
	/** The panel being displayed in the scrolling pane */
	private JPanel view = new JPanel(new GridBagLayout());
	/** The index that the next element will be bound to.  */
	private int index = 0;
	/** Whether to add a separator at the end of the list */
	private boolean endingSeparator = false;
	
	/** The scrolling pane */
	private JScrollPane pane;
	
	/**
	 * Construct an instance. Initially there are no items.
	 */
	public ItemView() {
		// BorderLayout lets the scroll pane, added in CENTER, fill the whole view.
		super(new BorderLayout());
		view.setOpaque(false);
		
		this.setOpaque(true);
		this.setBackground(Color.WHITE);
		pane = new JScrollPane(view,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		// The inner panel, scroll pane and viewport are transparent so this panel's white
		// background shows behind the items.
		pane.setOpaque(false);
		pane.setBackground(Color.WHITE);
		pane.getViewport().setOpaque(false);
		this.add(pane,BorderLayout.CENTER);
	}
	
	/** Property border is implemented on the scrolling pane */
	public void setBorder(Border border) {
		// JPanel's constructor can call setBorder while installing look-and-feel defaults, before
		// pane is assigned; those calls are ignored.
		if (pane != null) {
			pane.setBorder(border);
		}
	}
	/** Replace the list of items within the view with the provided list. */
	public void setItems(List<JComponent> items) {
		// The list is kept by reference, not copied; later changes to it show only after another
		// setItems call.
		this.items = items;
		view.removeAll();
		// Rows restart at 0 because createConstraints hands out index as gridy.
		index = 0;
		// A null list leaves the view empty, without even the filler row.
		if (items == null) {
			return;
		}
		boolean first = true;
		for (JComponent c : items) {
			// Separators go only between items, so n items get n-1 separators; a null separator
			// adds no row.
			if (!first) {
				JComponent comp = createSeparator();
				if (comp != null) {
					GridBagConstraints cc = createConstraints(false);
					view.add(comp,cc);
				}
			} else {
				first = false;
			}
			GridBagConstraints cc = createConstraints(false);
			view.add(c,cc);
		}
		// No trailing separator for an empty list, which then shows only the filler.
		if (endingSeparator && !items.isEmpty()) {
			JComponent comp = createSeparator();
			if (comp != null) {
				GridBagConstraints cc = createConstraints(false);
				view.add(comp,cc);
			}
		}
		// The filler takes all spare vertical weight, pushing the items to the top.
		JLabel filler = new JLabel();
		GridBagConstraints cc = createConstraints(true);
		view.add(filler,cc);
		this.validate();
	}
	/** Create constraints for a single element in the list */
	private GridBagConstraints createConstraints(boolean flex) {
		GridBagConstraints cc = new GridBagConstraints();
		// Each call takes the next row, so rows appear in call order.
		cc.gridy = index++;
		cc.weightx = 1.0;
		if (flex) {
			cc.weighty = 1.0;
			cc.fill = GridBagConstraints.BOTH;
		} else {
			cc.fill = GridBagConstraints.HORIZONTAL;
		}
		cc.anchor = GridBagConstraints.NORTH;
		return cc;
	}
	/** Get the list of elements */
	public List<JComponent> getItems() {
		return this.items;
	}
	
	/** Create the separator element to go between the elements in the list */
	protected JComponent createSeparator() {
		JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);
		// Two pixels tall; the zero width is stretched by the HORIZONTAL fill.
		separator.setPreferredSize(new Dimension(0,2));
		separator.setMaximumSize(new Dimension(0,2));
		return separator;
	}
	
	/**
	 * Takes effect only at the next setItems call.
	 */
	public void setEndingSeparator(boolean value) {
		this.endingSeparator = value;
	}
	
}
