package com.ixvovo.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.LinkedList;
import java.util.List;

public class StackLayout implements LayoutManager {

	private List<Component> components = new LinkedList<Component>();
	
	public void addLayoutComponent(String name, Component comp) {
		// Inserted at the front, so the most recently added component is placed at the top.
		components.add(0,comp);
	}

	public void removeLayoutComponent(Component comp) {
		components.remove(comp);
	}

	/**
	 * Height is the sum of the children's preferred heights.
	 */
	public Dimension preferredLayoutSize(Container parent) {
		int width = parent.getPreferredSize().width;
		int height = 0;
		for (Component com : components) {
			Dimension dim = com.getPreferredSize();
			height += dim.height;
		}
		return new Dimension(width,height);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return parent.getPreferredSize();
	}

	/**
	 * Children stack from y = 0 at their preferred heights, each as wide as the parent.
	 */
	public void layoutContainer(Container parent) {
		int width = parent.getWidth();
		int y = 0;
		for (Component com : components) {
			Dimension dim = com.getPreferredSize();
			int height = dim.height;
			com.setBounds(0,y,width,height);
			y += height;
		}
	}
	
}
