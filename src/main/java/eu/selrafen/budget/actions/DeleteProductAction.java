/*
 * Delete action for products, labelled as deleting a category.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.Product;

public class DeleteProductAction extends DeleteEntityAction<Product>
{
    public DeleteProductAction()
    {
        super("Delete Category");
    }
}
