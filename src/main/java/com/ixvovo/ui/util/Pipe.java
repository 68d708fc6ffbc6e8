package com.ixvovo.ui.util;

import com.ixvovo.ui.model.ValueReader;
import com.ixvovo.ui.model.ValueWriter;

import java.util.LinkedList;
import java.util.List;

/**
 * A blocking queue: values written to the Pipe are read back in order, and
 * reading waits until a value is available.
 */

public class Pipe<T> implements ValueReader<T>, ValueWriter<T> {
	private List<T> values = new LinkedList<T>();

	//
	// INTERFACE: ValueReader
	//

	public T read() {
		try {
			synchronized (values) {
				// This is a loop, not a single check, so a reader that wakes without a value, or
				// finds it taken by another reader, waits again.
				while (values.size() == 0)
					values.wait();

				return values.remove(0);
			}
		} catch (Exception ex) {
			// An interrupt while waiting comes back wrapped in a RuntimeException.
			throw new RuntimeException(ex);
		}
	}

	public int size() {
		synchronized (values) {
			return values.size();
		}
	}

	//
	// INTERFACE: ValueWriter
	//

	public void write(T value) {
		synchronized (values) {
			values.add(value);
			// All waiting readers are woken, and each one checks the list again.
			values.notifyAll();
		}
	}
}
