/*
 * Renders one calendar item as a clickable row. The row holds an icon picked from the item's kind
 * and completion, the item's text, and, for reminders, a checkbox whose changes are saved to the
 * store. An optional date label sits above the row. Mouse events on the text area drive hover
 * colouring, a popup menu from the calendar view and opening the item for editing. The inside flag
 * set on enter and exit decides whether a release counts as a click. The text area is also given a
 * DragHandler that supplies the model.
 */
package eu.selrafen.budget.controls.elements;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.util.DateUtility;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.resources.Resources;
import com.ixvovo.ui.util.DragHandler;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.views.CalendarPane;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.Format;
import java.text.SimpleDateFormat;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class DayItemElement extends JPanel implements MouseListener {
    /**
     * The pattern gives the full weekday name, a two-digit day, the short month name and a
     * four-digit year, in the default locale.
     */
    private final Format DATE_FORMAT = new SimpleDateFormat("EEEE, dd MMM yyyy");
    private JTextArea text = new JTextArea();
    private JCheckBox checkbox = new JCheckBox("");
    private CalendarItem model;
    /**
     * True only while the pointer is over the text area; mouseReleased reads it so that pressing,
     * dragging off the text and releasing does not open the editor.
     */
    private boolean inside = false;

    public DayItemElement(CalendarItem model, boolean showDate) {
        this.model = model;
        setOpaque(true);
        setBackground(Color.WHITE);
        // Overdue items that are not yet complete get a highlighted background
        if (model.getDate().before(DateUtility.getToday()) && !model.isComplete()) {
            // An item dated today is not before today, so it keeps the white background even when
            // incomplete.
            setBackground(new Color(0xffeade));
        }
        String string = "" + model;
        text.setLineWrap(true);
        text.setWrapStyleWord(true);
        text.setEditable(false);
        text.setOpaque(false);
        text.setText(string);
        text.setToolTipText(string);
        text.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        text.setForeground(Color.BLACK);
        // The listener goes on the text area, not the panel, so hover, popup and edit react only
        // over the text.
        text.addMouseListener(this);
        setLayout(new GridBagLayout());

        // gridy is left relative, so as the first component added the date lands in row 0,
        // spanning all three columns above the item row at gridy 1.
        if (showDate) {
            JLabel dateLabel = new JLabel(DATE_FORMAT.format(model.getDate()));
            dateLabel.setForeground(new Color(0x3a689b));
            dateLabel.setFont(Resources.SMALL_FONT);
            GridBagConstraints constraints = new GridBagConstraints();
            constraints.gridx = 0;
            constraints.gridwidth = 3;
            constraints.anchor = GridBagConstraints.NORTHEAST;
            constraints.insets = new Insets(2, 2, 2, 2);
            add(dateLabel, constraints);
        }
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.anchor = GridBagConstraints.NORTHEAST;
        constraints.insets = new Insets(2, 2, 2, 2);
        add (new JLabel(getIcon(model)), constraints);
        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = 1;
        // The text column takes all the extra width, which keeps the icon and the checkbox pinned
        // to the edges.
        constraints.weightx = 1;
        constraints.fill = GridBagConstraints.BOTH;
        add(text, constraints);
        constraints = new GridBagConstraints();
        constraints.gridx = 2;
        constraints.gridy = 1;
        constraints.anchor = GridBagConstraints.NORTHEAST;
        constraints.insets = new Insets(2, 2, 2, 2);
        // Column 2 always gets a 20 by 20 component, either the checkbox or an empty label, so
        // rows with and without a checkbox line up.
        JComponent component = null;
        if (model instanceof Reminder) {
            Reminder reminder = (Reminder) model;
            checkbox.setSelected(reminder.isComplete());
            component = checkbox;
        } else {
            component = new JLabel("");
        }
        component.setOpaque(false);
        component.setPreferredSize(new Dimension(20, 20));
        add(component, constraints);
        // The listener is attached even when the checkbox is not shown; it tests the current model
        // again because setModel can replace it after construction.
        checkbox.addActionListener(new ActionListener() {
           public void actionPerformed(ActionEvent ev) {
               if (DayItemElement.this.model instanceof Reminder) {
                   Reminder reminder = (Reminder) DayItemElement.this.model;
                   reminder.setComplete(checkbox.isSelected());
                   Store.getInstance().update(reminder);
               }
           }
        });

        // getValue reads getModel at drag time, so it follows setModel, and it yields null when
        // the item is not an Entity.
        new DragHandler(text, "model") {
            @Override
            protected Entity getValue() {
                return getModel() instanceof Entity ? (Entity) getModel() : null;
            }
        };
    }

    /**
     * Expense is tested first, then ShoppingList. Anything else gets the light icon, in its
     * complete or incomplete form, e.g. a finished Reminder gets LIGHT_COMPLETE.
     */
    private Icon getIcon(CalendarItem model) {
        if (model instanceof Expense) {
            if (model.isComplete()) {
                return Icons.EXPENSE_COMPLETE;
            }
            return Icons.EXPENSE_REMINDER;
        }
        if (model instanceof ShoppingList) {
            return Icons.APPLE;
        }
        if (model.isComplete()) {
            return Icons.LIGHT_COMPLETE;
        }
        return Icons.LIGHT;
    }

    public void mouseClicked(MouseEvent ev) {
    }

    public void mousePressed(MouseEvent ev) {
        if (Utility.isPopupTrigger(ev)) {
            Menu menu = Main.getApplication().getView(CalendarPane.class).getMenu(model);
            // The calendar view may have no menu for this kind of item, in which case the press
            // does nothing.
            if (menu != null) {
                menu.setValue(model);
                menu.show(this, ev.getX(), ev.getY());
            }
        }
    }

    public void mouseReleased(MouseEvent ev) {
        // A popup-trigger release is excluded so that right-clicking on platforms that trigger
        // popups on release does not also open the editor.
        if (inside && (!Utility.isPopupTrigger(ev))) {
            Main.getApplication().getView(CalendarPane.class).editItem(model);
        }
    }

    public void mouseEntered(MouseEvent ev) {
        text.setForeground(Color.ORANGE);
        inside = true;
    }

    public void mouseExited(MouseEvent ev) {
        text.setForeground(Color.BLACK);
        inside = false;
    }

    public CalendarItem getModel() {
        return model;
    }

    /**
     * Only the reference changes; the text, icon, background and checkbox built in the constructor
     * are not refreshed.
     */
    public void setModel(CalendarItem model) {
        this.model = model;
    }

}
