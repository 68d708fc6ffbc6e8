package eu.selrafen.budget.forms;

import com.ixvovo.ui.validation.ValidationModel;
import com.ixvovo.ui.validation.ValidationResult;
import com.ixvovo.ui.validation.Validator;

public class ReminderValidator implements Validator {

    public ValidationResult validate(ValidationModel model) {
        // The reminder form has no name: its notes say what to remember.
        String notes = (String) model.getValue("Notes");
        if (notes.trim().length()==0) return ValidationResult.Error("Notes cannot be empty");

        return ValidationResult.None;
    }

}
