/*
 * Action carrying the "Buy Now!" label and the buy-now icon from the shared Icons resource.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.resources.Icons;

public class BuyNowAction extends Action
{
    public BuyNowAction()
    {
        super("Buy Now!");

        this.putValue(Action.SMALL_ICON, Icons.BUY_NOW);
    }

    @Override
    public void run()
    {
    }
}
