package com.ixvovo.ui.event;

/**
 * Receives the dropped value and its target through a DropEvent.
 */
public interface DropListener
{
    /**
     * Enable Drop Support from another Control/Source
     * 
     * @param ev Drop-Event
     */
    public void valueDropped(DropEvent ev);
}
