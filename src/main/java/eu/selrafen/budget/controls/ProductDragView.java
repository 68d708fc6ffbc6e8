/*
 * Product picker: a tree over the store's Product data source, with a search field above it that
 * narrows the tree as the user types. The inner handler listens to the field's caret updates and
 * swaps the tree model between the full source and a filtered wrapper. It also moves focus to the
 * field whenever the panel is shown. refresh puts the full source back.
 */
package eu.selrafen.budget.controls;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.tree.Tree;
import com.ixvovo.ui.tree.model.FilterTreeDataSource;

import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.Store;

import java.awt.BorderLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class ProductDragView extends JPanel {
    private Tree tree;
    private JTextField search;

    public ProductDragView() {
        super(new BorderLayout());
        setOpaque(false);

        UIFactory ui = UIFactory.getDefault();
        tree = ui.SelectTree();

        search = new JTextField();
        EventHandler lst = new EventHandler();
        search.addCaretListener(lst);
        addComponentListener(lst);

        JLabel label = new JLabel(Icons.SEARCH);
        label.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
        label.setToolTipText("Filter items");

        JPanel search_panel = ui.GlassPanel();
        search_panel.add(search, BorderLayout.CENTER);
        search_panel.add(label, BorderLayout.WEST);

        add(ui.Space(search_panel, 5, 0, 5, 0), BorderLayout.NORTH);
        add(ui.Space(ui.VerticalScroll(tree.getView(), true), 0, 0, 5, 0),
                BorderLayout.CENTER);

        refresh();
    }

    private class EventHandler extends ComponentAdapter implements CaretListener {
        /**
         * Last trimmed search text applied; starting empty matches the unfiltered tree set by the
         * constructor.
         */
        private String last_text = "";

        public void caretUpdate(CaretEvent e) {
            String text = search.getText().trim();

            // Caret events also fire when the caret only moves, so unchanged text, for example
            // "milk" followed by a trailing space, does not rebuild the model.
            if (text.equals(last_text)) {
                return;
            }
            last_text = text;

            // Blank text shows the full source; anything else wraps it in a new
            // FilterTreeDataSource taken fresh from the store.
            if (text.length() == 0) {
                tree.setModel(Store.getInstance().getDataSource(Product.class));
            } else {
                TreeDataSource model = new FilterTreeDataSource(text, Store.getInstance().getDataSource(Product.class));
                tree.setModel(model);
            }
        }

        public void componentShown(ComponentEvent e) {
            search.requestFocusInWindow();
        }
    }

    public void refresh() {
        tree.setModel(Store.getInstance().getDataSource(Product.class));
    }
}
