/*
 * Switches the application to the product pane, labelled Category, and opens the chosen product
 * there for editing.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.views.ProductPane;

public class EditProductAction extends MenuAction<Product>
{
    public EditProductAction()
    {
        super("Edit Category");
    }

    @Override
    public void run(Product value)
    {
        ProductPane view = this.getApplication().showView(ProductPane.class);
        view.editProduct(value);
    }
}
