/*
 * Describes a popup menu that carries a value of type T, can be shown or hidden at a component,
 * and reports to a listener.
 */
package com.ixvovo.ui.menu;

import com.ixvovo.ui.event.MenuListener;

import javax.swing.JComponent;

public interface Menu<T> {

	public void setValue(T value);
	public T getValue();
	
	public void show(JComponent comp);
	public void show(JComponent comp, int x, int y);
	public void hide();
	
	public void setMenuListener(MenuListener<T> listener);
	
}
