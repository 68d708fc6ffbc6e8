/*
 * Menu action that opens the expense pane filtered to the chosen product, vendor or account,
 * including expenses filed under any descendant of it. run drops non-Entity input, then installs
 * an anonymous Filter. For each Expense, that filter picks the field matching the value's type and
 * climbs that entity's parent chain looking for the value.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Filter;
import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.views.ExpensePane;

public class ShowFilteredExpenseViewAction extends MenuAction<Object> {

    /* -------------------- Constructors -------------------- */

    public ShowFilteredExpenseViewAction() {
        super("Show Transactions");
    }

    /* -------------------- Overrides -------------------- */

    @Override
    public void run(final Object object) {

        // The menu may hand over any object; anything that is not an Entity returns before a pane
        // is shown.
        if (!(object instanceof Entity)) {
            return;
        }

        final Entity value = (Entity) object;

        ExpensePane pane = getApplication().showView(ExpensePane.class);
        pane.setFilter(new Filter<Expense>() {

            @Override
            public boolean contains(final Expense item) {

                AbstractTreeEntity parent = null;

                if (value instanceof Product) {
                    parent = item.product;
                }
                else if (value instanceof Vendor) {
                    parent = item.vendor;
                }
                else if (value instanceof Account) {
                    parent = item.account;
                }
                else {
                    // Entities of any other type let every expense through.
                    return true;
                }

                // Trace back up the tree until we find a match
                while (!value.equals(parent)) {
                    // Example: value Food, product Apples → Fruit → Food climbs two steps and
                    // returns true; Apples → Fruit → null returns false.
                    if (parent == null) {
                        return false;
                    }
                    parent = (AbstractTreeEntity) parent.getParent();
                }
                return true;

            }

            @Override
            public String toString() {
                // The filter's text is the chosen entity's own text.
                return value.toString();
            }
        });
    }
}
