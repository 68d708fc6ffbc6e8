package com.ixvovo.base.model;

/** Interface for encoding and decoding of value
 * @param <T> Decoded type
 * @param <U> Encoded type
 */
public interface Decodeable<T, U> extends Encodeable<T, U> {
	/**
	 * Counterpart to encode: takes the encoded form and returns the decoded type.
	 */
	public T decode(U value);
}
