package com.ixvovo.ui;

import com.ixvovo.ui.menu.Menu;

/**
 * Provides an interface to supply menus dynamically.
 *
 */
public interface MenuProvider {
    /**
     * Supplies a menu for the given value.
     */
    public Menu getMenu(Object value);
}
