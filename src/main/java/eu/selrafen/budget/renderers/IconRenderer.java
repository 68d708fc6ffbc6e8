/*
 * Paints a cell by the property it shows. A budget overdraft is drawn in red, and a name gets an
 * error icon after it when its entity reports overflow. An income amount is drawn in blue inside
 * parentheses, and any other value as plain text. paintBox runs first in every case.
 */
package eu.selrafen.budget.renderers;

import com.ixvovo.ui.event.PaintEvent;
import com.ixvovo.ui.tree.renderers.DefaultRenderer;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.resources.Icons;

import java.awt.Color;

public class IconRenderer extends DefaultRenderer {

    public void paint(PaintEvent ev) {
        paintBox(ev);
        if ("BudgetOverdraft".equals(ev.property)) {
            paintText(ev, 0, Color.RED);
        } else if ("Name".equals(ev.property)) {
            // The text width is measured before painting and places the icon 8 pixels past the end
            // of the name.
            int w = ev.graphics.getFontMetrics().stringWidth("" + ev.value);
            paintText(ev);
            if (ev.value instanceof AbstractTreeEntity &&
                    ((AbstractTreeEntity) ev.value).isOverflow()) {
                Icons.ERROR_SIGN_TREE.paintIcon(null, ev.graphics,
                                                ev.x + 8 + w, ev.y + 8);
            }
        } else if ("Amount".equals(ev.property) &&
                ev.value instanceof Expense &&
                ((Expense)ev.value).isIncome()) {
            Expense expense = (Expense) ev.value;
            ev.graphics.setColor(Color.BLUE);
            // The parentheses mark the amount as income. The last argument is true when the cell
            // is either selected or highlighted.
            paintText("(" +  expense.getAmount() +
                    ")", true, ev.graphics, 0, ev.x, ev.y, ev.width, ev.height, ev.selected||ev.highlighted);
        } else {
            paintText(ev);
        }
    }
}
