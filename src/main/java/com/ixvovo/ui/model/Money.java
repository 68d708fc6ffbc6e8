package com.ixvovo.ui.model;

import com.ixvovo.base.model.Decodeable;

import java.io.Serializable;
import java.math.BigDecimal;

public class Money implements Comparable<Money>,Decodeable,Serializable {

	/**
	 * Amount in cents: 1234 is 12.34.
	 */
	private long value;
	
	/** Construct an empty Money object */
	public Money() {
		value = 0;
	}
	
	/** Create a new Money object with the provided value in cents */
	public Money(long v) {
		value = v;
	}
	
	/** Construct a copy of the provided Money object */
	public Money(Money m) {
		value = m.value;
	}
	
	/** Create a new Money object with the provided value. The format is "abc.rs" where "." represents the decimal point. The sign is dropped. */
	public Money(String value) {
		// Scaled to cents and made non-negative: "-12.345" becomes 1234.5, which longValue
		// truncates to 1234.
		BigDecimal b = new BigDecimal(value);
		b = b.multiply(new BigDecimal(100));
		b = b.abs();
		this.value = b.longValue();
	}
	
	public boolean equals(Object o) {
		if (o instanceof Money) {
			return this.value == ((Money)o).value;
		} else {
			return false;
		}
	}
	
	public int compareTo(Money o) {
		return Long.compare(value, o.value);
	}
	
	public int hashCode() {
		// Equal amounts give equal hashes, matching equals.
		return (int)value;
	}
	
	public String toString() {
		// Splits the magnitude and adds the sign once: -5 prints as -0.05, 1234 as 12.34.
		long magnitude = Math.abs(value);
		long c = (magnitude %100);
		long d = (magnitude - magnitude%100)/100;
		StringBuilder buffer = new StringBuilder();
		if (value < 0) {
			buffer.append('-');
		}
		buffer.append(d);
		buffer.append('.');
		// Pads cents to two digits, so 7 cents shows as .07.
		if (c < 10) {
			buffer.append('0');
		}
		buffer.append(c);
		return buffer.toString();
	}
	
	/** Add the other money to this money. A null argument is ignored. */
	public void add(Money other) {
		if (other != null) {
			value += other.value;
		}
	}
	
	/** Subtract the other money from this money. A null argument is ignored. */
	public void subtract(Money other) {
		if (other != null) {
			value -= other.value;
		}
	}
	
	/** Multiply this money by c. */
	public void multiply(int c) {
		value *= c;
	}
	
	/** Ensure that this money is zero or positive */
	public void zeroNegative() {
		if (value < 0) {
			value = 0;
		}
	}
	
	/** Return whether this money is zero */
	public boolean isZero() {
		return value == 0;
	}
	
	/** Return the value of this money in cents */
	public int cents() {
		return (int)value;
	}
	
	@Override
	public Object encode(Object value) {
		// Encoded as cents; anything that is not Money encodes to null.
		if (value instanceof Money) {
			return ((Money)value).cents();
		} else {
			return null;
		}
	}

	@Override
	public Object decode(Object value) {
		// Any Number is read as cents; other values, including null, decode to null.
		if (value instanceof Number) {
			return new Money(((Number)value).longValue());
		} else {
			return null;
		}
	}
	
}
