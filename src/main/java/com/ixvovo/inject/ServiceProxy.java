/*
 * Turns an interface into a dynamic proxy whose calls each run a separate action or transaction
 * object. At lookup time, every method of the interface is matched to a class in one of the given
 * packages, named after the method with the suffix Action or Transaction. That class must have a
 * public constructor taking the method's parameter types. On each call the proxy builds a new
 * instance from the call's arguments and returns the result of its execute method.
 */
package com.ixvovo.inject;

import com.ixvovo.db.Transaction;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps any interface and injects action or transactions directly.
 * 
 * Generates proxy through reflection against the defined interface.
 */
public final class ServiceProxy {
    
    /**
     * Package prefixes that lookupItem searches. They are set by lookupActions before any search
     * runs.
     */
    private String[] folders;
    
    /**
     * Construction goes only through lookup, which uses a fresh instance each time, so the folders
     * of one lookup never leak into another.
     */
    private ServiceProxy() {
    }

    /**
     * Creates a interface against the specified folders/packages.
     * 
     * @param <T> The interface type.
     * @param clazz The interface that wraps the service.
     * @param folders The folders to load from.
     * @return The new service.
     */
    public static <T> T lookup(Class<T> clazz, String...folders) {
        return new ServiceProxy().lookupActions(clazz, folders);
    }
    
    private <T> T lookupActions(Class<T> clazz, String[] folders) {
        
        // Must be assigned before the loop, because lookupItem reads this field.
        this.folders = folders;

        if (clazz == null)
            throw new RuntimeException("Null interface passed");

        // For an interface this gives all its public methods, inherited ones included, but not
        // those of Object.
        Method[] methods = clazz.getMethods();
        Map<String, Constructor> map = new HashMap<String, Constructor>();

        for (Method method : methods) {
            // The full signature is the key, so overloads with the same name get separate entries;
            // the handler builds its key the same way.
            String key = method.toString();
            
            Constructor item = lookupItem(method);
            // A method with no matching class fails the whole lookup here, not on its first call.
            if (item == null)
                throw new RuntimeException("Action/Transaction not found: " + key);
            
            map.put(key, item);
        }
        
        Class[] types = new Class[] { clazz };
        InvocationHandler handler = new Handler(map);
        
        // The proxy uses the interface's loader, which sees the interface.
        return (T)Proxy.newProxyInstance(clazz.getClassLoader(), types, handler);        
    }
    
    private Constructor lookupItem(Method method) {
        String key = method.getName();
        
        Class clazz = null;
        
        // Folders are tried in order and the first usable constructor wins. Within a folder the
        // Action class is tried before the Transaction class; for example, folder "a.b" and method
        // "save" tries "a.b.saveAction", then "a.b.saveTransaction".
        for (String path : folders) {
            
            String name = path + "." + key + "Action";
            try {
                clazz = Class.forName(name);
            }
            catch (ClassNotFoundException ex) {
                name = path + "." + key + "Transaction";
                try {
                    clazz = Class.forName(name);
                }
                catch (ClassNotFoundException cex) {
                }
            }

            if (clazz != null) {
                try {
                    // Only a public constructor whose parameter types match exactly is found; a
                    // mismatch is printed and the search goes on.
                    Constructor constructor = clazz.getConstructor(method.getParameterTypes());
                    if (constructor != null) {
                        // This lets newInstance run even when the class itself is not public.
                        constructor.setAccessible(true);
                        return constructor;
                    }
                }
                catch (SecurityException ex) {
                    ex.printStackTrace();
                } 
                catch (NoSuchMethodException ex) {
                    ex.printStackTrace();
                }            
            }

        }
        // Null makes lookupActions throw for this method.
        return null;
    }
    
    /**
     * Uses reflection to process the underlying service.
     */
    private static class Handler implements InvocationHandler {
        
        private Map<String, Constructor> map;
     
        public Handler(Map<String, Constructor> map) {
            this.map = map;
        }
        
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {

            // Same key as in lookupActions, so each interface method finds its own constructor.
            String key = method.toString();
            Constructor constructor = this.map.get(key);

            if (constructor != null) {
                // A new instance per call, built from the call's arguments; for a method with no
                // parameters args is null, which newInstance accepts.
                Object value = constructor.newInstance(args);
                
                // ServiceAction is checked first, so its own transaction wrapping applies;
                // whatever execute returns becomes the proxy's return value.
                if (value instanceof ServiceAction) {
                    ServiceAction action = (ServiceAction)value;
                    return action.execute();
                }
                else if (value instanceof Transaction) {
                    Transaction transaction = (Transaction)value;
                    return transaction.execute();
                }
                else {
                    // A class that is neither kind is only found out on the first call.
                    throw new RuntimeException("Unknown action type: " + method.getName());
                }
            }
            else if (method.getDeclaringClass() == Object.class) {
                // toString, hashCode and equals answer for the proxy itself.
                return "equals".equals(method.getName()) ? (Object)(proxy == args[0])
                        : "hashCode".equals(method.getName()) ? (Object)System.identityHashCode(proxy)
                        : proxy.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
            }
            else {
                // Reached by a method that is neither mapped nor declared by Object.
                throw new RuntimeException("Unknown action: " + method.getName());
            }
        }
    }
}
