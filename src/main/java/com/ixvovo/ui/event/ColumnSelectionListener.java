/*
 * Callback that receives a ColumnSelectionEvent when a column is selected.
 */
package com.ixvovo.ui.event;

public interface ColumnSelectionListener
{
    public void columnSelected(ColumnSelectionEvent ev);
}
