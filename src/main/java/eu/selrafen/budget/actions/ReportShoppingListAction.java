/*
 * Switches the application to the report pane and shows a print preview of the chosen shopping
 * list, which is passed on unchanged.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.views.ReportPane;

public class ReportShoppingListAction extends MenuAction<ShoppingList>
{
    public ReportShoppingListAction()
    {
        super("Print Preview");
    }

    @Override
    public void run(ShoppingList value)
    {
        ReportPane view = this.getApplication().showView(ReportPane.class);
        view.showShoppingListReport(value);
    }
}
