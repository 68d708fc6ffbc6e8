/*
 * Checks an income form and returns the first finding: a count of zero or less and a missing or
 * zero amount are both errors, and a missing category is only advice.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.validation.ValidationModel;
import com.ixvovo.ui.validation.ValidationResult;
import com.ixvovo.ui.validation.Validator;

import eu.selrafen.budget.data.Product;

public class IncomeValidator implements Validator {
    public ValidationResult validate(ValidationModel model) {
        Number count = (Number) model.getValue("Count");
        Money amount = (Money) model.getValue("Amount");
        Product product = (Product) model.getValue("Product");

        if (count.intValue() <= 0) return ValidationResult.Error("Count cannot be zero");
        // Stricter than the expense check, where a zero amount is only a warning.
        if (amount == null || amount.equals(new Money("0.00"))) return ValidationResult.Error("Amount cannot be zero");
        if (product == null) return ValidationResult.Advice("It is a good idea to specify a category");

        return ValidationResult.None;
    }

}
