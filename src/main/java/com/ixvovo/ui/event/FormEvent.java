package com.ixvovo.ui.event;

import com.ixvovo.base.model.Entity;

/**
 * Form-Event to be used with FormListener
 */
public class FormEvent
{
    /**
     * Carries the entity and a string key, both fixed at construction.
     */
    public final Entity value;
    public final String key;

    public FormEvent(Entity value, String key)
    {
        this.value = value;
        this.key = key;
    }
}
