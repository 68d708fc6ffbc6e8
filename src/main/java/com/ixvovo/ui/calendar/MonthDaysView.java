package com.ixvovo.ui.calendar;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.MenuProvider;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.model.calendar.DayScheduleModel;
import com.ixvovo.ui.model.calendar.ScheduleModel;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import javax.swing.JPanel;

/**
* This view shows a calendar, listening for when the user makes
* some sort of selection.
*
* @see SelectionListener
*/

public class MonthDaysView extends JPanel{
    //======================================================================
    // Class attributes
    //======================================================================

    static final Color BACKGROUND_COLOR = new Color(0xc7d1d7);

    //======================================================================
    // Instance attributes
    //======================================================================

    private ScheduleModel model;
    private MenuProvider menuProvider;      //The menu to offer the user
    /**
     * Selection, drop and calendar listeners share one list, and the fire methods pick by type. An
     * object implementing both interfaces gets both kinds of events, and equals-based duplicates
     * are dropped across all types.
     */
    private Collection<Object> listeners = new ArrayList<Object>();

    //======================================================================
    // Methods
    //======================================================================

    /**
    * Sets the model and builds the view
    */

    public void setModel(ScheduleModel model){
        //Initialize attributes
        this.model = model;

        //Setup UI
        this.setBackground(MonthDaysView.BACKGROUND_COLOR);
        // CalendarLayout sizes the 42 cells from this panel's current size.
        this.setLayout(new CalendarLayout());

        //Add our components
        this.refresh();
    }

    /**
     * @see #setMenuProvider
     */

    MenuProvider getMenuProvider(){
        return this.menuProvider;
    }

    /**
     * Set's this view's menu provider
     */

    public void setMenuProvider(MenuProvider menuProvider){
        this.menuProvider = menuProvider;
    }

    /**
    * Adds a SelectionListener
    */

    public void addSelectionListener(SelectionListener listener){
        if(!this.listeners.contains(listener)){
            this.listeners.add(listener);
        }
    }

    /**
    * Adds a DropListener
    */

    public void addDropListener(DropListener listener){
        if(!this.listeners.contains(listener)){
            this.listeners.add(listener);
        }
    }

    /**
    * This method executes all classes that implement SelectionListener
    * with the given event.
    * @param ev The event to send
    */

    void fireExecuted(SelectionEvent ev){
        //Have we any listeners in this view?
        for(Object obj : this.listeners){
            if(obj instanceof SelectionListener){
                ((SelectionListener)obj).executed(ev);
            }
        }
    }

    /**
    * This method executes all classes that implement DropListener
    * with the given event.
    * @param ev The event to send
    */

    void fireDropped(DropEvent ev){
        //Have we any listeners in this view?
        for(Object obj : this.listeners){
            if(obj instanceof DropListener){
                ((DropListener)obj).valueDropped(ev);
            }
        }
    }

    /**
    * Adds a CalendarListener
    * @param listener The listener to add
    */
    public void addCalendarListener(CalendarListener listener){
        if(!this.listeners.contains(listener)){
            this.listeners.add(listener);
        }
    }

    /**
    * Refresh this view
    */

    private void refresh(){
        // Each refresh discards every cell and builds new ones.
        this.removeAll();

        //Loopity loop
        boolean currentMonth = false;
        Calendar calendar = Calendar.getInstance();
        // A model must be set first. refresh is only called from setModel, after the assignment.
        Period period = this.model.getPeriod();
        // The grid shows 42 consecutive days, starting at the period's start.
        calendar.setTime(period.getStart());

        for(int y = 0; y < 6; y++){
            for(int x = 0; x < 7; x++){
                //Get day
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                //If new month
                if(day == 1){
                    // The first 1st met turns the current month on and the next turns it off.
                    // Starting at Mar 27, days 27 to 31 are inactive, April is active, and May 1
                    // onward is inactive again.
                    if(currentMonth){
                        currentMonth = false;
                    }else{
                        currentMonth = true;

                    }
                }

                // MonthDayElement calls getItems on this, so the schedule must not be null.
                DayScheduleModel schedule = model.getSchedule(calendar.getTime());

                //Add this day
                this.add(new MonthDayElement(this, day, currentMonth, schedule), "ITEM");
                // add carries over into the next month and year.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }   //End x loop
        }   //End y loop
    }
    ScheduleModel getModel(){
        return this.model;
    }
}
