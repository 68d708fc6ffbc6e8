/*
 * Keeps an anchor date and a granularity of day, week, month or year, and turns them into a Period
 * that runs from the first to the last millisecond of the day, week, month or year containing that
 * date. Every mode change and every step forward or back moves the anchor and then recomputes the
 * period. Each recomputation notifies all registered ChangeListeners, with this model as the event
 * source. Modes are compared by reference against the four shared constants.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.base.model.Period;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Implements period Model
 */
public class PeriodViewModel
{
    /**
     * A granularity made of an index and a command string; the model compares Mode instances by
     * reference, never by these values.
     */
    public static final class Mode
    {
        private int index;
        private String command;

        public Mode(int index, String command)
        {
            this.index = index;
            this.command = command;
        }

        public int getIndex()
        {
            return index;
        }

        public String getCommand()
        {
            return command;
        }
    }

    public static final Mode MODE_DAY = new Mode(0, "day");
    public static final Mode MODE_WEEK = new Mode(1, "week");
    public static final Mode MODE_MONTH = new Mode(2, "month");
    public static final Mode MODE_YEAR = new Mode(3, "year");

    /**
     * The model starts in day mode, and the constructor computes the period for today.
     */
    private Mode mode = MODE_DAY;
    private Period period;
    /**
     * This is the anchor that next and previous move; calculatePeriod works on a copy, so the
     * anchor keeps its time of day.
     */
    private Calendar date = Calendar.getInstance();

    private Collection<ChangeListener> listeners = new LinkedList<>();

    public PeriodViewModel()
    {
        date.setTime(new Date());
        calculatePeriod();
    }

    public void setMode(Mode mode)
    {
        // Setting the current mode again returns early, with no recomputation and no listener
        // notification.
        if (this.mode == mode)
            return;
        this.mode = mode;
        calculatePeriod();
    }

    public Mode getMode()
    {
        return mode;
    }

    public Period getPeriod()
    {
        return period;
    }

    public void next()
    {
        // Moves the anchor one unit of the current mode; in month mode Calendar clamps the day, so
        // 31 January plus one month becomes the last day of February.
        if(mode == MODE_DAY)
            date.add(Calendar.DAY_OF_YEAR, 1);
        else if(mode == MODE_WEEK)
            date.add(Calendar.WEEK_OF_YEAR, 1);
        else if(mode == MODE_MONTH)
            date.add(Calendar.MONTH, 1);
        else if(mode == MODE_YEAR)
            date.add(Calendar.YEAR, 1);
        calculatePeriod();
    }

    public void previous()
    {
        if(mode == MODE_DAY)
            date.add(Calendar.DAY_OF_YEAR, -1);
        else if(mode == MODE_WEEK)
            date.add(Calendar.WEEK_OF_YEAR, -1);
        else if(mode == MODE_MONTH)
            date.add(Calendar.MONTH, -1);
        else if(mode == MODE_YEAR)
            date.add(Calendar.YEAR, -1);
        calculatePeriod();
    }

    /**
     * Truncates a copy of the anchor to midnight, snaps it to the start of the unit and records
     * that as start, then adds one unit and subtracts a millisecond for stop. For example, in
     * month mode 14 March 15:20 gives 1 March 00:00:00.000 to 31 March 23:59:59.999.
     */
    private void calculatePeriod() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date.getTime());
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // Week mode moves to the Sunday of the Calendar's current week; which Sunday that is
        // follows the default locale's first day of week.
        if(mode == MODE_WEEK)
            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        else if(mode == MODE_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        else if(mode == MODE_YEAR)
        {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Month 0 is January, so together with day 1 the year starts on 1 January.
            calendar.set(Calendar.MONTH, 0);
        }
        Date start = calendar.getTime();
        if(mode == MODE_DAY)
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        else if(mode == MODE_WEEK)
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        else if(mode == MODE_MONTH)
            calendar.add(Calendar.MONTH, 1);
        else if(mode == MODE_YEAR)
            calendar.add(Calendar.YEAR, 1);
        // Subtracting one millisecond makes stop the last instant before the next unit begins, so
        // the bounds are inclusive.
        calendar.add(Calendar.MILLISECOND, -1);
        Date stop = calendar.getTime();
        period = new Period(start, stop);

        // Notification happens inside calculatePeriod, so the constructor fires before any
        // listener can be registered.
        fireModelUpdated();
    }

    /**
     * Public so callers can force a refresh; every listener receives the same event object.
     */
    public void fireModelUpdated()
    {
        ChangeEvent ev = new ChangeEvent(this);
        for (ChangeListener l : listeners)
            l.stateChanged(ev);
    }

    public void addListener(ChangeListener l)
    {
        // A listener already present, as judged by equals, is not added again, so it is notified
        // once per update.
        if (!listeners.contains(l))
            listeners.add(l);
    }
}
