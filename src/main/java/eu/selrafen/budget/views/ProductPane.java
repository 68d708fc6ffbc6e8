/*
 * Tree of product categories for the current period, with one form for creating and editing
 * categories. The tree and the totals are rebuilt after each expense load. The toolbar and context
 * menu offer the single-category menu or the category-set menu, depending on the selection.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.EntitySet;

import eu.selrafen.budget.actions.ShowProductGraphAction;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.forms.ProductForm;
import eu.selrafen.budget.menus.ProductMenu;
import eu.selrafen.budget.menus.ProductSetMenu;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.util.TextFormat;

public class ProductPane extends AbstractTreePane
{
	/**
	 * Constructor
	 */
	public ProductPane(Application application)
	{
		super(application);
		// One form serves both creating and editing.
		form = new ProductForm();
	}

	// AbstractPane

	@Override
	protected void enter()
	{
	}

	@Override
	protected ActionModel getActions(Object value)
	{
		ActionModel actions = new ActionModel();
		if (value instanceof Product)
		{
			actions.add("Category");
			actions.add(Menus.get(ProductMenu.class));
		}
		else if (value instanceof EntitySet)
		{
			actions.add("Categories");
			actions.add(Menus.get(ProductSetMenu.class));
		}
		// The graph action is offered for every selection, including none.
		actions.add("Views").add(ShowProductGraphAction.class);
		return actions;
	}

	/**
	 * Show dialog to create a new product category
	 */
	public void createProduct(Product product)
	{
		// The form edits a new Product built from the given one, so the passed product itself is
		// never handed to the form.
		form.setValue(new Product(product));
		showForm(form);
	}

	/**
	 * Show dialog to edit a product category
	 */
	public void editProduct(Product product)
	{
		form.setValue(product);
		showForm(form);
	}

	@Override
	public void edit(Entity value)
	{
		if (value instanceof Product)
		{
			editProduct((Product)value);
		}
	}

	@Override
	public Menu getMenu(Object value)
	{
		if (value instanceof Product)
		{
			return Menus.get(ProductMenu.class);
		}
		else if (value instanceof EntitySet)
		{
			return Menus.get(ProductSetMenu.class);
		}
		return null;
	}

	@Override
	protected void expensesLoadingCompleted()
	{
		Period period = getPeriod();
		String text = TextFormat.format("Categories ($1)", period);
		periodView.setText(text);
		// The tree follows the current period, while the totals query is not given a period.
		setTreeModel(Store.getInstance().getDataSource(Product.class, period));
		totalView.setModel(Store.getInstance().getTotals(Product.class));
		super.expensesLoadingCompleted();
	}
}
