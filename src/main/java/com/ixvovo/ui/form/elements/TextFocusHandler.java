/*
 * Selects all of a text field's text whenever it gains focus, so typing replaces the old value.
 */
package com.ixvovo.ui.form.elements;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;

class TextFocusHandler extends FocusAdapter {
    private JTextField value;

    public TextFocusHandler( JTextField value ) {
        this.value = value;
    }

    public void focusGained( FocusEvent ev ) {
        value.setSelectionStart( 0 );
        value.setSelectionEnd( value.getText().length() );
    }
}
