/*
 * Delete action for single shopping-list items that only supplies its own menu label.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.ShoppingListItem;

public class DeleteShoppingListItemAction extends DeleteEntityAction<ShoppingListItem>
{
    public DeleteShoppingListItemAction()
    {
        super("Delete Shopping List Item");
    }
}
