/*
 * Action labelled "Help" with the help icon. It opens a fixed help page in the system's default
 * browser through java.awt.Desktop.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.application.Action;

import eu.selrafen.budget.resources.Icons;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class ShowHelpAction extends Action {

    public ShowHelpAction() {
        super("Help");
        putValue(SMALL_ICON, Icons.HELP);
    }

    @Override
    public void run() {

        try {
            Desktop.getDesktop().browse(new URI("http://helpsite.example/help"));
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        catch (URISyntaxException ex) {
            ex.printStackTrace();
        }
    }
}
