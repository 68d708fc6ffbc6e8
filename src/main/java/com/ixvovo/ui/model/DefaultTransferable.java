package com.ixvovo.ui.model;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

/**
 * Carries an arbitrary object through a data transfer under one custom flavor.
 */
public class DefaultTransferable implements Transferable {

	/**
	 * One shared flavor for every instance, built from this class, so both sides of a transfer can
	 * recognise it by calling getEntityFlavor.
	 */
	private static DataFlavor flavor = new DataFlavor(DefaultTransferable.class,"DefaultTransferable");
	private static DataFlavor[] flavors = {flavor};
	
	private Object value;
	
	public DefaultTransferable() {
	}
	
	public DefaultTransferable(Object value) {
		this.value = value;
	}
	
	public static DataFlavor getEntityFlavor() {
		return flavor;
	}
	
	public DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	public boolean isDataFlavorSupported(DataFlavor flavor) {
		return DefaultTransferable.flavor.equals(flavor);
	}

	/**
	 * Whatever flavor is requested, the transferable itself is returned, so the receiver must call
	 * getValue on the result to reach the carried object.
	 */
	public Object getTransferData(DataFlavor flavour) {
		return this;
	}

	public Object getValue() {
		return value;
	}
	
}
