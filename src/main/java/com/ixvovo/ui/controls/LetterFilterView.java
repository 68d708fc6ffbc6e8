/*
 * Holds no state; its constructor and setModel have empty bodies.
 */
package com.ixvovo.ui.controls;

public class LetterFilterView {
	public LetterFilterView() {

	}

	public void setModel(String model) {

	}
}
