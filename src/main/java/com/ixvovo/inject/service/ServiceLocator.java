package com.ixvovo.inject.service;

import com.ixvovo.base.model.Factory;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Used to bind/inject services.
 * 
 * Services are bound using the bind methods, which accept a @link Factory. This
 * choice is taken to avoid reflection, and provide simple classes for injecting
 * popular items.
 * 
 * @param <T> The service.
 */
public final class ServiceLocator<T> {
    
    /**
     * Stays null until a bind method runs. Each bind replaces the previous factory.
     */
    private Factory<T> factory;

    /**
     * Bind a factory.
     * 
     * The factory is used to create service when 'instance' is called.
     * 
     * @param factory The factory.
     */
    public void bindFactory(Factory<T> factory) {
        this.factory = factory;
    }

    /**
     * Bind service against specified class.
     * 
     * @param clazz The class to bind to.
     */
    public void bindClass(Class<T> clazz) {
        bindFactory(new DefaultClassFactory<T>(clazz));
    }

    /**
     * Bind single service of specified class.
     * 
     * Only one instance is created through reflection, then that item is passed
     * along for all future requests.
     * 
     * @param clazz The class to bind to.
     */
    public void bindSingleton(Class<T> clazz) {
        bindFactory(new SingletonClassFactory<T>(clazz));
    }

    /**
     * Bind the instance to the service.
     * 
     * Simply bind target. This means the same value is passed back to all
     * outstanding requests.
     * 
     * @param instance The instance to bind.
     */
    public void bindInstance(T instance) {
        bindFactory(new InstanceFactory<T>(instance));
    }

    /**
     * Bind JNDI name to service.
     *  
     * @param name The JNDI name to lookup.
     */
    public void bindJndi(String name) {
        try {
            Context context = new InitialContext();
            // The name is looked up once, when binding, and the result is then handed out as a
            // fixed instance. The cast is unchecked, so a wrong type fails only where the result
            // is used.
            bindInstance((T)context.lookup(name));
        } catch (NamingException ex) {
            // NamingException is checked, so it is passed on wrapped in an unchecked exception.
            throw new RuntimeException(ex);
        }
    }
    
    /**
     * Retrieve a new instance of bound target.
     * 
     * @return A instance of 'T'
     */
    public T instance() {
        // Asking for an instance before any bind fails at once instead of returning null.
        if (factory != null)
            return factory.create();
        else
            throw new RuntimeException("Service not registered: " + this);
    }
}
