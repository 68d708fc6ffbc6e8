/*
 * Edits a whole number in a five-column text field; each edit revalidates the property, and reads
 * parse the text as an Integer.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.form.FormValidation;

import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class NumberElement extends AbstractElement {
    private JTextField value;
    private Format format = new DecimalFormat( "0" );

    public NumberElement( PropertyInfo property, FormValidation validation ) {
        super( property );

        value = new JTextField();
        value.setColumns( 5 );
        value.setText( "0" );
        value.addFocusListener( new TextFocusHandler( value ) );

        value.getDocument().addDocumentListener( new TextValidation( validation, property ) );
        value.setFont( FONT );
    }

    public Object getValue() {
        try {
            // Text that Integer cannot parse gives 0: "42" gives 42, while "4.5", "" or a number
            // past the int range all give 0.
            return new Integer( value.getText() );
        }
        catch ( NumberFormatException ex ) {
            return 0;
        }
    }

    public void setValue( Object newValue ) {
        // Null shows "0", which matches what a read of unparseable text returns.
        if ( newValue == null ) {
            value.setText( "0" );
        }
        else {
            value.setText( newValue.toString() );
        }
    }

    public JComponent getView() {
        return value;
    }

    public void focus() {
        value.requestFocusInWindow();
    }
}
