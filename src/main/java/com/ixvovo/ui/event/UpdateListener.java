/*
 * Callback with a single no-argument updated notification.
 */
package com.ixvovo.ui.event;

public interface UpdateListener
{
    public void updated();
}
