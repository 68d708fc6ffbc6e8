/*
 * Single-method contract: inspect a ValidationModel and return one ValidationResult.
 */
package com.ixvovo.ui.validation;

public interface Validator
{
    public ValidationResult validate(ValidationModel state);
}
