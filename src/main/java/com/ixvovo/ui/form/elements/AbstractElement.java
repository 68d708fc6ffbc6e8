/*
 * Base for form elements: it holds the property an element edits and an optional form validation,
 * and it supplies a shared fixed-width font and an editable default that subclasses may override.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.Element;
import com.ixvovo.ui.form.FormValidation;

import java.awt.Font;

public abstract class AbstractElement implements Element {
    /**
     * One Font instance is shared by every element that passes it to setFont.
     */
    protected static final Font FONT = new Font( "Monospaced", Font.PLAIN, 12 );

    private PropertyInfo property;
    private FormValidation validation;

    public AbstractElement( PropertyInfo property ) {
        this.property = property;
    }

    public PropertyInfo getProperty() {
        return property;
    }

    public void setProperty( PropertyInfo property ) {
        this.property = property;
    }

    public FormValidation getValidation() {
        return validation;
    }

    public void setValidation( FormValidation validation ) {
        this.validation = validation;
    }

    /**
     * Requires setValidation to have been called first; validation is keyed by the property's
     * name.
     */
    protected void validate() {
        validation.validate( property.getName() );
    }

    public boolean isEditable() {
        return true;
    }
}
