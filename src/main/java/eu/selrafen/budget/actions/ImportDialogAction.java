/*
 * Switches the application to the tools pane and asks the pane that showView returns to show its
 * import view.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.resources.Texts;
import eu.selrafen.budget.views.ToolsPane;

public class ImportDialogAction extends Action
{
    public ImportDialogAction()
    {
        super(Texts.Import);
    }

    @Override
    public void run()
    {
        ToolsPane view = this.getApplication().showView(ToolsPane.class);
        view.showImport();
    }
}
