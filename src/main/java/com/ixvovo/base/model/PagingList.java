package com.ixvovo.base.model;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/** List to hold entities or values retrieved from a paging query
 * @param <T> type of data in list
 */
public class PagingList<T> implements Iterable<T>, Serializable {

	private List<T> values;
	private Paging paging;

	/**
	 * This constructor leaves paging null.
	 */
	public PagingList(List<T> values) {
		this.values = values;
	}

	public PagingList(List<T> values, Paging paging) {
		this.values = values;
		this.paging = paging;
	}

	/** List of data
	 * @return list of data
	 */
	public List<T> getValues() {
		return values;
	}

	public Paging getPaging() {
		return paging;
	}

	@Override
	public Iterator<T> iterator() {
		if (values != null) {
			return values.iterator();
		}
		// Null values give a null iterator, so a for-each loop over this list then fails.
		return null;
	}

}
