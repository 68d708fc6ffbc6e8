package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.views.ExpensePane;

/**
 * Clears the filter of the transaction view to show all transactions
 */
public class ShowAllExpensesAction extends MenuAction<Product> {

    /* -------------------- Constructors -------------------- */

    public ShowAllExpensesAction() {
        super("Show All Expenses");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Product value) {

        ExpensePane view = getApplication().showView(ExpensePane.class);
        // A null filter clears any earlier product, vendor or account filter, so the expense view
        // lists every expense.
        view.setFilter(null);
    }
}
