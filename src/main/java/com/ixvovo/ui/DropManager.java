package com.ixvovo.ui;

import com.ixvovo.ui.model.DefaultTransferable;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Reads the value carried by a drop of this program's own DefaultTransferable.
 */
public final class DropManager {

	private DropManager() {
	}

	/** Accepts the drop and returns its value; null for a drop from elsewhere. */
	public static Object translate(DropTargetDropEvent ev) {
		try {
			Transferable transferable = ev.getTransferable();
			if (!ev.isDataFlavorSupported(DefaultTransferable.getEntityFlavor())) {
				ev.rejectDrop();
				return null;
			}
			ev.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
			Object data = transferable.getTransferData(DefaultTransferable.getEntityFlavor());
			ev.dropComplete(data instanceof DefaultTransferable);
			return data instanceof DefaultTransferable ? ((DefaultTransferable) data).getValue() : null;
		} catch (Exception ex) {
			ev.dropComplete(false);
			return null;
		}
	}
}
