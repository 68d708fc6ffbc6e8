package com.ixvovo.inject.service;

import com.ixvovo.base.model.Factory;

/**
 * Creates a new instance of the class on each call.
 */
public class DefaultClassFactory<T> implements Factory<T> {

    private final Class<T> clazz;

    public DefaultClassFactory(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T create() {
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
