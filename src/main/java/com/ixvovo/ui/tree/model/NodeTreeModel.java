package com.ixvovo.ui.tree.model;

import com.ixvovo.ui.model.TreeDataSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A NodeTreeModel provides a class that implements the TreeModel interface
 * for all such hierarchical structures that implement the TreeNode interface,
 * i.e.
 * <ul>
 * <li>hierarchical structures where child to parent relationships are modeled as
 * properties
 * <li>structures where each child has one and only one parent
 * </ul>
 */

public class NodeTreeModel implements TreeDataSource, Serializable {
	private List<Object> roots = new ArrayList<Object>();

	/**
	 * Construct a NodeTreeModel object using the given list of root nodes.
	 * 
	 * @param root
	 *            the list of root nodes
	 */

	public NodeTreeModel(List root) {
		// The caller's list is kept as is, so later changes to it show up in the tree. A null list
		// gives an empty tree.
		if (root != null)
			this.roots = root;
	}

	/**
	 * Construct a NodeTreeModel object using a single root node.
	 * 
	 * @param root
	 *            the TreeNode root
	 */

	public NodeTreeModel(TreeNode root) {
		// A null root gives an empty tree.
		if (root != null)
			this.roots.add(root);
	}

	/**
	 * Get the root nodes for this tree.
	 * 
	 * @return the list of root nodes
	 */

	public List<? extends Object> getRoots() {
		return roots;
	}

	/**
	 * Get the child nodes of a parent object.
	 * 
	 * @param value
	 *            the parent object
	 * @return the list of child objects
	 */

	public List<? extends Object> getChildren(Object value) {
		// Only TreeNode values have children. Any other object is treated as a leaf and gets null.
		if (value instanceof TreeNode) {
			TreeNode node = (TreeNode) value;
			return node.getChildren();
		}
		return null;
	}
}
