/*
 * Builds a Swing edit form: each add* method binds a property of entityClass, wraps it in an
 * element and places it as one label-and-element row in a grid. The form and its elements share
 * one FormValidation, which keeps the elements by property name, holds the entity being edited and
 * the validator, and calls back showResult to update the message line. save writes into the entity
 * that setValue last stored, and Cancel only tells the listener.
 */
package com.ixvovo.ui.form;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.Element;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.controls.FormButton;
import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.event.FormListener;
import com.ixvovo.ui.form.elements.AbstractElement;
import com.ixvovo.ui.form.elements.BooleanElement;
import com.ixvovo.ui.form.elements.DateElement;
import com.ixvovo.ui.form.elements.MoneyElement;
import com.ixvovo.ui.form.elements.NumberElement;
import com.ixvovo.ui.form.elements.OpenFileElement;
import com.ixvovo.ui.form.elements.RecurrenceElement;
import com.ixvovo.ui.form.elements.TextElement;
import com.ixvovo.ui.form.elements.TreeEntityElement;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;
import com.ixvovo.ui.resources.Icons;
import com.ixvovo.ui.resources.Texts;
import com.ixvovo.ui.validation.ValidationResult;
import com.ixvovo.ui.validation.Validator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A form of labelled elements, each bound to one property of the entity class. setValue fills
 * the elements from an entity; Save validates and, unless the validator reports an error, writes
 * the values back to that entity and tells the listener.
 */
public class FormView extends JPanel {

	private final Class entityClass;
	/**
	 * Built with this form so that its validate can call showResult; add hands it to every
	 * element.
	 */
	private final FormValidation validation = new FormValidation(this);
	private final JLabel title = new JLabel();
	/**
	 * The message line under the fields, left of the buttons; only showResult sets its text and
	 * icon.
	 */
	private final JLabel message = new JLabel(" ");
	private final JPanel fields = new JPanel(new GridBagLayout());
	private FormListener listener;
	/**
	 * Next free grid row; each add takes one and increments it.
	 */
	private int rows;

	public FormView(Class entityClass) {
		// Sets a 10 px vertical gap between the title, the fields and the button row.
		super(new BorderLayout(0, 10));
		this.entityClass = entityClass;
		title.setFont(title.getFont().deriveFont(Font.BOLD, 14f));
		fields.setOpaque(false);

		// Two equal cells 5 px apart: at the 170 px preferred width each button gets (170 - 5) / 2
		// = 82 px.
		JPanel buttons = new JPanel(new GridLayout(1, 2, 5, 0));
		buttons.setOpaque(false);
		// FormButton asks for a width of 10 only: the panel gives the pair its width.
		buttons.setPreferredSize(new Dimension(170, 22));
		buttons.add(new FormButton(new Action(Texts.Save) {
			public void run() {
				save();
			}
		}));
		buttons.add(new FormButton(new Action(Texts.Cancel) {
			public void run() {
				// Cancel writes nothing; the listener gets the entity last given to setValue, or
				// null if there was none.
				if (listener != null) {
					listener.formRejected(new FormEvent(validation.getModel(), Texts.Cancel));
				}
			}
		}));
		JPanel south = new JPanel(new BorderLayout(10, 0));
		south.setOpaque(false);
		south.add(message, BorderLayout.CENTER);
		south.add(buttons, BorderLayout.EAST);

		add(title, BorderLayout.NORTH);
		add(fields, BorderLayout.CENTER);
		add(south, BorderLayout.SOUTH);
	}

	public FormView() {
		this(null);
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setIcon(Icon icon) {
		title.setIcon(icon);
	}

	public void setValidator(Validator validator) {
		validation.setValidator(validator);
	}

	/** Replaces the listener told of Save and Cancel. */
	public void ask(FormListener listener) {
		this.listener = listener;
	}

	/** Shows the entity's property values; the entity is written only on Save. */
	public void setValue(Entity value) {
		// While filling, element edits still reach validate, but it returns None without running
		// the validator or touching the message.
		validation.setFilling(true);
		try {
			validation.setModel(value);
			for (Element element : validation.getElements().values()) {
				element.setValue(property(element).getValue(value));
			}
		} finally {
			// The finally block clears the flag even if a getter throws, so later edits validate
			// again.
			validation.setFilling(false);
		}
		// Clears any message left from the previous entity.
		showResult(ValidationResult.None);
	}

	/** Validates; without an error, writes the editable values back and accepts the form. */
	public void save() {
		Entity value = validation.getModel();
		// validate does not use its property argument; only an error stops the save, so a warning
		// or advice still saves.
		if (validation.validate(null).isError()) {
			return;
		}
		for (Element element : validation.getElements().values()) {
			// Non-editable elements are shown but never written back.
			if (element.isEditable()) {
				property(element).setValue(value, element.getValue());
			}
		}
		if (listener != null) {
			listener.formAccepted(new FormEvent(value, Texts.Save));
		}
	}

	void showResult(ValidationResult result) {
		// An empty message becomes a space so that the label keeps its height.
		message.setText(result.getMessage().length() == 0 ? " " : result.getMessage());
		// Icon precedence is error, then warning, then advice, otherwise no icon.
		message.setIcon(result.isError() ? Icons.ERROR_SIGN : result.isWarning() ? Icons.WARNING_SIGN
				: result.isAdvice() ? Icons.ADVICE_SIGN : null);
	}

	private static PropertyInfo property(Element element) {
		// Every element this form registers comes through add, which takes an AbstractElement, so
		// the cast holds for them.
		return ((AbstractElement) element).getProperty();
	}

	private PropertyInfo bind(String property) {
		return Entity.getPropertyInfo(entityClass, property);
	}

	private void add(String label, AbstractElement element) {
		element.setValidation(validation);
		// Keyed by property name: a second element for the same property replaces the first in the
		// map, so only the later one is filled and saved, though both rows are laid out.
		validation.add(element.getProperty().getName(), element);

		GridBagConstraints constraints = new GridBagConstraints();
		// gridx stays RELATIVE for the label, so on a fresh row it lands in column 0; NORTHWEST
		// keeps it at the top beside multi-line elements.
		constraints.gridy = rows++;
		constraints.insets = new Insets(2, 0, 2, 8);
		constraints.anchor = GridBagConstraints.NORTHWEST;
		fields.add(new JLabel(label), constraints);

		constraints.gridx = 1;
		// Only the element column takes extra width, so the labels keep their preferred width.
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.insets = new Insets(2, 0, 2, 0);
		fields.add(element.getView(), constraints);
	}

	public void addText(String label, String property) {
		// The add* methods differ only in the element type they build; rows appear on screen in
		// the order of the calls.
		add(label, new TextElement(bind(property), validation));
	}

	public void addTextRows(String label, String property, int rows) {
		add(label, new TextElement(bind(property), validation, rows));
	}

	public void addMoney(String label, String property) {
		add(label, new MoneyElement(bind(property), validation));
	}

	public void addNumber(String label, String property) {
		add(label, new NumberElement(bind(property), validation));
	}

	public void addDate(String label, String property) {
		add(label, new DateElement(bind(property), validation));
	}

	public void addBoolean(String label, String property) {
		add(label, new BooleanElement(bind(property), validation));
	}

	public void addRecurrence(String label, String property) {
		add(label, new RecurrenceElement(bind(property), validation));
	}

	public void addOpenFile(String label, String property) {
		add(label, new OpenFileElement(bind(property), validation));
	}

	public void addEntityTree(String label, String property, ValueProvider<TreeDataSource> provider) {
		add(label, new TreeEntityElement(bind(property), validation, provider));
	}
}
