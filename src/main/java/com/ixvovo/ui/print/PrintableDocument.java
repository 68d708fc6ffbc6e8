/*
 * Paged content: sized to a page area, then counted and drawn page by page.
 */
package com.ixvovo.ui.print;

import java.awt.Dimension;
import java.awt.Graphics;

public interface PrintableDocument {
	void setSize(Dimension size);
	int getPages();
	void print(Graphics g, int page);
}
