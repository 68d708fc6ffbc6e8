package eu.selrafen.budget.forms;

import eu.selrafen.budget.data.ExportModel;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.resources.Texts;

public class ExportForm extends AbstractForm {
    public ExportForm() {
        super(ExportModel.class);
        setTitle(Texts.Export);
        setIcon(Icons.PRODUCT);
        // File is a plain text field. Start and End bound the exported date range; Format CSV
        // writes CSV, anything else XML.
        addText("File", "File");
        addDate("Start", "Start");
        addDate("End","End");
        addText("Format", "Format");

    }
}
