/*
 * Finished number on the calculator stack, such as an evaluated result or a value set from
 * outside; it is never a percentage and cannot act as an operator.
 */
package com.ixvovo.ui.calculator;

import java.math.BigDecimal;

class NumberElement implements Element {
	private BigDecimal value;

	public NumberElement(BigDecimal value) {
		this.value = value;
	}

	@Override
	public boolean isPercent() {
		return false; //готовое число процентом не бывает.
	}

	@Override
	public BigDecimal getValue() {
		return value;
	}

	@Override
	public boolean isNumber() {
		return true;
	}

	@Override
	public BigDecimal evaluate(Element left, Element right) {
		throw new UnsupportedOperationException();
	}
}
