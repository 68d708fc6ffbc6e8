/*
 * The two modes a ValidationModel can report, editing or selecting.
 */
package com.ixvovo.ui.validation;

public enum ValidationMode
{
    EDIT,
    SELECT
}
