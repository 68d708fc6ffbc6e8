package eu.selrafen.budget.forms;

/**
 * A list needs a name, by the same rule as an account: a blank name is an error.
 */
public class ShoppingListValidator extends AccountValidator {
}
