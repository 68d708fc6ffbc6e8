package com.ixvovo.ui.tree.model;

import java.util.List;

/**
 * The TreeNode provides the basis for hierarchical data structures that
 * implement children relationships, where the children are explicitly modeled
 * as a property of the parent, i.e.
 * <ul>
 * <li>structures where each child has one and only one parent
 * <li>structures where child to parent relationships are modeled as properties
 * </ul>
 */

public interface TreeNode {
	/**
	 * Get the children of this object.
	 * 
	 * @return the List of child objects
	 */

	public List getChildren();
}
