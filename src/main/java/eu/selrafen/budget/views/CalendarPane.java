/*
 * Shows a month calendar in the center area and a side list of reminders in the action panel, and
 * routes clicks, drops and form results to the store. Selection and drop events from the month
 * view, and drop events from the day list, all go to one EventHandler, which dispatches through
 * editItem. The side list content depends on mode, title and schedule, which editItem and the view
 * methods set before calling showSidePanel. That override records the list and refreshes the
 * action panel, where getActions appends it through createListView. periodUpdated reloads the
 * month and, when the list is shown, reloads the list in the same mode.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.Menus;
import com.ixvovo.ui.calendar.MonthView;
import com.ixvovo.ui.controls.PeriodViewModel;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.event.FormEvent;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.model.calendar.DayScheduleModel;
import com.ixvovo.ui.model.calendar.ScheduleModel;
import com.ixvovo.ui.util.ClickAction;

import eu.selrafen.budget.actions.EditShoppingListAction;
import eu.selrafen.budget.actions.NewReminderAction;
import eu.selrafen.budget.actions.ShowAllRemindersAction;
import eu.selrafen.budget.actions.ShowMissedCalendarAction;
import eu.selrafen.budget.actions.ShowUpcomingCalendarAction;
import eu.selrafen.budget.controls.DayView;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.forms.ExpenseForm;
import eu.selrafen.budget.forms.IncomeForm;
import eu.selrafen.budget.forms.ReminderForm;
import eu.selrafen.budget.menus.DayScheduleMenu;
import eu.selrafen.budget.menus.ExpenseMenu;
import eu.selrafen.budget.menus.ReminderMenu;
import eu.selrafen.budget.menus.ScheduledExpenseMenu;
import eu.selrafen.budget.menus.ShoppingListMenu;
import eu.selrafen.budget.store.Store;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;

public class CalendarPane extends DefaultPane
{
    /**
     * Formats a day as its number, full month name and four-digit year, for the side list title in
     * DAY mode. It is an instance field, so each pane has its own formatter.
     */
    private final DateFormat DATE_FORMAT = new SimpleDateFormat("d MMMM yyyy");
    /**
     * Which source fills the side list; the mode field stays null until a list has been shown, and
     * createListView adds no list section while it is null.
     */
    private enum Mode { DAY, MISSED, UPCOMING, REMINDERS }

    // Stacks components vertically at their preferred height, clipped to the parent's height.
    private class EastLayout implements LayoutManager
    {
        @Override
        public void addLayoutComponent(String name, Component component)
        {
        }

        @Override
        public void layoutContainer(Container parent)
        {
            int width = parent.getWidth();
            int height = parent.getHeight();
            int y = 0;

            for (Component component : parent.getComponents())
            {
                int h = component.getPreferredSize().height;

                // A component that would run past the bottom is shrunk to the space left, but
                // never below one pixel. Example: parent height 300 and preferred heights 200 and
                // 150: the first gets y 0 and height 200, y moves to 205, and the second gets 95;
                // a third would start at 305 and get height 1.
                if (y + h > height)
                {
                    h = Math.max(1, height - y);
                }

                component.setBounds(0, y, width, h);
                // The 5 added after each component is the vertical gap between stacked entries.
                y += h + 5;
            }
        }

        @Override
        public Dimension minimumLayoutSize(Container parent)
        {
            // No minimum is claimed, so the parent may squeeze this panel to nothing.
            return new Dimension(0, 0);
        }

        @Override
        public Dimension preferredLayoutSize(Container parent)
        {
            // Asks for a fixed width of 260 and whatever height the parent currently has.
            return new Dimension(260, parent.getHeight());
        }

        @Override
        public void removeLayoutComponent(Component component)
        {
        }
    }

    /**
     * Schedule currently shown in the side list; replaced by editItem, the view methods and
     * periodUpdated, and read by createListView for the DAY title.
     */
    private DayScheduleModel schedule;
    private ReminderForm reminderForm = new ReminderForm();
    private IncomeForm incomeForm = new IncomeForm();
    private ExpenseForm expenseForm = new ExpenseForm();
    private MonthView monthView;
    private DayView dayView  = new DayView();
    /**
     * Day last opened in DAY mode, starting at the current time; periodUpdated reloads this day's
     * schedule when the side list is in DAY mode.
     */
    private Date lastDay = new Date();
    /**
     * Component last passed to showSidePanel, null until then; periodUpdated and formAccepted act
     * on the side list only once it is set.
     */
    private JComponent lastView = null;
    /**
     * Heading of the side list section; set by the view methods and recomputed from schedule in
     * DAY mode.
     */
    private String title = "";
    private Mode mode = null;

    public CalendarPane(Application application)
    {
        super(application);
        // The action panel hosts both the action list and the side list, stacked by EastLayout.
        actionPanel.setLayout(new EastLayout());

        // One handler is the selection listener on the month view and the drop listener on both
        // views, so all of them reach editItem and the store the same way.
        EventHandler handler = new EventHandler();

        monthView = new MonthView();
        monthView.setMenuProvider(this);
        monthView.addSelectionListener(handler);
        monthView.addDropListener(handler);
        dayView.addDropListener(handler);

        // Puts the month view in the center slot where the base pane shows its tree.
        showComponent(monthView);

        periodView.setEnableButtons(false);
        // Loads the current month's schedule at once, so the calendar is filled before the first
        // period change; monthView must already exist here because periodUpdated sets its model.
        periodUpdated(getPeriod());
    }

    @Override
    protected void enter()
    {
        // Entering the pane switches the shared period model to whole months, matching the month
        // grid.
        periodModel.setMode(PeriodViewModel.MODE_MONTH);
    }

    @Override
    protected ActionModel getActions(Object value)
    {
        // The fixed actions come first and createListView appends the side list section under
        // them; the value argument is not used, so every selection gets the same actions.
        ActionModel actions =
            new ActionModel()
                .add("Reminders")
                .add(Actions.get(NewReminderAction.class))
                .add(Actions.get(ShowMissedCalendarAction.class))
                .add(Actions.get(ShowUpcomingCalendarAction.class))
                .add(Actions.get(ShowAllRemindersAction.class));

        createListView(actions);
        return actions;
    }

    private void createListView(ActionModel actions)
    {
        if (mode != null)
        {
            // In DAY mode the title is rebuilt from the schedule's date each time; the other modes
            // keep the title their view method stored.
            if (mode == Mode.DAY)
            {
                title = (DATE_FORMAT.format(schedule.getDate()));
            }

            actions
                .add("" + title)
                    .add(dayView);
        }
    }

    @Override
    public void formAccepted(FormEvent ev)
    {
        // super closes the dialog; all three forms are then hidden, since any of them may be the
        // one that was open.
        super.formAccepted(ev);
        reminderForm.setVisible(false);
        incomeForm.setVisible(false);
        expenseForm.setVisible(false);

        if (ev.value instanceof Reminder)
        {
            Store.getInstance().update((Reminder)ev.value);
        }
        else if (ev.value instanceof Expense)
        {
            Expense expense = (Expense)ev.value;
            // The reminder flag is cleared before the expense is stored, so editExpense will no
            // longer open this expense.
            expense.setReminder(false);
            Store.getInstance().update(expense);
        }

        // Re-showing the last side list refreshes the action panel so it reflects the stored
        // change.
        if (lastView != null)
        {
            showSidePanel(lastView);
        }
    }

    @Override
    protected void periodUpdated(Period period)
    {
        // The month is picked by the period's start date.
        ScheduleModel model = Store.getInstance().getMonthSchedule(period.getStart());
        monthView.setModel(model);
        periodView.setText(period.toString());

        // The side list lives in the action panel (see showSidePanel), not in the form pane.
        if (lastView == dayView)
        {
            // The side list is reloaded only while it is the one shown, in whatever mode last
            // filled it; the view methods also re-show it.
            if (mode == Mode.MISSED)
            {
                viewMissed();
            }
            else if (mode == Mode.UPCOMING)
            {
                viewUpcoming();
            }
            else if (mode == Mode.REMINDERS)
            {
                viewAllReminders();
            }
            else
            {
                // With DAY mode (or no mode) the day last opened is reloaded, and schedule is kept
                // in step so createListView's title matches.
                dayView.setModel(
                    schedule = Store.getInstance().getDaySchedule(lastDay));
            }
        }

        validate();
    }

    public void createReminder(Reminder reminder)
    {
        // Creating hands the form a new Reminder built from the template, while editReminder hands
        // over the given object itself.
        reminderForm.setValue(new Reminder(reminder));
        showForm(reminderForm);
    }

    public void editReminder(Reminder reminder)
    {
        reminderForm.setValue(reminder);
        showForm(reminderForm);
    }

    public void editExpense(Expense expense)
    {
        // Only expenses flagged as reminders open a form here; other expenses are ignored. Income
        // entries get the income form, the rest the expense form.
        if (!expense.isReminder())
        {
            return;
        }

        if (expense.isIncome())
        {
            incomeForm.setValue(expense);
            showForm(incomeForm);
        }
        else
        {
            expenseForm.setValue(expense);
            showForm(expenseForm);
        }
    }

    @Override
    public Menu getMenu(Object value)
    {
        // The checks run in order, so when a value matches more than one type the earliest branch
        // picks its menu; ScheduledExpense and ShoppingList are tested before Expense. Anything
        // unmatched is printed and gets a null menu.
        if (value instanceof Reminder)
        {
            return Menus.get(ReminderMenu.class);
        }
        else if (value instanceof ScheduledExpense)
        {
            return Menus.get(ScheduledExpenseMenu.class);
        }
        else if (value instanceof ShoppingList)
        {
            return Menus.get(ShoppingListMenu.class);
        }
        else if (value instanceof Expense)
        {
            return Menus.get(ExpenseMenu.class);
        }
        else if (value instanceof DayScheduleModel)
        {
            return Menus.get(DayScheduleMenu.class);
        }

        System.out.println("ITEM:: " + value.getClass());
        return null;
    }



    /**
     * Dispatches by type: a Date starts a new reminder on that day, a day schedule opens in the
     * side list, reminders, expenses and shopping lists open their editors, and any other value is
     * ignored.
     */
    public void editItem(Object item)
    {
        if (item instanceof Date)
        {
            Reminder reminder = new Reminder();
            reminder.setDate((Date)item);
            createReminder(reminder);
        }
        else if (item instanceof DayScheduleModel)
        {
            // schedule, lastDay and mode must be set before showSidePanel, because the refreshed
            // action panel reads them through createListView and periodUpdated reloads from
            // lastDay.
            schedule = (DayScheduleModel)item;
            lastDay = schedule.getDate();
            mode = Mode.DAY;
            dayView.setModel(schedule);
            showSidePanel(dayView);
        }
        else if (item instanceof Reminder)
        {
            editReminder((Reminder)item);
        }
        else if (item instanceof Expense)
        {
            editExpense((Expense)item);
        }
        else if (item instanceof ShoppingList)
        {
            Actions.get(EditShoppingListAction.class).run((ShoppingList)item);
        }
    }

    /**
     * The three list views share one pattern: fetch the schedule from the store, keep the title,
     * label the day list, set the mode, then show it; the mode must be set before showSidePanel
     * for createListView to add the section.
     */
    public void viewMissed()
    {
        schedule = Store.getInstance().getMissed();
        title = "Missed";
        dayView.setModel("Missed", schedule);
        mode = Mode.MISSED;
        showSidePanel(dayView);
    }

    public void viewUpcoming()
    {
        schedule = Store.getInstance().getUpcoming();
        title = "Upcoming";
        dayView.setModel("Upcoming", schedule);
        mode = Mode.UPCOMING;
        showSidePanel(dayView);
    }

    public void viewAllReminders()
    {
        schedule = Store.getInstance().getReminders();
        title = "Reminders";
        dayView.setModel("Reminders", schedule);
        mode = Mode.REMINDERS;
        showSidePanel(dayView);
    }

    /**
     * Day cells go through ClickAction so single and double clicks take different paths; any other
     * executed value is edited at once.
     */
    private class EventHandler extends ClickAction implements SelectionListener, DropListener
    {
        /**
         * Value of the latest executed event; the click callbacks read it, so it is set before
         * click is called.
         */
        private Object selected;

        @Override
        protected void doubleAction()
        {
            // A double click on a day cell starts a new reminder for that day through editItem's
            // Date branch; selected is a DayScheduleModel here because only such values go through
            // click.
            editItem(((DayScheduleModel)selected).getDate());
        }

        @Override
        protected void singleAction()
        {
            // A single click on a day opens that day's schedule in the side list.
            editItem(selected);
        }

        @Override
        public void executed(SelectionEvent ev)
        {
            selected = ev.value;

            if (ev.value instanceof DayScheduleModel)
            {
                if (ev.doubleClick)
                {
                    click(true);
                }
                else
                {
                    click(false);
                }
            }
            else
            {
                editItem(ev.value);
            }
        }

        @Override
        public void selected(SelectionEvent ev)
        {
        }

        @Override
        public void valueDropped(DropEvent ev)
        {
            // A drop changes only the date, and only when the target is a Date; other targets are
            // ignored.
            if (ev.value instanceof Reminder)
            {
                // Reminders and shopping lists are first passed through Store.identity, and the
                // returned object is the one changed and saved; expenses are changed as dropped.
                Reminder reminder =
                    Store.getInstance().identity((Reminder)ev.value);

                if (ev.target instanceof Date)
                {
                    reminder.setDate((Date)ev.target);
                    Store.getInstance().update(reminder);
                }
            }
            else if (ev.value instanceof ShoppingList)
            {
                ShoppingList shoppingList =
                    Store.getInstance().identity((ShoppingList)ev.value);

                if (ev.target instanceof Date)
                {
                    shoppingList.setDate((Date)ev.target);
                    Store.getInstance().update(shoppingList);
                }
            }
            else if (ev.value instanceof Expense)
            {
                Expense expense = (Expense)ev.value;

                if (ev.target instanceof Date)
                {
                    expense.setDate((Date)ev.target);
                    Store.getInstance().update(expense);
                }
            }
        }
    }

    @Override
    protected void showSidePanel(JComponent component)
    {
        // Unlike the base version, the component is not put into the form pane: it is only
        // recorded, and the action panel is refreshed with a null context; the list reaches the
        // panel through createListView.
        lastView = component;
        updateActionPanel(null);
    }
}
