/*
 * Plots an expense history line and an income history line for one selected category, payee or
 * account over a year-based period. A heading names the value and the period. showGraph builds a
 * two-line model from Store history queries and refreshes the toolbar and heading. It runs again
 * with the remembered value after each expense load, so the graph keeps up with new data.
 */
package eu.selrafen.budget.views;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.actionpanel.ActionModel;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.controls.PeriodView;
import com.ixvovo.ui.controls.PeriodViewModel;
import com.ixvovo.ui.graph.GraphModel;
import com.ixvovo.ui.graph.LineGraph;
import com.ixvovo.ui.graph.LineGraphModel;
import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.tree.renderers.TreeColumnRenderer;

import eu.selrafen.budget.actions.ShowAccountViewAction;
import eu.selrafen.budget.actions.ShowProductViewAction;
import eu.selrafen.budget.actions.ShowVendorViewAction;
import eu.selrafen.budget.controls.LegendView;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.util.TextFormat;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;

public class HistoryGraphPane extends AbstractPane
{
	/**
	 * Line graph of expense and income history
	 */
	private LineGraph graph;

	/**
	 * Currently selected value
	 */
	private Entity value;

	/**
	 * Period view
	 */
	private PeriodView periodView;

	/**
	 * Constructor
	 */
	public HistoryGraphPane(Application application)
	{
		super(application);
		// The period selector is year-based, and enter switches the shared period model to year
		// mode to match.
		periodView = new PeriodView(periodModel, PeriodType.YEAR);
		periodView.setBackground(TreeColumnRenderer.BACKGROUND_COLOR);
		periodView.setOpaque(true);
		periodView.setBorder(BorderFactory.createEmptyBorder(4, 4, 6, 4));
		centerPanel.add(periodView, BorderLayout.NORTH);
		graph = new LineGraph();
		centerPanel.add(UIFactory.getDefault().GraphPane(graph), BorderLayout.CENTER);
		eastPanel.add(UIFactory.getDefault().Space(new LegendView(), 0, 5, 5, 5), BorderLayout.SOUTH);
	}

	// AbstractPane

	@Override
	protected void enter()
	{
		periodModel.setMode(PeriodViewModel.MODE_YEAR);
	}

	/**
	 * Apart from the Views heading, the toolbar offers only the view action that matches the
	 * selected type.
	 */
	@Override
	protected ActionModel getActions(Object value)
	{
		ActionModel actions = new ActionModel();
		actions.add("Views");
		if (value instanceof Product)
		{
			actions.add(ShowProductViewAction.class);
		}
		else if (value instanceof Vendor)
		{
			actions.add(ShowVendorViewAction.class);
		}
		else if (value instanceof Account)
		{
			actions.add(ShowAccountViewAction.class);
		}
		return actions;
	}

	public void showGraph(Entity value)
	{
		this.value = value;
		graph.setModel(new LineGraphModel()
		{
			// Both histories are queried once, when the model is built, so later data shows only
			// after showGraph runs again.
			private GraphModel[] models =
			{
				Store.getInstance().getExpenseHistory(value, getPeriod()),
				Store.getInstance().getIncomeHistory(value, getPeriod())
			};

			// Index 0 colors the expense line and index 1 the income line, in the same order as
			// the models.
			private Color[] colors =
			{
				new Color(0xAB5B3F),
				new Color(0x74AB3F)
			};

			public Color color(int index)
			{
				return colors[index];
			}

			public String label(int index)
			{
				// The lines carry no labels; a LegendView sits in the east panel instead.
				return "";
			}

			public GraphModel line(int index)
			{
				return models[index];
			}

			public int lines()
			{
				return 2;
			}
		});
		updateActionPanel(value);

		// For a value of any other type the heading pattern stays empty.
		String text = "";
		if (value instanceof Product)
		{
			text = "Categories for $1 ($2)";
		}
		else if (value instanceof Vendor)
		{
			text = "Payees for $1 ($2)";
		}
		else if (value instanceof Account)
		{
			text = "Accounts for $1 ($2)";
		}
		// $1 takes the shown value and $2 the period.
		text = TextFormat.format(text, value, getPeriod());
		periodView.setText(text);
	}

	@Override
	protected void expensesLoadingCompleted()
	{
		// Redraws with the remembered value before the base class does its own completion
		// handling.
		showGraph(value);
		super.expensesLoadingCompleted();
	}
}
