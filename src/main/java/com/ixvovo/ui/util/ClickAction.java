package com.ixvovo.ui.util;

import com.ixvovo.ui.scheduler.Scheduler;

import javax.swing.SwingUtilities;

/**
 * An event handler that handles mouse click events, but distinguishes between
 * single and double clicks.
 */

public class ClickAction {
	private boolean eventThread = true;

	private int clickCount = 0;

	private Scheduler scheduler = Scheduler.Single();

	private Object lock = new Object();

	/**
	 * Create a ClickAction that operates on the EventThread.
	 */
	public ClickAction() {
	}

	/**
	 * Create a ClickAction that optionally operates on the EventThread.
	 * 
	 * @param eventThread
	 *            true if events should be raised on the event thread
	 */

	public ClickAction(boolean eventThread) {
		this.eventThread = eventThread;
	}

	/**
	 * Process a mouse click, flagging whether it is a double click or not.
	 */

	public final void click(boolean doubleClick) {
		// An explicit flag replaces any count built up so far.
		clickCount = doubleClick ? 2 : 1;
		clickRun();
	}

	/**
	 * Process a mouse click, counting it together with any preceding clicks.
	 */

	public final void click() {
		// Clicks add up until execute resets the count.
		clickCount++;
		clickRun();
	}

	/**
	 * Each click first wakes any task already waiting, which then acts on the count at that
	 * moment. A new task then waits up to 250 ms for another click.
	 */
	private void clickRun() {
		synchronized (lock) {
			lock.notifyAll();
		}

		scheduler.add(new Runnable() {
			public void run() {
				synchronized (lock) {
					try {
						lock.wait(250);
					} catch (InterruptedException ex) {
						// An interrupted wait drops this task without acting and leaves the count
						// unchanged.
						return;
					}
				}
				// When true, the action runs on the Swing event thread. Otherwise it runs on the
				// scheduler's thread.
				if (eventThread)
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							execute();
						}
					});
				else
					execute();
			}
		});
	}

	private void execute() {
		// A task that finds its clicks already handled by an earlier one does nothing.
		if (clickCount == 0)
			return;
		// Any count above 1 counts as a double click.
		if (clickCount > 1)
			doubleAction();
		else
			singleAction();

		clickCount = 0;
	}

	/**
	 * Override this method to perform specific action on a single mouse click.
	 */

	protected void singleAction() {
	}

	/**
	 * Override this method to perform specific action on a double mouse click.
	 */

	protected void doubleAction() {
	}
}
