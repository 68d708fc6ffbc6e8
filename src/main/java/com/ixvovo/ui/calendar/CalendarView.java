package com.ixvovo.ui.calendar;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.controls.LinkToggleButton;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.resources.Icons;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

/**
* This is the text-only view of a calendar. It can display the days in each month.
*/

public class CalendarView extends SmoothPanel{
    //====================================================================
    // Class attributes
    //====================================================================
    private static final int[] MONTH_DAYS = {
        31, 28, 31, 30, 31, 30,
        31, 31, 30, 31, 30, 31,
    };
    private final Format dateFormat;    //The different dateFormats we use

    private static final Font FONT = new Font("SansSerif", Font.BOLD, 12);

    //====================================================================
    // Instance attributes
    //====================================================================

    private JLabel dateText;             //Text for selected date
    /**
     * Holds 42 buttons, six weeks of seven days. That is enough for a 31-day month whose first day
     * falls on a Sunday when weeks start on Monday.
     */
    private JToggleButton[] days;        //The dates panel
    private Calendar model;             //The selected date
    private Collection<CalendarListener> listeners;

    //====================================================================
    // Methods
    //====================================================================

    /**
    * Construct the view
    */
    public CalendarView(){
        super(new BorderLayout());
        //Initialize attributes
        this.days = new JToggleButton[42];
        // This format gives the full month name and year for the heading.
        this.dateFormat = new SimpleDateFormat("MMMM yyyy");
        this.model = new GregorianCalendar();
        this.listeners = new LinkedList<CalendarListener>();

        //Create UI
        this.add(this.createText(), BorderLayout.NORTH);
        // createText calls updateText, so dateFormat and model must be set before this point. The
        // day buttons stay blank until setDate or an arrow action calls updateDays.
        this.add(this.createView(), BorderLayout.CENTER);
    }

    /**
    * Creates the view
    * @return The view
    */
    private JPanel createText(){
        UIFactory ui = UIFactory.getDefault();
        JPanel panel = ui.Heading();

        //Back buttons
        JToolBar leftBar = ui.ToolBar();
        // Each arrow adds its amount to one Calendar field. Calendar.add clamps the day, so Jan 31
        // plus one month gives the last day of February.
        leftBar.add(ui.Button(new ArrowEventHandler(Icons.LEFT_DOUBLE_ARROW, "Show Previous Year", Calendar.YEAR, -1)));
        leftBar.add(ui.Button(new ArrowEventHandler(Icons.LEFT_ARROW, "Show Previous Month", Calendar.MONTH, -1)));

        //Forward buttons
        JToolBar rightBar = ui.ToolBar();
        rightBar.add(ui.Button(new ArrowEventHandler(Icons.RIGHT_ARROW, "Show Next Month", Calendar.MONTH, 1)));
        rightBar.add(ui.Button(new ArrowEventHandler(Icons.RIGHT_DOUBLE_ARROW, "Show Next Year", Calendar.YEAR, 1)));

        //The text
        this.dateText = new JLabel("", JLabel.CENTER);
        this.dateText.setFont(CalendarView.FONT);

        //Add components to the panel
        panel.add(leftBar, BorderLayout.WEST);
        panel.add(this.dateText, BorderLayout.CENTER);
        panel.add(rightBar, BorderLayout.EAST);

        //Finalize
        this.updateText();
        return panel;
    }

    /**
    * Create the UI for the current month
    * @return The view
    */
    private JPanel createView(){
        JLabel text;

        ButtonGroup daysGroup = new ButtonGroup();
        // There is one row of day headings over six rows of day buttons.
        JPanel panel = new SmoothPanel(new GridLayout(7, 7));
        panel.setBackground(Color.WHITE);

        //Day headings, starting on Monday
        Calendar calendar = new GregorianCalendar();
        // This moves to the Monday of the current week, so the headings run Monday to Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Format labelFormat = new SimpleDateFormat("EE");

        //Add heading for days
        for(int i = 0; i < 7; i++){
            //The heading
            text = new JLabel("", JLabel.CENTER);
            text.setText(labelFormat.format(calendar.getTime()));
            //Increment day, and add this heading
            calendar.add(Calendar.DAY_OF_WEEK, 1);
            // The seventh heading is Sunday, because the headings start on Monday.
            if(i == 6){
                text.setForeground(Color.RED);
            }
            panel.add(text);
        }

        //Add our buttons for selecting days
        for(int i = 0; i < this.days.length; i++){
            //The button
            this.days[i] = new LinkToggleButton("");
            // The group keeps at most one day selected.
            daysGroup.add(this.days[i]);
            this.days[i].setBorderPainted(false);
            this.days[i].addActionListener(new DayEventHandler(this.days[i]));
            // Column 6 is the Sunday column, red to match its heading.
            if(i % 7 == 6){
                this.days[i].setForeground(Color.RED);
            }
            this.days[i].setBackground(Color.WHITE);

           //Add this button
            panel.add(this.days[i]);
        }


        return panel;
    }

    /**
    * Updates the text on this view
    */
    private void updateText(){
        //The date-text
        this.dateText.setText(this.dateFormat.format(this.model.getTime()));
    }

    /**
    * Update which days show on this view.
    */
    private void updateDays(){
        //Reset days
        int currentDay = this.model.get(Calendar.DATE);
        // Every button is hidden first, so cells outside the month stay empty.
        for(int i = 0; i < days.length; i++){
            this.days[i].setSelected(false);
            this.days[i].setVisible(false);
        }

        //The important parts that records the days we add
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(this.model.getTime());
        calendar.set(Calendar.DATE, 1); //Set to first of the month

        //Find out the first day of this month
        int firstDay = calendar.get(Calendar.DAY_OF_WEEK);
        // MONTH is zero-based, so it indexes the table directly. February is the only 28 in the
        // table, so the leap-year check only ever changes February.
        int daysCount = CalendarView.MONTH_DAYS[calendar.get(Calendar.MONTH)];
        if(calendar.isLeapYear(calendar.get(Calendar.YEAR)) && daysCount == 28){
            daysCount = 29;
        }
        //Convert first day to acceptable offset for grid
        firstDay = (firstDay + 5) % 7;

        //Add this month's elements
        int i = firstDay;
        int j = 1;
        // The highest offset is 6 and a month has at most 31 days, so i never passes 36, inside
        // the 42 buttons.
        while(daysCount > 0){

            //Fill this element
            this.days[i].setVisible(true);
            // DayEventHandler parses this text back into the day of the month.
            this.days[i].setText("" + j);

            //Select this element?
            this.days[i].setSelected(j == currentDay);
            //Increment
            i++;
            daysCount--;
            j++;
        }
    }

    /**
    * Returns the selected date
    * @return The selected date
    */
    public Date getDate(){
        return this.model.getTime();
    }

    /**
    * Set the date.
    * @param date The date to set to.
    */
    public void setDate(Date date){
        //Change the date
        this.model.setTime(date);

        //Update UI
        this.updateText();
        // No listeners are notified here. Only a day click fires them.
        this.updateDays();
    }

    /**
    * Adds a CalendarListener
    * @param l The listener to add
    */
    public void addCalendarListener(CalendarListener l){
        // Listeners are compared with equals, so adding one twice has no effect.
        if(!this.listeners.contains(l)){
            this.listeners.add(l);
        }
    }

    /**
    * Executes all CalendarListeners.
    */
    private void fireValueSelected(){
        //Create the date to send
        Date date = this.model.getTime();

        //Loopity
        for(CalendarListener l : this.listeners){
            // Every listener receives the same Date instance.
            l.dateSelected(date);
        }
    }

//======================================================================
//  Inner class: ArrowEventHandler
//======================================================================

    /**
    * This is an Action that goes forward or backward when the button
    * bound to it is pressed.
    *
    * @see UIFactory#Button(Action)
    * @see Action
    */

    private class ArrowEventHandler extends Action{
    //====================================================================
    // Instance attributes
    //====================================================================

        private int amount;         //Amount
        /**
         * A Calendar field constant such as YEAR or MONTH.
         */
        private int key;          //The key in Calendar
    //====================================================================
    // Methods
    //====================================================================

    /**
    * Builds a new Action
    * @param icon The icon to display
    * @param tooltip The tooltip to show
    * @param key The Calendar field to change
    * @param amount The amount to add to the field
    */

    public ArrowEventHandler(Icon icon, String tooltip, int key, int amount){
        //Initialise
        super("");
        setIcon(icon);
        setTooltip(tooltip);

        //Initialize attributes
        this.key = key;
        this.amount = amount;
    }

    /**
    * Implementation of Action.run
    */

    public void run(){
        //Increment
        CalendarView.this.model.add(this.key, this.amount);

        //Update UI
        CalendarView.this.updateText();
        // Moving by month or year changes the model but does not notify listeners.
        CalendarView.this.updateDays();
    }

//======================================================================
//  End inner class: ArrowEventHandler
//======================================================================
    }

//======================================================================
//  Inner class: DayEventHandler
//======================================================================

    /**
    * This is an Action that selects the day shown on the button
    * bound to it when that button is pressed.
    *
    * @see Action
    */

    private class DayEventHandler extends Action{
    //====================================================================
    // Instance attributes
    //====================================================================

        private JToggleButton button;   //The button

    //====================================================================
    // Methods
    //====================================================================

    /**
    * Builds the event handler.
    * @param button The button that this EventHandler listens to
    */

    public DayEventHandler(JToggleButton button){
        //Initialize attributes
        super("");
        this.button = button;
    }

    /**
    * Implementation of Action.run
    */

    public void run(){
        //Update model
        int day = Integer.parseInt(this.button.getText());
        // Only the day changes. The month and year stay those on display.
        CalendarView.this.model.set(Calendar.DAY_OF_MONTH, day);

        //Update UI
        CalendarView.this.updateText();

        //Let the listeners know we changed date
        CalendarView.this.fireValueSelected();
    }

//======================================================================
//  End inner class: DayEventHandler
//======================================================================
    }
}
