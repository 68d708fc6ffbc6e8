/*
 * Listener payload; selected separates an '=' selection from an ordinary value change.
 */
package com.ixvovo.ui.calculator;

public class CalculatorEvent {
	public final boolean selected;
	
	CalculatorEvent(boolean selected) {
		this.selected = selected;
	}
}
