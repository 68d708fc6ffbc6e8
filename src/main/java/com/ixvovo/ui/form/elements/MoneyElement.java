/*
 * Edits an amount in a text field beside a button that opens a popup calculator. Opening the popup
 * seeds the calculator from the field's text. Calculator updates are written back to the field and
 * revalidate the property, and a selection closes the popup. Reads parse the text into a Money and
 * fall back to zero.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.calculator.CalculatorEvent;
import com.ixvovo.ui.calculator.CalculatorListener;
import com.ixvovo.ui.calculator.CalculatorView;
import com.ixvovo.ui.form.FormValidation;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.menu.MenuHandler;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.resources.Icons;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.math.BigDecimal;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class MoneyElement extends AbstractElement implements CalculatorListener  {
    private JTextField value;
    private JPanel component;

    private Menu menu;
    private CalculatorView calculatorView = new CalculatorView();
    private JButton button;
    private FormValidation validation;

    public MoneyElement( PropertyInfo property, FormValidation validation ) {
        super( property );
        this.validation = validation;

        UIFactory ui = UIFactory.getDefault();
        value = new JTextField();
        // Starts at "0.00" so that an untouched field reads as a zero amount.
        value.setText( "0.00" );
        value.addFocusListener( new TextFocusHandler( value ) );
        menu = ui.PopupBorder( calculatorView );
        button = ui.IconButton( Icons.CALCULATOR );
        button.setOpaque( false );
        // Not focusable, so clicking it leaves keyboard focus in the text field.
        button.setFocusable( false );
        button.setMargin( new Insets( 0, 0, 0, 0 ) );

        button.addActionListener( new MenuHandler( menu, button ) {
            public void run() {
                // Text that BigDecimal cannot parse, including an empty field, seeds the
                // calculator with 0, while "12.50" seeds 12.50. The seed is set before super.run()
                // hands control to MenuHandler.
                try {
                    calculatorView.setValue( new BigDecimal( value.getText() ) );
                }
                catch ( NumberFormatException ex ) {
                    calculatorView.setValue( new BigDecimal( 0 ) );
                }
                super.run();
            }
        } );
        calculatorView.addCalculatorListener( this );

        component = ui.Panel();
        component.add( value, BorderLayout.CENTER );
        component.setOpaque( false );

        JComponent buttonPanel = ui.ToolBar();
        buttonPanel.setOpaque( false );
        buttonPanel.add( button, BorderLayout.EAST );
        buttonPanel.setBorder( BorderFactory.createEmptyBorder( 0, 2, 0, 0 ) );

        component.add( buttonPanel, BorderLayout.EAST );

        value.getDocument().addDocumentListener( new TextValidation( validation, property ) );
        value.setFont( FONT );
    }

    public void valueChanged( CalculatorEvent ev ) {
        // A selected event only closes the popup. Any other event copies the calculator's value
        // into the field, whose document listener also validates. In both cases validation then
        // runs once more here.
        if ( ev.selected ) {
            menu.hide();
        }
        else {
            value.setText( calculatorView.getValue().toString() );
        }
        validation.validate( getProperty().getName() );
    }

    public void setValue( Object newValue ) {
        // Null resets the field to "0.00"; any other value shows its toString text.
        if ( newValue == null ) {
            value.setText( "0.00" );
        }
        else {
            value.setText( newValue.toString() );
        }
    }

    public Object getValue() {
        // Text that Money rejects with NumberFormatException, such as "abc", yields a Money of
        // "0.00", so a read does not fail on bad input.
        try {
            return new Money( value.getText() );
        }
        catch ( NumberFormatException ex ) {
            return new Money( "0.00" );
        }
    }

    public JComponent getView() {
        return component;
    }

    public void focus() {
        value.requestFocusInWindow();
    }
}
