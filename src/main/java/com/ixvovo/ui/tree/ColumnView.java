/*
 * Draws the column header above the tree and turns mouse input on it into sorting and resizing.
 * Clicking a column makes it the sort column, or flips its direction if it is already selected.
 * Pressing on a column's right edge and dragging moves that edge. Edges come from the shared
 * ColumnModel, laid out again on resize, on show and when painting finds them stale. Each sort
 * change goes to the properties' comparator before the parent panel refreshes.
 */
package com.ixvovo.ui.tree;

import com.ixvovo.ui.Renderer;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.event.PaintEvent;
import com.ixvovo.ui.tree.renderers.TreeColumnRenderer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

class ColumnView extends SmoothPanel {
	private static final Cursor NORMAL_CURSOR = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
	private static final Cursor DRAG_CURSOR = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
	
	private ColumnModel model;
	private Renderer renderer = new TreeColumnRenderer();
	private TreePanel parent;
	private EventHandler handler = new EventHandler();
	private TreeProperties properties;
	
	public ColumnView(TreePanel parent) {
	    this.parent = parent;
		setBackground(Color.WHITE);
		setOpaque(true);
		setPreferredSize(new Dimension(0, 18));
		addComponentListener(handler);
		addMouseListener(handler);
		addMouseMotionListener(handler);
	}

	public void setProperties(TreeProperties properties) {
	    this.properties = properties;
	    // A null columns model leads only to a repaint, and TreePanel hides this header in that
	    // case.
	    setModel(properties.columns);
	}
	
	private void setModel(ColumnModel model) {
		this.model = model;
		if (model != null) {
		    // Layout replaces every edge, so borders moved by dragging snap back to the
		    // proportional layout on resize.
		    model.updateWidth(getWidth());
		    updateSorting();
		}
		parent.repaint();
	}
	
	private void updateSorting() {
        if (properties != null &&
            properties.comparator != null) {
            // The comparator is given the column before the refresh, so the refreshed tree sees
            // the new choice.
            properties.comparator.setColumn(handler.getSelectedColumn());
	    }
        parent.refresh();
	}
	
	protected void paintView(Graphics2D g) {
	    // A zero total means no layout was done at a real width. The 5 pixel slack tolerates the
	    // small shortfall that truncation in updateWidth leaves.
	    if (model.getTotalWidth() == 0 ||
	        model.getTotalWidth() < getWidth() - 5) {
	        setModel(model);
	    }
	    
		// Each column spans from just right of the previous edge to its own edge. With edges 150
		// and 301, the spans are x 0 width 150, then x 151 width 150.
		int last = -1, i = 1;
        for (Column column : model) {
	        g.setColor(getBackground());
    		PaintEvent ev = new PaintEvent();
    		ev.graphics = g;
    		ev.x = last + 1;
    		ev.y = 0;
    		ev.width = column.position - ev.x;
    		ev.height = getHeight();
    		ev.selected = handler.isSelected(i - 1);
    		ev.object = column;
    		renderer.paint(ev);
    		last = column.position;
            i++;
		}
	}
	
	/**
	 * point is the press location and dragAction marks a press that turned into a drag.
	 * selectedCursor is the index of the edge under the pointer, or -1. selectedColumn is the sort
	 * column index.
	 */
	private class EventHandler implements ComponentListener, MouseMotionListener, MouseListener {
	    private Point point;
	    private boolean inside = true;
	    private boolean dragAction = false;
	    private int selectedCursor = -1;
	    private int selectedColumn = 0;

	    public void componentResized(ComponentEvent ev) {
            setModel(model);
        }
        public void componentMoved(ComponentEvent ev) {
        }
        public void componentShown(ComponentEvent ev) {
            setModel(model);
        }
        public void componentHidden(ComponentEvent ev) {
        }
        public void mouseDragged(MouseEvent ev) {
            // selectedCursor is set by mouseMoved, which Swing does not call while a button is
            // held, so the dragged edge stays fixed for the whole drag.
            if (selectedCursor != -1)
                performDrag(ev.getPoint().x);
        }
        public void mouseMoved(MouseEvent ev) {
            checkDrag(ev.getPoint().x);
        }
        public void mouseClicked(MouseEvent ev) {
        }

        public void mousePressed(MouseEvent ev) {
            point = ev.getPoint();
        }

        public void mouseReleased(MouseEvent ev) {
            // A release counts as a click only after a press inside the header with no drag in
            // between, and popup triggers never count.
            if (!Utility.isPopupTrigger(ev))
                if (inside && point != null && !dragAction) {
                    int columnIndex = model.getColumnByPosition(ev.getX());
                    // A new column keeps its stored direction, and only a repeat click on the
                    // selected column toggles it.
                    if (columnIndex != selectedColumn) {
                        selectedColumn = columnIndex;
                        updateSorting();
                    } else { 
                        Column column = model.get(selectedColumn);
                        if (column != null) {
                            column.toggleSorting();
                            updateSorting();
                        }
                    }
                }
                // Reset after every release, popup or not, so the next press starts fresh.
                point = null;
                dragAction = false;
            }

        public void mouseEntered(MouseEvent ev) {
            inside = true;
            checkDrag(ev.getPoint().x);
        }
        public void mouseExited(MouseEvent ev) {
            inside = false;
        }
        private void performDrag(int x) {
            dragAction = true;
            int beginLimit = 0;
            int endLimit = getWidth();
            if (selectedCursor > 0)
                beginLimit = model.get(selectedCursor - 1).position;
            if (selectedCursor < model.size() - 1)
                endLimit = model.get(selectedCursor + 1).position;
            // Keeps the edge 15 pixels inside the previous column's edge, or 0, and the next
            // column's edge. With neighbours at 100 and 250, x 90 becomes 115.
            if (x < beginLimit + 15) x = beginLimit + 15;
            if (x > endLimit - 15) x = endLimit - 15;
            if (model.get(selectedCursor).position != x) {
                model.get(selectedCursor).position = x;
                parent.repaint();
            }
        }
        private void checkDrag(int x) {
            int i = 1;
            for (Column column : model) {
                // The last edge is never picked, so the header's right end can't be dragged. An
                // edge is hit when x is within one pixel of it.
                if (i != model.size()) {
                    if (x > column.position - 2 && x < column.position + 2) {
                        setCursor(DRAG_CURSOR);
                        selectedCursor = i - 1;
                        return;
                    }
                }
                i++;
            }
            selectedCursor = -1;
            setCursor(NORMAL_CURSOR);
        }
        
        public boolean isSelected(int column) {
            return selectedColumn == column;
        }
        public Column getSelectedColumn() {
            return model.get(selectedColumn);
        }
	}
}
