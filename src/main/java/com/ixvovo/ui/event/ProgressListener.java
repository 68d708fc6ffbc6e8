package com.ixvovo.ui.event;

/**
 * ProgressEvent holds no data; listeners read progress from the source itself.
 */
public interface ProgressListener
{
    /**
     * Progress has been updated
     * 
     * @param ev Progress event
     */
    public void progressUpdated(ProgressEvent ev);
}
