/*
 * Shows the shopping lists of the current period as a tree and as a column of list elements in the
 * center, with a product drag view in the side panel. Two reused forms create or edit lists and
 * items. Accepting a form stores the value, merges a new item into its list, and recomputes the
 * total on every list element. Each period change reloads both displays from the Store and
 * refreshes the drag view and the totals.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.TreeDataSource;

import eu.selrafen.budget.actions.NewShoppingListAction;
import eu.selrafen.budget.controls.NewsView;
import eu.selrafen.budget.controls.ProductDragView;
import eu.selrafen.budget.controls.elements.ShoppingListElement;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.forms.ShoppingListForm;
import eu.selrafen.budget.forms.ShoppingListItemForm;
import eu.selrafen.budget.menus.ShoppingListItemMenu;
import eu.selrafen.budget.menus.ShoppingListMenu;
import eu.selrafen.budget.store.Store;

import java.awt.Dimension;

import javax.swing.JComponent;

public class ShoppingListPane extends DefaultPane
{
    private ShoppingListForm        form     = new ShoppingListForm();
    private ShoppingListItemForm    itemForm = new ShoppingListItemForm();
    private NewsView                itemView = new NewsView();
    private ProductDragView         dragView = new ProductDragView();

    public ShoppingListPane(Application application)
    {
        super(application);

        // The lists are loaded before itemView is placed and sized, so the center element already
        // holds the period's lists when it is added.
        periodUpdated(getPeriod());

        UIFactory ui = UIFactory.getDefault();
        // The item view goes into the Center region, wrapped in spacing by the UI factory.
        add(ui.Space(itemView, 5, 5, 5, 0), "Center");
        itemView.setPreferredSize(new Dimension(300, 200));
        dragView.setPreferredSize(new Dimension(200, 200));
        showSidePanel(dragView);
    }

    @Override
    protected void enter()
    {
    }

    @Override
    protected ActionModel getActions(Object value)
    {
        // Gives the same heading and new-list action whatever is selected.
        return new ActionModel()
            .add("Shopping List")
            .add(Actions.get(NewShoppingListAction.class));
    }

    public void createItem()
    {
    }

    @Override
    public Menu<? extends Entity> getMenu(Object value)
    {
        // Null gets no menu, and neither does any value that is not an item or a list.
        if(value == null)
        {
            return null;
        }
        else
        if(value instanceof ShoppingListItem)
        {
            return Menus.get(ShoppingListItemMenu.class);
        }
        else
        if(value instanceof ShoppingList)
        {
            return Menus.get(ShoppingListMenu.class);
        }

        return null;
    }

    @Override
    public void formRejected(FormEvent ev)
    {
        super.formRejected(ev);
        // The drag view is put back in the side panel after a rejected form, as it is after an
        // accepted one.
        showSidePanel(dragView);
    }

    @Override
    public void formAccepted(FormEvent ev)
    {
        super.formAccepted(ev);
        // Both forms are hidden because either one may be the form that was accepted.
        form.setVisible(false);
        itemForm.setVisible(false);
        showSidePanel(dragView);
        // A new item joins its list as a dropped one does: one of the same category adds to that
        // one's count.
        if (ev.value instanceof ShoppingListItem && ev.value.isNew())
        {
            ((ShoppingListItem)ev.value).getParent().addCombinedItem((ShoppingListItem)ev.value);
        }
        // Every accepted value is written to the Store, whether it is new or edited, a list or an
        // item.
        Store.getInstance().update(ev.value);
        // Totals are recomputed after the store update, so the list elements reflect the changed
        // items.
        refreshTotals();
    }

    private void refreshTotals()
    {
        // Only ShoppingListElement components carry a total; any other component in the item view
        // is skipped.
        for(JComponent component : itemView.getItems())
        {
            if(component instanceof ShoppingListElement)
            {
               ((ShoppingListElement)component).refreshTotal();
            }
        }
    }

    @Override
    protected void periodUpdated(Period period)
    {
        // The tree and the item view each take a data source for ShoppingList and this period; the
        // item view receives only its roots.
        TreeDataSource model = Store.getInstance().getDataSource(ShoppingList.class, period);
        setTreeModel(model);
        itemView.setModel(Store.getInstance().getDataSource(ShoppingList.class, period).getRoots());
        dragView.refresh();
        refreshTotals();
    }

    public void createShoppingList()
    {
        ShoppingList shoppingList = new ShoppingList();
        form.setValue(shoppingList);
        showForm(form);
    }

    public void editShoppingList(ShoppingList shoppingList)
    {
        form.setValue(shoppingList);
        showForm(form);
    }

    public void createShoppingListItem(ShoppingList parent)
    {
        // The item is built with its list, so the merge in formAccepted can reach that list
        // through getParent.
        ShoppingListItem shoppingListItem = new ShoppingListItem(parent);
        itemForm.setValue(shoppingListItem);
        showForm(itemForm);
    }

    public void editShoppingListItem(ShoppingListItem item)
    {
        itemForm.setValue(item);
        showForm(itemForm);
    }
}
