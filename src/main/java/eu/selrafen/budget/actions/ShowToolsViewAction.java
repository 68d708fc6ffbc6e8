/*
 * Action labelled "Tools" that asks the application to show the tools pane, making no further call
 * on it.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.views.ToolsPane;

public class ShowToolsViewAction extends Action {

    public ShowToolsViewAction() {
        super("Tools");
    }

    @Override
    public void run() {
        getApplication().showView(ToolsPane.class);
    }
}
