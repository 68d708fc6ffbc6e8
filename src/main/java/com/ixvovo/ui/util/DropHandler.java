/*
 * Makes a Swing component a drop target and passes each dropped value, converted by
 * DropManager.translate, to a DropListener. Drag enter, over, exit and action changes are ignored.
 */
package com.ixvovo.ui.util;

import com.ixvovo.ui.DropManager;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;

import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.JComponent;

/**
 * Class for dropping objects onto a Swing component.
 */

public class DropHandler implements DropTargetListener {
	private DropListener listener;

	/**
	 * Bind a DropHandler to a Swing component.
	 */

	public DropHandler(JComponent component, DropListener listener) {
		this.listener = listener;
		// Creating the DropTarget with this handler registers it to receive the component's drop
		// events.
		component.setDropTarget(new DropTarget(component, this));
	}

	//
	// INTERFACE: DropTargetListener
	//

	public void dragEnter(DropTargetDragEvent ev) {
	}

	public void dragOver(DropTargetDragEvent ev) {
	}

	public void dropActionChanged(DropTargetDragEvent ev) {
	}

	public void dragExit(DropTargetEvent ev) {
	}

	public void drop(DropTargetDropEvent ev) {
		Object value = DropManager.translate(ev);
		// A drop that translates to null is silently ignored, and the listener is not called.
		if (value != null) {
			listener.valueDropped(new DropEvent(value, null));
		}
	}
}
