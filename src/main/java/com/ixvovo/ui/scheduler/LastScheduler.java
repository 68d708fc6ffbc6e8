/*
 * Runs only the latest submission. add overwrites a single pending slot and starts a worker thread
 * only when none is active. The worker takes and clears the slot, runs the item and posts any
 * ActionRunnable view update to the Swing event thread. It exits once nothing new arrived during
 * the run. An item replaced before the worker takes it is never run.
 */
package com.ixvovo.ui.scheduler;

import com.ixvovo.ui.model.ActionRunnable;

import javax.swing.SwingUtilities;

public class LastScheduler extends Scheduler {
    private Runnable next;
    private Thread thread;

    @Override
    public void add(Runnable item) {
        synchronized (this) {
            // Overwriting drops any earlier item still waiting, and an active worker takes this
            // one on its next pass.
            next = item;
            if (thread != null) {
                return;
            }
            thread = new Thread() {
                @SuppressWarnings("synthetic-access")
                public void run() {
                    while (true) {
                        Runnable action;
                        synchronized (LastScheduler.this) {
                            action = next;
                            next = null;
                        }
                        
                        try {
                            action.run();
                            
                            if (action instanceof ActionRunnable) {
                                SwingUtilities.invokeLater(new Runnable() {
                                    public void run() {
                                        ((ActionRunnable)action).runView();
                                    }
                                });
                            }
                        } catch (RuntimeException ex) {
                            // A failed item is reported as an uncaught one would be, and the
                            // worker goes on with the next.
                            Thread.currentThread().getUncaughtExceptionHandler()
                                    .uncaughtException(Thread.currentThread(), ex);
                        }
                        
                        // This check clears thread under the same lock add uses to test it. So an
                        // item added during the run is either seen here and looped on, or finds
                        // thread null and starts a new worker.
                        synchronized (LastScheduler.this) {
                            if (next == null) {
                                thread = null;
                                return;
                            }
                        }
                    }
                }
            };
            thread.start();
        }
    }
    
    @Override
    public boolean isEmpty() {
        return next == null;
    }
}
