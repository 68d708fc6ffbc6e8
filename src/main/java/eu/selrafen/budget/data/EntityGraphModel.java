/*
 * Adapts a list of tree entities to a graph, using each entity's graph amount in cents as its
 * value and its name as its label.
 */
package eu.selrafen.budget.data;

import com.ixvovo.ui.graph.GraphModel;
import com.ixvovo.ui.model.Money;

import java.text.DecimalFormat;
import java.util.List;

public class EntityGraphModel implements GraphModel {

	private final DecimalFormat FORMAT = new DecimalFormat("0.#");

	private List<AbstractTreeEntity> values;
	/**
	 * Summed once in the constructor, so later changes to the graph amounts do not update the
	 * percentages.
	 */
	private int totalValue = 0;
	
	public EntityGraphModel(List<AbstractTreeEntity> values) {
		this.values = values;
		
		for (AbstractTreeEntity item: values) {
			totalValue += amount(item).cents();
		}
	}
	
	public int size() {
		return values.size();
	}

	@Override
	public String valueLabel(int index) {
		final double amount = amount(values.get(index)).cents();
		// The max with 1 avoids dividing by zero when all values are zero. Example: 3000 of 4000
		// cents gives 75, and 1000 of 3000 gives 33.3 with the 0.# format.
		final double percent = amount * 100d / Math.max(totalValue, 1);
		return "" + amount(values.get(index)) + " (" + FORMAT.format(percent) + "%)";
	}

	@Override
	public int value(int index) {
		return amount(values.get(index)).cents();
	}

	@Override
	public String label(int index) {
		return values.get(index).name;
	}

	private Money amount(AbstractTreeEntity value) {
		return value.expenseAmountGraph;
	}
}
