package com.ixvovo.ui.scheduler;

import com.ixvovo.ui.model.ActionRunnable;

import javax.swing.SwingUtilities;

public class SingleScheduler extends Scheduler {
    private boolean running = false;
    
    @Override
    public void add(final Runnable item) {
        synchronized (this) {
            // Items added while one is running are dropped, not queued.
            if (running) {
                return;
            }
            
            running = true;
            new Thread() {
                @SuppressWarnings("synthetic-access")
                public void run() {
                    try {
                        item.run();
                        if (item instanceof ActionRunnable) {
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    ((ActionRunnable)item).runView();
                                }
                            });
                        }
                    }
                    finally {
                        // Cleared once runView has been posted, not after it executes, so the
                        // next item may start while the previous view update is still pending. A
                        // failed item clears it too.
                        synchronized (SingleScheduler.this) {
                            running = false;
                        }
                    }
                }
            }.start();
        }
    }

    @Override
    public boolean isEmpty() {
        return true;
    }
}
