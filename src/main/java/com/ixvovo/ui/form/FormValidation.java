package com.ixvovo.ui.form;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.Element;
import com.ixvovo.ui.validation.ValidationMode;
import com.ixvovo.ui.validation.ValidationModel;
import com.ixvovo.ui.validation.ValidationResult;
import com.ixvovo.ui.validation.Validator;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state a form hands its validator: the elements' current values and the entity being
 * edited. Elements call validate on each edit; nothing is validated while the form is filled.
 */
public class FormValidation implements ValidationModel {

	private final FormView form;
	private final Map<String, Element> elements = new LinkedHashMap<String, Element>();
	private Validator validator;
	private Entity model;
	private boolean filling;

	FormValidation(FormView form) {
		this.form = form;
	}

	void add(String property, Element element) {
		elements.put(property, element);
	}

	Map<String, Element> getElements() {
		return elements;
	}

	void setValidator(Validator validator) {
		this.validator = validator;
	}

	void setModel(Entity model) {
		this.model = model;
	}

	void setFilling(boolean filling) {
		this.filling = filling;
	}

	public Object getValue(String property) {
		Element element = elements.get(property);
		return element == null ? null : element.getValue();
	}

	public Entity getModel() {
		return model;
	}

	public ValidationMode getValidationMode() {
		return ValidationMode.EDIT;
	}

	/** Runs the validator and shows its result on the form. */
	public ValidationResult validate(String property) {
		if (filling || model == null) {
			return ValidationResult.None;
		}
		ValidationResult result = validator == null ? ValidationResult.None : validator.validate(this);
		form.showResult(result);
		return result;
	}
}
