package com.ixvovo.ui.tree.model;

import com.ixvovo.ui.model.TreeDataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Concrete TreeModel that encapsulates hierarchical structures that can not be
 * modeled using a TreeNode interface, e.g.
 * <ul>
 * <li>hierarachical structures where child to parent relationships are not
 * modeled as properties
 * <li>hierarachical structures where there can be more than one parent to a
 * single child
 * </ul>
 */

public class DefaultTreeModel implements TreeDataSource {
	private List<? extends Object> roots;

	private Map<Object, List<? extends Object>> children = new HashMap<Object, List<? extends Object>>();

	/**
	 * Construct an empty DefaultTreeModel.
	 */

	public DefaultTreeModel() {
	}

	/**
	 * Construct a DefaultTreeModel with the given layout of roots.
	 */

	public DefaultTreeModel(List<? extends Object> roots) {
		// With null roots, getRoots returns null.
		if (roots != null)
			setRoots(roots);
	}

	/**
	 * Get the root nodes.
	 * 
	 * @return the list of root node objects
	 */

	public List<? extends Object> getRoots() {
		return roots;
	}

	/**
	 * Get the child nodes for a given parent node.
	 * 
	 * @param node
	 *            the parent node
	 * @return the list of child objects
	 */

	public List<? extends Object> getChildren(Object node) {
		// Returns null for a node that was never given children. Nodes are matched by equals and
		// hashCode, so equal objects share one child list.
		return children.get(node);
	}

	/**
	 * Set the children to a particular node.
	 * 
	 * @param node
	 *            the parent node
	 * @param ls
	 *            the list of child objects
	 */

	public void setChildren(Object node, List<? extends Object> ls) {
		// A null list leaves any earlier entry for this node in place.
		if (ls == null)
			return;

		children.put(node, ls);
	}

	/**
	 * Set the root nodes.
	 * 
	 * @param roots
	 *            the list of root node objects
	 */

	public void setRoots(List<? extends Object> roots) {
		this.roots = roots;
		// Replacing the roots also discards every child list set so far, so call setRoots before
		// any setChildren.
		this.children = new HashMap<Object, List<? extends Object>>();
	}
}
