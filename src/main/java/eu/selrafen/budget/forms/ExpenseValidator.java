/*
 * Checks an expense form in a fixed order and returns the first finding: a non-positive count is
 * an error, a missing or zero amount only a warning, a missing category advice, and a split part
 * not below its parent's amount an error.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.validation.ValidationModel;
import com.ixvovo.ui.validation.ValidationResult;
import com.ixvovo.ui.validation.Validator;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.Product;

public class ExpenseValidator implements Validator {
    public ValidationResult validate(ValidationModel model) {
        Number count = (Number) model.getValue("Count");
        Money amount = (Money) model.getValue("Amount");
        Product product = (Product) model.getValue("Product");

        if (count.intValue() <= 0) return ValidationResult.Error("Count cannot be zero");
        if (amount == null || amount.equals(new Money("0.00"))) return ValidationResult.Warning("Amount is zero.");
        if (product == null) return ValidationResult.Advice("It is a good idea to specify a category");

        // a split part must stay below the amount of its parent expense
        if(model.getModel() instanceof Expense) {
        	Expense expense = (Expense) model.getModel();
            // Reached only with a non-zero amount and a category set, since the earlier checks
            // return first. Example: with a parent of 20.00, a part of 20.00 or more fails.
            if(expense.getParent() != null && amount!=null && amount.compareTo(expense.getParent().getAmount())>=0) {
                return ValidationResult.Error("Amount must be less than " + expense.getParent().getAmount());
            }
        }
        return ValidationResult.None;
    }

}
