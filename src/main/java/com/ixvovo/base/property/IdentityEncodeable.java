/*
 * Pass-through encoder: encode and decode both return their argument unchanged.
 */
package com.ixvovo.base.property;

import com.ixvovo.base.model.Decodeable;

public class IdentityEncodeable<T> implements Decodeable<T, T> {

	@Override
	public T decode(T value) {
		return value;
	}

	@Override
	public T encode(T value) {
		return value;
	}

}
