/*
 * Immutable record of a column selection: the column's property name and the requested sort
 * direction.
 */
package com.ixvovo.ui.event;

import com.ixvovo.base.model.SortDirection;

public class ColumnSelectionEvent
{
    public final String property;
    public final SortDirection sortDirection;

    public ColumnSelectionEvent(String property, SortDirection sortDirection)
    {
        this.property = property;
        this.sortDirection = sortDirection;
    }
}
