/*
 * Transaction whose run step does no database work and returns null.
 */
package eu.selrafen.budget.store.transactions;

public class CalculateBillsTransaction extends AbstractTransaction
{
	@Override
	protected Object run()
	{
		return null;
	}
}
