package com.ixvovo.inject.service;

/**
 * Creates one instance of the class on the first call and hands it out after that.
 */
public class SingletonClassFactory<T> extends DefaultClassFactory<T> {

    private T instance;

    public SingletonClassFactory(Class<T> clazz) {
        super(clazz);
    }

    @Override
    public synchronized T create() {
        if (instance == null) {
            instance = super.create();
        }
        return instance;
    }
}
