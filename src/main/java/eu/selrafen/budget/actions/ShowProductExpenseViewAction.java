/*
 * Menu action that opens the expense pane filtered to expenses whose product is the chosen Product
 * or lies beneath it in the product tree. The anonymous Filter starts at each expense's product
 * and climbs getParent until it meets the value or reaches null.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.base.model.Filter;
import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.views.ExpensePane;

public class ShowProductExpenseViewAction extends MenuAction<Product> {

    /* -------------------- Constructors -------------------- */

    public ShowProductExpenseViewAction() {
        super("Show Expenses");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Product value) {

        ExpensePane pane = getApplication().showView(ExpensePane.class);

        pane.setFilter(new Filter<Expense>() {

            @Override
            public boolean contains(final Expense item) {
                Product product = item.product;

                // Trace back up the tree until we find a match
                while (!value.equals(product)) {
                    // Example: value Fruit, product Apples with parent Fruit matches after one
                    // step; a chain ending without Fruit hits null.
                    if (product == null) {
                        return false;
                    }
                    product = product.getParent();
                }
                return true;
            }

            @Override
            public String toString() {
                // The filter's text is the chosen product's own text.
                return value.toString();
            }
        });
    }
}
