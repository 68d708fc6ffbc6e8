/*
 * Switches to the expense pane and starts a new income entry; the entity passed in from the menu
 * is ignored.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.views.ExpensePane;

public class NewIncomeAction extends MenuAction<Entity>
{
    public NewIncomeAction()
    {
        super("Add Income");
    }

    @Override
    public void run(Entity value)
    {
        ExpensePane view = this.getApplication().showView(ExpensePane.class);
        view.createIncome();
    }
}
