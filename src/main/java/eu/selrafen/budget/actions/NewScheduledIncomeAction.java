/*
 * Opens the expense pane and starts a scheduled income, taking its date from the menu value when
 * that value is a calendar item or a day of the schedule.
 */
package eu.selrafen.budget.actions;

import com.ixvovo.ui.menu.MenuAction;
import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.model.calendar.DayScheduleModel;

import eu.selrafen.budget.views.ExpensePane;

import java.util.Date;

public class NewScheduledIncomeAction extends MenuAction<Object>
{
    public NewScheduledIncomeAction()
    {
        super("Add Scheduled Income");
    }

    @Override
    public void run(Object value)
    {
        ExpensePane view = this.getApplication().showView(ExpensePane.class);
        Date date = null;
        if (value instanceof CalendarItem)
        {
            date = ((CalendarItem) value).getDate();
        }
        else if (value instanceof DayScheduleModel)
        {
            // the calendar's day popup hands the day itself
            date = ((DayScheduleModel) value).getDate();
        }
        // Any other value, null included, fails both instanceof tests, so the pane receives a null
        // date.
        view.createScheduledIncome(date);
    }
}
