package com.ixvovo.ui.model;

/**
 * An enhanced interface to Runnable to manage execution within a view.
 */
public abstract class ActionRunnable implements Runnable {

	/**
	 * Get the description of the action.
	 * @return the description or a default description.
	 */
	public String getDescription() {
		// Used unless a subclass overrides this; the other hooks also do nothing by default.
		return "Background Process";
	}
	
	/**
	 * Run the code involved in the action.
	 */
	public void run() {
		
	}
	
	/**
	 * Run when the view needs to be started.
	 */
	public void startView() {
		
	}
	
	/**
	 * Run when the completion of the process involves any update to the view.
	 */
	public void runView() {
		
	}
	
}
