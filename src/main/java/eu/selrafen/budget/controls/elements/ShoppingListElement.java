/*
 * Shows one shopping list as a collapsible block. The block has a header with a collapse button,
 * the list name and a toolbar, a column tree of the list's items, and a total row. The toolbar
 * buttons and popup menus pass the list or the chosen item to application actions. One inner
 * handler receives both drops and tree execute events. Dropped products become new items that are
 * added to the list and saved. Executing a row either toggles its Complete flag or opens it for
 * editing. refreshTotal writes the list's total into the label that createTotal builds during
 * construction.
 */
package eu.selrafen.budget.controls.elements;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.MenuProvider;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.items.CollapseButton;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.InexactMoney;
import com.ixvovo.ui.resources.Resources;
import com.ixvovo.ui.tree.ColumnModel;
import com.ixvovo.ui.tree.Tree;
import com.ixvovo.ui.tree.TreeProperties;
import com.ixvovo.ui.tree.model.DefaultTreeModel;
import com.ixvovo.ui.tree.renderers.DefaultRenderer;
import com.ixvovo.ui.tree.renderers.TreeColumnRenderer;
import com.ixvovo.ui.util.DropHandler;

import eu.selrafen.budget.actions.DeleteShoppingListAction;
import eu.selrafen.budget.actions.EditShoppingListAction;
import eu.selrafen.budget.actions.EditShoppingListItemAction;
import eu.selrafen.budget.actions.NewShoppingListItemAction;
import eu.selrafen.budget.actions.ReportShoppingListAction;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.menus.ShoppingListItemMenu;
import eu.selrafen.budget.menus.ShoppingListMenu;
import eu.selrafen.budget.renderers.IconRenderer;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.Store;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

public class ShoppingListElement extends JPanel implements MenuProvider {
    private static final Font BOLD_FONT = Utility.getFont(Font.BOLD, 12);

    private Tree tree;
    private ShoppingList model;
    private JLabel totalLabel;
    /**
     * Assigned in createTotal; the collapse action hides and shows it together with the tree.
     */
    private JComponent totalPanel;

    public ShoppingListElement(ShoppingList value) {
        super(new GridBagLayout());
        this.model = value;
        setBackground(TreeColumnRenderer.BACKGROUND_COLOR);
        UIFactory ui = UIFactory.getDefault();
        tree = ui.ColumnTree();
        ColumnModel columns = new ColumnModel();
        columns.add("Name", "Name", 45);
        columns.add("Notes", "Notes", 40);
        columns.add("Count", "Count", 20);
        columns.add("Amount", "Amount", 20);
        // The Complete column has an empty header; EventHandler.executed matches the property name
        // Complete to toggle an item instead of editing it.
        columns.add("Complete", "", 8);
        TreeProperties properties = new TreeProperties();
        // Row menus in the tree come from getMenu below.
        properties.menus = this;
        properties.renderer = new IconRenderer();
        properties.columns = columns;
        tree.setProperties(properties);
        tree.getView().setBorder(null);
        // When the list has no item collection, no model is set on the tree, so it shows no rows.
        if (value.getItems() != null) {
            DefaultTreeModel treeModel = new DefaultTreeModel();
            treeModel.setRoots(value.getItems());
            tree.setModel(treeModel);
        }
        JLabel label = new JLabel(value.toString(), SwingConstants.LEFT);
        label.setFont(BOLD_FONT);
        final CollapseButton collapseButton = new CollapseButton();
        // Starts selected, meaning expanded; the action makes the tree and the total visible
        // exactly when the button is selected.
        collapseButton.setSelected(true);
        collapseButton.addActionListener(new Action() {
            @Override
            public void run() {
                boolean visible = collapseButton.isSelected();
                tree.getView().setVisible(visible);
                // totalPanel is assigned by createTotal later in this constructor, before the
                // button can be clicked.
                totalPanel.setVisible(visible);
            }
        });
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.weighty = 1;
        constraints.insets = new Insets(5, 2, 2, 2);
        constraints.anchor = GridBagConstraints.WEST;
        add(collapseButton, constraints);
        constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(5, 2, 3, 0);
        constraints.anchor = GridBagConstraints.WEST;
        add(label, constraints);
        constraints = new GridBagConstraints();
        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(5, 2, 3, 0);
        constraints.anchor = GridBagConstraints.WEST;
        add(createButtons(), constraints);

        // The tree fills row 1 across all three header columns and absorbs spare height along with
        // the header row.
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.gridwidth = 3;
        constraints.fill = GridBagConstraints.BOTH;
        add(tree.getView(), constraints);
        constraints = new GridBagConstraints();
        constraints.gridx = 0;
        // Row 2 holds nothing, so the total panel sits directly under the tree.
        constraints.gridy = 3;
        constraints.weightx = 1;
        constraints.gridwidth = 3;
        constraints.fill = GridBagConstraints.BOTH;
        add(createTotal(), constraints);
        // This listener is on the panel itself, so it covers the header area; rows inside the tree
        // get their menus through getMenu.
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent ev) {
                if (Utility.isPopupTrigger(ev)) {
                    ShoppingListMenu menu = Menus.get(ShoppingListMenu.class);
                    if (menu != null) {
                        menu.setValue(model);
                        menu.show((JComponent) ev.getComponent(), ev.getX(), ev.getY());
                    }
                }
            }
        });

        // A single handler serves drops onto this panel and drops onto the tree, and it also
        // receives the tree's selection and execute events.
        EventHandler handler = new EventHandler();
        new DropHandler(this, handler);
        properties.dropListener = handler;
        tree.addSelectionListener(handler);
    }

    @Override
    public Menu getMenu(Object value) {
        // Only item rows get a menu; any other value gets none.
        if ((value instanceof ShoppingListItem)) {
            return Menus.get(ShoppingListItemMenu.class);
        }
        return null;
    }

    private JComponent createButtons() {
        UIFactory ui = UIFactory.getDefault();
        JToolBar toolbar = ui.ToolBar();
        toolbar.add(new Action(Icons.NEW, "Add") {
            public void run() {
                Actions.get(NewShoppingListItemAction.class).run(model);
            }
        });
        toolbar.add(new Action(Icons.EDIT, "Edit") {
            public void run() {
                Actions.get(EditShoppingListAction.class).run(model);
            }
        });
        toolbar.add(new Action(Icons.DELETE, "Delete") {
            public void run() {
                Actions.get(DeleteShoppingListAction.class).run(model);
            }
        });
        toolbar.add(new Action(Icons.PRINT, "Print") {
            public void run() {
                Actions.get(ReportShoppingListAction.class).run(model);
            }
        });
        return toolbar;
    }

    private JComponent createTotal() {
        totalPanel = new JPanel(new BorderLayout()) {
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.setColor(DefaultRenderer.BORDER_COLOR);
                g.drawLine(0, 0, getWidth(), 0);
            }
        };
        totalPanel.setBackground(Color.WHITE);
        totalPanel.setBorder(BorderFactory.createEmptyBorder(2, 5, 2, 5));
        JLabel label = new JLabel("Total");
        label.setFont(Resources.BOLD_FONT);
        totalPanel.add(label, BorderLayout.WEST);
        totalLabel = new JLabel("0.0");
        totalLabel.setFont(Resources.BOLD_FONT);
        totalPanel.add(totalLabel, BorderLayout.EAST);
        return totalPanel;
    }

    private class EventHandler implements DropListener, SelectionListener {
        /**
         * Only products are accepted; other dropped values are ignored. The new item's Product and
         * Parent are set through its property info, then it is added to the list with
         * addCombinedItem and saved.
         */
        public void valueDropped(DropEvent ev) {
            if ((ev.value instanceof Product)) {
                ShoppingListItem item = new ShoppingListItem();
                item.getPropertyInfo("Product").setValue(item, ev.value);
                item.getPropertyInfo("Parent").setValue(item, model);
                model.addCombinedItem(item);
                Store.getInstance().update(item);
            }
        }

        /**
         * Plain selection needs no response; only execution acts.
         */
        public void selected(SelectionEvent ev) {
        }

        public void executed(SelectionEvent ev) {
            if ((ev.value instanceof ShoppingListItem)) {
                // Calling equals on the literal keeps a null property from throwing and sends it
                // to the edit branch.
                if ("Complete".equals(ev.property)) {
                    ShoppingListItem item = (ShoppingListItem) ev.value;
                    // The toggle flips whatever state the item has now and saves it at once.
                    item.setComplete(!item.isComplete());
                    Store.getInstance().update(item);
                } else {
                    Actions.get(EditShoppingListItemAction.class).run((ShoppingListItem) ev.value);
                }
            }
        }

        public Menu<? extends Entity> getMenu(Entity value) {
            return null;

        }
    }

    /**
     * The label starts at 0.0 from createTotal and changes only when this method is called. A plus
     * sign is appended when the total is not exact, so a total whose text is 12.50 with isExact
     * false shows as 12.50+.
     */
    public void refreshTotal() {
        InexactMoney total =  model.getTotalMoney();
        boolean exact = total.isExact();
        totalLabel.setText("" + total + (exact ? "" : "+"));
    }

}
