package eu.selrafen.budget.store.transactions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.db.sql.InsertStatement;
import com.ixvovo.db.sql.MutationStatement;
import com.ixvovo.db.sql.UpdateStatement;
import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.store.Store;

/**
 * Updates or inserts in the database the specified information
 */
public class UpdateTransaction extends AbstractTransaction<Entity>
{
  private Entity value;

  public UpdateTransaction(Entity value)
  {
    this.value = value;
  }

  @Override
  protected Entity run()
  {
    // The table name is the entity's simple class name, so each saved entity class needs a table
    // of exactly that name.
    String table = value.getClass().getSimpleName();
    MutationStatement statement;
    
    // Whether the entity is new picks an insert or an update here, and the casts after the column
    // block depend on that choice.
    if(value.isNew()) statement = insert(table);
    else statement = update(table);

    if(value instanceof Expense)
    {
      Expense entity = (Expense) value;
      statement.put("Notes", entity.notes).put("Amount", entity.getStoreAmount()).put("ItemCount", entity.count)
               .putDate("ExpenseDate", entity.date()).put("ProductId", entity.product).put("VendorId", entity.vendor)
               .put("AccountId", entity.account).put("Deleted", entity.isDeleted()).put("Reminder", entity.isReminder());
      // Scheduled columns are only written for expenses linked to a scheduled expense; otherwise
      // an update leaves them as they were.
      if(entity.getScheduledExpense() != null)
      {
        statement.put("ScheduledExpenseId", entity.getScheduledExpense()).putDate("ScheduledDate", entity.getScheduledDate());
      }
    }
    else if(value instanceof ScheduledExpense)
    {
      ScheduledExpense entity = (ScheduledExpense) value;
      statement.put("Notes", entity.getNotes()).put("Amount", entity.getStoreAmount()).put("ItemCount", entity.getCount())
               .putDate("StartDate", entity.getStart()).put("Recurrence", entity.getEvery()).put("ProductId", entity.getProduct())
               .put("VendorId", entity.getVendor()).put("AccountId", entity.getAccount()).put("Reminder", entity.isReminder());
    }
    else if(value instanceof AbstractTreeEntity)
    {
      AbstractTreeEntity entity = (AbstractTreeEntity) value;
      statement.put("Name", entity.name).put("Notes", entity.notes).put("ParentId", entity.parent)
               .put("BudgetAmount", entity.budgetAmount).put("BudgetPeriodType", entity.budgetPeriod);
    }
    else if(value instanceof Reminder)
    {
      Reminder entity = (Reminder) value;
      statement.put("Notes", entity.getNotes()).put("Deadline", entity.getDate()).put("Complete", entity.isComplete());
    }
    else if(value instanceof ShoppingList)
    {
      ShoppingList entity = (ShoppingList) value;
      statement.put("Name", entity.getName()).put("Notes", entity.getNotes()).put("ShoppingListDate", entity.getDate())
               .put("VendorId", entity.getVendor());
    }
    else if(value instanceof ShoppingListItem)
    {
      ShoppingListItem entity = (ShoppingListItem) value;
      
      // Sums ItemCount over rows on the same list with the same product; IfNull turns "no rows"
      // into 0.
      long count = select().append("SELECT IfNull(Sum(ItemCount), 0) FROM ShoppingListItem WHERE ")
                .append("ParentId = ").put(get(entity, "Parent"))
                .append("AND ProductId = ").put(get(entity, "Product"))
                .runValue(Long.class).longValue();

      // A new item for a product already on the list is never inserted: matching rows get
      // ItemCount set to the sum plus one, ignoring the new item's own count (e.g. an existing row
      // with 2 becomes 3). The early return skips the Id assignment and expense creation.
      if(count > 0 && entity.isNew())
      {
        // Shopping list item is already there, just update count
        update(table).put("ItemCount", count+1)
                .where("ParentId", get(entity, "Parent"))
                .where("ProductId", get(entity, "Product"))
                .run();
        
        return value;
      }
      statement.put("ParentId", get(entity, "Parent")).put("Notes", get(entity, "Notes"))
               .put("Amount", get(entity, "Amount")).put("ItemCount", get(entity, "Count"))
               .put("ProductId", get(entity, "Product")).put("Complete", get(entity, "Complete"));

      // Only an item that becomes complete now is bought: a stored row still open turns complete
      // here, so saving a bought item again books nothing.
      if(entity.isComplete() && (entity.isNew() || update(table).put("Complete", true)
                .where("Id", entity).where("Complete", false).run() > 0))
      {
        // Add the expense corresponding to the shopping list item
        Expense expense = entity.createExpense();
        // The expense is saved through the store before the item row itself is written, so the
        // views and the balance have it at once.
        Store.getInstance().update(expense);
      }
    }
    else return null; 

    // Recorded before the write, so the scheduled-expense step below uses the state from before
    // the Id was assigned.
    boolean wasNew = value.isNew();
    
    if(value.isNew())
    {
      // New, insert now
      long id = ((InsertStatement) statement).run();
      // Copies the generated key back onto the entity through its Id property.
      value.getPropertyInfo("Id").setValue(value, id);
    }
    else
    {
      // Already in the DB, update now
      ((UpdateStatement) statement).where("Id", value.getId());
      ((UpdateStatement) statement).run();
    }

    // Further updates based on the new database state
    if(value instanceof Expense)
    {
      Expense expense = (Expense) value;
      // The parent gives up the part's amount on the part's first save, and on a later save only
      // the change since the stored amount; then the parent is saved.
      if(expense.getParent() != null)
      {
        // We have to update the parent amount
        expense.getParent().getAmount().subtract(new Money(expense.getAmount().cents() - Math.abs(expense.editAmount.cents())));
        execute(new UpdateTransaction(expense.getParent()));
      }
    }
    else if(value instanceof ScheduledExpense)
    {
      if(wasNew)
      {
        // Process the newly stored scheduled expense
        execute(new ScheduledExpensesTransaction((ScheduledExpense) value));
      }
    }

    return value;
  }

  /**
   * Reads a property through its property info, giving null when the entity is null.
   */
  private Object get(Entity entity, String property)
  {
    if(entity == null) return entity;
    return entity.getPropertyInfo(property).getValue(entity);
  }
}
