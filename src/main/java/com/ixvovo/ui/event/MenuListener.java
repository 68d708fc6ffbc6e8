package com.ixvovo.ui.event;

/**
 * T is the menu type handed back on open and on close.
 */
public interface MenuListener<T>
{
    /**
     * Menu has been opened
     * 
     * @param menu Menu Object
     */
    public void open(T menu);

    /**
     * Menu has been closed
     * 
     * @param menu Menu Object
     */
    public void close(T menu);
}
