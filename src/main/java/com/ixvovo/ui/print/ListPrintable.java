/*
 * Splits a list of entities into printed pages of equal-height rows and paints each row with a
 * renderer through a PaintEvent. setSize fixes the rows per page and the page count, and must run
 * before print, which reads the stored size.
 */
package com.ixvovo.ui.print;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.Renderer;
import com.ixvovo.ui.event.PaintEvent;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.security.InvalidParameterException;
import java.util.List;

public class ListPrintable implements PrintableDocument {
	private int pages = 0;
	private int itemsPerPage = 0;
	private List<? extends Entity> list;
	private Renderer renderer;
	private Dimension size;

	public ListPrintable(List<? extends Entity> list, Renderer renderer) {
		this.list = list;
		this.renderer = renderer;
		// Both arguments are required; a null one fails here rather than later, during layout or
		// printing.
		if (this.renderer == null || this.list == null)
			throw new InvalidParameterException();
	}

	public int getPages() {
		return pages;
	}

	public void print(Graphics g, int page) {
		int start = page * itemsPerPage;
		for (int i = 0; i < itemsPerPage; i++) {
			int n = i + start;
			if (n >= list.size())
				break;
			Entity entity = list.get(n);
			PaintEvent ev = new PaintEvent();
			ev.graphics = (Graphics2D) g;
			ev.width = size.width;
			// Rows restart at the top of each page, so y uses the on-page index, not the list
			// index.
			ev.y = i * renderer.getHeight();
			ev.height = renderer.getHeight();
			ev.index = i;
			ev.value = entity;
			renderer.paint(ev);
		}
	}

	public void setSize(Dimension size) {
		this.size = size;
		int height = size.height;
		int cell = renderer.getHeight();
		height -= height % cell;
		// A page shorter than one row holds nothing, giving zero pages and avoiding division by
		// zero below.
		if (height == 0) {
			pages = 0;
			itemsPerPage = 0;
			return;
		}
		itemsPerPage = height / cell;
		int count = list.size();
		int diff = count % itemsPerPage;
		// Ceiling division: 25 items at 10 per page give 2 + 1 = 3 pages.
		pages = (count - diff) / itemsPerPage + ((diff == 0) ? 0 : 1);
	}
}
