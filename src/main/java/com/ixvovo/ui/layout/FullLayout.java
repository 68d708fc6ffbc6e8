/*
 * Stacks every child of the container on one rectangle, the parent's area inside its insets, and
 * sizes the parent to fit its largest child. It keeps no state of its own, so adding and removing
 * components needs no bookkeeping.
 */
package com.ixvovo.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Gives every child the whole area of the parent, inside its insets.
 */
public class FullLayout implements LayoutManager {

    public void addLayoutComponent(String name, Component comp) {
    }

    public void removeLayoutComponent(Component comp) {
    }

    /**
     * Width and height are maximised separately: children of 100x20 and 60x40 with insets of 2
     * give 104x44; with no children only the insets count.
     */
    public Dimension preferredLayoutSize(Container parent) {
        Dimension size = new Dimension();
        for (Component child : parent.getComponents()) {
            Dimension d = child.getPreferredSize();
            size.width = Math.max(size.width, d.width);
            size.height = Math.max(size.height, d.height);
        }
        Insets insets = parent.getInsets();
        size.width += insets.left + insets.right;
        size.height += insets.top + insets.bottom;
        return size;
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public void layoutContainer(Container parent) {
        Insets insets = parent.getInsets();
        for (Component child : parent.getComponents()) {
            child.setBounds(insets.left, insets.top,
                    parent.getWidth() - insets.left - insets.right,
                    parent.getHeight() - insets.top - insets.bottom);
        }
    }
}
