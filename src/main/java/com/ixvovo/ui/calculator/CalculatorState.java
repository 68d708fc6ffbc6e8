package com.ixvovo.ui.calculator;

import java.math.BigDecimal;
import java.util.ListIterator;
import java.util.Stack;

/*
 * Модель и GUI частично реализуют принцип MVC.
 * Контроллер логически находится в классе CalculatorState, частично в EventHandler.
 */
class CalculatorState {
	/*
	 * Выражение хранится в виде стэка чисел и операций.
	 */
	private Stack<Element> stack = new Stack<Element>();

	public CalculatorState() {
	}

	public CalculatorState(BigDecimal value) {
		stack.push(new NumberElement(value));
	}

	public void action(String key) {
		if (key.equals("C")) { //cleared all existing input
			stack.removeAllElements();
			// Reset leaves 0.00 on the stack, so the value shows two decimal places rather than
			// falling back to a bare zero.
			stack.push(new NumberElement(new BigDecimal("0.00")));
			return;
		} else if (key.equals("=")) { //Evaluation of expression
			// A full expression needs three elements: left number, operation and right number.
			if (stack.size() <= 2) { //If we have no expression of the form t2 op t1, then do nothing.
				return;
			}
			final Element t1 =  stack.pop(); //right term
			final Element op = stack.pop();  //operation
			final Element t2 = stack.pop();  //left term
			stack.push(new NumberElement(op.evaluate(t2, t1)));
			return;
		}
		//Getting top element of the stack
		Element t2 = null;
		if (stack.size() != 0) {
			t2 = stack.peek();
		}

		if (key.equals("\u2190")) { //Handling the delete button
			if (t2 instanceof DigitElement && t2 != null) {
				((DigitElement) t2).backspace();
			}
			return;
		}
		final char c = key.charAt(0);
		if (
				(c >= '0' && c <= '9') || c == '.' ||
				c == '\u00B1' || c == '%'
				)
		{
			if (t2 instanceof DigitElement) {
				final DigitElement de = (DigitElement) t2;
				de.addDigit(c);
			} else {
				// A finished result, for example after '=', is replaced rather than extended when
				// a new number starts.
				if (t2 instanceof NumberElement) {
					stack.pop();
				}
				t2 = new DigitElement(c);
				stack.push(t2);
			}
		} else {
			// Two operations in a row: the newer one replaces the pending one.
			if (t2 instanceof OperationElement) {
				stack.pop();
			} else if (stack.size() > 2) {
				final Element t1 = stack.pop();
				final Element op = stack.pop();
				final Element t3 = stack.pop();
				final Element result = new NumberElement(op.evaluate(t3, t1));
				stack.push(result);
			}
			t2 = new OperationElement(key);
			stack.push(t2);
		}
	}

	public BigDecimal getValue() {
		// Scans from the top for the latest number, so while an operation is pending the left
		// operand is returned; an empty stack gives zero.
		final ListIterator<Element> i = stack.listIterator(stack.size());
		while (i.hasPrevious()) {
			final Element e = i.previous();
			if (e.isNumber()) {
				return e.getValue();
			}
		}
		return new BigDecimal(0);
	}
}
