/*
 * List view that turns each value of a model list into a component through createElement;
 * subclasses override it for their own value types.
 */
package eu.selrafen.budget.controls;

import com.ixvovo.ui.items.ItemView;

import eu.selrafen.budget.controls.elements.ShoppingListElement;
import eu.selrafen.budget.data.ShoppingList;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class NewsView extends ItemView {

    /**
     * A null list clears the view; otherwise the result keeps one entry per value, in order,
     * whatever createElement returns.
     */
    public void setModel(List<?> value) {
        java.util.List<JComponent> items = new ArrayList<JComponent>();
        if (value != null) {
            for (Object o : value) {
                items.add(createElement(o));
            }
        }

        setItems(items);
    }

    protected JComponent createElement(Object object) {
        if (object instanceof ShoppingList) {
            return new ShoppingListElement((ShoppingList) object);
        }
        return null;
    }
}
