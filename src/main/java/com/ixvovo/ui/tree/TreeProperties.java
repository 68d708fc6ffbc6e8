/*
 * Settings shared by the tree view and the column header: renderers, comparator, an optional
 * column model, selection mode, interaction flags and an expand level.
 */
package com.ixvovo.ui.tree;

import com.ixvovo.ui.MenuProvider;
import com.ixvovo.ui.Renderer;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.tree.renderers.DefaultRenderer;

public final class TreeProperties {
    public enum SelectionMode {CLICK, DOUBLECLICK, SINGLE, MULTIPLE, BOOLEAN};
    
    public Renderer renderer = new DefaultRenderer();
    public Renderer columnRenderer = new DefaultRenderer();
    public MenuProvider menus;
    /**
     * Sorting is on by default, and with a null comparator State keeps the data source's order.
     */
    public ColumnComparator comparator = new DefaultColumnComparator();
    public ColumnModel columns = null;
    public DropListener dropListener = null;
    public SelectionMode selectionMode = SelectionMode.CLICK;
    public boolean allowRootsCollapse = false;
    public boolean allowDrag = false;
    public boolean allowDrop = false;
    public boolean allowHover = true;
    public int expandLevel = 2;
    
    public TreeProperties() {
    }
    
    TreeProperties(TreeProperties properties) {
    }
}
