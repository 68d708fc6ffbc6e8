package com.ixvovo.ui.util;

import com.ixvovo.ui.model.DefaultTransferable;

import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Handle Drag events for Java objects.
 */

public class DragHandler extends TransferHandler implements MouseMotionListener {
	private JComponent component;

	private String property;

	/**
	 * Bind a drag handler to a JComponent.
	 */

	public DragHandler(JComponent component, String property) {
		// createTransferable is overridden, so an export carries getValue() rather than this bean
		// property.
		super(property);
		this.component = component;
		this.property = property;

		// This replaces any transfer handler already set on the component.
		component.setTransferHandler(this);
		component.addMouseMotionListener(this);
	}

	/**
	 * Process the mouse drag event.
	 */

	public void mouseDragged(MouseEvent ev) {
		// Every drag event starts an export, always as COPY.
		exportAsDrag(component, ev, TransferHandler.COPY);
	}

	/**
	 * Handle the mouse moved event.
	 */

	public void mouseMoved(MouseEvent ev) {
	}

	/**
	 * The export carries getValue(), not the bean property, so a drag is offered even from a
	 * component without that property.
	 */

	public int getSourceActions(JComponent component) {
		return COPY;
	}

	/**
	 * Construct a Transferable from the value.
	 */

	protected Transferable createTransferable(JComponent component) {
		return new DefaultTransferable(getValue());
	}

	/**
	 * Convenience method, override to supply object to create Transferable from.
	 */

	protected Object getValue() {
		// Returns null unless a subclass overrides it.
		return null;
	}
}
