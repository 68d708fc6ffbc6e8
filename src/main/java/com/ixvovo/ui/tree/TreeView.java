/*
 * Draws a tree of model values row by row inside a scrolling viewport, and turns mouse and
 * drag-and-drop input into selection, expansion and execution events. The view holds the model, a
 * State object that maps pixel rows to Nodes (value, index, level, y), the properties, and a
 * selection set of values. An inner EventHandler is the mouse listener, transfer handler and drop
 * listener at once, so they share one highlight and one selection and repaint after changing them.
 * Indentation is 12 pixels per level, and the 12-pixel band just left of a row's text holds the
 * expander arrow; hit tests repeat that arithmetic. Selections and executions are reported through
 * the owning TreePanel.
 */
package com.ixvovo.ui.tree;

import com.ixvovo.ui.DropManager;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.PaintEvent;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.DefaultTransferable;
import com.ixvovo.ui.model.EntitySet;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.resources.Icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.TransferHandler;

/**
 * Control for displaying tree data.
 * 
 */
class TreeView extends SmoothPanel
{
	// internal fields
	private TreeDataSource model;
	/**
	 * Rebuilt by setModel and refresh, each passing in the previous State; all row lookups and
	 * expand state go through it.
	 */
	private State state;
	/**
	 * Replacing this through setProperties neither rebuilds state nor repaints, so a new
	 * expandLevel is only read by the next setModel.
	 */
	TreeProperties properties = new TreeProperties();
	/**
	 * Holds model values rather than Nodes, so selected and highlighted tests compare values.
	 */
	private SelectionState selection = new SelectionState();
	private EventHandler handler = new EventHandler();
	private TreePanel parent;

	/**
	 * Ctor.
	 */
	public TreeView(TreePanel parent)
	{
		this.parent = parent;
		setBackground(Color.WHITE);
		setFocusable(true);
		setOpaque(true);
		addMouseListener(handler);
		addMouseMotionListener(handler);
		setTransferHandler(handler);
		// Drop notifications reach the same handler whose dragOver sets the highlight, which is
		// how drop finds its target row.
		setDropTarget(new DropTarget(this, handler));
		// An empty model makes model and state non-null before any real model arrives; its
		// getChildren returns null, so hasChildren reports false.
		setModel(new TreeDataSource()
		{
			@Override
			public List<? extends Object> getRoots()
			{
				return new ArrayList<Object>();
			}

			@Override
			public List<? extends Object> getChildren(Object value)
			{
				return null;
			}
		});
	}

	/**
	 * Sets the model or data source for the tree view.
	 */
	public void setModel(TreeDataSource model)
	{
		this.model = model;
		// On the constructor's call state is still null here; setModel uses properties.expandLevel
		// where refresh passes 0.
		state = new State(state, model, this, properties.expandLevel);
		repaint();
	}

	/**
	 * Sets configurable properties for the entire control.
	 */
	public void setProperties(TreeProperties properties)
	{
		this.properties = properties;
	}

	/**
	 * Refresh the tree view from the model.
	 */
	void refresh()
	{
		state = new State(state, model, this, 0);
		repaint();
	}
	
	@Override
	protected void paintView(Graphics2D g)
	{
		paintNodes(g);
	}

	/**
	 * Paint all visible nodes.
	 */
	private void paintNodes(Graphics2D g)
	{
		int y = 0;
		int height = getHeight();
		int width = getWidth();
		int start = 0;

		// Inside a viewport, y becomes the top of the visible area and height its bottom edge in
		// view coordinates: view position 200 and visible height 300 give height 500, and painting
		// stops at the first row whose y exceeds 500.
		if (getParent() instanceof JViewport)
		{
			JViewport viewport = (JViewport) getParent();
			y = viewport.getViewPosition().y;
			width = viewport.getViewRect().width;
			height = viewport.getViewRect().height + y;
		}

		// find the first visible row
		PaintEvent ev = new PaintEvent();
		// If no row covers the top edge, start stays 0 and painting begins at the first row.
		Node startNode = state.getRow(y);

		if (startNode != null)
		{
			start = startNode.index;
		}

		// start is both the iterator's starting row and the index handed to the renderer,
		// incremented once per painted row.
		Iterator<Node> i = state.getIterator(start);

		while (i.hasNext())
		{
			Node node = i.next();

			// The break relies on the iterator yielding rows in increasing y.
			if (node.y > height)
			{
				break;
			}

			if (properties.columns == null)
			{
				ev.graphics = g;
				ev.x = getRowStart(node);
				ev.y = node.y;
				// Without columns a row spans from its indent to one pixel short of the
				// component's full width.
				ev.width = getWidth() - 1 - ev.x;
				ev.height = properties.renderer.getHeight();
				ev.level = node.level;
				ev.index = start++;
				ev.highlighted = node == handler.highlight;
				ev.selected = selection.contains(node.value);
				ev.value = node.value;
				properties.renderer.paint(ev);
			}
			else
			{
				// split out columns using the renderer
				int columnStart = getRowStart(node);
				// Kept so ev.x is reset after the column loop and the expander arrow is placed
				// against the row's indent, not the last column.
				int rowStart = columnStart;

				for (Column column : properties.columns)
				{
					ev.graphics = g;
					ev.x = columnStart;
					ev.y = node.y;

					// Column positions are right edges: at level 2 (indent 24) a first column at
					// 150 gets width 126, and a column whose edge lies past a visible width of 300
					// is cut to 300 minus its start.
					if (column.position > width)
					{
						ev.width = width - columnStart;
					}
					else
					{
						ev.width = column.position - columnStart;
					}

					ev.height = properties.renderer.getHeight();
					ev.level = node.level;
					// All columns of one row share the same index; start advances once after the
					// loop.
					ev.index = start;
					ev.highlighted = node == handler.highlight;
					ev.selected = selection.contains(node.value);
					ev.value = node.value;
					ev.property = column.key;
					properties.renderer.paint(ev);
					columnStart = column.position;
				}

				start++;
				ev.x = rowStart;
			}

			// paint the expander arrow
			if (hasChildren(node.value))
			{
				// The arrow goes 17 pixels left of the row's text and 2 pixels below its top,
				// inside the expander band.
				Icon icon = state.isExpanded(node) ? Icons.TREE_ARROW_UP : Icons.TREE_ARROW_RIGHT;
				icon.paintIcon(this, g, ev.x - 17, node.y + 2);
			}
		}
	}
	
	/**
	 * Returns true if the given entity has children.
	 */
	private boolean hasChildren(Object value)
	{
		// Asks the model on every call, once per painted row and on each click in the arrow band.
		List<? extends Object> children = model.getChildren(value);
		
		return children != null && !children.isEmpty();
	}

	/**
	 * Return the position for the start of the text for the given node.
	 */
	private int getRowStart(Node node)
	{
		// Level 0 starts at x 0; the handler's hit tests use the same level * 12 directly.
		return node.level * 12;
	}

	/**
	 * Return the selected entity or null.
	 */
	public Object getSelected()
	{
		return handler.getSelected();
	}
	
	/**
	 * Returns the list of currently visible tree items.
	 */
	public List<? extends Object> getVisibleItems()
	{
		return state.getVisibleItems();
	}

	/**
	 * Internal event handler.
	 * 
	 */
	private class EventHandler extends TransferHandler
		implements MouseListener, MouseMotionListener, DropTargetListener
	{
		// internal fields
		public Node highlight;
		/**
		 * The value returned by getSelected when exactly one value is selected.
		 */
		private Object selected;
		/**
		 * Anchor for shift-click ranges; set only by selections made in MULTIPLE mode.
		 */
		private Node lastClick;

		/**
		 * Ctor.
		 */
		public EventHandler()
		{
			// The property name goes to TransferHandler, but createTransferable is overridden
			// below, so exported data comes from that override.
			super("selected");
		}
		
		/**
		 * Return the selected entity or null.
		 */
		public Object getSelected()
		{
			// No selection gives null, one gives selected, two or more give an EntitySet built
			// from the whole selection.
			if (selection.size() == 0)
			{
				return null;
			}
			else if (selection.size() < 2)
			{
				return selected;
			}
			else
			{
				return new EntitySet(selection);
			}
		}

		@Override
		public void mouseDragged(MouseEvent ev)
		{
			if (!Utility.isPopupTrigger(ev))
			{			
				Node node = state.getRow(ev.getY());
				
				// A drag starts only when the pointer is right of the row's indent, i.e. over the
				// row text.
				if (node != null && ev.getX() > node.level * 12)
				{
					// The dragged row is exported; the selection stays as it was.
					Object old = selected;
					selected = node.value;				
					getTransferHandler().exportAsDrag(
						(JComponent) ev.getComponent(), ev, TransferHandler.COPY);
					selected = old;
				}
			}
		}
		
		@Override
		public void mouseMoved(MouseEvent ev)
		{
			Node node = state.getRow(ev.getY());
			
			// Pointing at the indent or arrow band clears the highlight; repainting only on change
			// avoids a repaint on every move.
			if (node != null && ev.getX() < node.level * 12)
			{
				node = null;
			}
			
			if (node != highlight)
			{
				highlight = node;
				repaint();
			}
		}
	
		@Override
		public void mouseClicked(MouseEvent ev)
		{
		}
	
		@Override
		public void mousePressed(MouseEvent ev)
		{
			if (Utility.isPopupTrigger(ev))
			{
				Node node = state.getRow(ev.getY());
				
				// A right-click on an unselected row selects it first so the menu acts on it,
				// while one on an already selected row keeps a multi-selection intact.
				if (node != null && !selection.contains(node.value))
				{
					selectNode(ev, node);
				}
				
				// show the context menu
				if (properties.menus != null && node != null && ev.getX() > node.level * 12)
				{
					Menu menu = null; 
			
					if (node != null)
					{
						// The menu value is the single selected value or an EntitySet, falling
						// back to the row's own value when nothing is selected.
						Object value = getSelected();
						
						if (value == null)
						{
							value = node.value;
						}
						
						menu = properties.menus.getMenu(value);
						
						if (menu != null)
						{
							menu.setValue(value);
						}
					}
					else
					{
						menu = properties.menus.getMenu(null);				
					}
				
					if (menu != null)
					{
						menu.show(TreeView.this, ev.getPoint().x, ev.getPoint().y);
					}
				}
			}
		}
	
		@Override
		public void mouseReleased(MouseEvent ev)
		{
			// ignore popup triggers
			if (!Utility.isPopupTrigger(ev))
			{			
				Node node = state.getRow(ev.getY());

				if (node != null)
				{
					// select the node unless the user is clicking on the
					// expand arrow
					if (ev.getX() > (node.level - 1) * 12 && ev.getX() < node.level * 12)
					{
						if (!hasChildren(node.value))
						{
							selectNode(ev, null);
						}
						else if (state.isExpanded(node))
						{
							state.collapseNode(node);
						}
						else
						{
							state.expandNode(node);
						}
					}
					else if (ev.getX() >= node.level * 12)
					{
						selectNode(ev, node);
					}
					else
					{
						selectNode(ev, null);
					}
				}
				else
				{
					selectNode(ev, null);
				}
			}
		}
	
		@Override
		public void mouseEntered(MouseEvent ev)
		{
		}
	
		@Override
		public void mouseExited(MouseEvent ev)
		{
			// Leaving the component drops the hover highlight so no row stays marked.
			highlight = null;
			repaint();
		}
	
		@Override
		public void dragEnter(DropTargetDragEvent ev)
		{
		}
	
		@Override
		public void dragOver(DropTargetDragEvent ev)
		{
			// Follows the same rule as mouseMoved, so the highlighted row is the one a drop will
			// target.
			Node node = state.getRow(ev.getLocation().y);
			
			if (node != null && ev.getLocation().x < node.level * 12)
			{
				node = null;
			}
			
			if (node != highlight)
			{
				highlight = node;
				repaint();
			}
		}
	
		@Override
		public void dropActionChanged(DropTargetDragEvent ev)
		{
		}
	
		@Override
		public void dragExit(DropTargetEvent ev)
		{
		}
	
		@Override
		public void drop(DropTargetDropEvent ev)
		{
			// The payload is sent with the highlighted row's value as target, or null off any row,
			// first to the properties' listener and then to the panel.
			Object value = DropManager.translate(ev);
			Object target = null;
			
			if (highlight != null)
			{
				target = highlight.value;
			}
			
			DropEvent dev = new DropEvent(value, target);
			
			if (properties.dropListener != null)
			{
				properties.dropListener.valueDropped(dev);
			}
			parent.fireDropped(dev);
		}
		
		@Override
		protected Transferable createTransferable(JComponent component)
		{
			// Exports the current selection, or the highlighted row when nothing is selected.
			Object selection = getSelected();
			
			if (selection == null && highlight != null)
			{
				selection = highlight.value;
			}
			
			return new DefaultTransferable(selection);
		}		
	
		@Override
		protected void exportDone(JComponent source, Transferable data, int action)
		{
			super.exportDone(source, data, action);
		}

		/**
		 * Called when a selection is clicked.
		 */
		private void selectNode(MouseEvent ev, Node node)
		{
			// Stays null without columns or when no column lies under the pointer.
			String property = null;

			// look up column key
			if (node != null && properties.columns != null)
			{
				int index = properties.columns.getColumnByPosition(ev.getX());
				
				if (index >= 0)
				{
					Column column = properties.columns.get(index);
					
					if (column != null)
					{
						property = column.key;
					}
				}
			}
			
			// A click off any row clears the selection in SINGLE and MULTIPLE modes; other modes
			// return without firing anything.
			if (node == null)
			{
				if (properties.selectionMode == TreeProperties.SelectionMode.SINGLE ||
					properties.selectionMode == TreeProperties.SelectionMode.MULTIPLE)
				{
					selection.clear();
					repaint();				
				}
				else
				{
					return;
				}
			}
			else if (properties.selectionMode == TreeProperties.SelectionMode.CLICK)
			{
				// treat a single click as an execution
				SelectionEvent sev = new
				SelectionEvent(node.value, ev.isControlDown(), ev.isShiftDown(), ev.getClickCount() > 1, property);

				if (!Utility.isPopupTrigger(ev))
				{
					parent.fireExecuted(sev);
				}
				
				return;
			}
			else if (ev.getClickCount() > 1 && !Utility.isPopupTrigger(ev) && (
				properties.selectionMode == TreeProperties.SelectionMode.SINGLE ||
				properties.selectionMode == TreeProperties.SelectionMode.MULTIPLE))
			{
				// if double click, then trigger an execution
				SelectionEvent sev = new
				SelectionEvent(getSelected(), ev.isControlDown(), ev.isShiftDown(), ev.getClickCount() > 1, property);

				parent.fireExecuted(sev);
				return;
			}
			else if (properties.selectionMode == TreeProperties.SelectionMode.SINGLE ||
				properties.selectionMode == TreeProperties.SelectionMode.DOUBLECLICK)
			{
				selected = node.value;
				selection.clear();
				selection.add(node.value);				
				repaint();
			}
			else if (properties.selectionMode == TreeProperties.SelectionMode.MULTIPLE)
			{
				// Control toggles the row; removing it makes selected some remaining value, or
				// null when none remain.
				if (ev.isControlDown())
				{
					selected = node.value;
					
					if (selection.contains(node.value))
					{
						selection.remove(node.value);
						// The row left alone is the one selected.
						selected = selection.isEmpty() ? null : selection.iterator().next();
					}
					else
					{
						selection.add(node.value);						
					}
				}
				else if (ev.isShiftDown() && lastClick != null)
				{
					selected = node.value;					
					// Shift adds the rows between the anchor and this row to the existing
					// selection without clearing it.
					selection.addAll(state.getVisibleItems(lastClick.index, node.index));
				}
				else
				{
					selected = node.value;
					selection.clear();
					selection.add(node.value);				
				}
				
				lastClick = node;
				repaint();
			}

			// Reached after a selection change or a clear; a click count above 1 here fires an
			// execution, otherwise a selection notification.
			SelectionEvent sev = new
				SelectionEvent(getSelected(), ev.isControlDown(), ev.isShiftDown(), ev.getClickCount() > 1, property);

			if (ev.getClickCount() > 1)
			{
				parent.fireExecuted(sev);
			}
			else if (properties.selectionMode != TreeProperties.SelectionMode.CLICK)
			{
				// selection changed
				parent.fireSelected(sev);
			}
		}		
	}
}
