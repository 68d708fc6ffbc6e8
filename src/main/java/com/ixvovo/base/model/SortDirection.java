package com.ixvovo.base.model;

/** Sort direction for query entities
 */
public enum SortDirection {
	/**
	 * Used by Paging to order query results.
	 */
	ASCENDING,
	DESCENDING;
}
