/*
 * Orders tree values by the property named by the current column's key, read through EntityInfo
 * from each value's class. A value lacking that property, or holding null in it, sorts after the
 * rest in both directions, because those cases return before the direction is applied.
 */
package com.ixvovo.ui.tree;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.property.EntityInfo;
import com.ixvovo.base.property.PropertyInfo;

public class DefaultColumnComparator implements ColumnComparator  {
    private Column column;
    
    public void setColumn(Column column) {
        this.column = column;
    }

    public int compare(Object value1, Object value2) {
        int result = 0;
        
        // With no column every pair is equal, so a stable sort keeps the source order.
        if (column == null) 
            return 0;

        Object v1 = null;
        Object v2 = null;
        if (hasPropertyInfo(value1, column.key))
            v1 = getPropertyInfo(value1, column.key).getValue(value1);
        if (hasPropertyInfo(value2, column.key))
            v2 = getPropertyInfo(value2, column.key).getValue(value2);
        
        if (v1 == null && v2 == null)
            return 0;
        if (v1 == null)
            return 1;
        if (v2 == null)
            return -1;
        
        // Strings compare directly, entities by their toString text and other Comparables
        // naturally, and any other pair counts as equal.
        if (v1 instanceof String && v2 instanceof String)
            result = ((String)v1).compareTo((String)v2);
        else
        if (v1 instanceof Entity && v2 instanceof Entity)
            result = v1.toString().compareTo(v2.toString());
        else
        if (v1 instanceof Comparable && v2 instanceof Comparable)
            result = ((Comparable)v1).compareTo(v2);
        
        if (column.direction == Column.Direction.DESCENDING)
            result = - result;
        
        return result;
    }

    private PropertyInfo getPropertyInfo(Object value, String name) {
        return EntityInfo.getPropertyInfo(value.getClass(), name);
    }
    
    private boolean hasPropertyInfo(Object value, String name) {
        return EntityInfo.hasPropertyInfo(value.getClass(), name);
    }
}
