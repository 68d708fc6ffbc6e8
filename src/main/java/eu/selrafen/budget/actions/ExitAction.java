/*
 * Closes the store before ending the JVM with status 0, so the store is shut first.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.store.Store;

public class ExitAction extends Action
{
    public ExitAction()
    {
        super("Exit");
    }

    @Override
    public void run()
    {
        Store.close();
        System.exit(0);
    }
}
