/*
 * A JPanel subclass whose constructor receives a title and a component.
 */
package com.ixvovo.ui.items;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class HeaderElement extends JPanel {

	public HeaderElement(String title, JComponent comp) {
		
	}
	
}
