/*
 * Binary operator on the calculator stack that applies its symbol to a left and a right operand
 * element.
 */
package com.ixvovo.ui.calculator;

import java.math.BigDecimal;

class OperationElement implements Element {
	private String operation;

	public OperationElement(String operation) {
		this.operation = operation;
	}

	@Override
	public boolean isNumber() {
		return false;
	}

	@Override
	public BigDecimal getValue() {
		return new BigDecimal(0);
	}

	@Override
	public boolean isPercent() {
		return false;
	}

	@Override
	public BigDecimal evaluate(Element left, Element right) {
		BigDecimal l = left.getValue();
		BigDecimal r = right.getValue();
		// A percent right operand becomes that share of the left: 200 with 15% gives 200*15/100 =
		// 30.00.
		if(right.isPercent()) {
			r = l.multiply(r)
				 .divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_EVEN);
		}

		if(operation.equals("+")) {
			return l.add(r);
		} else if(operation.equals("-")) {
			return l.subtract(r);
		} else if(operation.equals("*")) {
			return l.multiply(r);
		} else if(operation.equals("/")) {
			// Division by zero returns the left operand unchanged rather than throwing.
			if(r.compareTo(new BigDecimal(0)) == 0) {
				return l;
			} else {
				return l.divide(r, 2, BigDecimal.ROUND_HALF_EVEN);
			}
		} else {
			throw new UnsupportedOperationException();
		}
	}
}
