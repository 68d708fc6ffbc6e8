package com.ixvovo.ui.event;

/**
 * One listener receives both the accepted and the rejected outcome.
 */
public interface FormListener
{
    /**
     * Form has been accepted
     * 
     * @param ev Form Event
     */
    public void formAccepted(FormEvent ev);

    /**
     * Form has been rejected
     * 
     * @param ev Form Event
     */
    public void formRejected(FormEvent ev);
}
