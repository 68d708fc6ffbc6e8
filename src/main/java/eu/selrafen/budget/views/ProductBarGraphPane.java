/*
 * Bar graph of categories for the current period. After each expense load it formats a period
 * heading and passes it, with the category tree pane, to updateView, then lets the base class
 * finish.
 */
package eu.selrafen.budget.views;

import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;

import eu.selrafen.budget.actions.ShowProductViewAction;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.util.TextFormat;

public class ProductBarGraphPane extends AbstractBarGraphPane
{
	/**
	 * Constructor
	 */
	public ProductBarGraphPane(Application application)
	{
		super(application, Product.class);
	}

	@Override
	protected ActionModel getActions(Object value)
	{
		// The toolbar is the same for every selection: a Views heading and the action that shows
		// the category view.
		return new ActionModel()
		.add("Views")
		.add(Actions.get(ShowProductViewAction.class));
	}

	@Override
	protected void expensesLoadingCompleted()
	{
		String text = TextFormat.format("Categories ($1)", getPeriod());
		ProductPane view = getApplication().getView(ProductPane.class);
		updateView(getPeriod(), text, view);
		super.expensesLoadingCompleted();
	}
}
