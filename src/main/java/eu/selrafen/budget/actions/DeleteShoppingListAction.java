/*
 * Delete action for shopping lists that only sets its own menu label for the shared removal.
 */
package eu.selrafen.budget.actions;

import eu.selrafen.budget.data.ShoppingList;

public class DeleteShoppingListAction extends DeleteEntityAction<ShoppingList>
{
    public DeleteShoppingListAction()
    {
        super("Delete Shopping List");
    }
}
