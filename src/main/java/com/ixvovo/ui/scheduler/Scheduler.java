package com.ixvovo.ui.scheduler;

/**
 * Base for the strategies below; each one decides how submitted runnables map onto background
 * threads and whether some are dropped.
 */
public abstract class Scheduler {    
    public abstract void add(Runnable item);
    /**
     * Each implementation answers this in its own way.
     */
    public abstract boolean isEmpty();

    /**
     * Executes every runnable in a single background thread,
     * one after another in the order they were submitted.
     * 
     */
    public static Scheduler Default() {
        return new DefaultScheduler();
    }
    
    /**
     * Ignores every runnable submitted while another is being executed.
     * Every runnable is still executed in a different thread. 
     * 
     */
    public static Scheduler Single() {
        return new SingleScheduler();
    }
    
    /**
     * Schedules every runnable to be executed sequentially and in a different thread.
     * Runnable to be executed are put in a list and waits until those previous to them
     * are completed. 
     * 
     */
    public static Scheduler Serial() {
        return new SerialScheduler();
    }

    /**
     * Used to schedule heavy load operations. Every execution takes the most recent
     * input available, truncating the working queue. Implies that a limited number
     * of runnables are executed.
     * 
     */
    public static Scheduler Last() {
        return new LastScheduler();
    }
}
