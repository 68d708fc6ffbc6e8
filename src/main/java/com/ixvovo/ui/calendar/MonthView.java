package com.ixvovo.ui.calendar;

import com.ixvovo.ui.MenuProvider;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.model.calendar.ScheduleModel;

import java.awt.BorderLayout;

/**
* This view shows a schedule one month at a time
*/

public class MonthView extends SmoothPanel{
    //======================================================================
    // Instance attributes
    //======================================================================
    private MonthDaysView daysView;     //The days
    private MonthHeaderView headerView; //The header

    //======================================================================
    // Methods
    //======================================================================
    public MonthView(){
        //Initialize UI
        super();
        this.daysView = new MonthDaysView();
        this.headerView = new MonthHeaderView();
        // Header above, day grid below. Model, menu and listener calls all pass through to
        // daysView.
        this.add(this.headerView, BorderLayout.NORTH);
        this.add(this.daysView, BorderLayout.CENTER);
    }

    /**
    * Set's the schedule model
    */

    public void setModel(ScheduleModel model){
        // This rebuilds every day cell from the new model.
        this.daysView.setModel(model);
        // The new day cells are laid out, then painted.
        this.revalidate();
        this.repaint();
    }

    /**
     * Sets the assosiated menu provider
     */

    public void setMenuProvider(MenuProvider provider){
        this.daysView.setMenuProvider(provider);
    }

    /**
     * @see MonthDaysView#addSelectionListener
     */

    public void addSelectionListener(SelectionListener listener){
        this.daysView.addSelectionListener(listener);
    }

    /**
     * @see MonthDaysView#addDropListener
     */

    public void addDropListener(DropListener listener){
        this.daysView.addDropListener(listener);
    }
}
