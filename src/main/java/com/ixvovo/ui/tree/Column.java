/*
 * Holds one header column's key, label, width weight and sort direction. position is its right
 * edge in pixels, set by the column model's layout and by dragging.
 */
package com.ixvovo.ui.tree;

public class Column {
	public enum Direction {
		ASCENDING, DESCENDING
	}

	public final String key;
	public final String label;
	public int length = 100;
	public int position = 0;
	public Direction direction = Direction.ASCENDING;
	
	public Column(String key, String label, int length) {
		this.key = key;
		this.label = label;
		this.length = length;
	}
	
	public void toggleSorting() {
		if (direction == Direction.ASCENDING)
			direction = Direction.DESCENDING;
		else
			direction = Direction.ASCENDING;
	}
}
