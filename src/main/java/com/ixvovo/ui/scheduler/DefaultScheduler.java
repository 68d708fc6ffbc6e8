/*
 * Runs submitted work on one background thread started by the constructor. add writes each item
 * into a pipe, and the worker loops without end, reading items and running them one at a time. For
 * an ActionRunnable, the runView follow-up is posted to the Swing event thread once run returns.
 */
package com.ixvovo.ui.scheduler;

import com.ixvovo.ui.model.ActionRunnable;
import com.ixvovo.ui.util.Pipe;

import javax.swing.SwingUtilities;

public class DefaultScheduler extends Scheduler {
    private Pipe<Runnable> pipe = new Pipe<Runnable>();
    
    @SuppressWarnings("synthetic-access")
    public DefaultScheduler() {
        new Thread() {
            public void run() {
                while (true) {
                    final Runnable item = pipe.read();
                    try {
                        item.run();
                        if (item instanceof ActionRunnable) {
                            // runView is posted only when run returned normally, since a
                            // RuntimeException skips to the catch block.
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    ((ActionRunnable)item).runView();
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

    @Override
    public void add(Runnable item) {
        pipe.write(item);
    }
    
    @Override
    public boolean isEmpty() {
        return false;
    }
}
