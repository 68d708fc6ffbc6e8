/*
 * Wraps another TreeDataSource and shows only the items whose text contains the filter, ignoring
 * case, together with every ancestor of such an item. The constructor walks the whole source tree
 * once and records the kept items in a set. Afterwards getRoots and getChildren ask the source
 * again and return only the items found in that set, so the set is not refreshed if the source
 * changes later.
 */
package com.ixvovo.ui.tree.model;

import com.ixvovo.ui.model.TreeDataSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A filter model that presents on those objects that match a particular string.
 */

public class FilterTreeDataSource implements TreeDataSource {
	private String filter;

	private TreeDataSource source;

	private Set<Object> items = new HashSet<Object>();

	public FilterTreeDataSource(String filter, TreeDataSource source) {
		// The filter must not be null; it is lowercased once here so that each comparison only has
		// to lowercase the item.
		this.filter = filter.toLowerCase();
		this.source = source;
		init();
	}

	//
	// PRIVATE METHODS
	//

	private void init() {
		prepareItems(source.getRoots());
	}

	private boolean prepareItems(List<? extends Object> ls) {
		if (ls == null)
			return false;

		boolean added = false;
		for (Object item : ls) {
			// The recursive call comes first, so every branch is walked even when the parent
			// already matches; a parent is kept when it matches itself or when any descendant was
			// kept.
			if (prepareItems(source.getChildren(item)) || item.toString().toLowerCase().contains(filter)) {
				items.add(item);
				added = true;
			}
		}

		return added;
	}

	private List<Object> filterItems(List<? extends Object> ls) {
		if (ls == null)
			return null;

		List<Object> result = new ArrayList<Object>();
		for (Object item : ls) {
			if (items.contains(item))
				result.add(item);
		}

		// An empty result is returned as null, the same as a node that has no children in the
		// source.
		if (result.isEmpty())
			return null;

		return result;
	}

	//
	// INTERFACE: TreeDataSource
	//

	public List<? extends Object> getRoots() {
		List<Object> ls = filterItems(source.getRoots());
		if (ls == null)
			return new ArrayList<Object>();

		return ls;
	}

	public List<? extends Object> getChildren(Object value) {
		return filterItems(source.getChildren(value));
	}
}
