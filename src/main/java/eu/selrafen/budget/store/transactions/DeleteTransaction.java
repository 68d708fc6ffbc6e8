/*
 * Deletes an entity, choosing how by its kind. A reminder expense is only flagged deleted and
 * saved. A tree entity is removed together with its whole subtree, after every row that references
 * those nodes is moved over to the entity's parent. Any other entity is deleted by id, and a
 * shopping list also loses its items.
 */
package eu.selrafen.budget.store.transactions;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.ShoppingList;

import java.util.List;

public class DeleteTransaction extends AbstractTransaction
{
	private Object entity;
	
	public DeleteTransaction(Object entity)
	{
		this.entity = entity;
	}

	@Override
	protected Object run()
	{
		if (entity instanceof Expense)
		{
			Expense expense = (Expense)entity;
			// Reminders are kept as rows with Deleted set. A non-reminder Expense falls through to
			// the plain delete by id.
			if (expense.isReminder())
			{
				expense.setDeleted(true);
				execute(new UpdateTransaction(expense));
				return null;
			}
		}
		if (entity instanceof AbstractTreeEntity)
		{		
			// The entity's own parent is the target that inherits all references from the removed
			// subtree.
			updateParent((AbstractTreeEntity)entity, (AbstractTreeEntity)((AbstractTreeEntity)entity).getParent());
			return null;		
		}
		select()
			.append("DELETE FROM ").append(getTable(entity.getClass()))
			.append("WHERE Id = ")
			.put(entity)
			.runStatement();
		
		if (entity instanceof ShoppingList)
		{
			select()
				.append("DELETE FROM ShoppingListItem WHERE ParentId = ")
				.put(entity)
				.runStatement();
		}
		return null;
		
	}

	/**
	 * Works depth-first, so children are re-pointed and deleted before their parent. For each
	 * node, rows whose column named after the target's class plus "Id" equal that node are moved
	 * to the target. Expense is always updated, and ShoppingListItem is updated too for products.
	 * After that, the node's own row is deleted.
	 */
	private void updateParent(AbstractTreeEntity parent,AbstractTreeEntity target)
	{
		if (parent.getChildren() != null)
		{
			for (AbstractTreeEntity child : (List<AbstractTreeEntity>)parent.getChildren())
				updateParent(child, target);
		}
		String[] productTables = new String[] { "Expense", "ShoppingListItem" };
		String[] tables = new String[] { "Expense" };
		if (parent instanceof Product)
			tables = productTables;
		for (String table : tables)
			update(table)
				.put(target.getClass().getSimpleName() + "Id", target)
				.where(target.getClass().getSimpleName() + "Id", parent)
				.run();
		
		select()
			.append("DELETE FROM ").append(getTable(entity.getClass()))
			.append("WHERE Id = ")
			.put(parent)
			.runStatement();
	}
}
