/*
 * Holds the state of one page of a paged query: a zero-based page index, the page size, the total
 * page count, sort and filter settings, and an action template for neighbour-page links. Callers
 * set the item count through setTotalItems, which derives the page count that getTotal,
 * getLastPage and getDescription read. getLimit turns the index and size into a SQL-style limit
 * clause.
 */
package com.ixvovo.base.model;

import java.io.Serializable;

/** PagingList info
 * 
 */
public class Paging  implements Serializable{

	private int page = 0;
	private int pageSize = 32;
	/**
	 * Counts pages, not items, and stays 100 until it is set.
	 */
	private int total = 100;
	private String action = "@";
	private String description;

	private String sorting;
	private String filter;
	private SortDirection direction;

	private boolean calculate = true;

	public Paging() {

	}

	public Paging(int page) {
		this.page = page;
	}

	public Paging(int page, boolean calculate) {
		this.page = page;
		this.calculate = calculate;
	}

	public Paging(int page, int pageSize) {
		this.page = page;
		this.pageSize = pageSize;
	}

	public Paging(int page, int pageSize, boolean calculate) {
		this.page = page;
		this.pageSize = pageSize;
		this.calculate = calculate;
	}
	
	public Paging(int page, int pageSize, String sorting) {
		this.page = page;
		this.pageSize = pageSize;
		this.sorting = sorting;
	}

	public Paging(int page, int pageSize, boolean calculate, SortDirection direction) {
		this.page = page;
		this.pageSize = pageSize;
		this.calculate = calculate;
		this.direction = direction;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/** Format a limit clause string
	 * @return
	 */
	public String getLimit() {
		// The offset is page times size, e.g. page 2 with size 32 gives LIMIT 64, 32.
		return "LIMIT " + page * pageSize + ", " + pageSize;
	}

	public int getTotal() {
		// Clamped to at least one page, so an empty result still reads 1 of 1.
		return total < 1 ? 1 : total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setTotalItems(long items) {
		// e.g. 70 items at size 32: mod is 6, total is (70-6)/32 = 2, and the leftover makes it 3;
		// a pageSize of zero throws ArithmeticException.
		long mod = items % pageSize;
		total = (int) ((items - mod) / pageSize);

		// add an extra page to hold the left over items
		if (mod > 0) {
			total++;
		}
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getNextAction() {
		// Each '@' becomes a one-based page number: next uses page+2 and previous uses page, e.g.
		// zero-based page 3 gives 5 and 3.
		return action.replaceAll("@", "" + (getPage() + 2));
	}

	public String getPreviousAction() {
		return action.replaceAll("@", "" + getPage());
	}

	public String getDescription() {
		if (description != null)
			return description;

		int totalPages = getTotal();
		String pageTotal = "" + totalPages;
		if (totalPages > 1000) {
			pageTotal = "1000+";
		} else if (totalPages > 100) {
			pageTotal = "100+";
		}

		int currentPage = getPage() + 1;
		// The text is cached, so later page or total changes don't alter it.
		description = "" + currentPage + " of " + pageTotal;
		return description;
	}

	public boolean getFirstPage() {
		return getPage() == 0;
	}

	public boolean getLastPage() {
		return getPage() >= (getTotal() - 1);
	}

	public String getSorting() {
		return sorting;
	}

	public void setSorting(String sorting) {
		this.sorting = sorting;
	}

	public SortDirection getDirection() {
		return direction;
	}

	public void setDirection(SortDirection direction) {
		this.direction = direction;
	}

	public String getFilter() {
		return filter;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

}
