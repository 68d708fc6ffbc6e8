package com.ixvovo.ui.menu;

import com.ixvovo.ui.event.MenuListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Wraps a JPopupMenu and carries one value for the listener and actions; iterates over the actions
 * added with add(MenuAction).
 */
public class DefaultMenu<T> implements Menu<T>,Iterable {

	private T value;
	/**
	 * Milliseconds at the last close; show(comp) compares against it.
	 */
	private long lastCloseTime = 0;
	private MenuListener<T> listener;
	private JPopupMenu popup = new JPopupMenu();
	private List actions = new ArrayList();
	
	public DefaultMenu() {
		popup.addPopupMenuListener(new EventHandler());
	}
	
	public T getValue() {
		return value;
	}

	public void install(JComponent comp) {
		comp.addMouseListener(new MenuHandler(this,comp));
	}

	public void setValue(T value) {
		this.value = value;
	}
	
	public JMenuItem add(MenuAction<?> action) {
		actions.add(action);
		// Binds the action to this menu, so its run() receives this menu's current value. Another
		// menu sharing the action takes it back when that menu opens.
		((MenuAction) action).setMenu(this);
		return popup.add(action);
	}
	
	public void setMenuListener(MenuListener<T> listener) {
		this.listener = listener;
	}
	
	private class EventHandler implements PopupMenuListener {

		public void popupMenuCanceled(PopupMenuEvent ev) {
			
		}

		public void popupMenuWillBecomeInvisible(PopupMenuEvent ev) {
			// Recorded so that show(comp) can ignore a request arriving within 500 ms of this
			// close.
			lastCloseTime = System.currentTimeMillis();
			if (listener != null) {
				listener.close(value);
			}
		}

		public void popupMenuWillBecomeVisible(PopupMenuEvent ev) {
			// Actions are shared between menus: the open menu takes them back, so they run with
			// its value.
			for (Object action : actions) {
				((MenuAction) action).setMenu(DefaultMenu.this);
			}
			if (listener != null) {
				listener.open(value);
			}
		}
		
	}

	public void show(JComponent comp) {
		// Within 500 ms of the last close the call does nothing, so a close is not at once
		// followed by a reopen.
		if ((System.currentTimeMillis() - lastCloseTime) < 500) {
			return;
		}
		// Opens just below comp, aligned with its left edge.
		show(comp, 0, comp.getHeight());
	}
	
	public void addSeparator() {
		popup.addSeparator();
	}

	/**
	 * Components added here are not recorded in actions and iterator() does not return them.
	 */
	public void add(JComponent button) {
		popup.add(button);
	}

	public void show(JComponent comp, int x, int y) {
		popup.show(comp, x, y);
	}

	public void hide() {
		popup.setVisible(false);
	}

	public Iterator iterator() {
		return actions.iterator();
	}
	
}
