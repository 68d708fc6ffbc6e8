package com.ixvovo.inject;

import com.ixvovo.db.Transaction;
import com.ixvovo.db.TransactionContext;
import com.ixvovo.db.TransactionScope;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps any interface and injects services directly.
 * 
 * Generates service through reflection against the defined interface.
 */
public final class Service {
    
    private Service() {
    }

    /**
     * Creates a service using reflection.
     * 
     * @param <T> The interface type.
     * @param clazz The interface that wraps the service.
     * @param implementation The class to instantiate for calling.
     * @return The new service.
     */
    public static <T> T createService(Class<T> clazz, Class implementation) {
        // Both arguments are checked up front so a missing one fails here rather than on the first
        // proxied call.
        if (clazz == null)
            throw new RuntimeException("Null interface passed");
        if (implementation == null)
            throw new RuntimeException("Null class passed");
        
        Class[] types = new Class[] { clazz };
        
        // The proxy uses the interface's class loader, and every call on it goes to a Handler for
        // the implementation class.
        return (T)Proxy.newProxyInstance(clazz.getClassLoader(), types, new Handler(implementation));
    }

    /**
     * Creates a lookup whose methods return services bound with @Bind.
     * 
     * @param <T> The interface type.
     * @param clazz The lookup interface.
     * @return The new lookup.
     */
    public static <T> T createLookup(Class<T> clazz) {
        if (clazz == null)
            throw new RuntimeException("Null interface passed");

        // getMethods includes inherited public interface methods, and each of them must carry
        // @Bind or building the lookup fails.
        Method[] methods = clazz.getMethods();
        Map<String, Object> map = new HashMap<String, Object>();

        for (Method method : methods) {
            Bind bind = method.getAnnotation(Bind.class);
            if (bind == null)
                throw new RuntimeException("No @Bind specified for key: " + method.getName());

            // Keyed by method name only, so overloads share one entry and the last one put wins.
            // The return type is proxied, so it must be an interface.
            map.put(method.getName(), createService(method.getReturnType(), bind.value()));            
        }
        
        Class[] types = new Class[] { clazz };
        InvocationHandler handler = new LookupHandler(map);
        
        return (T)Proxy.newProxyInstance(clazz.getClassLoader(), types, handler);        
    }

    private static class LookupHandler implements InvocationHandler {

        private Map<String, Object> map;
        
        public LookupHandler(Map<String, Object> map) {
            this.map = map;
        }
        
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
            
            // Arguments are ignored. Each name always returns the same service proxy, and a name
            // not in the map returns null; equals and hashCode answer for the proxy itself.
            if (method.getDeclaringClass() == Object.class && !"toString".equals(method.getName()))
                return "equals".equals(method.getName()) ? (Object)(proxy == args[0]) : System.identityHashCode(proxy);
            return map.get(method.getName());
        }
    }
    
    /**
     * Uses reflection to process the underlying service.
     */
    private static class Handler implements InvocationHandler {
        
        private Class clazz;
        private TransactionScope scope;
        
        public Handler(Class clazz) {
            this.clazz = clazz;
        }
        
        public Object invoke(Object proxy, Method proxyMethod, Object[] args)
                throws Throwable {

            // A fresh implementation instance is made on every call, so it needs an accessible
            // no-argument constructor. The implementation must also have a public method with the
            // same name and parameter types.
            Object instance = clazz.newInstance();            
            Method method = clazz.getMethod(proxyMethod.getName(), proxyMethod.getParameterTypes());
            
            // With a scope, the call runs with that scope installed as current. Without one, it
            // runs directly and exceptions propagate.
            if (scope != null) {

                Object result = null;
                TransactionScope old = TransactionContext.current();

                TransactionContext.set(scope);
                
                try {

                    // A Transaction implementation is executed within the scope before the
                    // requested method runs.
                    if (instance instanceof Transaction)
                        scope.execute((Transaction)instance);
                    
                    result = method.invoke(instance, args);

                    scope.commit();

                }
                catch (Throwable ex) {
                    // A failure is logged and rolled back but not rethrown, so the caller receives
                    // null.
                    log(ex);                  
                    scope.rollback();
                }
                finally {
                    // Restoring the previous scope in finally lets nested calls return to the
                    // outer scope even on failure.
                    TransactionContext.set(old);
                }

                return result;
            }
            else {
                if (instance instanceof Transaction)
                    ((Transaction)instance).execute();
                
                try {
                    return method.invoke(instance, args);
                }
                catch (InvocationTargetException ex) {
                    // The caller gets the implementation's own exception.
                    throw ex.getCause();
                }
            }
        }
        
        protected void log(Throwable ex) {
            ex.printStackTrace();
        }
    }

    public static void main(String[] args) {

        // Test direct action
        IActions actions = createLookup(IActions.class);
        actions.test().speak();
        
        ITest value = createService(ITest.class, TestImpl.class);
        
        // Call service implementation
        value.speak();

    }
    
    public static interface IActions {
        
        @Bind(value = TestImpl.class) 
        public ITest test();
        
    }
    
    public static interface ITest {
        
        public void speak();
        public String name();
        
    }
    
    public static class TestImpl implements ITest {

        public String name() {
            return "Piggy";
        }

        public void speak() {
            System.out.println("Hello people");
        }
        
    }

}
