/*
 * Shows a date as a link-style button that opens a popup calendar; picking a day stores it,
 * updates the label, closes the popup and revalidates the property. The element keeps its own date
 * field so that it can hold null, which the label shows as "None", while the calendar keeps its
 * last non-null date.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.calendar.CalendarListener;
import com.ixvovo.ui.calendar.CalendarView;
import com.ixvovo.ui.form.FormValidation;
import com.ixvovo.ui.menu.Menu;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class DateElement extends AbstractElement implements CalendarListener {
    private AbstractButton value;
    private JPanel component = new JPanel( new BorderLayout() );

    private Menu menu;
    private CalendarView calendarView = new CalendarView();
    /**
     * Full weekday name, two-digit day, abbreviated month and four-digit year, in the default
     * locale.
     */
    private SimpleDateFormat df = new SimpleDateFormat( "EEEE, dd MMM yyyy" );
    private Date date = new Date();
    private FormValidation validation;

    public DateElement( PropertyInfo property, FormValidation validation ) {
        super( property );
        this.validation = validation;

        UIFactory ui = UIFactory.getDefault();
        menu = ui.Popup( calendarView );
        value = ui.FormLinkButton( menu );
        // Seeds the calendar with the current time so the label shows a date before any value is
        // set.
        calendarView.setDate( date );
        calendarView.addCalendarListener( this );
        value.setText( df.format( calendarView.getDate() ) );
        value.setFont( FONT );

        component.setBackground(Color.WHITE);
        component.add( value );
    }

    public void dateSelected( Date date ) {
        this.date = date;
        value.setText( df.format( date ) );
        menu.hide();
        validation.validate( getProperty().getName() );
    }


    public void setValue( Object newValue ) {
        date = (Date)newValue;

        // A null value changes only the label, and the calendar still shows the previous date when
        // it is next opened; a value that is not a Date fails at the cast above.
        if ( newValue == null ) {
            value.setText( "None" );
        }
        else {
            calendarView.setDate( date );
            value.setText( df.format( calendarView.getDate() ) );
        }
    }

    public Object getValue() {
        return date;
    }

    public JComponent getView() {
        return component;
    }

    public void focus() {
        value.requestFocusInWindow();
    }
}
