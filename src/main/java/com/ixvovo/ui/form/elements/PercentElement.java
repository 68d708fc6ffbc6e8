/*
 * Edits a percentage with a slider beside a read-only label field; each slider move rewrites the
 * label as the value followed by "%". No validation is attached.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.controls.SmoothPanel;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PercentElement extends AbstractElement implements ChangeListener {
    private JTextField value;
    private JSlider slider;

    private JComponent view = new SmoothPanel( new BorderLayout() );

    public PercentElement( PropertyInfo property ) {
        super( property );

        value = new JTextField();
        // A default JSlider ranges from 0 to 100 and starts at 50.
        slider = new JSlider();
        slider.addChangeListener( this );

        view.add( value, BorderLayout.WEST );
        value.setColumns( 4 );
        value.setEditable( false );
        slider.setBorder( BorderFactory.createEmptyBorder( 0, 5, 0, 0 ) );
        view.add( slider, BorderLayout.CENTER );
        value.setFont( FONT );
    }

    public void setValue( Object newValue ) {
        // The label is written from newValue first, and then the slider's change event, fired only
        // if its value changes, rewrites it. With the slider at 50, setting 150 shows "150%", then
        // the slider clamps to 100 and the label becomes "100%". newValue must be a non-null
        // Number.
        value.setText( "" + newValue + "%" );
        slider.setValue( ((Number)newValue).intValue() );
    }

    public Object getValue() {
        return slider.getValue();
    }

    public JComponent getView() {
        return view;
    }

    public void stateChanged( ChangeEvent ev ) {
        value.setText( "" + slider.getValue() + "%" );
    }

    public void focus() {
        value.requestFocusInWindow();
    }
}
