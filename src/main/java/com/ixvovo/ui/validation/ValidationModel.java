/*
 * Gives validators property values by name, the entity and the mode.
 */
package com.ixvovo.ui.validation;

import com.ixvovo.base.model.Entity;

public interface ValidationModel
{
    public Object getValue(String property);

    public Entity getModel();

    public ValidationMode getValidationMode();
}
