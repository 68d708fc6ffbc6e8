/*
 * Declares the store operations that Store.getInstance exposes: saving, removing and resolving
 * entities, totals and the balance, tree data sources, calendar schedules, history graphs and an
 * expense reader. DefaultStore implements it, and Store.init installs one.
 */
package eu.selrafen.budget.store;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Filter;
import com.ixvovo.base.model.Period;
import com.ixvovo.ui.graph.GraphModel;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueReader;
import com.ixvovo.ui.model.calendar.DayScheduleModel;
import com.ixvovo.ui.model.calendar.ScheduleModel;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.TotalModel;

import java.util.Date;

public interface IStore {

	public <T extends Entity> void update(T value);

	/**
	 * Takes Object rather than Entity so an EntitySet can be passed, which removes each of its
	 * values.
	 */
	public void remove(Object value);

	/**
	 * Returns the cached instance equal to item, or null when there is none.
	 */
	public <T extends Entity> T identity(T item);

	public <T extends AbstractTreeEntity> TotalModel getTotals(Class<T> clazz);

	public Money getBalance();

	public <T extends Entity> TreeDataSource getDataSource(Class<T> clazz);

	public <T extends Entity> TreeDataSource getDataSource(Class<T> clazz,
			Period period);

	/**
	 * DefaultStore applies the filter only to Expense; for other classes it is ignored.
	 */
	public <T extends Entity> TreeDataSource getDataSource(Class<T> clazz,
			Period period, Filter<T> filter);

	public <T extends Entity> T getDefault(Class<T> clazz);

	public GraphModel getExpenseHistory(Entity item, Period period);

	public GraphModel getIncomeHistory(Entity item, Period period);

	public ScheduleModel getMonthSchedule(Date month);

	public DayScheduleModel getDaySchedule(Date date);

	public DayScheduleModel getMissed();

	public DayScheduleModel getUpcoming();

	public DayScheduleModel getReminders();

	public ValueReader<Expense> getExpenses(Period period);
}
