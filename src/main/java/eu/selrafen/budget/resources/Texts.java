/*
 * Holds user-visible strings as constants in a subclass of the library Texts class. Field names
 * use Vendor and Product where the text reads Payee and Category. Because code refers to the field
 * name, changing a string changes only what the user reads.
 */
package eu.selrafen.budget.resources;

public class Texts extends com.ixvovo.ui.resources.Texts {

    /**
     * A bare Delete action label, separate from the Delete_ labels for each kind of entity further
     * down.
     */
    public final static String Delete = "Delete";
    public final static String Filter_items = "Filter items";
    public final static String Reminders = "Reminders";
    public final static String Views = "Views";
    public final static String General = "General";

    public final static String Exit = "Exit";
    public final static String Help = "Help";

    public final static String Buy_Now = "Buy Now!";
    /**
     * Show_Vendors and Show_Products display as Show Payees and Show Categories, keeping the field
     * names unchanged.
     */
    public final static String Show_Vendors = "Show Payees";
    public final static String Show_Products = "Show Categories";
    public final static String Show_Accounts = "Show Accounts";

    /**
     * Plural labels. Vendors and Products display as Payees and Categories.
     */
    public final static String Vendors = "Payees";
    public final static String Products = "Categories";
    public final static String Expenses = "Expenses";
    public final static String Transactions = "Transactions";
    public final static String Accounts = "Accounts";
    public final static String Scheduled_Expenses = "Scheduled Expenses";
    public final static String Budgets = "Budgets";
    public final static String Shopping_List = "Shopping List";
    public final static String Calendar = "Calendar";

    /**
     * Singular labels with the same Payee and Category wording as the plurals.
     */
    public final static String Vendor = "Payee";
    public final static String Product = "Category";
    public final static String Expense = "Expense";
    public final static String Income = "Income";

    public final static String Account = "Account";
    public final static String Reminder = "Reminder";
    public final static String Scheduled_Expense = "Scheduled Expense";
    public final static String Scheduled_Income = "Scheduled Income";
    public final static String Split_Expense = "Split Expense";

    /**
     * Add labels, one per kind of entity. The spacing after the equals sign on some lines has no
     * effect on the values.
     */
    public final static String Add_Account = "Add Account";
    public final static String Add_Reminder = "Add Reminder";
    public final static String Add_Vendor = "Add Payee";
    public final static String Add_Product =  "Add Category";
    public final static String Add_Expense =  "Add Expense";
    public final static String Add_Scheduled_Expense = "Add Scheduled Expense";
    public final static String Add_Scheduled_Income = "Add Scheduled Income";
    public final static String Add_Item = "Add Item";
    public final static String Add_Budget = "Add Budget";
    public final static String Add_Income =  "Add Income";

    /**
     * Edit labels, with the Vendor and Product fields again showing Payee and Category.
     */
    public final static String Edit_Account = "Edit Account";
    public final static String Edit_Vendor = "Edit Payee";
    public final static String Edit_Product = "Edit Category";
    public final static String Edit_Expense = "Edit Expense";
    public final static String Edit_Income = "Edit Income";
    public final static String Edit_Shopping_List = "Edit Shopping List";
    public final static String Edit_Shopping_List_Item = "Edit Shopping List Item";
    public final static String Edit_Scheduled_Expense = "Edit Scheduled Expense";
    public final static String Edit_Budget = "Edit Budget";
    public final static String Edit_Reminder = "Edit Reminder";


    /**
     * Delete labels for each kind of entity, worded to match the Add and Edit labels above.
     */
    public final static String Delete_Vendor = "Delete Payee";
    public final static String Delete_Product =  "Delete Category";
    public final static String Delete_Expense =  "Delete Expense";
    public final static String Delete_Income = "Delete Income";
    public final static String Delete_Scheduled_Expense = "Delete Scheduled Expense";
    public final static String Delete_Budget = "Delete Budget";
    public final static String Delete_Account = "Delete Account";
    public final static String Delete_Shopping_List = "Delete Shopping List";
    public final static String Delete_Shopping_List_Item = "Delete Shopping List Item";
    public final static String Delete_Reminder = "Delete Reminder";


    /**
     * $1 marks where a value goes in the parentheses. Keep the marker when rewording, since the
     * template text is what carries it.
     */
    public final static String Transactions_1 = "Transactions ($1)";
    public final static String Expenses_1 = "Expenses ($1)";
    public final static String Products_1 = "Categories ($1)";
    public final static String Vendors_1 = "Payees ($1)";
    public final static String Accounts_1 = "Accounts ($1)";
    
    /**
     * Two-marker templates, with $1 before the parentheses and $2 inside them. Both markers have
     * to stay in any new wording.
     */
    public final static String Products_for_1_2 = "Categories for $1 ($2)";
    public final static String Vendors_for_1_2 = "Payees for $1 ($2)";
    public final static String Accounts_for_1_2 = "Accounts for $1 ($2)";

    /**
     * Labels for the different views of expenses and transactions.
     */
    public final static String Show_Expenses = "Show Expenses";
    public final static String Show_Transactions = "Show Transactions";
    public final static String Show_Expenses_As_Graph = "Show Expenses As Graph";
    public final static String Show_History_Graph = "Show History Graph";

    /**
     * Labels for the shopping list and its items.
     */
    public final static String New_Shopping_List = "New Shopping List";
    public final static String Shopping_List_Item = "Shopping List Item";

    public final static String Show_All_Expenses = "Show All Expenses";
    public final static String Show_Prices_By_Vendor_Graph = "Show Prices By Vendor Graph";

    /**
     * Unlike the fields above, these six constants are static but not final, so they can be
     * reassigned at runtime.
     */
    public static String View_Missed = "View Missed";
    public static String View_Upcoming = "View Upcoming";
    public static String View_All_Reminders = "View All Reminders";
    public static String View_Month = "View Month";

    public static String Import = "Import";
    public static String Export = "Export";
}
