/*
 * Hosts the import and export forms in the center pane and runs the chosen process once a form is
 * accepted. showExport and showImport give their form a new model, and showForm makes that form
 * the center content. Accepting a form replaces it with the export view and runs an ImportProcess
 * or an ExportProcess from the model.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Period;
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
import eu.selrafen.budget.data.ImportModel;
import eu.selrafen.budget.forms.ExportForm;
import eu.selrafen.budget.forms.ImportForm;
import eu.selrafen.budget.menus.ScheduledExpenseMenu;
import eu.selrafen.budget.process.ExportProcess;
import eu.selrafen.budget.process.ImportProcess;

import java.io.File;

public class ToolsPane extends DefaultPane
{
    private ExportForm form = new ExportForm();
    private ImportForm importForm = new ImportForm();
    private ExportView exportView = new ExportView();


    public ToolsPane(Application application)
    {
        super(application);

        // This pane shows no period title.
        periodView.setVisible(false);
    }

    @Override
    protected void enter()
    {
    }

    @Override
    protected ActionModel getActions(Object value)
    {
        return new ActionModel()
            .add("Actions")
            .add(Actions.get(ImportDialogAction.class))
            .add(Actions.get(ExportDialogAction.class));
    }

    @Override
    public void formAccepted(FormEvent ev)
    {
        // Both forms are hidden, and the export view replaces the form in the center before either
        // process runs.
        form.setVisible(false);
        importForm.setVisible(false);
        centerPane.setValue(exportView);
        if (ev.value instanceof ImportModel)
        {
            try
            {
                // The import is carried out within this call, through run.
                new ImportProcess((ImportModel)ev.value).run();
            }
            catch (Exception ex)
            {
                // A file that cannot be read is only printed, as a failed export is.
                ex.printStackTrace();
            }
            // Returning here keeps an ImportModel out of the export path below.
            return;
        }
        // The export process gets the form's model: its file, its format and the period from
        // its start to its end.
        ExportModel exportModel = (ExportModel)ev.value;
        exportModel.setPeriod(new Period(exportModel.getStart(), exportModel.getEnd()));
        // The export is launched with start, whereas the import is run with run.
        new ExportProcess(new File(exportModel.getFile()),exportModel).start();
    }

    @Override
    public void formRejected(FormEvent ev)
    {
        // Rejecting only hides the forms and leaves the center pane's value unchanged.
        form.setVisible(false);
        importForm.setVisible(false);
    }


    @Override
    public Menu getMenu(Object value)
    {
        // Returns the same menu for every value, null included.
        return Menus.get(ScheduledExpenseMenu.class);
    }

    public void showExport()
    {
        form.setValue(new ExportModel());
        showForm(form);
    }

    public void showImport()
    {
        importForm.setValue(new ImportModel());
        showForm(importForm);
    }

    @Override
    protected void showForm(FormView form)
    {
        // The form becomes the center content and is made visible, then it is asked with this pane
        // passed in, and the layout is validated.
        centerPane.setValue(form);
        form.setVisible(true);
        form.ask(this);
        validate();
    }
}
