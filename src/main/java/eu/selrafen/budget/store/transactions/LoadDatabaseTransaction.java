/*
 * Fills the store's in-memory state from the database: the product, account and vendor trees,
 * reminders, shopping lists with their items, scheduled expenses, and account balances. One
 * EntityTransformer is shared by the queries. It turns id columns into entities and reuses the
 * instances held in the state's maps, so a tree node and every reference to it are the same
 * object. Its translation setting says which type a "Parent" column stands for. Order matters:
 * trees load before anything that references them, and lists are registered before items look them
 * up. Scheduled expenses are caught up before balances are summed.
 */
package eu.selrafen.budget.store.transactions;

import com.ixvovo.base.model.Entity;
import com.ixvovo.db.AbstractBuilder;
import com.ixvovo.db.Builder;
import com.ixvovo.db.ValueTransformer;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.model.Recurrence;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.ShoppingListItem;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.store.StoreState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadDatabaseTransaction extends AbstractTransaction
{
	/**
	 * Loaded shopping lists keyed by themselves. The transformer looks one up with a fresh
	 * ShoppingList that carries only the id.
	 */
	private Map<Entity,Entity> shoppingLists = new HashMap<Entity,Entity>();
	private StoreState state;
	private EntityTransformer transformer;
	
	public LoadDatabaseTransaction(StoreState state)
	{
		this.state = state;
		// The transformer holds this same map, which is filled only after the lists are queried.
		transformer = new EntityTransformer(state, shoppingLists);
	}
	
	@Override
	protected Object run()
	{
		// Trees
		transformer.setTranslation("Product");
		loadTree(Product.class);
		transformer.setTranslation("Account");
		loadTree(Account.class);
		transformer.setTranslation("Vendor");
		loadTree(Vendor.class);
		
		// Reminders
		state.reminders = select()
			.append("SELECT ")
			.column("Id")
			.column("Deadline", "Date")
			.column("Notes")			
			.column("Complete")
			.append(" FROM Reminder")
			.run(Reminder.class);

		// Shopping Lists 
		state.shoppingLists = select()
			.append("SELECT ")
			.column("Id")
			.column("Name")
			.column("ShoppingListDate", "Date")
			.column("Notes")
			.column("VendorId", "Vendor")
			.append(" FROM ShoppingList")
			.run(ShoppingList.class, transformer);
		// Lists must be registered here, before items are read, or no item could find its parent.
		for (ShoppingList list : state.shoppingLists)
			shoppingLists.put(list, list);
		
		// Shopping List Items
		transformer.setTranslation("ShoppingList");
		List<ShoppingListItem> items = select()
			.append("SELECT ")
			.column("Id")
			.column("Notes")
			.column("ProductId", "Product")
			.column("ParentId", "Parent")
			.column("ItemCount", "Count")
			.column("Amount")
			.column("Complete")
			.append(" FROM ShoppingListItem")			
			.run(ShoppingListItem.class, transformer);
		for (ShoppingListItem item : items)
		{
			ShoppingList parent = item.getParent();
			// ParentId values that match no loaded list resolve to null, and those items are
			// dropped.
			if (parent == null)
				continue;
			parent.addItem(item);
		} 
		
		// Scheduled expenses
		state.scheduledExpenses = select()
			.append("SELECT ")
			.column("Id")
			.column("StartDate", "Start")
			.column("LastDate", "Last")
			.column("Notes")
			.column("Amount")
			.column("ProductId", "Product")
			.column("AccountId", "Account")
			.column("VendorId", "Vendor")
			.column("ItemCount", "Count")
			.column("Recurrence", "Every")
			.column("Reminder")
			.append(" FROM ScheduledExpense")
			.run(ScheduledExpense.class, transformer);
		
		// With no period given, each transaction writes the missing occurrences up to now as
		// Expense rows, and those rows count toward the balances summed next.
		for (ScheduledExpense expense : state.scheduledExpenses)
			execute(new ScheduledExpensesTransaction(expense));
		
		loadBalance();
		
		return null;
	}	

	private <T extends AbstractTreeEntity> void loadTree(Class<T> clazz)
	{
		select()
			.append("SELECT ")
			.column("Id")
			.column("Name")
			.column("ParentId", "Parent")
			.column("BudgetAmount")
			.column("BudgetPeriodType", "BudgetPeriod")
			.append(" FROM ")
			.append(clazz.getSimpleName())
			.run(new TreeBuilder(clazz));
	}

	private void loadBalance()
	{
		// Yields one row per account that has expenses. Each account's base balance becomes the
		// negated sum, so expenses of 2500 give a base balance of -2500.
		select()
			.append("SELECT a.Id, SUM(e.Amount) AS Amount FROM Account a, Expense e WHERE a.Id = e.AccountId GROUP BY a.Id")
			.run(new Builder()
			{	
				// A single reusable lookup key. Its id is set from the "id" column and then used
				// when the "amount" column arrives, so each row must supply id before amount.
				private Account account = new Account(); 
				@Override
				public void begin()
				{				
				}
	
				@Override
				public void commit()
				{				
				}
	
				@Override
				public void set(String key, Object value)
				{
					if ("id".equalsIgnoreCase(key))
						account.setId(((Number)value).longValue());
					else if ("amount".equalsIgnoreCase(key))
					{
						long amount = ((Number)value).longValue();
						Account a = (Account)state.accountsMap.get(account);
						if (a != null)
							a.setBaseBalance(new Money(-amount));						
					}					
				}
			});
		
		// state.account is the first Account row committed while the tree was loaded.
		state.account.updateBalance();
	}

	/**
	 * Builds one tree entity per row. begin creates a fresh instance, set fills in its columns,
	 * and commit records the first entity of each type as the state's root.
	 */
	private class TreeBuilder extends AbstractBuilder
	{
		private Class clazz;
		private Entity entity;
		
		public TreeBuilder(Class clazz)
		{
			this.clazz = clazz;
		}
		
		@Override
		public void begin()
		{
			try
			{
				entity = (Entity)clazz.newInstance();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		@Override
		public void commit()
		{		
			if (clazz.equals(Product.class) && state.product == null)
				state.product = (Product)entity;
			else if (clazz.equals(Vendor.class) && state.vendor == null)
				state.vendor = (Vendor)entity;
			else if (clazz.equals(Account.class) && state.account == null)
				state.account = (Account)entity;
		}

		@Override
		public void set(String key, Object value)
		{
			// Null columns, such as a missing ParentId, leave the property unset.
			if (value == null)
				return;
			entity.getPropertyInfo(key).setValue(entity, transformer.valueOf(key, value));					
			// If an earlier row already created an entity with this id as its parent, that
			// instance replaces the fresh one, so the columns that follow fill the shared object.
			// Id is the first column selected, so this swap happens before any other property is
			// set.
			if (key.equals("Id"))
			{
				Map<Entity,Entity> map = null;
				if (clazz.equals(Product.class))
					map = state.productsMap;
				else if (clazz.equals(Vendor.class))
					map = state.vendorsMap;
				else if (clazz.equals(Account.class))
					map = state.accountsMap;
				if (map.containsKey(entity))
					entity = map.get(entity);
				else
					map.put(entity, entity);
			}
			else if (key.equals("Parent"))
			{								
				((AbstractTreeEntity)((AbstractTreeEntity)entity).getParent()).addChild((AbstractTreeEntity)entity);
			}
		}
		
	}
	
	/**
	 * Maps column values to model objects. LoadExpensesTransaction also uses it, with no shopping
	 * list map.
	 */
	public static class EntityTransformer implements ValueTransformer
	{
		private String translation;
		private StoreState state;
		private Map<Entity, Entity> shoppingLists;		

		public EntityTransformer(StoreState state, Map<Entity, Entity> shoppingLists)
		{
			this.state = state;
			this.shoppingLists = shoppingLists;
		}
		
		public void setTranslation(String translation)
		{
			this.translation = translation;
		}
		
		@Override
		public Object valueOf(String key, Object value)
		{
			// Parent is resolved as whatever type the current translation names.
			if ("Parent".equalsIgnoreCase(key))
				key = translation;
			// Vendor, account and product ids are fetched from the state's maps or created and
			// registered there. The value must be an Integer.
			if ("Vendor".equalsIgnoreCase(key) && value != null)
			{
				Vendor item = new Vendor();
				item.setId(((Integer)value).intValue());
				if (state.vendorsMap.containsKey(item))
					return state.vendorsMap.get(item);
				state.vendorsMap.put(item, item);
				return item;
			}
			else if ("Account".equalsIgnoreCase(key) && value != null)
			{
				Account item = new Account();
				item.setId(((Integer)value).intValue());
				if (state.accountsMap.containsKey(item))
					return state.accountsMap.get(item);
				state.accountsMap.put(item, item);
				return item;
			}			
			else if ("Product".equalsIgnoreCase(key) && value != null)
			{
				Product item = new Product();
				item.setId(((Integer)value).intValue());
				if (state.productsMap.containsKey(item))
					return state.productsMap.get(item);
				state.productsMap.put(item, item);
				return item;
			}
			else if ("ShoppingList".equalsIgnoreCase(key) && value != null)
			{
				ShoppingList item = new ShoppingList();
				item.setId(((Integer)value).intValue());
				// Shopping lists are only looked up, never created, so an unknown id returns null.
				return shoppingLists.get(item);
			}
			else if ("Amount".equalsIgnoreCase(key))
			{
				return new Money(((Long)value).longValue());
			}
			else if ("EditAmount".equalsIgnoreCase(key))
			{
				return new Money(((Long)value).longValue());
			}
			else if ("BudgetAmount".equalsIgnoreCase(key))
			{
				return new Money(((Long)value).longValue());
			}
			else if ("BudgetPeriod".equalsIgnoreCase(key))
			{
				// Tree loading skips null values before calling here, so this default applies only
				// to callers that pass null.
				if (value == null)
					return PeriodType.MONTH;
				int id = (Integer)value;
				return PeriodType.getById(id);
			}
			else if ("Every".equalsIgnoreCase(key))
			{
				return new Recurrence().decode(value);
			}
			else if ("ScheduledExpense".equalsIgnoreCase(key))
			{
				// Returns a new stub that carries only the id, not an instance shared through any
				// map.
				if (value == null)
					return null;
				
				int id = (Integer)value;
				ScheduledExpense scheduledExpense = new ScheduledExpense();
				scheduledExpense.setId(id);
				return scheduledExpense;
			}
			else
				return value;
		}
		
	}
}
