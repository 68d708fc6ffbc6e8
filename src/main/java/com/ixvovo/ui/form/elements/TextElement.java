/*
 * Edits text as a single-line field, a password field, a read-only field or a wrapping multi-line
 * area, chosen at construction. Every constructor delegates to init with a row count, a column
 * count and a type. One row gives a field that selects all its text on focus; any other row count
 * gives a scrolling text area. Every document change revalidates the property.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.form.FormValidation;

import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class TextElement extends AbstractElement {
    /**
     * PASSWORD and READ_ONLY take effect only on a single-line field, and the multi-row
     * constructors always pass TEXT.
     */
    public enum Type {TEXT, PASSWORD, READ_ONLY}

    private JTextComponent value;
    private JComponent view;
    private Type type;

    /**
     * Defaults to one row of 30 columns.
     */
    public TextElement( PropertyInfo property, FormValidation validation ) {
        super( property );
        init( 1, 30, property, validation, Type.TEXT );
    }

    public TextElement( PropertyInfo property, FormValidation validation, int rows, int columns ) {
        super( property );
        init( rows, columns, property, validation, Type.TEXT );
    }

    public TextElement( PropertyInfo property, FormValidation validation, int rows ) {
        super( property );
        init( rows, 30, property, validation, Type.TEXT );
    }

    public TextElement( PropertyInfo property, FormValidation validation, int columns, Type type ) {
        super( property );
        init( 1, columns, property, validation, type );
    }

    private void init( int rows, int columns, PropertyInfo property, FormValidation validation, Type type ) {
        this.type = type;

        // Any row count other than 1, including 0, takes the text-area branch; JTextArea rejects a
        // negative count.
        if ( rows == 1 ) {
            JTextField textField;
            if ( type == Type.PASSWORD ) {
                textField = new JPasswordField();
            }
            else {
                textField = new JTextField();
            }
            if ( type == Type.READ_ONLY ) {
                textField.setEditable( false );
            }

            textField.setColumns( columns );
            value = textField;
            view = textField;

            textField.addFocusListener( new TextFocusHandler( textField ) );
        }
        else {
            JTextArea textField = new JTextArea();
            textField.setColumns( columns );
            textField.setRows( rows );
            textField.setWrapStyleWord( true );
            textField.setLineWrap( true );
            value = textField;
            // The view here is the scroll pane, not the text area, so getView returns a different
            // component from the one getValue reads.
            view = new JScrollPane( value, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        }

        value.getDocument().addDocumentListener( new TextValidation( validation, property ) );
        value.setFont( FONT );
    }

    /**
     * Returns a String for every type, including a password field.
     */
    public Object getValue() {
        return value.getText();
    }

    public void setValue( Object newValue ) {
        if ( newValue == null ) {
            value.setText( "" );
        }
        else {
            value.setText( newValue.toString() );
        }
    }

    public JComponent getView() {
        return view;
    }

    public void focus() {
        value.requestFocusInWindow();
    }

    /**
     * Only READ_ONLY reports false; PASSWORD and TEXT fields stay editable.
     */
    public boolean isEditable() {
        return type != Type.READ_ONLY;
    }
}
