package com.ixvovo.inject.service;

import com.ixvovo.base.model.Factory;

/**
 * Hands out the bound instance on each call.
 */
public class InstanceFactory<T> implements Factory<T> {

    private final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T create() {
        return instance;
    }
}
