/*
 * Switches the application to the product pane and hands the menu value to createProduct to start
 * a new category.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.views.ProductPane;

public class NewProductAction extends MenuAction<Product>
{
    public NewProductAction()
    {
        super("Add Category");
    }

    @Override
    public void run(Product value)
    {
        ProductPane view = this.getApplication().showView(ProductPane.class);
        view.createProduct(value);
    }
}
