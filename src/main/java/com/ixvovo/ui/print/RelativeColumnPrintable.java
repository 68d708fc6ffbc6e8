/*
 * Document with no pages: getPages returns zero, and setSize and print do nothing.
 */
package com.ixvovo.ui.print;

import java.awt.Dimension;
import java.awt.Graphics;

public class RelativeColumnPrintable implements PrintableDocument {

	@Override
	public int getPages() {
		return 0;
	}

	@Override
	public void print(Graphics g, int page) {
	}

	@Override
	public void setSize(Dimension size) {
	}
	
}
