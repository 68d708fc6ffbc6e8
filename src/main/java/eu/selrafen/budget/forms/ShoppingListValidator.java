package eu.selrafen.budget.forms;

import com.ixvovo.ui.validation.ValidationModel;
import com.ixvovo.ui.validation.ValidationResult;
import com.ixvovo.ui.validation.Validator;

public class ShoppingListValidator implements Validator {

    public ValidationResult validate(ValidationModel model) {
        String name = (String) model.getValue("Name");
        if (name.trim().length()==0) return ValidationResult.Error("Name cannot be empty");

        return ValidationResult.None;
    }

}
