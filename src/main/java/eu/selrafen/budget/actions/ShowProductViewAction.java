/*
 * Action labelled "Show Categories" that only asks the application to show the product pane.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.ProductPane;

public class ShowProductViewAction extends Action {

    public ShowProductViewAction() {
        super("Show Categories");
    }

    @Override
    public void run() {
        getApplication().showView(ProductPane.class);
    }
}
