/*
 * Supplies tree content: a list of root objects and, for a given object, its children.
 */
package com.ixvovo.ui.model;

import java.util.List;

public interface TreeDataSource {

	public List<? extends Object> getRoots();
	
	public List<? extends Object> getChildren(Object value);
	
}
