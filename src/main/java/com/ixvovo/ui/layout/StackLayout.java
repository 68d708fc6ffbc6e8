/*
 * Lays out children as a vertical stack. Each child gets the container's full width and its own
 * preferred height. The shared component list records the stacking order.
 */
package com.ixvovo.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.util.LinkedList;
import java.util.List;

public class StackLayout implements LayoutManager2 {

	/**
	 * New children are inserted at the front, so the most recently added child is laid out at the
	 * top.
	 */
	private List<Component> components = new LinkedList<Component>();
	
	public void addLayoutComponent(String name, Component comp) {
		// The name is ignored; every child goes to the head of the list.
		components.add(0,comp);
	}

	/**
	 * Children added without a String constraint are recorded the same way.
	 */
	public void addLayoutComponent(Component comp, Object constraints) {
		addLayoutComponent((String) null, comp);
	}

	public void removeLayoutComponent(Component comp) {
		components.remove(comp);
	}

	/**
	 * Width is the widest child's and height the sum of the children's preferred heights.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		// For example, children of preferred size 100x20 and 80x30 give 100x50.
		int width = 0;
		int height = 0;
		for (Component com : components) {
			Dimension dim = com.getPreferredSize();
			width = Math.max(width, dim.width);
			height += dim.height;
		}
		return new Dimension(width,height);
	}

	public Dimension minimumLayoutSize(Container parent) {
		// The stack cannot shrink below its preferred size, because children are never squeezed.
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container parent) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container parent) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container parent) {
		return 0.5f;
	}

	/**
	 * Nothing is cached between calls: sizes are read fresh from the children each time, so there
	 * is nothing to clear.
	 */
	public void invalidateLayout(Container parent) {
	}

	public void layoutContainer(Container parent) {
		int width = parent.getWidth();
		// Children are placed from the container's origin, each directly below the previous one.
		// For heights 20 and 30 the second child starts at y = 20.
		int y = 0;
		for (Component com : components) {
			Dimension dim = com.getPreferredSize();
			int height = dim.height;
			com.setBounds(0,y,width,height);
			y += height;
		}
	}
	
}
