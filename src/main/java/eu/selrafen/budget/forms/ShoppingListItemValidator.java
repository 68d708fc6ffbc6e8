/*
 * Validator for shopping list items that returns ValidationResult.None for every model without
 * reading any of its values.
 */
package eu.selrafen.budget.forms;

import com.ixvovo.ui.validation.ValidationModel;
import com.ixvovo.ui.validation.ValidationResult;
import com.ixvovo.ui.validation.Validator;

public class ShoppingListItemValidator implements Validator {

	@Override
	public ValidationResult validate(ValidationModel model) {
		return ValidationResult.None;
	}
	
}
