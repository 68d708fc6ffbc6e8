/*
 * Holds the flattened rows a TreeView shows and the set of expanded values, built from a
 * TreeDataSource. Construction walks the roots depth first. It expands a node when its depth is
 * below the expand level or the previous state had it expanded, so expansion survives a rebuild.
 * expandNode and collapseNode then splice children into or out of the row list. After each change,
 * row indexes and y positions are recomputed from the changed node down and the view is resized to
 * fit.
 */
package com.ixvovo.ui.tree;

import com.ixvovo.ui.Renderer;
import com.ixvovo.ui.model.TreeDataSource;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JViewport;

class State {
    private List<Node> visible = new ArrayList<Node>();
    private Map<Object, Node> expanded = new HashMap<Object, Node>();
    private TreeDataSource model;
    private TreeView view;
    private boolean initialExpand = true;
    
    public State(State state, TreeDataSource model, TreeView view, int expandLevel) {
        this.model = model;
        this.view = view;
        if (state != null)
            initialExpand = state.initialExpand;
        populate(model.getRoots(), state, 0, expandLevel);
        if (visible.size() > 0)
            adjustIndexes(visible.get(0));
    }
    
    @SuppressWarnings("unchecked")
    private void populate(List ls, State state, int level, int expandLevel) {
        if (ls == null)
            return;
        
        ls = sort(ls);
        
        for (Object value : ls) {
            Node node = new Node();
            node.value = value;
            node.level = level;
            visible.add(node);
            if (level < expandLevel || 
                (state != null && state.expanded.containsKey(value))) {
                expanded.put(value, node);
                populate(model.getChildren(value), state, level + 1, expandLevel);
            }
        }
        if (ls.size() > 0)
            initialExpand = false;
    }
    
    public Iterator<Node> getIterator(final int start) {
        return new Iterator<Node>() {
            private int counter = start;
            public boolean hasNext() {
                return counter < visible.size();
            }
            
            public Node next() {
                return visible.get(counter++);
            }
            
            public void remove() {
            }
        };
    }
    
    public void collapseNode(Node node) {
        expanded.remove(node.value);
        int start = node.index + 1;
        int level = node.level;
        // Descendants follow a node in the depth first list and are deeper than it, so removal
        // stops at the first row at its level or above. Their expanded entries go too, so
        // reopening shows only direct children.
        while (start < visible.size()) {
            Node currentNode = visible.get(start);
            if (currentNode.level <= level)
                break;
            visible.remove(start);
            expanded.remove(currentNode.value);
        }
        adjustIndexes(node);
        view.repaint();
    }

    @SuppressWarnings("unchecked")
    public void expandNode(Node node) {
        expanded.put(node.value, node);
        List<Node> childNodes = new LinkedList<Node>();
        List ls = sort(model.getChildren(node.value));
        if (ls != null && !ls.isEmpty()) {
            for (Object item : ls) {
                // Only direct children are added, and adjustIndexes sets their real indexes right
                // after.
                childNodes.add(new Node(item, 0, node.level + 1));
            }
        }
        visible.addAll(node.index + 1, childNodes);
        adjustIndexes(node);
        view.repaint();
    }
    
    /**
     * Numbers rows from the start node on and stacks them by the renderer's row height. A start y
     * of 40 and height 20 put the following rows at 60 and 80. The view is then sized to the
     * viewport width and the last row's bottom.
     */
    private void adjustIndexes(Node startNode) {
        int y = startNode.y;
		Renderer renderer = view.properties.renderer;
		for (int i = startNode.index; i < visible.size(); i++) {
		    Node node = visible.get(i);
		    node.index = i;
		    node.y = y;
		    y += renderer.getHeight();
		}
        int width = view.getWidth();
        if (view.getParent() instanceof JViewport)
            width = ((JViewport)view.getParent()).getExtentSize().width;
        Dimension dimension = new Dimension(width, y);
        view.setPreferredSize(dimension);
        view.setSize(dimension);
    }

    public boolean isExpanded(Node node) {
        return expanded.containsKey(node.value);
    }

    /**
     * Subtracts the row height per row, so y 45 with height 20 lands on the third row. It returns
     * null below the last row.
     */
    public Node getRow(int y) {
        Iterator<Node> i = getIterator(0);
        while (i.hasNext()) {
            Node node = i.next();
            int height = view.properties.renderer.getHeight();
            if (y < height)
                return node;
            y -= height;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private List sort(List list) {
        // Sorts the given list in place.
        if (view.properties.comparator != null &&
            list != null)
            Collections.sort(list, view.properties.comparator);
        return list;
    }

    public List<? extends Object> getVisibleItems() {
        List<Object> ls = new ArrayList<Object>();
        for (Node node : visible) {
            ls.add(node.value);
        }
        return ls;
    }
    
    public List<? extends Object> getVisibleItems(int start, int end) {
        // Bounds are inclusive and may come in either order, but both must be valid row indexes.
        if (start > end) {
            int tmp = start;
            start = end;
            end = tmp;
        }
        List<Object> ls = new ArrayList<Object>();
        for (int i = start; i <= end; i++) {
            ls.add(visible.get(i).value);
        }
        return ls;
    }
}
