package com.ixvovo.ui.menu;

import com.ixvovo.ui.application.Action;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;

/**
 * Shows a menu below a component, when run as an action or when the component is pressed.
 */
public class MenuHandler extends Action implements MouseListener {

	private Menu menu;
	private JComponent component;

	public MenuHandler(Menu menu, JComponent component) {
		super("");
		this.menu = menu;
		this.component = component;
	}

	public void run() {
		menu.show(component);
	}

	public void mousePressed(MouseEvent ev) {
		run();
	}

	public void mouseClicked(MouseEvent ev) {
	}

	public void mouseReleased(MouseEvent ev) {
	}

	public void mouseEntered(MouseEvent ev) {
	}

	public void mouseExited(MouseEvent ev) {
	}
}
