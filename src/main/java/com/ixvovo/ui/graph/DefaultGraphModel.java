package com.ixvovo.ui.graph;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps graph entries in a list in the order they are added, until a sort reorders them by value.
 * Each index reads its label, value and value text from the same entry. Indexes out of range throw
 * from the list. Collections.sort is stable, so entries with equal values keep their relative
 * order after either sort.
 */
public class DefaultGraphModel implements GraphModel {
	private class Item {
		public int value;
		public String label;
		public String valueLabel;

		public Item(String label, int value, String valueLabel) {
			this.label = label;
			this.value = value;
			this.valueLabel = valueLabel;
		}
	}

	private List<Item> items = new ArrayList<Item>();

	/*********************************************************
	 * GraphModel
	 *********************************************************/
	@Override
	public int size() {
		return items.size();
	}

	@Override
	public String valueLabel(int index) {
		return items.get(index).valueLabel;
	}

	@Override
	public int value(int index) {
		return items.get(index).value;
	}

	@Override
	public String label(int index) {
		return items.get(index).label;
	}

	/*********************************************************
	 * DefaultGraphModel
	 *********************************************************/
	public void add(String label, int value, String valueLabel) {
		items.add(new Item(label, value, valueLabel));
	}

	public void sortAscending() {
		Collections.sort(items, new Comparator<Item>() {
			public int compare(Item value1, Item value2) {
				return value1.value - value2.value;
			}
		});
	}

	public void sortDescending() {
		Collections.sort(items, new Comparator<Item>() {
			public int compare(Item value1, Item value2) {
				return value2.value - value1.value;
			}
		});
	}
}
