package com.ixvovo.inject;

import com.ixvovo.db.TransactionContext;
import com.ixvovo.db.TransactionScope;
import com.ixvovo.db.sql.SingleSourceTransactionScope;

import javax.sql.DataSource;

/**
 * Generic class to wrap action with transactional boundary.
 *
 * @param <T> The return type.
 */
public abstract class ServiceAction<T> {
    
    /**
     * Stays null unless begin is called, and then execute runs the body with no transaction.
     */
    private TransactionScope scope;
    
    protected void begin() {
        scope = new SingleSourceTransactionScope();
    }    

    protected void begin(DataSource dataSource) {
        scope = new SingleSourceTransactionScope(dataSource);
    }    
    
    /**
     * The body of this action.
     */
    protected abstract T run();

    /**
     * Executes this action, wrapping it with a transaction if one is defined.
     * 
     * This method is final, causing all actions to run internal to a transaction if necessary.
     * 
     * @return A return value, which can be any object.
     */
    public final T execute() {
        if (scope != null) {
            
            T result = null;
            TransactionScope old = TransactionContext.current();
            
            // The scope is current for the length of run, so code inside it can reach the scope
            // through TransactionContext.
            TransactionContext.set(scope);
            
            try {
                result = run();
                scope.commit();
            }
            catch (Throwable ex) {
                // On failure the exception is logged, rolled back and rethrown to the caller.
                log(ex);
                scope.rollback();
                throw ex;
            }
            finally {
                // Restored in finally so an outer scope survives both success and failure.
                TransactionContext.set(old);
            }
            
            return result;
        }
        else {
            return run();
        }
    }

    
    /**
     * Sub classes can dispatch error logs if necessary.
     * @param ex The exception.
     */
    protected void log(Throwable ex) {
    }

}
