/*
 * Issues a CHECKPOINT statement on the transaction's statement and prints any failure instead of
 * throwing it.
 */
package eu.selrafen.budget.store.transactions;

public class CloseDatabaseTransaction extends AbstractTransaction
{
	@Override
	protected Object run()
	{
		try
		{
			getStatement().execute("CHECKPOINT");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}
}
