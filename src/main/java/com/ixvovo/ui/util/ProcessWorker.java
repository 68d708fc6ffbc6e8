package com.ixvovo.ui.util;

import com.ixvovo.ui.event.ProgressListener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Process a Worker thread that returns some value to the user.
 */

public abstract class ProcessWorker<T> {
	private Collection<ProgressListener> listeners = new ArrayList<ProgressListener>();

	private Thread thread;

	private T value;

	/**
	 * Add a Progress listener to monitor the worker's state.
	 */

	public final synchronized void addProgressListener(ProgressListener l) {
		// A listener equal to one already added is ignored.
		if (!listeners.contains(l))
			listeners.add(l);
	}

	/**
	 * Signal that this worker should be run.
	 */

	public final synchronized void start() {
		// The worker runs at most once. Later calls do nothing, even after the run has finished.
		if (thread != null)
			return;

		thread = new Thread(new Runnable() {
			public void run() {
				runProcess();
			}
		});
		thread.start();
	}

	protected final void update() {
	}

	private void runProcess() {
		value = run();
	}

	//
	// PROTECTED METHODS
	//

	protected abstract T run();

	/**
	 * Get the return value of this run, or null while it is still running.
	 */

	public final synchronized T getValue() {
		// Returns null before the run finishes, and also if run() returned null. A thread that is
		// no longer alive has finished writing value.
		if (thread != null && thread.isAlive())
			return null;

		return value;
	}

}
