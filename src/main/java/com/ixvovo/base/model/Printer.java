package com.ixvovo.base.model;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a model to the given writer; I/O failures pass to the caller.
 */
public interface Printer {

	/** Use to print complex models to output streams
	 * @param out
	 */
	public abstract void print(Writer out) throws IOException;

}
