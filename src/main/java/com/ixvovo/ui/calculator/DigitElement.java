package com.ixvovo.ui.calculator;

import java.math.BigDecimal;

/*
 * Число, вводимое пользователем по одному символу.
 */
class DigitElement implements Element {

	/**
	 * Строка, в которой хранится вводимое число.
	 */
	private String text = "";

	/**
	 * Стоит ли перед числом минус.
	 */
	private boolean negative = false;

	/*
	 * Признак процента: такое число, стоящее справа от операции,
	 * считается процентом от левого операнда.
	 */
	private boolean percent = false;

	/**
	 * Starting with the sign or percent key yields text "0" with that flag set; later digits
	 * append, so sign then 5 gives -05, valued -5.
	 */
	public DigitElement(char c) {
		if (c == '\u00B1') {
			c = '0'; //инициализируем нулём и сразу ставим флаг минуса
			negative = true;
		} else if(c == '%') {
			c = '0'; //инициализируем нулём и сразу ставим флаг процента
			percent = true;
		}
		text = "" + c;
	}

	//Удаляет последний символ, а вместе с ним и оставшуюся в конце точку
	public void backspace() {
		if (text.length() >= 1) {
			text = text.substring(0, text.length() - 1);
			// Deleting the digit after a point also drops the point: 1.5 becomes 1.
			if (text.length() > 0 && text.charAt(text.length() - 1) == '.') {
				text = text.substring(0, text.length() - 1);
			}
		}
	}

	@Override
	public boolean isPercent() {
		return percent;
	}

	public void addDigit(char c) {
		if (c == '\u00B1') {
			//Это операция изменения знака, она переключает свойство negative
			negative = !negative;
			return;
		} else if (c == '%') {
				//повторное нажатие снимает процент
				percent = !percent;
				return;
		}
		if (c == '.') {
			if (text.indexOf('.') == -1) { // В одном числе может быть только одна точка
				text += c;
			}
		} else if (text.length() != 0 || c != '0') { //ведущие нули не добавляются
			text += c;
		}
	}

	@Override
	public BigDecimal getValue () {
		final String sign = negative ? "-" : "";
		// Empty text counts as zero.
		if (text.length() == 0) {
			return new BigDecimal(0);
		} else if (text.charAt(0) == '.') {
			return new BigDecimal(sign + "0" + text);
		}
		return new BigDecimal (sign + text);
	}

	@Override
	public boolean isNumber() {
		return true;
	}

	@Override
	public BigDecimal evaluate(Element left, Element right) {
		// Numbers are operands only; they cannot combine other elements.
		throw new UnsupportedOperationException();
	}
}
