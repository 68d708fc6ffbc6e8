/*
 * Shows a printable report, here a shopping list, under a year-based period heading.
 * showShoppingListReport wraps the list items in a column layout and hands the result to the view.
 * Period changes are ignored, so the report stays until another one is set.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.controls.PeriodView;
import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.print.AbsoluteColumnPrintable;
import com.ixvovo.ui.print.ListPrintable;
import com.ixvovo.ui.print.PrintableDocument;
import com.ixvovo.ui.print.PrintableView;
import com.ixvovo.ui.tree.renderers.TreeColumnRenderer;

import eu.selrafen.budget.actions.ShowShoppingListViewAction;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.renderers.CheckboxRenderer;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;

public class ReportPane extends AbstractPane
{
	/**
	 * View for the report contents
	 */
	private PrintableView view;

	/**
	 * Period view
	 */
	private PeriodView periodView;

	/**
	 * Constructor
	 */
	public ReportPane(Application application)
	{
		super(application);
		view = new PrintableView();
		periodView = new PeriodView(periodModel, PeriodType.YEAR);
		periodView.setBackground(TreeColumnRenderer.BACKGROUND_COLOR);
		periodView.setOpaque(true);
		view.setBackground(TreeColumnRenderer.BACKGROUND_COLOR);
		centerPanel.add(periodView, BorderLayout.NORTH);
		centerPanel.add(view, BorderLayout.CENTER);
		// Wraps the existing border with a 5-pixel left gap instead of replacing it.
		centerPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0), centerPanel.getBorder()));
	}

	// AbstractPane

	@Override
	protected void enter()
	{
	}

	/**
	 * Get the actions available for the given entity
	 */
	@Override
	protected ActionModel getActions(Object value)
	{
		ActionModel actions = new ActionModel();
		actions.add("Views");
		actions.add(Actions.get(ShowShoppingListViewAction.class));
		return actions;
	}

	/**
	 * Left empty, so a period change leaves the shown report as it is.
	 */
	@Override
	protected void periodUpdated(Period period)
	{
	}

	/**
	 * Set a new shopping list report
	 */
	public void showShoppingListReport(ShoppingList value)
	{
		// Each item is drawn through CheckboxRenderer, then placed by the absolute-column wrapper
		// with the given sizes.
		PrintableDocument printable = new ListPrintable(value.getItems(), new CheckboxRenderer());
		printable = new AbsoluteColumnPrintable(printable, 224, 20);
		view.setModel(printable);
		// The period heading is hidden, since the list is built without any period.
		periodView.setVisible(false);
	}
}
