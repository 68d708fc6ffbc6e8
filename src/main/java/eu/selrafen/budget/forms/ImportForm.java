package eu.selrafen.budget.forms;

import eu.selrafen.budget.data.ImportModel;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.resources.Texts;

public class ImportForm extends AbstractForm {
	/**
	 * The Period text is kept as typed: the import reads every record of the file.
	 */
	public ImportForm() {
		super(ImportModel.class);
		setTitle(Texts.Import);
		setIcon(Icons.PRODUCT);
		addOpenFile("File","File");
		addText("Period", "Period");
		addText("Format", "Format");
	}


}
