/*
 * Callback that CalculatorView invokes for value changes and for '=' selections.
 */
package com.ixvovo.ui.calculator;

public interface CalculatorListener {
	void valueChanged(CalculatorEvent event);
}
