/*
 * Wraps a check box as a form element that is read and written as a Boolean; each click
 * revalidates the property.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.form.FormValidation;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

public class BooleanElement extends AbstractElement {
    private JCheckBox value = new JCheckBox();

    public BooleanElement( PropertyInfo property, final FormValidation validation ) {
        super( property );

        value.setOpaque( false );
        // Each action event from the box, meaning each user toggle, validates under the property's
        // name using the validation passed to the constructor.
        value.addActionListener( new Action( "" ) {
            public void run() {
                validation.validate( property.getName() );
            }
        } );
    }

    public void setValue( Object newValue ) {
        // newValue must be non-null, since equals is called on it; anything other than
        // Boolean.TRUE clears the box.
        value.setSelected( newValue.equals( Boolean.TRUE ) );
    }

    public Object getValue() {
        return value.isSelected() ? Boolean.TRUE : Boolean.FALSE;
    }

    public JComponent getView() {
        return value;
    }

    public void focus() {
        value.requestFocusInWindow();
    }
}
