package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.form.FormView;
import com.ixvovo.ui.menu.Menu;

import eu.selrafen.budget.actions.ExportDialogAction;
import eu.selrafen.budget.actions.ImportDialogAction;
import eu.selrafen.budget.controls.ExportView;
import eu.selrafen.budget.data.ExportModel;
import eu.selrafen.budget.forms.ExportForm;
import eu.selrafen.budget.menus.ScheduledExpenseMenu;
import eu.selrafen.budget.process.ExportProcess;

import java.io.File;

/**
 * Pane for import and export. It has no period-labelled tree, so the period label is hidden.
 */
public class ToolsPane extends DefaultPane
{
    private ExportForm form = new ExportForm();
    private ExportView exportView = new ExportView();


    public ToolsPane(Application application)
    {
        super(application);

        periodView.setVisible(false);
    }

    @Override
    protected void enter()
    {
    }

    protected ActionModel getActions(Entity value)
    {
        ActionModel actions = new ActionModel()
            .add("Actions")
            .add(Actions.get(ImportDialogAction.class))
            .add(Actions.get(ExportDialogAction.class));

        return actions;
    }

    @Override
    public void formAccepted(FormEvent ev)
    {
        form.setVisible(false);
        // The center switches from the form to the export view before the export starts.
        centerPane.setValue(exportView);
        ExportModel exportModel = new ExportModel();
        // The export process gets a fresh model that holds only the pane's current period.
        exportModel.setPeriod(getPeriod());
        new ExportProcess(new File("/home/someone/out.txt"),exportModel).start();
    }

    @Override
    public void formRejected(FormEvent ev)
    {
        form.setVisible(false);
    }


    /**
     * The same menu is returned for every value, null included.
     */
    public Menu getMenu(Entity value)
    {
        return Menus.get(ScheduledExpenseMenu.class);
    }

    public void showExport()
    {
        form.setValue(new ExportModel());
        showForm(form);
    }

    public void showImport()
    {
        showForm(form);
    }

    /**
     * Places the form in the center pane. validate re-lays out the container after the swap.
     */
    @Override
    protected void showForm(FormView form)
    {
        centerPane.setValue(form);
        form.setVisible(true);
        form.ask(this);
        validate();
    }
}
