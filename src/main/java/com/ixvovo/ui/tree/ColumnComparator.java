/*
 * A comparator whose ordering follows the column passed to setColumn.
 */
package com.ixvovo.ui.tree;

import java.util.Comparator;

public interface ColumnComparator extends Comparator<Object> {
    void setColumn(Column column);
}
