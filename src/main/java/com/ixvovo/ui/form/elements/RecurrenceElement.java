/*
 * Edits a recurrence as a count field beside a period picker offering day, week, month or year.
 * The count field uses its own format, which turns any text into a count of at least 1. The picker
 * is a TreeEntityElement fed by a fixed local model. Reads build a new Recurrence from the
 * picker's period and the count text. Writing anything that is not a Recurrence, null included,
 * resets the element to 1 and MONTH.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.form.FormValidation;
import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.model.Recurrence;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;
import com.ixvovo.ui.resources.Resources;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;

public class RecurrenceElement extends AbstractElement {
    private JComponent view = new JPanel( new GridBagLayout() );
    private JFormattedTextField count;
    private TreeEntityElement period;

    public RecurrenceElement( PropertyInfo property, FormValidation validation ) {
        super( property );
        view.setOpaque( false );
        createView( property, validation );
    }

    private void createView( PropertyInfo property, FormValidation validation ) {
        // parseObject consumes the whole string and never returns null: " 3 " parses to 3, "0" or
        // "-2" to 1, and "abc" or "" to 1; format appends the object's string form.
        count = new JFormattedTextField( new Format() {
            public StringBuffer format( Object object, StringBuffer toAppendTo, FieldPosition pos ) {
                return toAppendTo.append( object );
            }

            public Object parseObject( String source, ParsePosition pos ) {
                pos.setIndex( source.length() );

                try {
                    int value = Integer.parseInt( source.trim() );

                    if ( value < 1 ) {
                        return 1;
                    }
                    return value;
                }
                catch ( Exception ex ) {
                    return 1;
                }
            }
        } );
        count.setFont( Resources.MONO_FONT );

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.insets = new Insets( 0, 0, 0, 2 );
        // Spare width is split 0.4 to 1.0 between the count and the picker, so the count gets 2/7
        // of any extra width and the picker gets 5/7.
        constraints.weightx = 0.4;
        constraints.fill = GridBagConstraints.BOTH;
        view.add( count, constraints );

        // Serves as both the value provider and the tree data source handed to TreeEntityElement.
        // getRoots builds a new four-item list on each call, ordered from day to year, and
        // getChildren returns null for every value.
        class PeriodModel implements ValueProvider< TreeDataSource >, TreeDataSource {
            public TreeDataSource getValue() {
                return this;
            }

            public List< ? extends Object > getChildren( Object value ) {
                return null;
            }

            public List< ? extends Object > getRoots() {
                List< PeriodType > periodTypes = new ArrayList< PeriodType >();
                periodTypes.add( PeriodType.DAY );
                periodTypes.add( PeriodType.WEEK );
                periodTypes.add( PeriodType.MONTH );
                periodTypes.add( PeriodType.YEAR );
                return periodTypes;
            }
        }

        // The picker is built with this element's own property and validation rather than separate
        // ones.
        period = new TreeEntityElement( property, validation, new PeriodModel() );
        period.setValue( PeriodType.MONTH );

        constraints = new GridBagConstraints();
        constraints.gridx = 2;
        constraints.insets = new Insets( 1, 2, 1, 2 );
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        view.add( period.getView(), constraints );
    }

    public void setValue( Object value ) {
        if ( value instanceof Recurrence ) {
            Recurrence recurrence = (Recurrence)value;
            // The count is shown as its decimal text; the field's format is applied only when the
            // text is read back.
            count.setText( "" + recurrence.getCount() );
            period.setValue( recurrence.getType() );
        }
        else {
            count.setText( "1" );
            period.setValue( PeriodType.MONTH );
        }
    }

    /**
     * Reads the displayed count text, not the committed value, through the field's format, so
     * text that is not a count above 0 gives 1.
     */
    public Object getValue() {
        // Each call returns a new Recurrence, so a returned value does not follow later edits in
        // the view.
        Recurrence recurrence = new Recurrence();
        recurrence.setType( (PeriodType)period.getValue() );
        try {
            recurrence.setCount( (Integer)count.getFormatter().stringToValue( count.getText() ) );
        }
        catch ( ParseException ex ) {
            recurrence.setCount( 1 );
        }
        return recurrence;
    }

    public JComponent getView() {
        return view;
    }

    public void focus() {
        count.requestFocusInWindow();
    }
}
