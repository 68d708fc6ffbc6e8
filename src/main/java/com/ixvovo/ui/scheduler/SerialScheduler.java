/*
 * Runs every submitted item in order on a background thread that exists only while work is queued.
 * add appends to a list and starts a worker if none is running. The worker removes items from the
 * head one at a time and runs each outside the lock, so add is never blocked by a running item. It
 * posts any ActionRunnable view update to the Swing event thread. The list and the running flag
 * are shared with add under the scheduler's lock.
 */
package com.ixvovo.ui.scheduler;

import com.ixvovo.ui.model.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class SerialScheduler extends Scheduler {
    private List<Runnable> values = new ArrayList<Runnable>();
    private boolean running = false;
    
    @Override
    public void add(Runnable item) {
        synchronized (this) {
            values.add(item);
            // running is set before the thread starts, so later adds only append. The worker
            // clears it under the same lock only when it finds the list empty, so no appended item
            // is left without a worker.
            if (!running) {
                running = true;
                new Thread() {
                    @SuppressWarnings("synthetic-access")
                    public void run() {
                        while (true) {
                            Runnable action;
                            synchronized (SerialScheduler.this) {
                                if (values.isEmpty()) {
                                    running = false;
                                    return;
                                }
                                action = values.remove(0);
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
                        }
                    }
                }.start();
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return values.isEmpty();
    }
}
