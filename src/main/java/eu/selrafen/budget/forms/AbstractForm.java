/*
 * Base form panel giving its subclasses an opaque shared background color; the class-bound
 * constructor also adds an empty padding border.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.form.FormView;

import java.awt.Color;

import javax.swing.BorderFactory;

public class AbstractForm extends FormView {

	
	public AbstractForm(Class formClass) {
		super(formClass);
		setOpaque(true);
		setBackground(new Color(0xEBECEE));
		setBorder(BorderFactory.createEmptyBorder(20, 20, 10,20));
	}
	public AbstractForm() {
		setOpaque(true);
		setBackground(new Color(0xEBECEE));
	}
	

}
