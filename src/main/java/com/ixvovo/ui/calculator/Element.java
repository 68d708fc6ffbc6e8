package com.ixvovo.ui.calculator;

import java.math.BigDecimal;

/**
 * A stack entry of an expression: either an operand or an operation that combines two operands.
 */
interface Element {
	boolean isNumber();
	boolean isPercent();
	BigDecimal getValue();
	BigDecimal evaluate(
			Element left, // 1-й операнд (c левой стороны)
			Element right // 2-й операнд (c правой)
			);
}
