/*
 * Lets callers supply a data source and properties, register selection and drop listeners, and
 * read the selection and the rows currently shown.
 */
package com.ixvovo.ui.tree;

import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.model.TreeDataSource;

import java.util.List;

import javax.swing.JComponent;

public interface Tree {
    void addDropListener(DropListener listener);
    void addSelectionListener(SelectionListener selectionListener);
    void setModel(TreeDataSource model);
    void setProperties(TreeProperties properties);
    JComponent getView();
    Object getSelection();
    List<? extends Object> getVisibleItems();
}
