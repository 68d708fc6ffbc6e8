package eu.selrafen.budget.store;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.model.Period;

import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.data.ScheduledExpense;
import eu.selrafen.budget.data.ShoppingList;
import eu.selrafen.budget.data.Vendor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Temporary store of items loaded from database
 */
//XXX: Store should be refactored to a single instance with a reset method to initialise.
public class StoreState {
	private StoreState() {
		
	}
	
	/**
	 * The only instance; all state is shared through it.
	 */
	static final StoreState INSTANCE = new StoreState();
	
	/**
	 * Period of the expenses currently held in expenses. null forces the next query to reload.
	 */
	public Period expensesPeriod;

	// TODO: Move maps to private store access and transfer must be made via query functions

	public Map<Entity, Entity> vendorsMap = new HashMap<Entity, Entity>();
	/**
	 * Each entity maps to itself, so a lookup with an equal copy returns the loaded instance.
	 */
	public Map<Entity, Entity> accountsMap = new HashMap<Entity, Entity>();
	public Map<Entity, Entity> productsMap = new HashMap<Entity, Entity>();

	/**
	 * Roots of the product, vendor and account trees.
	 */
	public Product product;
	public Vendor vendor;
	public Account account;

	/**
	 * Id counters all start at 1.
	 */
	public int productId = 1;
	public int vendorId = 1;
	public int accountId = 1;
	public int shoppingListItemId = 1;

	public List<Expense> expenses = new ArrayList<Expense>();
	public List<ShoppingList> shoppingLists = new ArrayList<ShoppingList>();
	public List<ScheduledExpense> scheduledExpenses = new ArrayList<ScheduledExpense>();
	public List<Reminder> reminders = new ArrayList<Reminder>();
}
