/*
 * Orders tree entities by graph amount in cents, largest first.
 */
package eu.selrafen.budget.data;

import java.util.Comparator;

public class AmountComparator implements Comparator<AbstractTreeEntity> {

	@Override
	public int compare(AbstractTreeEntity o1, AbstractTreeEntity o2) {
		return o2.expenseAmountGraph.cents() - o1.expenseAmountGraph.cents();
	}
}
