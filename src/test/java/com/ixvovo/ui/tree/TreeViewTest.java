/*
 * Drives a TreePanel's inner TreeView with synthetic mouse and drop events and checks selection,
 * execution and drop delivery. It also paints a row whose date property is null. Each test first
 * calls open, which builds a fresh panel over rows a, b and c and registers this class as
 * selection listener, so executed collects the value of every execute event.
 */
package com.ixvovo.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.PaintEvent;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.tree.model.DefaultTreeModel;
import com.ixvovo.ui.tree.renderers.DefaultRenderer;

import eu.selrafen.budget.Program;

import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class TreeViewTest implements SelectionListener {

	/**
	 * Values from executed events in arrival order; selected events are ignored.
	 */
	private final List<Object> executed = new ArrayList<Object>();
	private TreePanel panel;
	private TreeView view;

	/** Rows a, b and c in a panel with the given selection mode. */
	private void open(TreeProperties.SelectionMode mode) {
		panel = new TreePanel();
		TreeProperties properties = new TreeProperties();
		properties.selectionMode = mode;
		panel.setProperties(properties);
		panel.setModel(new DefaultTreeModel(Arrays.asList("a", "b", "c")));
		panel.addSelectionListener(this);
		// The view is looked up among the panel's descendants, and events are sent to it directly
		// rather than to the panel.
		view = (TreeView) Program.find(panel, TreeView.class::isInstance);
		view.setSize(300, 200);
	}

	private void mouse(int id, int row, int clicks, int modifiers) {
		// Assumes rows 20 pixels high: row r is hit in its middle, at y r times 20 plus 10, and at
		// x 100.
		view.dispatchEvent(new MouseEvent(view, id, 0, modifiers, 100, row * 20 + 10, clicks, false,
				MouseEvent.BUTTON1));
	}

	private void click(int row, int clicks, int modifiers) {
		// A click is sent as a release only, with no press before it.
		mouse(MouseEvent.MOUSE_RELEASED, row, clicks, modifiers);
	}

	public void selected(SelectionEvent ev) {
	}

	public void executed(SelectionEvent ev) {
		executed.add(ev.value);
	}

	@Test
	public void aDoubleClickExecutesTheRowOnce() {
		open(TreeProperties.SelectionMode.MULTIPLE);
		click(0, 1, 0);
		// A single then a double click on row a executes it once in MULTIPLE mode. The same holds
		// for row b in DOUBLECLICK mode.
		click(0, 2, 0);
		assertEquals(Arrays.asList("a"), executed);

		// Needed because the second open registers its new panel with this same list.
		executed.clear();
		open(TreeProperties.SelectionMode.DOUBLECLICK);
		click(1, 1, 0);
		click(1, 2, 0);
		assertEquals(Arrays.asList("b"), executed);
	}

	@Test
	public void theSelectionIsWhatIsMarked() {
		open(TreeProperties.SelectionMode.MULTIPLE);
		click(0, 1, 0);
		click(1, 1, InputEvent.CTRL_DOWN_MASK);
		// Ctrl-clicking row b twice adds it and then removes it, leaving only a selected.
		click(1, 1, InputEvent.CTRL_DOWN_MASK);
		assertEquals("a", panel.getSelection());

		// dragging another row, or from below the rows, leaves the selection as it is
		mouse(MouseEvent.MOUSE_DRAGGED, 2, 0, InputEvent.BUTTON1_DOWN_MASK);
		assertEquals("a", panel.getSelection());
		// Row 6 is at y 130, below the three rows.
		mouse(MouseEvent.MOUSE_DRAGGED, 6, 0, InputEvent.BUTTON1_DOWN_MASK);
		assertEquals("a", panel.getSelection());
	}

	@Test
	public void aDropReachesTheRegisteredListener() {
		open(TreeProperties.SelectionMode.SINGLE);
		final DropEvent[] dropped = new DropEvent[1];
		panel.addDropListener(ev -> dropped[0] = ev);
		// The drop goes through the view's drop target at a point on row a, and the panel's drop
		// listener must receive an event.
		view.getDropTarget().drop(new DropTargetDropEvent(view.getDropTarget().getDropTargetContext(),
				new Point(100, 10), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY));
		assertNotNull(dropped[0]);
	}

	/**
	 * A bean whose When property is always null.
	 */
	public static class Row {
		public Date getWhen() {
			return null;
		}
	}

	@Test
	public void aRowWithoutADateIsPainted() {
		PaintEvent ev = new PaintEvent();
		ev.graphics = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB).createGraphics();
		ev.width = 100;
		ev.height = 20;
		ev.value = new Row();
		// Names the When property of the row; painting a null date must not throw.
		ev.property = "When";
		new DefaultRenderer().paint(ev);
	}
}
