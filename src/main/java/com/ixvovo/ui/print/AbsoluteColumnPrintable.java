/*
 * Lays an inner document's pages side by side as fixed-width columns, so several inner pages share
 * one printed page. setSize must run before getPages or print, because it sets the column count
 * and the page total.
 */
package com.ixvovo.ui.print;

import java.awt.Dimension;
import java.awt.Graphics;

public class AbsoluteColumnPrintable implements PrintableDocument {
	private int columnsPerPage;
	private int column;
	private int pages;
	private int space;
	private PrintableDocument document;

	public AbsoluteColumnPrintable(PrintableDocument document, int column,
			int space) {
		this.document = document;
		this.column = column;
		this.space = space;
	}

	@Override
	public int getPages() {
		return pages;
	}

	@Override
	public void print(Graphics g, int page) {
		int startPage = page * columnsPerPage;
		int shift = 0;
		for (int i = 0; i < columnsPerPage; i++) {
			if ((startPage + i) < document.getPages()) {
				document.print(g, startPage + i);
				// Move right by one column plus the gap, so the next inner page is drawn beside
				// this one.
				g.translate(column + space, 0);
				shift += column + space;
			}
		}
		// Restore the origin, leaving the caller's Graphics as it was.
		g.translate(-shift, 0);
	}

	@Override
	public void setSize(Dimension size) {
		document.setSize(new Dimension(column, size.height));
		int width = size.width;
		width -= width % column;
		// At least one column goes on a page, however narrow.
		columnsPerPage = Math.max(1, width / column);
		pages = document.getPages();
		int diff = pages % columnsPerPage;
		// Ceiling division: 7 inner pages at 3 columns per page give 2 + 1 = 3 pages.
		pages = (pages - diff) / columnsPerPage + ((diff == 0) ? 0 : 1);
	}
}
