package com.ixvovo.ui.menu;

import com.ixvovo.ui.application.Action;

/**
 * The representation of a single menu action.
 * @see Menu
 */
public abstract class MenuAction<T> extends Action {

	/** The Menu that this action belongs to. */
	private Menu<T> menu;
	
	/**
	 * Construct a MenuAction.
	 * @param text the label for the menu action.
	 */
	public MenuAction(String text) {
		super(text);
	}
	
	/**
	 * Set the containing Menu.
	 * @param menu the Menu.
	 */
	void setMenu(Menu<T> menu) {
		// Package-private, so only code in this package, such as DefaultMenu.add, binds an action
		// to a menu.
		this.menu = menu;
	}
	
	/**
	 * Runs the action with the value of the containing Menu, or null without one.
	 * This method is final to stop it from being overridden.
	 */
	public final void run() {
		if (menu == null) {
			run(null);
		} else {
			// The value is read when the action runs, so the latest setValue on the menu applies.
			run(this.menu.getValue());
		}
	}
	
	/**
	 * Run the action.
	 * @param value the value that has been selected.
	 */
	public abstract void run(T value);
	
}
