package com.ixvovo.ui.event;

/**
 * Separates a change of selection from executing the selection; both pass a SelectionEvent.
 */
public interface SelectionListener
{
    /**
     * Selection has changed
     * 
     * @param ev Selection-Event
     */
    public void selected(SelectionEvent ev);

    /**
     * Selection has been executed
     * 
     * @param ev Selection-Event
     */
    public void executed(SelectionEvent ev);
}
