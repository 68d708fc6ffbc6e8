package eu.selrafen.budget.forms;

import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.resources.Texts;

public class ImportForm extends AbstractForm {
	/**
	 * No form class is passed, so the no-arg AbstractForm constructor applies and no border is
	 * set.
	 */
	public ImportForm() {
		setTitle(Texts.Export);
		setIcon(Icons.PRODUCT);
		addOpenFile("File","File");
		addText("Period", "Period");
		addText("Format", "Format");
	}


}
