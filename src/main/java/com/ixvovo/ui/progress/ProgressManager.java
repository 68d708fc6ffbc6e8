/*
 * Keeps one shared list of running ActionRunnable processes and drives the ProgressView animation
 * from it. The first add starts the animation, and the list becoming empty stops it; both changes
 * happen under the list's lock.
 */
package com.ixvovo.ui.progress;

import com.ixvovo.ui.model.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

public class ProgressManager {
	private static ProgressManager instance;
	
	private List<ActionRunnable> values = new ArrayList<ActionRunnable>();
	
	public static synchronized ProgressManager getInstance() {
		if ( instance == null ) {
			instance = new ProgressManager();
		}
		return instance;
	}
	
	private ProgressManager() {
	}
	
	public void add(ActionRunnable process) {
		synchronized ( values ) {
			values.add(process);
			process.startView();
			// Only the change from empty to one entry starts the view. Adding the same process
			// twice stores it twice, and it then needs two removals before the view stops.
			if ( values.size() == 1 ) {
				ProgressView.INSTANCE.start();
			}
		}
	}

	public void remove(ActionRunnable process) {
		synchronized (values) {
			values.remove(process);
			if ( values.isEmpty() ) {
				ProgressView.INSTANCE.stop();
			}
		}
	}
}
