/*
 * Immutable selection notice carrying the selected value, whether the Control and Shift modifiers
 * were held, whether the selection was a double click, and an optional property name. The shorter
 * constructors set the missing flags to false and the property to null.
 */
package com.ixvovo.ui.event;

/**
 * Selection-Event to be used with SelectionListener
 */
public class SelectionEvent
{
    /**
     * No constructor checks this value, so it may be null.
     */
    public final Object value;
    public final boolean control;
    public final boolean shift;
    public final boolean doubleClick;
    public final String property;

    public SelectionEvent(Object value)
    {
        this.value = value;
        this.control = false;
        this.shift = false;
        doubleClick = false;
        property = null;
    }

    public SelectionEvent(Object value, boolean control, boolean shift)
    {
        this.value = value;
        this.control = control;
        this.shift = shift;
        doubleClick = false;
        property = null;
    }

    public SelectionEvent(Object value, boolean control, boolean shift, boolean doubleClick)
    {
        this.value = value;
        this.control = control;
        this.shift = shift;
        this.doubleClick = doubleClick;
        property = null;
    }

    /**
     * Only this constructor sets property; every other constructor leaves it null.
     */
    public SelectionEvent(Object value, boolean control, boolean shift, boolean doubleClick, String property)
    {
        this.value = value;
        this.control = control;
        this.shift = shift;
        this.doubleClick = doubleClick;
        this.property = property;
    }
}
