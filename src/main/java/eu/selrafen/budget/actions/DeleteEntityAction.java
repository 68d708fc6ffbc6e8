/*
 * Generic menu action that passes the chosen value, untyped, to the shared Store instance for
 * removal; the default label is "Delete", and subclasses only change the label.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;

import eu.selrafen.budget.store.Store;

public class DeleteEntityAction<T> extends MenuAction<T>
{
    public DeleteEntityAction()
    {
        super("Delete");
    }

    public DeleteEntityAction(String text)
    {
        super(text);
    }

    @Override
    public void run(Object value)
    {
        Store.getInstance().remove(value);
    }
}
