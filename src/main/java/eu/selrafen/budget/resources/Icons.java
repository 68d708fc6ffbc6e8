/*
 * Holds the application's icons as constants, each loaded once when the class is initialised by
 * passing a resource name to the inherited loadIcon. Names with the header/ prefix are the toolbar
 * and header images; the others are plain names. Code refers to the field, so a resource can be
 * renamed by changing only the string here.
 */
package eu.selrafen.budget.resources;

import javax.swing.Icon;

public class Icons extends com.ixvovo.ui.resources.Icons {

    /**
     * General action icons. PIGGY loads the resource named logo, so its field name and resource
     * name differ.
     */
    public final static Icon CLOSE = loadIcon("close");
    public final static Icon DELETE = loadIcon("delete");
    public final static Icon EDIT = loadIcon("edit");
    public final static Icon NEW = loadIcon("new");
    public final static Icon PIGGY = loadIcon("logo");
    public final static Icon HELP = loadIcon("help");
    public final static Icon HELP_HI = loadIcon("highlight_help");

    /**
     * Icons for entries. SCHEDULED_EXPENSE and REMINDER both load the name reminder, so replacing
     * that resource changes both.
     */
    public final static Icon EXPENSE = loadIcon("expense");
    public final static Icon INCOME = loadIcon("income");
    public final static Icon SCHEDULED_EXPENSE = loadIcon("reminder");
    public final static Icon PRODUCT = loadIcon("product");
    public final static Icon VENDOR = loadIcon("vendor");
    public final static Icon SHOPPING_LIST = loadIcon("shopping_list");
    public final static Icon REMINDER = loadIcon("reminder");
    public final static Icon BUY_NOW = loadIcon("buy_now");

    /**
     * Toolbar icons come in three sets with the same seven sections in the same order: plain,
     * highlight_ and pressed_. A new section needs an entry in each set.
     */
    public final static Icon EXPENSE_TOOLBAR = loadIcon("header/expense_toolbar");
    public final static Icon PRODUCT_TOOLBAR = loadIcon("header/product_toolbar");
    public final static Icon VENDOR_TOOLBAR = loadIcon("header/vendor_toolbar");
    public final static Icon SHOPPING_LIST_TOOLBAR = loadIcon("header/shopping_list_toolbar");
    public final static Icon CALENDAR_TOOLBAR = loadIcon("header/calendar_toolbar");
    public final static Icon ACCOUNT_TOOLBAR = loadIcon("header/account_toolbar");
    public final static Icon TOOLS_TOOLBAR = loadIcon("header/tools_toolbar");

    /**
     * The same seven sections with the highlight_ prefix.
     */
    public final static Icon HIGHLIGHT_EXPENSE_TOOLBAR = loadIcon("header/highlight_expense_toolbar");
    public final static Icon HIGHLIGHT_PRODUCT_TOOLBAR = loadIcon("header/highlight_product_toolbar");
    public final static Icon HIGHLIGHT_VENDOR_TOOLBAR = loadIcon("header/highlight_vendor_toolbar");
    public final static Icon HIGHLIGHT_SHOPPING_LIST_TOOLBAR = loadIcon("header/highlight_shopping_list_toolbar");
    public final static Icon HIGHLIGHT_CALENDAR_TOOLBAR = loadIcon("header/highlight_calendar_toolbar");
    public final static Icon HIGHLIGHT_ACCOUNT_TOOLBAR = loadIcon("header/highlight_account_toolbar");
    public final static Icon HIGHLIGHT_TOOLS_TOOLBAR = loadIcon("header/highlight_tools_toolbar");

    /**
     * The same seven sections with the pressed_ prefix.
     */
    public final static Icon PRESSED_EXPENSE_TOOLBAR = loadIcon("header/pressed_expense_toolbar");
    public final static Icon PRESSED_PRODUCT_TOOLBAR = loadIcon("header/pressed_product_toolbar");
    public final static Icon PRESSED_VENDOR_TOOLBAR = loadIcon("header/pressed_vendor_toolbar");
    public final static Icon PRESSED_SHOPPING_LIST_TOOLBAR = loadIcon("header/pressed_shopping_list_toolbar");
    public final static Icon PRESSED_CALENDAR_TOOLBAR = loadIcon("header/pressed_calendar_toolbar");
    public final static Icon PRESSED_ACCOUNT_TOOLBAR = loadIcon("header/pressed_account_toolbar");
    public final static Icon PRESSED_TOOLS_TOOLBAR = loadIcon("header/pressed_tools_toolbar");
    
    /**
     * Background images. HEADER_BG sits under header/, but SIDE_BG does not.
     */
    public final static Icon HEADER_BG = loadIcon("header/header_bg");
    public final static Icon SIDE_BG = loadIcon("side_bg");
    
    /**
     * EXPENSE_COMPLETE loads expense_small, a name that does not match its field.
     */
    public final static Icon EXPENSE_COMPLETE = loadIcon("expense_small");
    public final static Icon EXPENSE_REMINDER = loadIcon("expense_reminder");
    public final static Icon LIGHT_COMPLETE = loadIcon("light_complete");
    public final static Icon LIGHT = loadIcon("light");
    public final static Icon APPLE = loadIcon("apple");
}
