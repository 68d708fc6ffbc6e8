/*
 * An immutable validation outcome made of a message and a kind. The kind is one of four private
 * marker objects that are compared by identity, so only the factories here can create each kind.
 * Error, Warning and Advice wrap the given message unchanged. The shared None result carries an
 * empty message and the normal kind, so isError, isWarning and isAdvice all return false for it.
 */
package com.ixvovo.ui.validation;

public final class ValidationResult
{
    private static final Object ERROR_TYPE = new Object();
    private static final Object WARNING_TYPE = new Object();
    private static final Object ADVICE_TYPE = new Object();
    private static final Object NORMAL_TYPE = new Object();

    public static final ValidationResult None = new ValidationResult("", ValidationResult.NORMAL_TYPE);

    private String message;
    private Object type;

    private ValidationResult(String message, Object type)
    {
        this.message = message;
        this.type = type;
    }

    public static ValidationResult Error(String message)
    {
        return new ValidationResult(message, ValidationResult.ERROR_TYPE);
    }

    public static ValidationResult Warning(String message)
    {
        return new ValidationResult(message, ValidationResult.WARNING_TYPE);
    }

    public static ValidationResult Advice(String message)
    {
        return new ValidationResult(message, ValidationResult.ADVICE_TYPE);
    }

    public String getMessage()
    {
        return this.message;
    }

    public boolean isError()
    {
        return this.type == ValidationResult.ERROR_TYPE;
    }

    public boolean isWarning()
    {
        return this.type == ValidationResult.WARNING_TYPE;
    }

    public boolean isAdvice()
    {
        return this.type == ValidationResult.ADVICE_TYPE;
    }
}
