/*
 * Document listener that revalidates a property by name on every change to a text component's
 * document; inserts, removals and attribute changes all trigger the same call.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.form.FormValidation;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class TextValidation implements DocumentListener {
    private FormValidation validation;
    private PropertyInfo property;

    public TextValidation( FormValidation validation, PropertyInfo property ) {
        this.validation = validation;
        this.property = property;
    }

    /**
     * Runs once per document event, so a setText that replaces existing text may validate twice,
     * once for the removal and once for the insert.
     */
    public void insertUpdate( DocumentEvent ev ) {
        validation.validate( property.getName() );
    }

    public void removeUpdate( DocumentEvent ev ) {
        validation.validate( property.getName() );
    }

    public void changedUpdate( DocumentEvent ev ) {
        validation.validate( property.getName() );
    }
}
