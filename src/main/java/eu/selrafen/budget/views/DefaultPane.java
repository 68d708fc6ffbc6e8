/*
 * Base for the application's panes: a side form pane on the west, a period bar and a
 * progress-wrapped tree in the center, and a hidden totals view at the bottom of the east panel.
 * The tree uses this pane as its menu provider and drop listener, and its selections drive the
 * action panel through the subclass's getActions. Forms open in the application's dialog, and
 * showForm remembers the form so formRejected can hide it. Drops that reparent same-kind tree
 * entities and entity deletions are handled here for all subclasses.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.MenuProvider;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.event.ApplicationEvent;
import com.ixvovo.ui.application.event.DeleteEntityEvent;
import com.ixvovo.ui.controls.PeriodView;
import com.ixvovo.ui.controls.VariablePane;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.event.FormListener;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.form.FormView;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.progress.ProgressPanel;
import com.ixvovo.ui.tree.ColumnModel;
import com.ixvovo.ui.tree.Tree;
import com.ixvovo.ui.tree.TreeProperties;
import com.ixvovo.ui.tree.renderers.TreeColumnRenderer;

import eu.selrafen.budget.controls.TotalView;
import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.renderers.IconRenderer;
import eu.selrafen.budget.store.Store;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public abstract class DefaultPane extends AbstractPane
implements MenuProvider, FormListener, DropListener
{
    /**
     * Holds the component given to showSidePanel; isShowing compares against it.
     */
    private VariablePane formPane = new VariablePane();

    protected Tree tree;
    protected TreeProperties treeProperties;
    /**
     * Last form passed to showForm; formRejected hides it.
     */
    private FormView form;
    /**
     * periodModel is inherited; the superclass constructor runs before these initializers, so it
     * is already set here.
     */
    protected PeriodView periodView = new PeriodView(periodModel);
    protected ProgressPanel centerPane = new ProgressPanel();
    protected TotalView totalView = new TotalView();
    /**
     * The wrapper, not totalView itself, is kept so the totals can be shown or hidden as a whole;
     * it starts hidden.
     */
    protected JComponent totalPanel;

    private ColumnModel columns = new ColumnModel();
    private EventHandler handler = new EventHandler();

    public DefaultPane(Application application)
    {
        super(application);
        add(formPane, "West");
        // Field initializers have run by now, so columns and handler are set when createTree uses
        // them.
        tree = createTree(columns);
        UIFactory ui = UIFactory.getDefault();
        periodView.setBackground(TreeColumnRenderer.BACKGROUND_COLOR);
        periodView.setOpaque(true);
        periodView.setBorder(BorderFactory.createEmptyBorder(4, 4, 6, 4));
        centerPane.setValue(tree.getView());
        centerPanel.add(centerPane, BorderLayout.CENTER);
        centerPanel.add(periodView, BorderLayout.NORTH);
        eastPanel.add(totalPanel = ui.Space(totalView, 0, 5, 5, 5), BorderLayout.SOUTH);
        totalPanel.setVisible(false);
        formPane.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
    }

    /**
     * Builds a column tree that uses this pane for menus and drops, allows multiple selection and
     * reports selections to the shared handler. A null columns argument falls back to the pane's
     * own column model. Each call replaces treeProperties, so setTreeModel later acts on the
     * properties of the most recently created tree.
     */
    protected final Tree createTree(ColumnModel columns)
    {
        UIFactory ui = UIFactory.getDefault();
        Tree tree = ui.ColumnTree();
        treeProperties = new TreeProperties();
        TreeProperties properties = treeProperties;
        properties.menus = this;
        properties.renderer = new IconRenderer();
        properties.dropListener = this;
        properties.columns = columns == null ? this.columns : columns;
        properties.selectionMode = TreeProperties.SelectionMode.MULTIPLE;
        tree.setProperties(properties);
        tree.getView().setBorder(null);
        tree.addSelectionListener(handler);
        return tree;
    }

    protected void showSidePanel(JComponent component)
    {
        formPane.setValue(component);
        validate();
    }

    protected void showForm(FormView form)
    {
        // The dialog is shown before the form is made visible and given this pane, a FormListener,
        // so formAccepted and formRejected come back here.
        getApplication().showDialog(form);
        form.setVisible(true);
        form.ask(this);
        validate();
        this.form = form;
    }

    protected boolean isShowing(JComponent component)
    {
        return component == formPane.getValue();
    }

    protected void showTreeHeader(JComponent view)
    {
        centerPanel.add(view, BorderLayout.NORTH);
        validate();
    }

    protected void showComponent(JComponent component)
    {
        centerPane.setValue(component);
    }

    protected void setTreeModel(TreeDataSource model)
    {
        tree.setModel(model);
        // After a model is set, the tree is expanded to level 1.
        treeProperties.expandLevel = 1;
    }

    protected void addTreeColumn(String name, String label, double percent)
    {
        // The share is a fraction turned into a whole percent by truncation: 0.25 gives 25 and
        // 0.333 gives 33.
        columns.add(name, label, (int)(percent * 100));
    }

    protected void addOrderedTreeColumn(String name, String label, double percent)
    {
        columns.add(name, label, (int)(percent * 100));
    }

    @Override
    protected void enter()
    {
    }

    @Override
    protected void exit()
    {
    }

    @Override
    public void formAccepted(FormEvent ev)
    {
        // Only the dialog is closed; hiding the form and saving the value are left to subclasses.
        getApplication().showDialog(null);
    }

    @Override
    public void formRejected(FormEvent ev)
    {
        getApplication().showDialog(null);
        // Hides the form stored by showForm.
        form.setVisible(false);
    }

    public void edit(Entity value)
    {
    }

    public void showTree()
    {
        centerPane.setValue(tree.getView());
    }

    protected void enableDrop()
    {

    }

    @Override
    public void valueDropped(DropEvent ev)
    {
        // Only drops between two entities of the same kind among Product, Vendor and Account are
        // handled; all other pairs do nothing.
        if ((ev.value instanceof Product && ev.target instanceof Product) ||
            (ev.value instanceof Vendor && ev.target instanceof Vendor) ||
            (ev.value instanceof Account && ev.target instanceof Account))
        {
            AbstractTreeEntity value = (AbstractTreeEntity)ev.value;
            AbstractTreeEntity target = (AbstractTreeEntity)ev.target;
            // The dropped value is passed through Store.identity, and the returned object is the
            // one reparented and saved.
            value = Store.getInstance().identity(value);

            // updateParent's result decides whether anything is saved; the progress indicator is
            // cleared either way.
            if (value.updateParent(target))
            {
                Store.getInstance().update(value);
            }

            expensesLoadingCompleted();
        }
    }

    /**
     * An Entity selection becomes the action panel's context and loads its actions; anything else,
     * including null, clears the context. Executing an entity hands it to edit, which does nothing
     * unless a subclass overrides it.
     */
    private class EventHandler implements SelectionListener
    {
        @Override
        public void selected(SelectionEvent ev)
        {
            if (ev.value instanceof Entity)
            {
                actionPanel.setContext((Entity)ev.value);
                actionPanel.setModel(getActions(ev.value));
            }
            else
            {
                actionPanel.setContext(null);
                actionPanel.setModel(getActions(null));
            }
        }

        @Override
        public void executed(SelectionEvent ev)
        {
            if (ev.value instanceof Entity)
            {
                edit((Entity)ev.value);
            }
        }
    }

    @Override
    protected void expensesLoadingCompleted()
    {
        centerPane.setProgress(false);
    }

    @Override
    protected void expensesLoadingStarted()
    {
        // Shows the progress indicator on the center panel while expenses load;
        // expensesLoadingCompleted hides it.
        centerPane.setProgress(true);
    }

    @Override
    protected void processEvent(ApplicationEvent ev)
    {
        super.processEvent(ev);

        // After a deletion the action panel is reset to no context, so it no longer offers actions
        // for a removed entity.
        if (ev instanceof DeleteEntityEvent)
        {
            actionPanel.setContext(null);
            actionPanel.setModel(getActions(null));
        }
    }
}
