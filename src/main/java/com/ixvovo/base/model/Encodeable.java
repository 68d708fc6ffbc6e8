package com.ixvovo.base.model;

/** Interface for encoding
 * @param <T> Decoded type
 * @param <U> Encoded type
 */
public interface Encodeable<T, U> {
	/**
	 * Converts a decoded value of type T into its encoded form U.
	 */
	public U encode(T value);
}
