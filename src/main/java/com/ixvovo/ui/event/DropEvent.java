package com.ixvovo.ui.event;

/**
 * Drop-Event to be used in conjunction with DropListener
 */
public class DropEvent
{
    /**
     * value is the dropped object and target is where it landed; both may be any type.
     */
    public final Object value;
    public final Object target;

    public DropEvent(Object value, Object target)
    {
        this.value = value;
        this.target = target;
    }
}
