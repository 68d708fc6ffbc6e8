/*
 * Edits a file path in a text field beside a folder button. The button opens a file chooser preset
 * to the path currently in the field. Approving a file writes its absolute path into the field.
 * Every change to the field's text, whether typed or chosen, revalidates the property. Reads turn
 * the text into a File.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.form.FormValidation;
import com.ixvovo.ui.resources.Icons;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class OpenFileElement extends AbstractElement {
    private JTextField text;
    private JPanel component;
    /**
     * One chooser instance is reused on every button press.
     */
    private JFileChooser dialog = new JFileChooser();
    private FormValidation validation;

    public OpenFileElement( PropertyInfo property, FormValidation validation ) {
        super( property );
        this.validation = validation;
        EventHandler handler = new EventHandler();
        dialog.setOpaque( true );
        dialog.addActionListener( handler );

        UIFactory ui = UIFactory.getDefault();
        text = new JTextField( 40 );
        text.addFocusListener( new TextFocusHandler( text ) );

        JButton button = ui.IconButton( Icons.FOLDER );
        button.setOpaque( false );
        button.setFocusable( false );

        button.addActionListener( new ActionListener() {
            public void actionPerformed( ActionEvent ev ) {
                // The current text becomes the chooser's selected file even if it is empty or
                // names no existing file; the dialog has no parent component.
                dialog.setSelectedFile( getValue() );
                dialog.showOpenDialog( null );
            }
        } );

        component = ui.Panel();
        component.add( text, BorderLayout.CENTER );

        JPanel buttonPanel = ui.Panel();
        buttonPanel.add( button, BorderLayout.EAST );
        buttonPanel.setBorder( BorderFactory.createEmptyBorder( 0, 5, 0, 0 ) );

        component.add( buttonPanel, BorderLayout.EAST );

        text.getDocument().addDocumentListener( new TextValidation( validation, property ) );
    }

    public void setValue( Object newValue ) {
        File file = (File)newValue;

        // Null clears the field; a value that is not a File fails at the cast above.
        if ( newValue == null ) {
            text.setText( "" );
        }
        else {
            text.setText( file.getAbsolutePath() );
        }
    }

    /**
     * Always returns a new File, including for empty text, so callers get a File rather than null.
     */
    public File getValue() {
        return new File( text.getText() );
    }

    public JComponent getView() {
        return component;
    }

    public void focus() {
        text.requestFocusInWindow();
    }

    private class EventHandler implements ActionListener {
        public void actionPerformed( ActionEvent ev ) {
            // Only approval updates the field, and cancelling leaves the text as it was;
            // "ApproveSelection" is the action command JFileChooser sends on approval.
            if ( "ApproveSelection".equals( ev.getActionCommand() ) ) {
                File file = dialog.getSelectedFile();
                text.setText( file.getAbsolutePath() );
            }
        }
    }

}
